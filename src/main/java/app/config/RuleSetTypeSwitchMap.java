/*
 * Builds, once at class load, a table from RuleSetType ordinal to a case number: LOCAL gives 1,
 * REMOTE gives 2, and any other constant gives 0.
 */
package app.config;

import com.brivetia.ralsavo.model.RuleSetType;

public abstract class RuleSetTypeSwitchMap {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$RuleSetType;

    static {
        int[] iArr = new int[RuleSetType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed so class
        // initialization still succeeds.
        try {
            iArr[RuleSetType.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RuleSetType.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$kunk$ralsavo$model$RuleSetType = iArr;
    }
}
