/*
 * Builds once, when the class loads, a lookup from each VpnAppMode ordinal to a switch case
 * number.
 */
package unnamed;

import com.brivetia.ralsavo.model.VpnAppMode;

// Maps VpnAppMode constants to switch case indices.
public abstract class VpnAppModeOrdinals {
    /**
     * Indexed by ordinal: ALL, ALLOWLIST and BLOCKLIST hold 1 to 3, and any other constant stays
     * 0.
     */
    public static final int[] $SwitchMap$com$kunk$ralsavo$model$VpnAppMode;

    static {
        int[] iArr = new int[VpnAppMode.values().length];
        // Each NoSuchFieldError is caught, so a constant absent at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            iArr[VpnAppMode.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VpnAppMode.ALLOWLIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VpnAppMode.BLOCKLIST.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$kunk$ralsavo$model$VpnAppMode = iArr;
    }
}
