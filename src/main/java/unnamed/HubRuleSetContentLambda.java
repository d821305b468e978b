/*
 * Holds a HubRuleSet, two booleans and an int captured at construction. On invoke it passes them
 * with the composer to xf1.RuleSetHeader.
 */
package unnamed;

import com.brivetia.ralsavo.model.HubRuleSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HubRuleSetContentLambda implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final int changed;
    public final HubRuleSet ruleSet;

    public HubRuleSetContentLambda(HubRuleSet ruleSet, boolean enabled, boolean expanded, int changed) {
        this.ruleSet = ruleSet;
        this.enabled = enabled;
        this.expanded = expanded;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // Uses the captured changed with bit 0 set, not the flags argument. For example, 6 | 1 = 7
        // goes to xf1.Q.
        int updatedFlags = xf1.Q(this.changed | 1);
        xf1.RuleSetHeader(this.ruleSet, this.enabled, this.expanded, (f31) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
