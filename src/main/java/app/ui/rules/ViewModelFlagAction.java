/*
 * Clears a flag on a NodeTestViewModel when a() is called. Every kind, whether 0, 1 or any other
 * value, calls setBooleanFlag(false), so kind does not change the effect.
 */
package app.ui.rules;

public final class ViewModelFlagAction implements s0.c_2 {
    public final int kind;
    public final com.brivetia.ralsavo.viewmodel.NodeTestViewModel viewModel;

    public ViewModelFlagAction(com.brivetia.ralsavo.viewmodel.NodeTestViewModel nodeTestViewModel, int i) {
        this.kind = i;
        this.viewModel = nodeTestViewModel;
    }

    @Override
    public final void a() {
        // Each branch returns right after its call, so setBooleanFlag runs exactly once per call
        // to a().
        switch (this.kind) {
            case 0:
                this.viewModel.setBooleanFlag(false);
                return;
            case 1:
                this.viewModel.setBooleanFlag(false);
                return;
            default:
                this.viewModel.setBooleanFlag(false);
                return;
        }
    }
}
