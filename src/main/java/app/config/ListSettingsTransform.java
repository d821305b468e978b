/*
 * Turns an AppSettings object into a new one by calling AppSettings.copy$default, putting the
 * nodes list into one of four argument slots picked by variant. Every case passes the same zero,
 * false or null arguments elsewhere. The cases differ only in where nodes goes and in the two
 * trailing int masks. Slot numbers below count the arguments after appSettings, starting from 0.
 * The cast means k expects an AppSettings, and any other object fails with ClassCastException.
 */
package app.config;

import com.brivetia.ralsavo.model.AppSettings;

import java.util.ArrayList;

public final class ListSettingsTransform implements l8.c_2 {
    public final int variant;
    /**
     * Stored by reference from the constructor and passed unchanged to copy$default in every
     * variant.
     */
    public final ArrayList nodes;

    public ListSettingsTransform(int i, ArrayList arrayList) {
        this.variant = i;
        this.nodes = arrayList;
    }

    @Override
    public final Object k(Object obj) {
        int variant = this.variant;
        AppSettings appSettings = (AppSettings) obj;
        switch (variant) {
            case 0: {
                // getClass makes a null input fail with NullPointerException here, before
                // copy$default runs.
                appSettings.getClass();
                // Variant 0 puts nodes at slot 54, the latest slot this class fills.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, this.nodes, false, null, -1, 1879048191);
            }
            case 1: {
                appSettings.getClass();
                // Variant 1 puts nodes at slot 48.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, this.nodes, false, 0, 0, null, null, null, false, null, -1, 2143289343);
            }
            case 2: {
                appSettings.getClass();
                // Variant 2 puts nodes at slot 45, the earliest slot this class fills.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, this.nodes, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2146959359);
            }
            default: {
                appSettings.getClass();
                // Any variant other than 0, 1 or 2, including a negative one, puts nodes at slot
                // 47.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, this.nodes, null, false, 0, 0, null, null, null, false, null, -1, 2145386495);
            }
        }
    }
}
