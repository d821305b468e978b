/*
 * Callback that, depending on kind, seeds an s0.d_2.M value from one field of an optional
 * CustomRule. When the rule or the field is null it falls back to a default: type (DOMAIN_SUFFIX),
 * value (""), outbound (PROXY), name (""), outbound mode derived from the outbound tag, or
 * outbound value. A null rule is accepted for every kind, and any kind outside 0–5 reads the value
 * just like kind 1. Each result is built with s0.n0_2.i as the second argument.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.CustomRule;

public final class RuleFieldSupplier implements l8.a_2 {

    public final int kind;

    public final com.brivetia.ralsavo.model.CustomRule rule;

    public RuleFieldSupplier(com.brivetia.ralsavo.model.CustomRule rule, int n) {
        this.kind = n;
        this.rule = rule;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CustomRule rule = this.rule;
                com.brivetia.ralsavo.model.RuleType ruleType = rule != null ? rule.getType() : null;
                if (ruleType == null) {
                    ruleType = com.brivetia.ralsavo.model.RuleType.DOMAIN_SUFFIX;
                }
                return s0.d_2.M(ruleType, s0.n0_2.i);
            case 1:
                CustomRule suspiciousRule = this.rule;
                String ruleValue = suspiciousRule != null ? suspiciousRule.getValue() : null;
                if (ruleValue == null) {
                    ruleValue = "";
                }
                return s0.d_2.M(ruleValue, s0.n0_2.i);
            case 2:
                CustomRule rule2 = this.rule;
                com.brivetia.ralsavo.model.OutboundTag outboundTag1 = rule2 != null ? rule2.getOutbound() : null;
                if (outboundTag1 == null) {
                    outboundTag1 = com.brivetia.ralsavo.model.OutboundTag.PROXY;
                }
                return s0.d_2.M(outboundTag1, s0.n0_2.i);
            case 3:
                CustomRule rule3 = this.rule;
                String ruleSetName = rule3 != null ? rule3.getName() : null;
                if (ruleSetName == null) {
                    ruleSetName = "";
                }
                return s0.d_2.M(ruleSetName, s0.n0_2.i);
            case 4:
                CustomRule rule4 = this.rule;
                com.brivetia.ralsavo.model.RuleSetOutboundMode outboundMode = rule4 != null ? rule4.getOutboundMode() : null;
                // The mode is derived only when getOutboundMode() is null. For example, a rule
                // with a null mode and outbound BLOCK yields BLOCK, and a null rule yields PROXY.
                if (outboundMode == null) {
                    com.brivetia.ralsavo.model.OutboundTag outboundTag = rule4 != null ? rule4.getOutbound() : null;
                    if (outboundTag == null) {
                        outboundTag = com.brivetia.ralsavo.model.OutboundTag.PROXY;
                    }
                    // Derive the rule-set mode from the legacy outbound tag
                    switch (outboundTag) {
                        case DIRECT:
                            outboundMode = com.brivetia.ralsavo.model.RuleSetOutboundMode.DIRECT;
                            break;
                        case BLOCK:
                            outboundMode = com.brivetia.ralsavo.model.RuleSetOutboundMode.BLOCK;
                            break;
                        case PROXY:
                            outboundMode = com.brivetia.ralsavo.model.RuleSetOutboundMode.PROXY;
                            break;
                        default:
                            // Reached only for an OutboundTag constant other than DIRECT, BLOCK or
                            // PROXY. It calls m1.n_2.y() and returns null instead of a state.
                            m1.n_2.y();
                            return null;
                    }
                }
                return s0.d_2.M(outboundMode, s0.n0_2.i);
            case 5:
                CustomRule rule5 = this.rule;
                // Unlike every other kind, a null outbound value is not replaced, so this state
                // can start out holding null.
                String s = rule5 != null ? rule5.getOutboundValue() : null;
                return s0.d_2.M(s, s0.n0_2.i);
            default:
                CustomRule suspiciousRule2 = this.rule;
                // This matches kind 1: a null rule or value starts the state as "".
                String additionalValue = suspiciousRule2 != null ? suspiciousRule2.getValue() : null;
                if (additionalValue == null) {
                    additionalValue = "";
                }
                return s0.d_2.M(additionalValue, s0.n0_2.i);
        }
    }
}
