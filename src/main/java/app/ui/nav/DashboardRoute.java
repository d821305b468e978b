/*
 * Renders the dashboard destination: each call checks its first two arguments for null and draws
 * AppRulesKt.DashboardScreen with the captured navigation host and DashboardViewModel.
 */
package app.ui.nav;

import com.brivetia.ralsavo.viewmodel.DashboardViewModel;

import app.navigation.a0_2;
import app.navigation.j;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import app.vpn.i_2;

import s0.o_2;

import app.ui.rules.AppRulesKt;

public final class DashboardRoute implements Function4 {
    /**
     * Holds the navigation host, not a view model.
     */
    public final a0_2 viewModelHost;
    public final DashboardViewModel settingsState;

    public DashboardRoute(a0_2 viewModelHost, DashboardViewModel settingsState) {
        this.viewModelHost = viewModelHost;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object p1, Object state, Object composer, Object p4) {
        i_2 imeVisible = (i_2) p1;
        j screenState = (j) state;
        o_2 composer2 = (o_2) composer;
        ((Integer) p4).intValue();

        imeVisible.getClass();
        screenState.getClass();

        // Passes null for two parameters and 0 in place of the received int, which is unboxed only
        // for its type check.
        AppRulesKt.DashboardScreen(viewModelHost, settingsState, null, null, composer2, 0);
        return Unit.INSTANCE;
    }
}
