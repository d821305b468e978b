/*
 * Either builds the navigation graph or fills a rule list, depending on mode. With mode 0 the nine
 * captured objects are read as seven transition functions, a navigation host and a
 * DashboardViewModel. Each route is then registered on the builder with a DashboardRoute or with a
 * ScreenRoute whose number picks its screen branch. With any other mode the same nine fields are
 * read as state holders, a RuleSetViewModel and click handlers, and the list scope receives the
 * first or second tab's items. The caller must fill the fields to match the mode, since each
 * branch casts them and a mismatch throws ClassCastException.
 */
package app.ui.nav;

import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.viewmodel.DashboardViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import app.navigation.a0_2;
import app.navigation.g0_2;
import app.navigation.i0_2;
import app.navigation.y_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import s0.s0_2;
import s0.z1_2;

import app.ui.rules.AppRulesKt;
import app.ui.rules.RuleItemContent;

import z.g_2;

/**
 * Mode 0 registers all navigation destinations; any other mode fills the rule list of the current tab.
 */
public final class AppNavGraph implements Function1 {
    /**
     * Selects the branch of invoke: 0 builds the graph and every other value fills a rule list.
     */
    public final int mode;
    /**
     * In mode 0 these first three fields are transitions for the four tab routes; in the other
     * mode they hold the tab state, the settings state and the RuleSetViewModel.
     */
    public final Object enterTransition;
    public final Object exitTransition;
    public final Object popEnterTransition;
    /**
     * In mode 0 this field and the next three form the transition set passed to every non-tab
     * route; otherwise they hold the proxy-name state, the rule-set-name state and the first tab's
     * click and long-click holders.
     */
    public final Object popExitTransition;
    public final Object sizeTransform;
    public final Object contentWrapper;
    public final Object dialogHost;
    /**
     * Mode 0 reads this as the navigation host handed to every route; otherwise it and viewModel
     * are the second tab's click and long-click holders.
     */
    public final Object navController;
    public final Object viewModel;

    /**
     * Arguments arrive in field order with mode last; nothing is checked here, so type mismatches
     * surface only when invoke casts them.
     */
    public AppNavGraph(Object enterTransition, Object exitTransition, Object popEnterTransition, Object popExitTransition, Object sizeTransform, Object contentWrapper, Object dialogHost, Object navController, Object viewModel, int mode) {
        this.mode = mode;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.contentWrapper = contentWrapper;
        this.dialogHost = dialogHost;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                Function1 enterTransition = (Function1) this.enterTransition;
                Function1 exitTransition = (Function1) this.exitTransition;
                Function1 popEnterTransition = (Function1) this.popEnterTransition;
                Function1 popExitTransition = (Function1) this.popExitTransition;
                Function1 sizeTransform = (Function1) this.sizeTransform;
                Function1 contentWrapper = (Function1) this.contentWrapper;
                Function1 dialogHost = (Function1) this.dialogHost;
                a0_2 navController = (a0_2) this.navController;
                DashboardViewModel viewModel = (DashboardViewModel) this.viewModel;

                y_2 builder = (y_2) obj;
                // getClass() throws NullPointerException for a null builder, so registration stops
                // before any route is added.
                builder.getClass();

                DashboardRoute dashboard = new DashboardRoute(navController, viewModel);
                // The dashboard content comes from DashboardRoute rather than ScreenRoute because
                // it also needs the DashboardViewModel.
                v1.c_2.n(builder, "dashboard", null, enterTransition, exitTransition, popEnterTransition, exitTransition, new a1.c_2(-1329620292, dashboard, true), 134);

                // The number given to ScreenRoute selects its branch: 10 renders the nodes screen,
                // 13 profiles and 14 settings.
                ScreenRoute nodes = new ScreenRoute(navController, 10);
                v1.c_2.n(builder, "nodes", null, enterTransition, exitTransition, popEnterTransition, exitTransition, new a1.c_2(-2054117275, nodes, true), 134);

                ScreenRoute profiles = new ScreenRoute(navController, 13);
                v1.c_2.n(builder, "profiles", null, enterTransition, exitTransition, popEnterTransition, exitTransition, new a1.c_2(-1751229884, profiles, true), 134);

                ScreenRoute settings = new ScreenRoute(navController, 14);
                v1.c_2.n(builder, "settings", null, enterTransition, exitTransition, popEnterTransition, exitTransition, new a1.c_2(-1448342493, settings, true), 134);

                // detail screens with arguments
                g0_2 stringType = i0_2.d;

                // profile editor
                List profileArgs = n0.c_2.E(new i4.d_2("profileId", new i4.e_2(stringType)));
                // The argument list built just above declares profileId with the string type
                // i0_2.d; ScreenRoute 15 reads that key back from the entry's bundle and uses an
                // empty string when it is absent.
                ScreenRoute profileEditor = new ScreenRoute(navController, 15);
                v1.c_2.n(builder, "profile_editor/{profileId}", profileArgs, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-1145455102, profileEditor, true), 132);

