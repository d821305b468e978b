/*
 * Builds initial mutable states from an optional AppGroup, with kind choosing which field to read.
 * Kind 0 gives the name, 1 the outbound mode, 2 the outbound value, and any other kind the apps
 * mapped to settings entries. A null group or a null field falls back to "", DIRECT, null or an
 * empty list, so callers always get a state even when no group exists.
 */
package unnamed;

import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AppGroupGetter implements Function0 {
    public final int kind;
    /**
     * May be null; every branch checks it before reading.
     */
    public final AppGroup group;

    public AppGroupGetter(AppGroup appGroup, int i) {
        this.kind = i;
        this.group = appGroup;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AppGroup group = this.group;
        switch (i) {
            case 0:
                String name;
                // A null group and a null name both give the empty string.
                if (group == null || (name = group.getName()) == null) {
                    name = "";
                }
                return StateFactory.mutableStateOf(name);
            case 1:
                // DIRECT is the default for a null group or a null mode.
                RuleSetOutboundMode outboundMode = RuleSetOutboundMode.DIRECT;
                if (group != null) {
                    RuleSetOutboundMode outboundMode2 = group.getOutboundMode();
                    if (outboundMode2 != null) {
                        outboundMode = outboundMode2;
                    }
                }
                return StateFactory.mutableStateOf(outboundMode);
            case 2:
                // Unlike the other kinds, this state may hold null.
                return StateFactory.mutableStateOf(group != null ? group.getOutboundValue() : null);
            default:
                Object mapped = null;
                if (group != null) {
                    Iterable apps = group.getApps();
                    if (apps != null) {
                        // Each AppInfo is converted with ComposableFunctions.toSettings, keeping
                        // the original order.
                        ArrayList destination = new ArrayList(CollectionsKt.j(apps));
                        mapped = destination;
                        for (Object item : apps) {
                            AppInfo it = (AppInfo) item;
                            destination.add(ComposableFunctions.toSettings(it));
                        }
                    }
                }
                // A null group or a null apps list gives an empty list. An empty apps list gives
                // an empty ArrayList.
                return StateFactory.mutableStateOf(mapped == null ? CollectionsKt.emptyList() : mapped);
        }
    }
}
