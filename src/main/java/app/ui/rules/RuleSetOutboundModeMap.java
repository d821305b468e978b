/*
 * Builds a lookup table from each RuleSetOutboundMode ordinal to a fixed case number, 1 to 5, for
 * use in switch statements.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSetOutboundMode;

public abstract class RuleSetOutboundModeMap {

    // Maps each outbound mode's ordinal to its switch case label.
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;

    static {
        // The array is sized to the enum's constant count; a mode left unassigned, or one whose
        // lookup raises NoSuchFieldError, keeps 0.
        int[] iArr = new int[RuleSetOutboundMode.values().length];
        try {
            iArr[RuleSetOutboundMode.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RuleSetOutboundMode.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RuleSetOutboundMode.PROXY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RuleSetOutboundMode.NODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RuleSetOutboundMode.PROFILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = iArr;
    }
}
