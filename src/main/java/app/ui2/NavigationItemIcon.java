package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.nav.TopLevelRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The icon slot of one bottom-bar item: the tab's icon with its label under it. */
public final class NavigationItemIcon implements Function2<Composer, Integer, Unit> {
    private final TopLevelRoute route;
    private final boolean selected;

    /** The bar passes 0 as kind, the item's only form. */
    public NavigationItemIcon(int kind, TopLevelRoute route, boolean selected) {
        this.route = route;
        this.selected = selected;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        BottomBarKt.TabIcon(route, selected, composer, 0);
        return Unit.INSTANCE;
    }
}
