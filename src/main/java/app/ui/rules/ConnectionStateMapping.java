/*
 * Filled once when the class loads: Connected gives 1, Error gives 2 and every other ordinal keeps
 * 0. If either constant is missing at run time, the NoSuchFieldError is swallowed and that entry
 * stays 0.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.ConnectionState;

// Lookup table from ConnectionState ordinals to switch case numbers.
public abstract class ConnectionStateMapping {
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$ConnectionState;

    static {
        int[] iArr = new int[ConnectionState.values().length];
        try {
            iArr[ConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConnectionState.Error.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$kunk$ralsavo$model$ConnectionState = iArr;
    }
}
