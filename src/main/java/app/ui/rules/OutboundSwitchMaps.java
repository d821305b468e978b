/*
 * Builds two lookup tables, each mapping an enum constant's ordinal to a small case number for
 * switch statements. RuleSetOutboundMode maps DIRECT through PROFILE to 1 through 5. OutboundTag
 * maps DIRECT, BLOCK and PROXY to 1, 2 and 3. Ordinals that are not listed stay 0.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

public abstract class OutboundSwitchMaps {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$OutboundTag;

    static {
        // Each table is sized by the enum's constant count at run time. Every assignment catches
        // NoSuchFieldError, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialisation.
        int[] modes = new int[RuleSetOutboundMode.values().length];
        try {
            modes[RuleSetOutboundMode.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[RuleSetOutboundMode.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[RuleSetOutboundMode.PROXY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[RuleSetOutboundMode.NODE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[RuleSetOutboundMode.PROFILE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = modes;
        int[] tags = new int[OutboundTag.values().length];
        try {
            tags[OutboundTag.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            tags[OutboundTag.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            tags[OutboundTag.PROXY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$kunk$ralsavo$model$OutboundTag = tags;
    }
}
