/*
 * Each call to k ignores its argument, calls setBooleanFlag(true) on the captured
 * NodeTestViewModel and returns a new ViewModelFlagAction for that view model. actionId 0 and 1
 * are passed on as the new object's id, and any other actionId becomes 2.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;

public final class ViewModelToggleAction implements l8.c_2 {
    public final int actionId;
    public final NodeTestViewModel $viewModel;

    public ViewModelToggleAction(NodeTestViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object k(Object obj) {
        int actionId = this.actionId;
        switch (actionId) {
            case 0: {
                NodeTestViewModel viewModel = this.$viewModel;
                viewModel.setBooleanFlag(true);
                return new ViewModelFlagAction(viewModel, 0);
            }
            case 1: {
                NodeTestViewModel viewModel = this.$viewModel;
                viewModel.setBooleanFlag(true);
                return new ViewModelFlagAction(viewModel, 1);
            }
            // For example, actionId 5 or -1 also yields id 2.
            default: {
                NodeTestViewModel viewModel = this.$viewModel;
                viewModel.setBooleanFlag(true);
                return new ViewModelFlagAction(viewModel, 2);
            }
        }
    }
}
