/*
 * Binds a service view model to a no-argument callback that stops the service when invoked. kind
 * picks a switch branch, every branch calls stopService, and Unit.INSTANCE is then returned.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.ServiceViewModel;
import app.functions.ActionCallback;
import kotlin.Unit;

public final class ServiceStopAction implements ActionCallback {
    public final int kind;
    public final ServiceViewModel viewModel;

    public ServiceStopAction(ServiceViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ServiceViewModel serviceViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                serviceViewModel.stopService();
                break;
            default:
                serviceViewModel.stopService();
                break;
        }
        return Unit.INSTANCE;
    }
}
