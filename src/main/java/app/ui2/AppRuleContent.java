package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The main screen's bottom-bar slot: the tab bar, visible while the current route is one of the tabs. */
public final class AppRuleContent implements Function2<Composer, Integer, Unit> {
    private final NavHostController navController;
    private final boolean visible;

    /** The main screen passes 2 as kind, the bar's only form. */
    public AppRuleContent(int kind, NavHostController navController, boolean visible) {
        this.navController = navController;
        this.visible = visible;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        BottomBarKt.BottomBar(navController, visible, composer, 0);
        return Unit.INSTANCE;
    }
}
