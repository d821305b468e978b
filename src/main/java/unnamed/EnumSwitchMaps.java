/*
 * Builds the case-number tables for switches over RuleSetOutboundMode and OutboundTag. Each array
 * is sized to the enum's constant count at run time and maps an ordinal to a case number starting
 * at 1. Constants that are not listed stay at 0.
 */
package unnamed;

import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$OutboundTag;

    static {
        int[] modes = new int[RuleSetOutboundMode.values().length];
        // Each entry is set in its own try, so a constant that is missing at run time
        // (NoSuchFieldError) leaves its slot at 0 instead of failing class initialization.
        try {
            modes[RuleSetOutboundMode.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[RuleSetOutboundMode.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[RuleSetOutboundMode.PROXY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[RuleSetOutboundMode.NODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[RuleSetOutboundMode.PROFILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = modes;
        // OutboundTag numbers only DIRECT, BLOCK and PROXY, from 1 to 3.
        int[] tags = new int[OutboundTag.values().length];
        try {
            tags[OutboundTag.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tags[OutboundTag.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tags[OutboundTag.PROXY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$OutboundTag = tags;
    }
}
