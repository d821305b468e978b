/*
 * Builds, once at class load, a table from RuleSetOutboundMode ordinal to a switch label from 1 to
 * 5 for PROXY, NODE, PROFILE, DIRECT and BLOCK.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSetOutboundMode;

// Maps RuleSetOutboundMode ordinals to switch case labels.
public abstract class RuleSetOutboundModeMap2 {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;

    static {
        // Sized by the runtime enum; any constant not listed keeps label 0.
        int[] ordinals = new int[RuleSetOutboundMode.values().length];
        // Each NoSuchFieldError catch lets the remaining entries load if a constant is absent at
        // run time.
        try {
            ordinals[RuleSetOutboundMode.PROXY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RuleSetOutboundMode.NODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RuleSetOutboundMode.PROFILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RuleSetOutboundMode.DIRECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RuleSetOutboundMode.BLOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = ordinals;
    }
}
