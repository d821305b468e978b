/*
 * Renders one navigation destination, chosen by the screen number fixed at construction. Each
 * invoke receives a scope, an entry, a composer and an int; it checks the first two for null,
 * unboxes and drops the int, then calls the matching screen function with the captured navigation
 * host. The three parameterised destinations first read their string argument from the entry's
 * bundle and substitute a default when it is missing.
 */
package app.ui.nav;

import android.os.BaseBundle;

import app.navigation.a0_2;
import app.navigation.j;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import app.vpn.i_2;

import s0.o_2;

import app.ui.rules.AppRulesKt;
import screens.BooleanStateUtil;
import app.ui.rules.NodeScreens;
import app.ui.rules.RuleSetPanel;
import app.ui.rules.TrafficComponents;

public final class ScreenRoute implements Function4 {
    /**
     * Picks the branch in invoke; AppNavGraph passes 0 to 17, and any value outside 0 to 16 falls
     * to the default branch.
     */
    public final int screen;

    /**
     * The only captured state, handed to every screen function.
     */
    public final a0_2 navHost;

    public ScreenRoute(a0_2 navHost, int screen) {
        this.screen = screen;
        this.navHost = navHost;
    }

    /**
     * p4 is unboxed in every branch only to check that it is an Integer; each branch passes its
     * own constant instead.
     */
    @Override
    public final Object invoke(Object p1, Object state, Object composer, Object p4) {
        int screen = this.screen;

        // Both casts run before the switch, so a wrong type throws ClassCastException whatever
        // screen is selected.
        i_2 imeVisible = (i_2) p1;
        j screenState = (j) state;

        switch (screen) {
            case 0: {
                // The composer is cast inside each branch, and the getClass() calls that follow
                // throw NullPointerException for a null scope or entry.
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                // Case 0 is the routing_settings destination; cases 0 to 14 only render and never
                // read the entry's arguments.
                BooleanStateUtil.RoutingSettingsScreen(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                AppRulesKt.DnsSettings(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                BooleanStateUtil.TunSettingsScreen(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                AppRulesKt.AlertDialogHost(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                // This call also casts the composer to runtime.Composer, as case 8 does; an o_2
                // that is not one throws ClassCastException.
                AppRulesKt.AppListScreen(navHost, null, (runtime.Composer) composer2, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                AppRulesKt.ConnectionSettingsContent(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                RuleSetPanel.RuleSetContent(navHost, null, null, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                AppRulesKt.RuleScreen(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                AppRulesKt.RoutingRulesScreen(navHost, null, null, null, (runtime.Composer) composer2, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                AppRulesKt.AppRulesScreen(navHost, null, null, null, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 10: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                BooleanStateUtil.NodesScreen(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 11: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                BooleanStateUtil.RuleSetHubScreen(navHost, null, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 12: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                TrafficComponents.trafficStatsScreen(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 13: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                BooleanStateUtil.ProfilesScreen(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 14: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                BooleanStateUtil.SettingsScreen(navHost, null, composer2, 0);
                return Unit.INSTANCE;
            }
            case 15: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                String key = "profileId";
                // screenState.a() may return null, in which case the lookup is skipped.
                BaseBundle bundle = screenState.a();

                // BaseBundle.getString returns null for a missing key, so both a null bundle and
                // an absent profileId end in the empty-string fallback below.
                String profileId = (bundle != null) ? bundle.getString(key) : null;

                if (profileId == null) {
                    profileId = "";
                }
                // ProfileEditorScreen always receives a non-null id; e.g. an entry without
                // profileId yields "".
                BooleanStateUtil.ProfileEditorScreen(navHost, profileId, composer2, 0);
                return Unit.INSTANCE;
            }
            case 16: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                String key = "nodeId";
                BaseBundle bundle = screenState.a();

                // Same lookup as the profile editor, keyed by nodeId.
                String str = (bundle != null) ? bundle.getString(key) : null;

                if (str == null) str = "";

                // The node id goes in the second parameter with null in the third and 4 as the
                // last value; the default branch fills the third slot instead.
                NodeScreens.CreatedNodeScreen(navHost, str, null, composer2, 0, 4);
                return Unit.INSTANCE;
            }
            // Reached for 17, the node_create route, and for any other unmatched number.
            default: {
                o_2 composer2 = (o_2) composer;
                ((Integer) p4).intValue();

                imeVisible.getClass();
                screenState.getClass();

                String key = "protocol";
                BaseBundle bundle = screenState.a();

                String str = (bundle != null) ? bundle.getString(key) : null;

                // Unlike the id routes, a missing protocol falls back to "vmess" rather than an
                // empty string.
                if (str == null) str = "vmess";

                // Passes an empty id with the protocol as the third argument, and 48 and 0 as the
                // trailing values.
                NodeScreens.CreatedNodeScreen(navHost, "", str, composer2, 48, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
