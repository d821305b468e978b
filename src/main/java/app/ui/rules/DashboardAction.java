/*
 * Runs one of four dashboard actions against a DashboardViewModel, chosen by the variant given at
 * construction. Variants 0, 2 and 3 launch coroutines on the view model's scope and return
 * x7.m_2.a. Variant 1 instead returns the display name of the active node, or null. Variants 0 and
 * 3 store their jobs back on the view model (pingJob and statsJob), so repeated calls replace the
 * earlier job.
 */
package app.ui.rules;

import android.util.Log;

import app.config.BackgroundTask;
import app.coroutines.CoroutineScopes;
import app.function.ActionCallback;
import app.text.HtmlParser;
import com.brivetia.ralsavo.model.ConnectionState;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.viewmodel.DashboardViewModel;
import com.brivetia.ralsavo.viewmodel.PingTestCoroutine;
import com.brivetia.ralsavo.viewmodel.StatsCoroutine;

public final class DashboardAction implements ActionCallback {
    public final int variant;
    public final DashboardViewModel viewModel;

    public DashboardAction(DashboardViewModel dashboardViewModel, int i) {
        this.variant = i;
        this.viewModel = dashboardViewModel;
    }

    @Override // app.function.ActionCallback
    public final Object invoke() {
        switch (variant) {
            case 0:
                DashboardViewModel dashboardViewModel = this.viewModel;
                // A ping starts only while the connection state is Connected and no ping is in
                // progress; otherwise the call does nothing.
                if (((ConnectionState) dashboardViewModel.connectionState.getValue()) == ConnectionState.Connected && !((Boolean) dashboardViewModel.pingInProgress.getValue()).booleanValue()) {
                    String str = (String) dashboardViewModel.activeNode.nameState.getValue();
                    // A null or blank active node name logs a warning and skips the ping instead
                    // of launching with an empty target.
                    if (str == null || HtmlParser.isBlank(str)) {
                        Log.w("DashboardViewModel", "No active node to test ping");
                    } else {
                        // stopPing runs before the new job is assigned, so a new ping always
                        // follows any earlier ping handling.
                        dashboardViewModel.stopPing();
                        g4.a_2 viewModelScope = androidx.lifecycle.o0_2.j(dashboardViewModel);
                        dashboardViewModel.pingJob = CoroutineScopes.launch(3, null, new PingTestCoroutine(2, dashboardViewModel, str), viewModelScope);
                    }
                }
                return x7.m_2.a;
            case 1:
                DashboardViewModel dashboardViewModel2 = this.viewModel;
                String str2 = (String) dashboardViewModel2.activeNode.nameState.getValue();
                // Returns null when there is no active node name or when the repository finds no
                // node for it. Callers of this variant get a String or null, not x7.m_2.a.
                if (str2 != null) {
                    NodeUi findNodeUi = dashboardViewModel2.repository.findNodeUi(str2);
                    if (findNodeUi != null) {
                        return findNodeUi.getDisplayName();
                    }
                }
                return null;
            case 2:
                DashboardViewModel dashboardViewModel3 = this.viewModel;
                CoroutineScopes.launch(3, null, new BackgroundTask(3, null, dashboardViewModel3), androidx.lifecycle.o0_2.j(dashboardViewModel3));
                return x7.m_2.a;
            default:
                DashboardViewModel dashboardViewModel4 = this.viewModel;
                // Any earlier stats job gets e(null) before the new one is stored, so repeated
                // calls leave statsJob pointing at the latest launch.
                w8.m1_2 job = dashboardViewModel4.statsJob;
                if (job != null) {
                    job.e(null);
                }
                dashboardViewModel4.statsJob = CoroutineScopes.launch(3, null, new StatsCoroutine(dashboardViewModel4, null), androidx.lifecycle.o0_2.j(dashboardViewModel4));
                return x7.m_2.a;
        }
    }
}
