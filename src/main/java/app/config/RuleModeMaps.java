/*
 * Builds switch lookup tables keyed by enum ordinal for RuleSetOutboundMode, DefaultRule and
 * RoutingMode, giving each listed constant a case number counted from 1 in the order shown.
 */
package app.config;

import com.brivetia.ralsavo.model.DefaultRule;
import com.brivetia.ralsavo.model.RoutingMode;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

public abstract class RuleModeMaps {

    /**
     * Indexed by ordinal(): DIRECT, BLOCK, PROXY, NODE and PROFILE hold 1 to 5, so the slot at
     * PROXY's ordinal holds 3; an ordinal not listed stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;

    // Ordinal-to-case tables for switches over the model enums.
    static {
        // Sized from values() so every ordinal of the enum loaded at run time is a valid index.
        int[] outboundModes = new int[RuleSetOutboundMode.values().length];
        try {
            // Catching NoSuchFieldError lets the table still load when a constant is absent from
            // the enum at run time; that constant's slot simply stays 0.
            outboundModes[RuleSetOutboundMode.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outboundModes[RuleSetOutboundMode.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            outboundModes[RuleSetOutboundMode.PROXY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            outboundModes[RuleSetOutboundMode.NODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            outboundModes[RuleSetOutboundMode.PROFILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = outboundModes;
        int[] defaultRules = new int[DefaultRule.values().length];
        try {
            defaultRules[DefaultRule.PROXY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            defaultRules[DefaultRule.DIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            defaultRules[DefaultRule.BLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        int[] routingModes = new int[RoutingMode.values().length];
        try {
            routingModes[RoutingMode.GLOBAL_PROXY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            routingModes[RoutingMode.GLOBAL_DIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            routingModes[RoutingMode.RULE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
