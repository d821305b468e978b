/*
 * Builds at class load an int table indexed by RuleType ordinal: DOMAIN gives 1, DOMAIN_SUFFIX 2,
 * IP_CIDR 3, and all other entries stay 0.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleType;

public abstract class RuleTypeOrdinalMap {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleType;

    static {
        int[] iArr = new int[RuleType.values().length];
        // Separate try blocks let a missing constant leave only its own slot at 0.
        try {
            iArr[RuleType.DOMAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RuleType.DOMAIN_SUFFIX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RuleType.IP_CIDR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$kunk$ralsavo$model$RuleType = iArr;
    }
}
