/*
 * Maps an integer kind to one action on a diagnostics view model through the switch in invoke.
 * Branches that launch a job read a state flag but do not write it, and the job runs in the view
 * model's scope, so it is cancelled when the view model is cleared. The other branches write state
 * directly and finish before invoke returns Unit.INSTANCE.
 */
package app.ui.rules;

import com.brivetia.ralsavo.service.RalsaVoService;
import com.brivetia.ralsavo.viewmodel.DiagnosticsJob;
import com.brivetia.ralsavo.viewmodel.DiagnosticsStep;
import com.brivetia.ralsavo.viewmodel.DiagnosticsTask;
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel;
import com.brivetia.ralsavo.viewmodel.TcpPingTest;
import androidx.lifecycle.ViewModelKt;
import app.dispatch.DispatchJob;
import app.jobs.ScopedJob;
import app.network.VpnRuntimeState;
import app.functions.ActionCallback;
import app.coroutines.CoroutineScopes;
import kotlin.Unit;
import app.state.MutableStateValue;

/**
 * Runs one diagnostics view model action, chosen by kind. Most kinds start a
 * background job unless its dialog is already showing.
 */
public final class ViewModelAction implements ActionCallback {
    public final int kind;
    public final RuntimeDiagnosticsViewModel viewModel;

    public ViewModelAction(RuntimeDiagnosticsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateValue mutableStateValue;
        Boolean bool;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 10 both set the package dialog flag to false and start no job.
                mutableStateValue = this.viewModel.showPackageDialog;
                bool = Boolean.FALSE;
                // getClass is called only for its null check, so a null state field throws
                // NullPointerException here before setValue runs.
                mutableStateValue.getClass();
                mutableStateValue.setValue(null, bool);
                return unit;
            case 1:
                RuntimeDiagnosticsViewModel viewModel = this.viewModel;
                // For example, with showExportDialog true the branch returns at once, and with it
                // false a ScopedJob built with 12 is launched.
                if (!((Boolean) viewModel.showExportDialog.getValue()).booleanValue()) {
                    // launch gets 3 and null as its first two arguments in every branch, and only
                    // the job and the scope change between kinds.
                    CoroutineScopes.launch(3, null, new ScopedJob(12, null, viewModel), ViewModelKt.getViewModelScope(viewModel));
                }
                return unit;
            case 2:
                RuntimeDiagnosticsViewModel viewModel2 = this.viewModel;
                if (!((Boolean) viewModel2.showResetDialog.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new DiagnosticsJob(viewModel2, null, 0), ViewModelKt.getViewModelScope(viewModel2));
                }
                return unit;
            case 3:
                RuntimeDiagnosticsViewModel viewModel3 = this.viewModel;
                if (!((Boolean) viewModel3.showDeleteDialog.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new DiagnosticsJob(viewModel3, null, 1), ViewModelKt.getViewModelScope(viewModel3));
                }
                return unit;
            case 4:
                RuntimeDiagnosticsViewModel viewModel4 = this.viewModel;
                // Only the companion's null check runs here, and the reset below writes the
                // VpnRuntimeState statics directly.
                RalsaVoService.Companion.getClass();
                // Reset the connection owner lookup statistics, then show the result
                VpnRuntimeState.ownerLookupCalls.set(0L);
                VpnRuntimeState.ownerLookupHits.set(0L);
                VpnRuntimeState.ownerLookupMisses.set(0L);
                VpnRuntimeState.ownerLookupErrors.set(0L);
                VpnRuntimeState.ownerLookupNanos.set(0L);
                // The last owner fields and the active flag are plain static writes, cleared after
                // the counters.
                VpnRuntimeState.lastOwnerUid = 0;
                VpnRuntimeState.lastOwnerPackage = "";
                VpnRuntimeState.ownerLookupActive = false;
                MutableStateValue searchQueryState = viewModel4.searchQuery;
                searchQueryState.getClass();
                // searchQuery takes the heading text and selectedFilter takes the message text,
                // and both are written before the package dialog flag turns true.
                searchQueryState.setValue(null, "Connection Owner Stats");
                MutableStateValue selectedFilterState = viewModel4.selectedFilter;
                selectedFilterState.getClass();
                selectedFilterState.setValue(null, "findConnectionOwner stats reset.");
                mutableStateValue = viewModel4.showPackageDialog;
                bool = Boolean.TRUE;
                mutableStateValue.getClass();
                // Setting the flag true is the last step, so the two text states already hold the
                // reset message when it turns on.
                mutableStateValue.setValue(null, bool);
                return unit;
            case 5:
                RuntimeDiagnosticsViewModel viewModel5 = this.viewModel;
                if (!((Boolean) viewModel5.showImportDialog.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new ScopedJob(13, null, viewModel5), ViewModelKt.getViewModelScope(viewModel5));
                }
                return unit;
            case 6:
                RuntimeDiagnosticsViewModel viewModel6 = this.viewModel;
                // Kind 6 guards on isConnectivityRunning instead of a dialog flag, and
                // DiagnosticsTask is built with 4 here and with 5 for kind 9.
                if (!((Boolean) viewModel6.isConnectivityRunning.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new DiagnosticsTask(viewModel6, null, 4), ViewModelKt.getViewModelScope(viewModel6));
                }
                return unit;
            case 7:
                RuntimeDiagnosticsViewModel viewModel7 = this.viewModel;
                // Kind 7 is the only branch that launches TcpPingTest, guarded by showMtuDialog.
                if (!((Boolean) viewModel7.showMtuDialog.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new TcpPingTest(viewModel7, null), ViewModelKt.getViewModelScope(viewModel7));
                }
                return unit;
            case 8:
                RuntimeDiagnosticsViewModel viewModel8 = this.viewModel;
                // DiagnosticsStep takes 0 here and 1 in the default branch, each under its own
                // dialog flag.
                if (!((Boolean) viewModel8.showRouteDialog.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new DiagnosticsStep(viewModel8, null, 0), ViewModelKt.getViewModelScope(viewModel8));
                }
                return unit;
            case 9:
                RuntimeDiagnosticsViewModel viewModel9 = this.viewModel;
                if (!((Boolean) viewModel9.showDnsDialog.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new DiagnosticsTask(viewModel9, null, 5), ViewModelKt.getViewModelScope(viewModel9));
                }
                return unit;
            case 10:
                mutableStateValue = this.viewModel.showPackageDialog;
                bool = Boolean.FALSE;
                mutableStateValue.getClass();
                mutableStateValue.setValue(null, bool);
                return unit;
            case 11:
                RuntimeDiagnosticsViewModel viewModel10 = this.viewModel;
                if (!((Boolean) viewModel10.showExportDialog.getValue()).booleanValue()) {
                    // Kind 11 checks the same showExportDialog flag as kind 1 but launches a
                    // DispatchJob built with 8 instead of a ScopedJob.
                    CoroutineScopes.launch(3, null, new DispatchJob(8, null, viewModel10), ViewModelKt.getViewModelScope(viewModel10));
                }
                return unit;
            // Reached for kind 12 and for any other value outside 0 to 11, negative values
            // included.
            default:
                RuntimeDiagnosticsViewModel viewModel11 = this.viewModel;
                if (!((Boolean) viewModel11.showLogDialog.getValue()).booleanValue()) {
                    CoroutineScopes.launch(3, null, new DiagnosticsStep(viewModel11, null, 1), ViewModelKt.getViewModelScope(viewModel11));
                }
                return unit;
        }
    }
}
