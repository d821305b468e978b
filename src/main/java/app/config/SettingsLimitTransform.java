/*
 * Returns a new AppSettings from AppSettings.copy$default, with an int placed into one of six
 * argument slots picked by variant. All other arguments are zero, false or null, and each case
 * passes its own pair of trailing masks. Variants 1 and 2 first pass the int through n0.d_2.g with
 * 1 and 20, or with 1 and 65535. The other variants use the int unchanged. Slot numbers count the
 * arguments after appSettings, starting from 0.
 */
package app.config;

import app.config.AppContainer.Companion;
import com.brivetia.ralsavo.model.AppSettings;

public final class SettingsLimitTransform implements l8.c_2 {
    public final int variant;
    public final int value;

    /**
     * The parameters come in the reverse of the field order. For example, new
     * SettingsLimitTransform(8, 1) yields variant 1 with value 8.
     */
    public SettingsLimitTransform(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object k(Object obj) {
        int variant = this.variant;
        int value = this.value;
        switch (variant) {
            case 0: {
                AppSettings appSettings = (AppSettings) obj;
                // getClass fails with NullPointerException on a null input before copy$default
                // runs. Every branch makes the same check.
                appSettings.getClass();
                // Variant 0 puts value unchanged in slot 42.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, value, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147418111);
            }
            case 1: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                Companion companion = AppContainer.companion;
                // Variant 1 puts n0.d_2.g(value, 1, 20) in slot 43, right after variant 0's slot.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, n0.d_2.g(value, 1, 20), null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147352575);
            }
            case 2: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                Companion companion = AppContainer.companion;
                // Variant 2 puts n0.d_2.g(value, 1, 65535) in slot 21. Like variant 4, it passes a
                // first mask other than -1 and Integer.MAX_VALUE as the last mask.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, n0.d_2.g(value, 1, 65535), false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -4194305, Integer.MAX_VALUE);
            }
            case 3: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 3 puts value unchanged in slot 51.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, value, null, null, null, false, null, -1, 2113929215);
            }
            case 4: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 4 puts value unchanged in slot 10, the earliest slot this class fills.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, value, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1025, Integer.MAX_VALUE);
            }
            default: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Any variant outside 0 to 4 puts value unchanged in slot 50, right before variant
                // 3's slot.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, value, 0, null, null, null, false, null, -1, 2130706431);
            }
        }
    }
}
