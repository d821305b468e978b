/*
 * Zero-argument action over a NodeTestViewModel. Branch 0 starts a LatencyClearCoroutine, and the
 * default branch toggles a node test between running and stopped. Both branches finish by setting
 * the shared loading state to false.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.LatencyClearCoroutine;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;

import app.background2.TaskContinuation;

public final class RefreshToggleAction implements l8.a_2 {
    public final NodeTestViewModel viewModel;
    public final int classId;
    public final s0.s0_2 $loading;

    public RefreshToggleAction(NodeTestViewModel nodeTestViewModel, s0.s0_2 mutableState, int classId) {
        this.classId = classId;
        this.viewModel = nodeTestViewModel;
        this.$loading = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                NodeTestViewModel context = this.viewModel;
                g4.a_2 state = androidx.lifecycle.o0_2.j(context);
                w8.c0_2.w(3, null, new LatencyClearCoroutine(context, null, 1), state);
                Boolean notLoading = Boolean.FALSE;
                // Loading is set false as soon as the launch call returns.
                this.$loading.setValue(notLoading);
                break;
            default:
                NodeTestViewModel context2 = this.viewModel;
                // When testing is active, the stored job is cancelled and dropped, the flag goes
                // false, progress is reset to y7.t_2.d and the result state is cleared. Otherwise
                // a new TaskContinuation is launched and its job is stored, so the next call can
                // cancel it.
                if (((Boolean) context2.testingFlag.getValue()).booleanValue()) {
                    w8.m1_2 job = context2.job;
                    if (job != null) {
                        job.e(null);
                    }
                    context2.job = null;
                    z8.o0_2 moduleState = context2.testingFlag;
                    moduleState.k(null,
                            Boolean.FALSE);
                    z8.o0_2 state2 = context2.progressState;
                    state2.getClass();
                    state2.k(null,
                            y7.t_2.d);
                    context2.resultState.j(null);
                } else {
                    g4.a_2 state3 = androidx.lifecycle.o0_2.j(context2);
                    context2.job = w8.c0_2.w(3, null, new TaskContinuation(context2, null), state3);
                }
                Boolean notLoading2 = Boolean.FALSE;
                this.$loading.setValue(notLoading2);
                break;
        }
        return x7.m_2.a;
    }
}
