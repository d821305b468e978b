/*
 * Produces the starting value for one field of an app rule editor. The variant number given at
 * construction picks the field, and the rule may be null. invoke passes the chosen value to
 * s0.d_2.M together with s0.n0_2.i and returns the result.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

public final class AppRuleFieldProvider implements l8.a_2 {
    /**
     * Maps to a field in invoke: 0 is the package name, 1 the app name, 2 the outbound mode, and
     * any other value the outbound value.
     */
    public final int id;
    public final AppRule rule;

    public AppRuleFieldProvider(AppRule appRule, int variant) {
        this.id = variant;
        this.rule = appRule;
    }

    // Creates the initial editor state for one field of the app rule
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                AppRule ruleSet3 = this.rule;
                return s0.d_2.M(ruleSet3 != null ? ((AppRule) ruleSet3).getPackageName() : null, s0.n0_2.i);
            case 1:
                AppRule ruleSet2 = this.rule;
                return s0.d_2.M(ruleSet2 != null ? ruleSet2.getAppName() : null, s0.n0_2.i);
            case 2:
                AppRule ruleSet = this.rule;
                RuleSetOutboundMode outboundMode = ruleSet != null ? ruleSet.getOutboundMode() : null;
                if (outboundMode == null) {
                    // A null rule and a rule with no mode both reach this line, so case 2 never
                    // passes null on, unlike the other cases.
                    outboundMode = RuleSetOutboundMode.PROXY;
                }
                return s0.d_2.M(outboundMode, s0.n0_2.i);
            default:
                AppRule ruleSet4 = this.rule;
                return s0.d_2.M(ruleSet4 != null ? ((AppRule) ruleSet4).getOutboundValue() : null, s0.n0_2.i);
        }
    }
}
