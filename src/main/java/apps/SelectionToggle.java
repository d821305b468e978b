package apps;

import androidx.compose.runtime.MutableState;

import app.ui2.EnhancedApp;

import com.brivetia.ralsavo.model.NodeUi;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A picker row's click (ListItemLambda): flips the row's selection. An app row adds its package to the selected set
 * or takes it out; a node row tells the callback the node's id and its new state.
 */
public final class SelectionToggle implements Function0<Unit> {
    private final Object target;
    private final Object item;
    private final boolean selected;

    public SelectionToggle(MutableState<Set<String>> selection, boolean selected, EnhancedApp app) {
        this.target = selection;
        this.item = app;
        this.selected = selected;
    }

    public SelectionToggle(Function2<String, Boolean, Unit> onToggle, NodeUi node, boolean selected) {
        this.target = onToggle;
        this.item = node;
        this.selected = selected;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        if (item instanceof EnhancedApp) {
            MutableState<Set<String>> selection = (MutableState<Set<String>>) target;
            Set<String> packages = new LinkedHashSet<>(selection.getValue());
            String packageName = ((EnhancedApp) item).packageName;
            if (selected) {
                packages.remove(packageName);
            } else {
                packages.add(packageName);
            }
            selection.setValue(packages);
        } else {
            ((Function2<String, Boolean, Unit>) target).invoke(((NodeUi) item).getId(), !selected);
        }
        return Unit.INSTANCE;
    }
}
