/*
 * Builds four lookup tables, one per enum, that turn a constant's ordinal into a small case number
 * starting at 1 for use as a switch key. All four are filled once in the static initializer.
 */
package unnamed;

import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RoutingMode;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.model.RuleType;

public abstract class RoutingSwitchMaps {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RoutingMode;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleType;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$OutboundTag;

    static {
        // Each array is sized to values().length, so every ordinal is a valid index and any
        // constant not listed keeps the value 0.
        int[] routingModes = new int[RoutingMode.values().length];
        // Catching NoSuchFieldError lets initialization go on if a listed constant is absent from
        // the enum at run time; that slot then stays 0.
        try {
            routingModes[RoutingMode.GLOBAL_PROXY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            routingModes[RoutingMode.GLOBAL_DIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            routingModes[RoutingMode.RULE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RoutingMode = routingModes;
        // NODE maps to 1 and PROFILE to 2.
        int[] outboundModes = new int[RuleSetOutboundMode.values().length];
        try {
            outboundModes[RuleSetOutboundMode.NODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outboundModes[RuleSetOutboundMode.PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = outboundModes;
        // For example, GEOIP's slot holds 5 and PORT's holds 8, whatever their ordinals are.
        int[] ruleTypes = new int[RuleType.values().length];
        try {
            ruleTypes[RuleType.DOMAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ruleTypes[RuleType.DOMAIN_SUFFIX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ruleTypes[RuleType.DOMAIN_KEYWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ruleTypes[RuleType.IP_CIDR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ruleTypes[RuleType.GEOIP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ruleTypes[RuleType.GEOSITE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ruleTypes[RuleType.PROCESS_NAME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ruleTypes[RuleType.PORT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleType = ruleTypes;
        // DIRECT, PROXY and BLOCK map to 1, 2 and 3.
        int[] outboundTags = new int[OutboundTag.values().length];
        try {
            outboundTags[OutboundTag.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outboundTags[OutboundTag.PROXY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            outboundTags[OutboundTag.BLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$OutboundTag = outboundTags;
    }
}
