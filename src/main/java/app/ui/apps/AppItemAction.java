package app.ui.apps;

import androidx.compose.runtime.MutableState;

import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.InstalledApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The action of one row in the app lists (ListItemContent2): kind 1 puts the row's app rule into the state (the
 * removal the screen then confirms), kind 2 hands the row's installed app to the callback.
 */
public final class AppItemAction implements Function0<Unit> {
    private final Object target;
    private final int kind;
    private final Object item;

    public AppItemAction(MutableState<AppInfo> selection, int kind, AppInfo app) {
        this.target = selection;
        this.kind = kind;
        this.item = app;
    }

    public AppItemAction(Function1<InstalledApp, Unit> onClick, int kind, InstalledApp app) {
        this.target = onClick;
        this.kind = kind;
        this.item = app;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        if (kind == 1) {
            ((MutableState<Object>) target).setValue(item);
        } else {
            ((Function1<Object, Unit>) target).invoke(item);
        }
        return Unit.INSTANCE;
    }
}
