/*
 * Runs one of two clean-up steps on a LogViewModel: case 0 replaces the search query with an empty
 * string, and any other caseId clears the service manager's buffer.
 */
package app.ui.rules;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelCleanupAction implements Function0 {
    public final int caseId;
    public final com.brivetia.ralsavo.viewmodel.LogViewModel viewModel;

    public ViewModelCleanupAction(com.brivetia.ralsavo.viewmodel.LogViewModel logViewModel, int i) {
        this.caseId = i;

        this.viewModel = logViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                flows.StateFlowValue searchQuery = this.viewModel.searchQuery;
                // getClass throws NullPointerException if the query holder is null, before replace
                // is reached.
                searchQuery.getClass();
                searchQuery.replace(null, "");
                break;
            }
            default:
                this.viewModel.serviceManager.clearBuffer();
                break;
        }
        return Unit.INSTANCE;
    }
}
