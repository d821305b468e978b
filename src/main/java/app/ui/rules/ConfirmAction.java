/*
 * Starts one of two DashboardViewModel coroutines on the view model's scope when invoked and then
 * sets the shared loading flag to false. The variant given at construction picks which coroutine
 * runs.
 */
package app.ui.rules;

import app.coroutines.CoroutineScopes;
import app.function.ActionCallback;
import com.brivetia.ralsavo.viewmodel.DashboardViewModel;
import com.brivetia.ralsavo.viewmodel.ViewModelCoroutine;

public final class ConfirmAction implements ActionCallback {
    public final int variant;
    public final DashboardViewModel viewModel;
    public final s0.s0_2 loadingState;

    public ConfirmAction(DashboardViewModel viewModel, s0.s0_2 loadingState, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
    }

    /**
     * Runs ViewModelCoroutine variant 5, reached for every variant value except 0.
     */
    private Object onDefaultAction() {
        DashboardViewModel viewModel = this.viewModel;
        g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
        CoroutineScopes.launch(3, null, new ViewModelCoroutine(viewModel, null, 5), scope);
        Boolean b = Boolean.FALSE;
        // The flag is cleared straight after the launch call returns, not when the coroutine
        // finishes, so the UI stops showing loading while the work may still be running.
        this.loadingState.setValue(b);
        return x7.m_2.a;
    }

    /**
     * Runs ViewModelCoroutine variant 6 and is reached only when variant is 0.
     */
    private Object onFirstAction() {
        DashboardViewModel viewModel = this.viewModel;
        g4.a_2 scope = androidx.lifecycle.o0_2.j(viewModel);
        CoroutineScopes.launch(3, null, new ViewModelCoroutine(viewModel, null, 6), scope);
        Boolean b = Boolean.FALSE;
        this.loadingState.setValue(b);
        return x7.m_2.a;
    }

    @Override // app.function.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.onFirstAction();
            default:
                return this.onDefaultAction();
        }
    }
}
