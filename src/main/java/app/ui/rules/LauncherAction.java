/*
 * Starts launcher.a in one of two ways. Mode 0 passes a suggested backup file name stamped with
 * the current local time, and every other mode passes an array of accepted MIME types.
 */
package app.ui.rules;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LauncherAction
implements l8.a_2 {
    public LauncherAction(c.g_2 $launcher, int mode) {
        this.mode = mode;
        launcher = $launcher;
    }

    public final c.g_2 launcher;
    public final int mode;

    @Override
    public final Object invoke() {
        String fileName;
        switch (mode) {
            case 0: {
                // The pattern is fixed-width and runs from year down to seconds, so names made
                // this way sort by creation time. The default locale only affects how the digits
                // are rendered.
                String simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                fileName = "ralsavo_backup_" + simpleDateFormat + ".json";
                launcher.a(fileName);
                break;
            }
            default: {
                String[] strings = new String[]{"application/json", "*/*"};
                launcher.a(strings);
            }
        }
        return x7.m_2.a;
    }
}
