/*
 * Builds a lookup table indexed by KnownState ordinal that gives a case number: ordinal 2 maps to
 * 1, 1 to 2, 3 to 3, 0 to 4, and any other ordinal stays 0.
 */
package app.ralsavo.remote;

import proxyonly.KnownState;

public abstract class ServiceStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the number of KnownState constants, and every entry not set below
        // keeps 0.
        int[] iArr = new int[KnownState.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[0] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
