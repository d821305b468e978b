/*
 * A no-argument callback that changes view model state according to branch. Branch 0 calls e(null)
 * on the running job if there is one, drops the job reference, calls toggleSelectedRuleSet once
 * for each id in pendingUpdates, empties that set and writes a new download state derived from the
 * current one. Branch 1 stores ActionStopped in ruleSetState. Branch 2 and every other number
 * store ReadyState in statusState.
 */
package app.ui.rules;

import com.brivetia.ralsavo.viewmodel.ActionStopped;
import com.brivetia.ralsavo.viewmodel.ReadyState;
import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ResetConnectionAction implements l8.a_2 {
    public final int branch;
    public final RuleSetViewModel viewModel;

    public ResetConnectionAction(RuleSetViewModel ruleSetViewModel, int i) {
        this.branch = i;
        this.viewModel = ruleSetViewModel;
    }

    @Override // l8.a_2
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                RuleSetViewModel ruleSetViewModel = this.viewModel;
                w8.m1_2 job = ruleSetViewModel.job;
                if (job != null) {
                    job.e(null);
                }
                // The reference is cleared even when it was already null, so later code sees no
                // job either way.
                ruleSetViewModel.job = null;
                LinkedHashSet set = ruleSetViewModel.pendingUpdates;
                // Ids are toggled in the set's insertion order while iterating, and the set is
                // cleared only afterwards; if toggleSelectedRuleSet added to or removed from
                // pendingUpdates, this LinkedHashSet iterator would throw
                // ConcurrentModificationException.
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ruleSetViewModel.toggleSelectedRuleSet((String) it.next());
                }
                set.clear();
                z8.o0_2 rangeState = ruleSetViewModel.rangeState;
                // The new value comes from RuleSetDownloadState.copy applied to the value read
                // just before writing.
                rangeState.k(null, RuleSetDownloadState.copy((RuleSetDownloadState) rangeState.getValue(), 0, null, true, 6));
                break;
            case 1:
                z8.o0_2 mutableStateValue = this.viewModel.ruleSetState;
                mutableStateValue.getClass();
                mutableStateValue.k(null, ActionStopped.INSTANCE);
                break;
            case 2:
                z8.o0_2 mutableStateValue2 = this.viewModel.statusState;
                mutableStateValue2.getClass();
                mutableStateValue2.k(null, ReadyState.INSTANCE);
                break;
            // The default repeats branch 2 for any branch number other than 0, 1 and 2.
            default:
                z8.o0_2 mutableStateValue3 = this.viewModel.statusState;
                mutableStateValue3.getClass();
                mutableStateValue3.k(null, ReadyState.INSTANCE);
                break;
        }
        return x7.m_2.a;
    }
}
