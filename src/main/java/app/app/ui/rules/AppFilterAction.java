/*
 * Rewrites the app list held in selectedPackages for one app when invoked, and sets the rebuilt
 * list back into the same state. The selected flag captured at construction decides how the list
 * is rebuilt.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.InstalledApp;

import java.util.ArrayList;
import java.util.List;

public final class AppFilterAction implements l8.a_2 {
    public final AppInfo appInfo;
    public final boolean selected;
    public final s0.s0_2 selectedPackages;
    public final InstalledApp app;

    public AppFilterAction(AppInfo appInfo, boolean selected, s0.s0_2 selectedPackages, InstalledApp app) {
        this.appInfo = appInfo;
        this.selected = selected;
        this.selectedPackages = selectedPackages;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        // This text is computed on every call, but only the branch for an unselected app uses it.
        String appInfoText = AppRulesKt.formatAppInfo(appInfo);
        boolean selected = this.selected;
        s0.s0_2 selectedPackages = this.selectedPackages;
        List list;
        if (selected) {
            // Remove every entry of this app's package
            Iterable value = (List) selectedPackages.getValue();
            list = new ArrayList<>();
            for (Object entry : value) {
                // Each entry is cast to String and parsed again on every pass. An entry is kept
                // when m8.k_2.a returns false for its parsed package name and the app's package
                // name.
                if (!m8.k_2.a(AppRulesKt.parseAppInfo((String) entry).getPackageName(), app.getPackageName())) {
                    list.add(entry);
                }
            }
        } else {
            list = y7.k_2.p0((List) selectedPackages.getValue(), appInfoText);
        }
        selectedPackages.setValue(list);
        return x7.m_2.a;
    }
}
