/*
 * Builds a remote RuleSet from a HubRuleSet and passes it to RuleSetViewModel.updateRuleSet
 * together with a ToastAction for the same context. Variant 0 points the rule set at the source
 * URL with the format "source". Any other variant uses the binary URL with "binary".
 */
package app.ui.rules;

import android.content.Context;

import com.brivetia.ralsavo.model.HubRuleSet;
import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.model.RuleSetType;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

public final class RuleSetDownloadAction implements l8.a_2 {
    public final int variant;
    public final Context context;
    public final HubRuleSet ruleSet;
    public final RuleSetViewModel viewModel;

    /**
     * The arguments come in a different order from the field declarations, with variant last.
     */
    public RuleSetDownloadAction(RuleSetViewModel viewModel, HubRuleSet ruleSet, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.ruleSet = ruleSet;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Only the name and a URL come from the hub entry. The other constructor arguments
                // are fixed values, identical in both branches.
                RuleSet ruleSet = new RuleSet(null, this.ruleSet.getName(), RuleSetType.REMOTE, "source", this.ruleSet.getSourceUrl(), null, false, null, null, null, 0, 2017, null);
                // The ToastAction variant follows the branch, 0 here and 1 below, so the two
                // downloads hand different actions to updateRuleSet.
                ToastAction toastAction = new ToastAction(this.context, 0);
                this.viewModel.updateRuleSet(ruleSet, toastAction);
                return x7.m_2.a;
            }
            default: {
                RuleSet ruleSet = new RuleSet(null, this.ruleSet.getName(), RuleSetType.REMOTE, "binary", this.ruleSet.getBinaryUrl(), null, false, null, null, null, 0, 2017, null);
                ToastAction toastAction = new ToastAction(this.context, 1);
                this.viewModel.updateRuleSet(ruleSet, toastAction);
                return x7.m_2.a;
            }
        }
    }
}
