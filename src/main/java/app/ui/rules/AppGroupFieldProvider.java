/*
 * Returns one field of a possibly null AppGroup, chosen by kind, each wrapped by s0.d_2.M with
 * s0.n0_2.i. Missing values get defaults: empty name, DIRECT mode, null outbound value, or
 * y7.r_2.d for apps.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.ArrayList;
import java.util.List;

public final class AppGroupFieldProvider implements l8.a_2 {
    /**
     * Kind 0 picks the name, 1 the outbound mode, 2 the outbound value; any other value picks the
     * formatted app list.
     */
    public final int kind;
    public final AppGroup group;

    public AppGroupFieldProvider(AppGroup appGroup, int i) {
        this.kind = i;
        this.group = appGroup;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppGroup group = this.group;
                String name = group != null ? group.getName() : null;
                // A null group and a null name both end up as "".
                return s0.d_2.M(name == null ? "" : name, s0.n0_2.i);
            case 1:
                AppGroup modeGroup = this.group;
                RuleSetOutboundMode outboundMode = modeGroup != null ? modeGroup.getOutboundMode() : null;
                return s0.d_2.M(outboundMode == null ? RuleSetOutboundMode.DIRECT : outboundMode, s0.n0_2.i);
            case 2:
                AppGroup valueGroup = this.group;
                // Unlike the other cases there is no fallback, so null is passed on when the group
                // or its value is missing.
                return s0.d_2.M(valueGroup != null ? valueGroup.getOutboundValue() : null, s0.n0_2.i);
            default:
                AppGroup appGroup = this.group;
                Object apps = null;
                List<AppInfo> groupApps = appGroup != null ? appGroup.getApps() : null;
                if (groupApps != null) {
                    ArrayList items = new ArrayList(y7.l_2.T(groupApps, 10));
                    for (AppInfo appInfo : groupApps) {
                        items.add(AppRulesKt.formatAppInfo(appInfo));
                    }
                    apps = items;
                }
                // Still null only when the group or its app list is null; an empty app list yields
                // an empty ArrayList, not y7.r_2.d.
                if (apps == null) {
                    apps = y7.r_2.d;
                }
                return s0.d_2.M(apps, s0.n0_2.i);
        }
    }
}
