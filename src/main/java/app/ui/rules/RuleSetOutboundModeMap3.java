/*
 * Builds a lookup table from RuleSetOutboundMode ordinals to small case numbers: NODE gives 1 and
 * PROFILE gives 2. Every other constant keeps 0.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSetOutboundMode;

public abstract class RuleSetOutboundModeMap3 {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode;

    static {
        int[] iArr = new int[RuleSetOutboundMode.values().length];
        try {
            // NoSuchFieldError is swallowed, so the class still loads if an enum constant named
            // here is missing at runtime; that entry then stays 0.
            iArr[RuleSetOutboundMode.NODE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RuleSetOutboundMode.PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode = iArr;
    }
}
