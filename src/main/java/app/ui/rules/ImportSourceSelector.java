/*
 * Handles a picked ImportSource. It first sets busy to false and then branches on the source's
 * ordinal. Ordinals 0, 2 and 4 set one of three visibility states to true, and ordinal 1 hands a
 * list of MIME types to fileLauncher. Ordinal 3 either starts a QR scan or asks for the camera
 * permission. Every launcher and state used here comes from the constructor and is read only from
 * k.
 */
package app.ui.rules;

import android.content.Context;

public final class ImportSourceSelector implements l8.c_2 {
    public final c.g_2 fileLauncher;
    public final Context context;
    public final c.g_2 qrScanLauncher;
    public final c.g_2 permissionLauncher;
    public final s0.s0_2 busy;
    public final s0.s0_2 urlImportVisible;
    public final s0.s0_2 clipboardVisible;
    public final s0.s0_2 customVisible;

    public ImportSourceSelector(c.g_2 fileLauncher, Context context, c.g_2 qrScanLauncher, c.g_2 permissionLauncher, s0.s0_2 busy, s0.s0_2 urlImportVisible, s0.s0_2 clipboardVisible, s0.s0_2 customVisible) {
        this.fileLauncher = fileLauncher;
        this.context = context;
        this.qrScanLauncher = qrScanLauncher;
        this.permissionLauncher = permissionLauncher;
        this.busy = busy;
        this.urlImportVisible = urlImportVisible;
        this.clipboardVisible = clipboardVisible;
        this.customVisible = customVisible;
    }

    @Override
    public final Object k(Object obj) {
        ImportSource importSource = (ImportSource) obj;
        // A null source throws NullPointerException here, before busy is touched.
        importSource.getClass();
        Boolean bool = Boolean.FALSE;
        // busy is cleared before the branch, so it ends up false on every path, including the path
        // that reaches m1.n_2.y.
        this.busy.setValue(bool);
        // The mapping rests on declaration order, so reordering the ImportSource constants changes
        // which action each source triggers.
        int ordinal = importSource.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Any ordinal above 4 lands here, and this is the only path that
                            // returns null instead of x7.m_2.a.
                            m1.n_2.y();
                            return null;
                        }
                        bool = Boolean.TRUE;
                        this.customVisible.setValue(bool);
                    } else {
                        // scan directly when the camera permission is granted, otherwise request it first
                        if (f3.d_2.a(this.context, "android.permission.CAMERA") == 0) {
                            q6.v_2 scanOptions = BooleanStateUtil.createScanOptions();
                            this.qrScanLauncher.a(scanOptions);
                        } else {
                            this.permissionLauncher.a("android.permission.CAMERA");
                        }
                    }
                } else {
                    bool = Boolean.TRUE;
                    this.clipboardVisible.setValue(bool);
                }
            } else {
                // A new MIME-type array is built on each call and passed as the launcher's only
                // argument.
                this.fileLauncher.a(new String[]{"application/json", "text/plain", "application/x-yaml", "text/yaml", "*/*"});
            }
        } else {
            bool = Boolean.TRUE;
            this.urlImportVisible.setValue(bool);
        }
        return x7.m_2.a;
    }
}
