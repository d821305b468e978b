/*
 * Builds the starting value for one field of a custom-rule editor from an existing rule, wrapped
 * by StateFactory.newState. The kind passed to the constructor picks the field on every invoke.
 * When the rule is null, or the chosen property is null, a default is used instead: an empty
 * string for text fields, DOMAIN_SUFFIX for the type and PROXY for the outbound.
 */
package unnamed;

import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.model.RuleType;

import kotlin.jvm.functions.Function0;

public final class RuleFieldSupplier implements Function0 {

    /**
     * Selects the field: 0 name, 1 type, 2 and 4 value, 3 outbound, 5 outbound mode, and any other
     * number the outbound value.
     */
    public final int kind;
    /**
     * The rule whose fields seed the states, or null; every branch checks it for null before
     * reading it.
     */
    public final CustomRule onDismiss;

    public RuleFieldSupplier(CustomRule customRule, int kind) {
        this.kind = kind;
        this.onDismiss = customRule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String name;
        switch (this.kind) {
            case 0:
                CustomRule customRule = this.onDismiss;
                // A null rule and a null name both give an empty string, so the state never holds
                // null here.
                return StateFactory.newState((customRule == null || (name = customRule.getName()) == null) ? "" : name);
            case 1:
                CustomRule customRule2 = this.onDismiss;
                RuleType type = customRule2 != null ? customRule2.getType() : null;
                if (type == null) {
                    // With no rule or no type, the type starts as DOMAIN_SUFFIX.
                    type = RuleType.DOMAIN_SUFFIX;
                }
                return StateFactory.newState(type);
            case 2:
                CustomRule customRule3 = this.onDismiss;
                return StateFactory.newState((customRule3 == null || (name = customRule3.getValue()) == null) ? "" : name);
            case 3:
                CustomRule customRule4 = this.onDismiss;
                OutboundTag outbound = customRule4 != null ? customRule4.getOutbound() : null;
                if (outbound == null) {
                    outbound = OutboundTag.PROXY;
                }
                return StateFactory.newState(outbound);
            case 4:
                CustomRule customRule5 = this.onDismiss;
                // Reads the same value as kind 2, so each kind gets its own separate state seeded
                // from one source.
                return StateFactory.newState((customRule5 == null || (name = customRule5.getValue()) == null) ? "" : name);
            case 5:
                CustomRule customRule6 = this.onDismiss;
                RuleSetOutboundMode outboundMode = customRule6 != null ? customRule6.getOutboundMode() : null;
                // An explicit mode on the rule always wins over anything derived from the
                // outbound.
                if (outboundMode != null) {
                    return StateFactory.newState(outboundMode);
                }
                CustomRule customRule7 = this.onDismiss;
                OutboundTag outbound2 = customRule7 != null ? customRule7.getOutbound() : null;
                if (outbound2 == null) {
                    outbound2 = OutboundTag.PROXY;
                }
                OutboundTag outboundTag = outbound2;
                // without an explicit mode, derive it from the rule's outbound tag
                switch (outboundTag) {
                    // For example, a rule with no mode and outbound BLOCK starts in BLOCK mode,
                    // and a rule with neither a mode nor an outbound starts in PROXY mode.
                    case DIRECT:
                        return StateFactory.newState(RuleSetOutboundMode.DIRECT);
                    case BLOCK:
                        return StateFactory.newState(RuleSetOutboundMode.BLOCK);
                    case PROXY:
                        return StateFactory.newState(RuleSetOutboundMode.PROXY);
                    default:
                        // Reached for any OutboundTag constant other than the three above; it
                        // reports the branch and returns null instead of a state.
                        ErrorReporter.reportUnmatchedBranch();
                        return null;
                }
            default:
                CustomRule customRule8 = this.onDismiss;
                // Unlike the text fields, a missing outbound value is wrapped as null rather than
                // replaced with an empty string.
                return StateFactory.newState(customRule8 != null ? customRule8.getOutboundValue() : null);
        }
    }
}