                // node detail
                List nodeArgs = n0.c_2.E(new i4.d_2("nodeId", new i4.e_2(stringType)));
                // ScreenRoute 16 reads nodeId back with the same empty-string fallback.
                ScreenRoute nodeDetail = new ScreenRoute(navController, 16);
                v1.c_2.n(builder, "node_detail/{nodeId}", nodeArgs, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-842567711, nodeDetail, true), 132);

                // node create
                List protocolArgs = n0.c_2.E(new i4.d_2("protocol", new i4.e_2(stringType)));
                // 17 matches no explicit case in ScreenRoute, so its default branch renders this
                // route and falls back to "vmess" when protocol is missing.
                ScreenRoute nodeCreate = new ScreenRoute(navController, 17);
                v1.c_2.n(builder, "node_create/{protocol}", protocolArgs, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-539680320, nodeCreate, true), 132);

                // The remaining routes take no arguments but use the same transition set as the
                // parameterised ones; ScreenRoute numbers 0 to 9, then 11 and 12, map to them in
                // order.
                ScreenRoute routingSettings = new ScreenRoute(navController, 0);
                v1.c_2.n(builder, "routing_settings", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-236792929, routingSettings, true), 134);

                ScreenRoute dnsSettings = new ScreenRoute(navController, 1);
                v1.c_2.n(builder, "dns_settings", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(66094462, dnsSettings, true), 134);

                ScreenRoute tunSettings = new ScreenRoute(navController, 2);
                v1.c_2.n(builder, "tun_settings", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(368981853, tunSettings, true), 134);

                ScreenRoute diagnostics = new ScreenRoute(navController, 3);
                v1.c_2.n(builder, "diagnostics", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(1296151025, diagnostics, true), 134);

                ScreenRoute logs = new ScreenRoute(navController, 4);
                v1.c_2.n(builder, "logs", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(1599038416, logs, true), 134);

                ScreenRoute connectionSettings = new ScreenRoute(navController, 5);
                v1.c_2.n(builder, "connection_settings", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(1901925807, connectionSettings, true), 134);

                ScreenRoute ruleSets = new ScreenRoute(navController, 6);
                v1.c_2.n(builder, "rule_sets", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-2090154098, ruleSets, true), 134);

                ScreenRoute customRules = new ScreenRoute(navController, 7);
                v1.c_2.n(builder, "custom_rules", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-1787266707, customRules, true), 134);

                ScreenRoute domainRules = new ScreenRoute(navController, 8);
                v1.c_2.n(builder, "domain_rules", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-1484379316, domainRules, true), 134);

                ScreenRoute appRules = new ScreenRoute(navController, 9);
                v1.c_2.n(builder, "app_rules", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-1181491925, appRules, true), 134);

                ScreenRoute ruleSetHub = new ScreenRoute(navController, 11);
                v1.c_2.n(builder, "rule_set_hub", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-878604534, ruleSetHub, true), 134);

                ScreenRoute trafficStats = new ScreenRoute(navController, 12);
                v1.c_2.n(builder, "traffic_stats", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, new a1.c_2(-575717143, trafficStats, true), 134);

                // Active connections, which NavigationAction 25 opens.
                v1.c_2.n(builder, "connection_info", null, popExitTransition, sizeTransform, contentWrapper, dialogHost, app.ui.connections.ConnectionInfoRoute.content(navController), 134);

                return Unit.INSTANCE;
            }
            // Any mode other than 0 lands here, so every field is read as a different type than in
            // case 0.
            default: {
                s0_2 modeState = (s0_2) this.enterTransition;
                z1_2 settingsState = (z1_2) this.exitTransition;
                RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) this.popEnterTransition;
                z1_2 proxyNamesState = (z1_2) this.popExitTransition;
                z1_2 ruleSetNamesState = (z1_2) this.sizeTransform;
                s0_2 onItemClickState = (s0_2) this.contentWrapper;
                s0_2 onItemLongClickState = (s0_2) this.dialogHost;
                s0_2 onItemClickRuleState = (s0_2) this.navController;
                s0_2 onItemLongClickRuleState = (s0_2) this.viewModel;

                g_2 scope = (g_2) obj;
                // Throws NullPointerException for a null list scope before any state is read.
                scope.getClass();

                // AppRulesKt.unboxInt reads the selected tab; 0 means the first tab and every
                // other value the second.
                int mode = AppRulesKt.unboxInt(modeState);
                if (mode == 0) {
                    AppSettings config = (AppSettings) settingsState.getValue();
                    List rules = config.getFirstTabItems();
                    // An empty list is handed to g_2.m with AppRulesKt.slideInSpec instead of
                    // adding items.
                    if (rules.isEmpty()) {
                        g_2.m(scope, null, AppRulesKt.slideInSpec, 3);
                    } else {
                        // The list is read again from the state; the size, the c1.a_2 lambda and
                        // the item content all capture this one list, so the count scope.n
                        // receives matches what the content indexes.
                        List items = ((AppSettings) settingsState.getValue()).getFirstTabItems();
                        int size = items.size();
                        // The first tab passes 0 together with its own click holders; the second
                        // tab passes 1 with the rule click holders.
                        int flags = 0;
                        c1.a_2 itemsLambda = new c1.a_2(11, items);
                        RuleItemContent itemContent = new RuleItemContent(items, ruleSetViewModel, proxyNamesState, ruleSetNamesState, onItemClickState, onItemLongClickState, flags);
                        scope.n(size, null, itemsLambda, new a1.c_2(-632812321, itemContent, true));
                    }
                } else {
                    // Every non-zero tab value shows second-tab items, e.g. unboxInt returning 2
                    // also lands here.
                    AppSettings config = (AppSettings) settingsState.getValue();
                    List rules = config.getSecondTabItems();
                    if (rules.isEmpty()) {
                        // The empty case uses AppRulesKt.primaryTextStyle where the first tab used
                        // slideInSpec.
                        g_2.m(scope, null, AppRulesKt.primaryTextStyle, 3);
                    } else {
                        List items = ((AppSettings) settingsState.getValue()).getSecondTabItems();
                        int size = items.size();
                        int flags = 1;
                        // c1.a_2 is built with 12 here and with 11 for the first tab.
                        c1.a_2 itemsLambda = new c1.a_2(12, items);
                        RuleItemContent itemContent = new RuleItemContent(items, ruleSetViewModel, proxyNamesState, ruleSetNamesState, onItemClickRuleState, onItemLongClickRuleState, flags);
                        scope.n(size, null, itemsLambda, new a1.c_2(-632812321, itemContent, true));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
