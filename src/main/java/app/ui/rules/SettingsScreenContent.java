/*
 * Renders one of five settings sections, chosen by variant, each time f is invoked with a composer
 * and a changed-bit mask. Variant 0 stacks four SettingsCard blocks in a padded, scrollable
 * column. Variant 1 draws the DNS strategy and cache rows. Variant 2 draws theme, language,
 * auto-update and startup rows. Variant 3 draws a refresh control and a dialog button for traffic
 * stats, and variant 4 draws the TUN rows. Each constructor fixes variant and parks its arguments
 * in shared Object fields that f casts back, and every branch returns unit.
 */
package app.ui.rules;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.TrafficStatsUiState;
import com.brivetia.ralsavo.viewmodel.TrafficViewModel;

import actions.ScopedViewModelCallback;
import traffic.TrafficClickAction;
import widgets.SettingsWidgets;

/**
 * A single class serves five unrelated renderers, so the fields carry different meanings per
 * instance. Reading a field without first checking variant gives a value whose type and role
 * depend on which constructor ran.
 */
public final class SettingsScreenContent implements l8.f_2 {
    // Selects which settings section this composable lambda renders.
    public final int variant;
    /**
     * first, second, third and fourth are typed Object because each constructor stores a different
     * kind of value in them. The matching switch case in f casts them back, so a constructor and
     * its case must agree on which slot holds what.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In variants 0, 1, 2 and 4 this holds the settings state whose getValue() is cast to
     * AppSettings. In variant 3 it holds a highlight flag read as Boolean. Variant 0 passes an
     * s0.s0_2 here, which Java only accepts if that type is assignable to s0.z1_2.
     */
    public final s0.z1_2 state;
    /**
     * In variant 0 this is forwarded to SettingsToggleContent, and in variants 1, 2 and 4 it backs
     * the first row's click action. In variant 3 it backs the trailing icon button.
     */
    public final s0.s0_2 dialogState;
    public final Object fourth;

    /**
     * Variant 0, the card column: scrollState, ruleSetViewModel, context and launcher go to first
     * through fourth, and the two dialog holders go to state and dialogState.
     */
    public SettingsScreenContent(t.i1_2 scrollState, RuleSetViewModel ruleSetViewModel, Context context, c.g_2 launcher, s0.s0_2 settingsState, s0.s0_2 dialogState) {
        variant = 0;
        first = scrollState;
        second = ruleSetViewModel;
        third = context;
        fourth = launcher;
        state = settingsState;
        this.dialogState = dialogState;
    }

    /**
     * Variant 2, the app rows. Variant numbers do not follow constructor order, so match on the
     * assigned value rather than on position.
     */
    public SettingsScreenContent(b9.e_2 scope, RuleSetViewModel ruleSetViewModel, i4.a0_2 navController, s0.s0_2 settingsState, s0.s0_2 themeDialog, s0.s0_2 languageDialog) {
        variant = 2;
        first = scope;
        second = ruleSetViewModel;
        third = navController;
        state = settingsState;
        dialogState = themeDialog;
        fourth = languageDialog;
    }

    /**
     * Variant 1, the DNS rows: every argument is a state holder, and the four extra dialogs fill
     * first through fourth in row order remote, direct, server, cache.
     */
    public SettingsScreenContent(s0.z1_2 settingsState, s0.s0_2 strategyDialog, s0.s0_2 remoteDialog, s0.s0_2 directDialog, s0.s0_2 serverDialog, s0.s0_2 cacheDialog) {
        variant = 1;
        state = settingsState;
        dialogState = strategyDialog;
        first = remoteDialog;
        second = directDialog;
        third = serverDialog;
        fourth = cacheDialog;
    }

    /**
     * Variant 4, the TUN rows. Unlike the other constructors, the view model goes to second and
     * the IP-version dialog goes to first, so case-default casts follow that layout.
     */
    public SettingsScreenContent(RuleSetViewModel ruleSetViewModel, s0.z1_2 settingsState, s0.s0_2 stackDialog, s0.s0_2 ipVersionDialog, s0.s0_2 mtuDialog, s0.s0_2 interfaceDialog) {
        variant = 4;
        second = ruleSetViewModel;
        state = settingsState;
        dialogState = stackDialog;
        first = ipVersionDialog;
        third = mtuDialog;
        fourth = interfaceDialog;
    }

    /**
     * Variant 3, the traffic refresh control. state carries the highlight flag here and third
     * carries the stats UI state, so both feed the background choice in f.
     */
    public SettingsScreenContent(x.l_2 interactionSource, TrafficViewModel trafficViewModel, s0.z1_2 highlightState, s0.z1_2 uiState, s0.z1_2 rotation, s0.s0_2 dialogState) {
        variant = 3;
        first = interactionSource;
        second = trafficViewModel;
        state = highlightState;
        third = uiState;
        fourth = rotation;
        this.dialogState = dialogState;
    }

    @Override
    public final Object f(Object arg0, Object p1, Object p2) {
        int variant = this.variant;
        // Sentinel compared by identity with composer.L() results; a match means no stored value
        // exists yet, and only then is a handler created and handed to composer.d0.
        s0.n0_2 empty = s0.l_2.a;
        s0.z1_2 state = this.state;
        // Returned by every branch, including the composer.P() paths, so callers always get the
        // same object back.
        x7.m_2 unit = x7.m_2.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        s0.s0_2 dialogState = this.dialogState;
        Object second = this.second;
        // Cases 0 to 3 are explicit; default handles variant 4 and would also run for any other
        // value.
        switch (variant) {
            case 0:
                {
                    t.i1_2 scrollState = (t.i1_2) first;
                    RuleSetViewModel viewModel = (RuleSetViewModel) second;
                    Context context = (Context) third;
                    c.g_2 launcher = (c.g_2) fourth;
                    // Only variant 0 reads arg0; the other cases ignore it and use just p1 and p2.
                    y.k0 padding = (y.k0) arg0;
                    s0.o_2 composer = (s0.o_2) p1;
                    int changed = (Integer) p2;
                    // If bits 2 and 4 of changed are both clear, bit 4 or 2 is OR-ed in based on
                    // composer.f(padding). For example, changed 0 with f false gives 2, and 2 &
                    // 0x13 = 2, so drawing proceeds. Changed 16 gives 16 | 2 = 18, which equals
                    // 18, so the composer.P() path runs when composer.C() is true.
                    if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.C()) {
                        composer.P();
                    } else {
                        e1.q_2 scrollModifier = n0.c_2.S(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c,
                                padding), scrollState);
                        // 16 is reused as the inset on the whole column and as each gap between
                        // cards; only the final trailing gap uses 32.
                        float spacing = 16;
                        e1.q_2 columnModifier = y.c_2.f(androidx.compose.foundation.layout.a_2.j(scrollModifier, spacing));
                        y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                        // keyHash, locals and materialized are read before composer.Y(), and they
                        // are applied afterwards through the s0.d_2.U calls in a fixed order. The
                        // cards are emitted between composer.Y() and the composer.p(true) at the
                        // end of this branch.
                        int keyHash = composer.P;
                        a1.f_2 locals = composer.m();
                        e1.q_2 materialized = e1.a_2.c(columnModifier, composer);
                        d2.n_2 constructor = d2.i_2.b;
                        composer.Y();
                        // composer.O picks between composer.l(constructor) and composer.g0(), and
                        // later it also forces the keyHash update at the next check.
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                        s0.d_2.U(locals, d2.i_2.d, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        // a5.a_2.l runs when composer.O is set or when m8.k_2.a(composer.L(),
                        // keyHash) returns false, so an unchanged keyHash skips that call.
                        if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                            a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                        }
                        s0.d_2.U(materialized, d2.i_2.c, composer);
                        // Each card body is wrapped by a1.h_2.b under its own integer key. The
                        // four cards share viewModel and state, and the two SettingsRowsContent
                        // cards differ only in their last argument, 0 or 1.
                        SettingsWidgets.SettingsCard(null, null, a1.h_2.b(1610809004, new app.ui2.SettingsContent(viewModel, context, launcher, state, 1), composer), composer,
                                384, 3);
                        e1.n_2 modifier = e1.n_2.a;
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer);
                        SettingsWidgets.SettingsCard(null, null, a1.h_2.b(339282659, new SettingsToggleContent(viewModel, state, dialogState, 0), composer), composer, 384, 3);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer);
                        SettingsWidgets.SettingsCard(null, null, a1.h_2.b(515610916, new SettingsRowsContent(viewModel, state, 0), composer), composer, 384, 3);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer);
                        SettingsWidgets.SettingsCard(null, null, a1.h_2.b(691939173, new SettingsRowsContent(viewModel, state, 1), composer), composer, 384, 3);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 32), composer);
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    s0.s0_2 remoteDialog = (s0.s0_2) first;
                    s0.s0_2 directDialog = (s0.s0_2) second;
                    s0.s0_2 serverDialog = (s0.s0_2) third;
                    s0.s0_2 cacheDialog = (s0.s0_2) fourth;
                    s0.o_2 composer = (s0.o_2) p1;
                    int changed = (Integer) p2;
                    // Unlike variant 0 there is no parameter check; the mask alone decides. With
                    // changed 16, 16 & 0x11 = 16, so the composer.P() path runs if composer.C()
                    // holds. With changed 17 the result is 17 and the rows are drawn.
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.P();
                    } else {
                        String strategyTitle = n9.l_2.J(R.string.dns_settings_strategy, composer);
                        // Each row's value comes from the enum held in the current AppSettings,
                        // turned into text through its getLabelRes() resource id, so it follows
                        // any new settings value on every pass.
                        String strategyValue = n9.l_2.J(((AppSettings) state.getValue()).getDnsStrategy().getLabelRes(), composer);
                        // The handler is created only when the stored value is the empty sentinel.
                        // It is never rebuilt afterwards, so it keeps the dialog holder seen on
                        // the pass that created it; the same pattern recurs for the four rows
                        // below.
                        Object onStrategyClick = composer.L();
                        if (onStrategyClick == empty) {
                            // Every row passes its own dialog holder plus a distinct integer as
                            // the second argument of ShowDialogAction.
                            onStrategyClick = new ShowDialogAction(dialogState, 6);
                            composer.d0(onStrategyClick);
                        }
                        SettingsWidgets.SettingItem(strategyTitle, null, null, strategyValue, false, (l8.a_2) onStrategyClick, null, composer, 196608, 86);
                        String remoteTitle = n9.l_2.J(R.string.dns_settings_remote_strategy, composer);
                        String remoteValue = n9.l_2.J(((AppSettings) state.getValue()).getRemoteDnsStrategy().getLabelRes(), composer);
                        Object onRemoteClick = composer.L();
                        if (onRemoteClick == empty) {
                            onRemoteClick = new ShowDialogAction(remoteDialog, 7);
                            composer.d0(onRemoteClick);
                        }
                        SettingsWidgets.SettingItem(remoteTitle, null, null, remoteValue, false, (l8.a_2) onRemoteClick, null, composer, 196608, 86);
                        String directTitle = n9.l_2.J(R.string.dns_settings_direct_strategy, composer);
                        String directValue = n9.l_2.J(((AppSettings) state.getValue()).getDirectDnsStrategy().getLabelRes(), composer);
                        Object onDirectClick = composer.L();
                        if (onDirectClick == empty) {
                            onDirectClick = new ShowDialogAction(directDialog, 9);
                            composer.d0(onDirectClick);
                        }
                        SettingsWidgets.SettingItem(directTitle, null, null, directValue, false, (l8.a_2) onDirectClick, null, composer, 196608, 86);
                        String serverTitle = n9.l_2.J(R.string.dns_settings_server_strategy, composer);
                        String serverValue = n9.l_2.J(((AppSettings) state.getValue()).getServerAddressStrategy().getLabelRes(), composer);
                        Object onServerClick = composer.L();
                        if (onServerClick == empty) {
                            onServerClick = new ShowDialogAction(serverDialog, 10);
                            composer.d0(onServerClick);
                        }
                        SettingsWidgets.SettingItem(serverTitle, null, null, serverValue, false, (l8.a_2) onServerClick, null, composer, 196608, 86);
                        String cacheTitle = n9.l_2.J(R.string.dns_settings_cache, composer);
                        int groupKey;
                        int labelRes;
                        // The cache row has no label enum, so its text is picked from the boolean.
                        // For example, true selects common_enabled with group key -1716836781,
                        // while false selects common_disabled with -1716835340, and both are
                        // passed to a5.a_2.i.
                        if (((AppSettings) state.getValue()).getDnsCacheEnabled()) {
                            groupKey = -1716836781;
                            labelRes = R.string.common_enabled;
                        } else {
                            groupKey = -1716835340;
                            labelRes = R.string.common_disabled;
                        }
                        String cacheValue = a5.a_2.i(composer, groupKey, labelRes, composer, false);
                        Object onCacheClick = composer.L();
                        if (onCacheClick == empty) {
                            onCacheClick = new ShowDialogAction(cacheDialog, 11);
                            composer.d0(onCacheClick);
                        }
                        SettingsWidgets.SettingItem(cacheTitle, null, null, cacheValue, false, (l8.a_2) onCacheClick, null, composer, 196608, 86);
                    }
                    return unit;
                }
            case 2:
                {
                    b9.e_2 scope = (b9.e_2) first;
                    RuleSetViewModel viewModel = (RuleSetViewModel) second;
                    i4.a0_2 navController = (i4.a0_2) third;
                    s0.s0_2 languageDialog = (s0.s0_2) fourth;
                    s0.o_2 composer = (s0.o_2) p1;
                    int changed = (Integer) p2;
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.P();
                    } else {
                        // Rows are emitted in a fixed order: theme, language, the auto-update
                        // switch, then the startup entry. Theme and language read their labels
                        // through getLabelRes() as in variant 1.
                        String themeTitle = n9.l_2.J(R.string.settings_app_theme, composer);
                        String themeValue = n9.l_2.J(((AppSettings) state.getValue()).getAppTheme().getLabelRes(), composer);
                        // Vector icons are built once and cached in static fields.
                        r1.e_2 themeIcon = o8.a_2.d;
                        // A null check on the static field means only passes that find it null run
                        // the path-building block below.
                        if (themeIcon == null) {
                            r1.d_2 builder = new r1.d_2("Rounded.Brightness6", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = r1.g0_2.a;
                            l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = new f9.n_2(2, false);
                            path.k(20.0F, 15.31F);
                            path.j(2.6F, -2.6F);
                            path.f(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.i(20.0F, 8.69F);
                            path.i(20.0F, 5.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.h(-3.69F);
                            path.j(-2.6F, -2.6F);
                            path.f(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.i(8.69F, 4.0F);
                            path.i(5.0F, 4.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(3.69F);
                            path.j(-2.6F, 2.6F);
                            path.f(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                            path.i(4.0F, 15.3F);
                            path.i(4.0F, 19.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.h(3.69F);
                            path.j(2.6F, 2.6F);
                            path.f(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                            path.j(2.6F, -2.6F);
                            path.i(19.0F, 20.0F);
                            path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.s(-3.69F);
                            path.d();
                            path.k(12.0F, 16.9F);
                            path.i(12.0F, 7.1F);
                            path.f(0.0F, -0.61F, 0.55F, -1.11F, 1.15F, -0.99F);
                            path.e(15.91F, 6.65F, 18.0F, 9.08F, 18.0F, 12.0F);
                            path.o(-2.09F, 5.35F, -4.85F, 5.89F);
                            path.f(-0.6F, 0.12F, -1.15F, -0.38F, -1.15F, -0.99F);
                            path.d();
                            // The finished path data in path.d is added with the fill to the
                            // builder, and b() produces the icon. The icon is then stored back, so
                            // later passes skip this block.
                            r1.d_2.a(builder, path.d, fill);
                            themeIcon = builder.b();
                            o8.a_2.d = themeIcon;
                        }
                        Object onThemeClick = composer.L();
                        if (onThemeClick == empty) {
                            // As in variant 1, this handler is built only when the stored value is
                            // the empty sentinel, so it keeps the first dialogState it captured.
                            onThemeClick = new OpenDialogAction(dialogState, 13);
                            composer.d0(onThemeClick);
                        }
                        SettingsWidgets.SettingItem(themeTitle, null, themeIcon, themeValue, false, (l8.a_2) onThemeClick, null, composer, 196608, 82);
                        String languageTitle = n9.l_2.J(R.string.settings_app_language, composer);
                        String languageValue = n9.l_2.J(((AppSettings) state.getValue()).getAppLanguage().getLabelRes(), composer);
                        r1.e_2 languageIcon = v1.c_2.A();
                        Object onLanguageClick = composer.L();
                        if (onLanguageClick == empty) {
                            onLanguageClick = new OpenDialogAction(languageDialog, 14);
                            composer.d0(onLanguageClick);
                        }
                        SettingsWidgets.SettingItem(languageTitle, null, languageIcon, languageValue, false, (l8.a_2) onLanguageClick, null, composer, 196608, 82);
                        r1.e_2 updateIcon = n0.a_2.d;
                        if (updateIcon == null) {
                            r1.d_2 builder = new r1.d_2("Rounded.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = r1.g0_2.a;
                            l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = new f9.n_2(2, false);
                            path.k(17.0F, 1.01F);
                            path.i(7.0F, 1.0F);
                            path.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.s(18.0F);
                            path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.h(10.0F);
                            path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.i(19.0F, 3.0F);
                            path.f(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
                            path.d();
                            path.k(17.0F, 19.0F);
                            path.i(7.0F, 19.0F);
                            path.i(7.0F, 5.0F);
                            path.h(10.0F);
                            path.s(14.0F);
                            path.d();
                            path.k(14.79F, 13.0F);
                            path.i(13.0F, 13.0F);
                            path.i(13.0F, 9.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.o(-1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(4.0F);
                            path.i(9.21F, 13.0F);
                            path.f(-0.45F, 0.0F, -0.67F, 0.54F, -0.35F, 0.85F);
                            path.j(2.79F, 2.79F);
                            path.f(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                            path.j(2.79F, -2.79F);
                            path.f(0.31F, -0.31F, 0.09F, -0.85F, -0.36F, -0.85F);
                            path.d();
                            r1.d_2.a(builder, path.d, fill);
                            updateIcon = builder.b();
                            n0.a_2.d = updateIcon;
                        }
                        boolean autoCheckUpdate = ((AppSettings) state.getValue()).getAutoCheckUpdate();
                        // Uses | rather than || so composer.h runs for both scope and viewModel on
                        // every pass, whatever the first call returns.
                        boolean callbackChanged = composer.h(scope) | composer.h(viewModel);
                        Object onAutoCheckChange = composer.L();
                        // Unlike the dialog handlers, this callback is recreated whenever
                        // composer.h returned true for either input, not only when the stored
                        // value is empty.
                        if (callbackChanged || onAutoCheckChange == empty) {
                            onAutoCheckChange = new ScopedViewModelCallback(scope, 12, viewModel);
                            composer.d0(onAutoCheckChange);
                        }
                        // Title and subtitle here are literal strings passed directly, whereas
                        // every other row looks its text up by resource id through n9.l_2.J.
                        SettingsWidgets.SwitchSettingItem("自动检查更新", "启动应用时自动检查新版本", updateIcon, autoCheckUpdate,
                                (l8.c_2) onAutoCheckChange, composer, 54, 0);
                        String startupTitle = n9.l_2.J(R.string.settings_connection_startup, composer);
                        String startupSubtitle = n9.l_2.J(R.string.settings_connection_startup_subtitle, composer);
                        r1.e_2 powerIcon = n9.l_2.i;
                        if (powerIcon == null) {
                            r1.d_2 builder = new r1.d_2("Rounded.PowerSettingsNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            int fillType = r1.g0_2.a;
                            l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                            f9.n_2 path = a5.a_2.c(12.0F, 3.0F);
                            path.f(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.s(8.0F);
                            path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.o(1.0F, -0.45F, 1.0F, -1.0F);
                            path.i(13.0F, 4.0F);
                            path.f(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.d();
                            path.k(17.14F, 5.86F);
                            path.f(-0.39F, 0.39F, -0.38F, 1.0F, -0.01F, 1.39F);
                            path.f(1.13F, 1.2F, 1.83F, 2.8F, 1.87F, 4.57F);
                            path.f(0.09F, 3.83F, -3.08F, 7.13F, -6.91F, 7.17F);
                            path.e(8.18F, 19.05F, 5.0F, 15.9F, 5.0F, 12.0F);
                            path.f(0.0F, -1.84F, 0.71F, -3.51F, 1.87F, -4.76F);
                            path.f(0.37F, -0.39F, 0.37F, -1.0F, -0.01F, -1.38F);
                            path.f(-0.4F, -0.4F, -1.05F, -0.39F, -1.43F, 0.02F);
                            path.e(3.98F, 7.42F, 3.07F, 9.47F, 3.0F, 11.74F);
                            path.f(-0.14F, 4.88F, 3.83F, 9.1F, 8.71F, 9.25F);
                            path.f(5.1F, 0.16F, 9.29F, -3.93F, 9.29F, -9.0F);
                            path.f(0.0F, -2.37F, -0.92F, -4.51F, -2.42F, -6.11F);
                            path.f(-0.38F, -0.41F, -1.04F, -0.42F, -1.44F, -0.02F);
                            path.d();
                            r1.d_2.a(builder, path.d, fill);
                            powerIcon = builder.b();
                            n9.l_2.i = powerIcon;
                        }
                        // The navigation action is recreated whenever composer.h(navController)
                        // returns true, so it carries the navController passed on that pass.
                        boolean navChanged = composer.h(navController);
                        Object onStartupClick = composer.L();
                        if (navChanged || onStartupClick == empty) {
                            onStartupClick = new NavigationAction(navController, 23);
                            composer.d0(onStartupClick);
                        }
                        // This is the only row in the branch with a subtitle and a null value.
                        SettingsWidgets.SettingItem(startupTitle, startupSubtitle, powerIcon, null, false, (l8.a_2) onStartupClick, null, composer, 0, 88);
                    }
                    return unit;
                }
            case 3:
                {
                    x.l_2 interactionSource = (x.l_2) first;
                    TrafficViewModel viewModel = (TrafficViewModel) second;
                    s0.z1_2 uiState = (s0.z1_2) third;
                    s0.z1_2 rotation = (s0.z1_2) fourth;
                    s0.o_2 composer = (s0.o_2) p1;
                    int changed = (Integer) p2;
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.P();
                    } else {
                        float size = 48;
                        e1.q_2 iconModifier = e1.n_2.a;
                        // The control is a 48-unit square built on the bare e1.n_2.a modifier and
                        // clipped with e0.e_2.a. The bare iconModifier is kept separately for the
                        // icon inside.
                        e1.q_2 clipped = b5.t_2.o(androidx.compose.foundation.layout.b_2.m(iconModifier, size), e0.e_2.a);
                        long background;
                        // The background is l1.u_2.f only when the highlight flag is false and
                        // stats are not loading. For example, highlight false with isLoading true
                        // takes the else branch and derives the color from composer.k(p0.y0_2.a)
                        // with 0.2F.
                        if (!(Boolean) state.getValue() && !((TrafficStatsUiState) uiState.getValue()).isLoading) {
                            // Both branches wrap their work in composer.U with a branch-specific
                            // key and close it with composer.p(false), even this one, which reads
                            // nothing in between.
                            composer.U(1963157380);
                            composer.p(false);
                            background = l1.u_2.f;
                        } else {
                            composer.U(1963029505);
                            background = l1.u_2.b(0.2F, ((p0.w0_2) composer.k(p0.y0_2.a)).a);
                            composer.p(false);
                        }
                        e1.q_2 withBackground = androidx.compose.foundation.a_2.b(clipped, background, l1.m0.a);
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onRefreshClick = composer.L();
                        // The refresh action is recreated whenever composer.h(viewModel) returns
                        // true, so it never refers to a view model other than the one passed on
                        // the last such pass.
                        if (viewModelChanged || onRefreshClick == empty) {
                            onRefreshClick = new TrafficClickAction(viewModel, 13);
                            composer.d0(onRefreshClick);
                        }
                        // The clickable wrapper reuses the interactionSource given to the
                        // constructor, so that same object is handed to every pass.
                        e1.q_2 clickable = androidx.compose.foundation.a_2.d(withBackground, interactionSource, null, false, null, (l8.a_2) onRefreshClick, 28);
                        b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
                        // The same layout sequence as in variant 0 follows: keyHash, locals and
                        // materialized are captured before composer.Y(), and then applied in
                        // order.
                        int keyHash = composer.P;
                        a1.f_2 locals = composer.m();
                        e1.q_2 materialized = e1.a_2.c(clickable, composer);
                        d2.n_2 constructor = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                        s0.d_2.U(locals, d2.i_2.d, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                            a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                        }
                        s0.d_2.U(materialized, d2.i_2.c, composer);
                        r1.e_2 refreshIcon = n0.c_2.t();
                        String description = n9.l_2.J(R.string.common_refresh, composer);
                        long tint;
                        // The tint reads field a of the composer.k(p0.y0_2.a) result while
                        // loading, and field o otherwise, each branch again wrapped in its own U
                        // and p(false) pair.
                        if (((TrafficStatsUiState) uiState.getValue()).isLoading) {
                            composer.U(393591234);
                            tint = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                            composer.p(false);
                        } else {
                            composer.U(393693565);
                            tint = ((p0.w0_2) composer.k(p0.y0_2.a)).o;
                            composer.p(false);
                        }
                        // Rotate the refresh icon while loading.
                        if (((TrafficStatsUiState) uiState.getValue()).isLoading) {
                            float degrees = ((Number) rotation.getValue()).floatValue();
                            // A zero angle leaves iconModifier untouched, so no extra wrapper is
                            // added. For example, rotation 90 while loading passes 90 as the sixth
                            // float to androidx.compose.ui.graphics.a_2.b.
                            if (degrees != 0.0F) {
                                iconModifier = androidx.compose.ui.graphics.a_2.b(iconModifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, degrees,
                                        null, false, 130815);
                            }
                        }
                        p0.z1_2.b(refreshIcon, description, iconModifier, tint, composer, 0, 0);
                        // composer.p(true) comes before the dialog button, so that button is
                        // emitted after the sequence started by composer.Y() and not inside it.
                        composer.p(true);
                        Object onDialogClick = composer.L();
                        if (onDialogClick == empty) {
                            // This handler is built only on an empty stored value, with its own
                            // dialog holder and the integer 16.
                            onDialogClick = new OpenDialogAction(dialogState, 16);
                            composer.d0(onDialogClick);
                        }
                        p0.w3_2.g((l8.a_2) onDialogClick, null, false, null, SettingsComposableSingletons.iconButtonContent, composer, 196614, 30);
                    }
                    return unit;
                }
            default:
                {
                    // Handles variant 4 only as far as the constructor layout goes: the view model
                    // is in second, and the IP-version, MTU and interface dialogs are in first,
                    // third and fourth.
                    RuleSetViewModel viewModel = (RuleSetViewModel) second;
                    s0.s0_2 ipVersionDialog = (s0.s0_2) first;
                    s0.s0_2 mtuDialog = (s0.s0_2) third;
                    s0.s0_2 interfaceDialog = (s0.s0_2) fourth;
                    s0.o_2 composer = (s0.o_2) p1;
                    int changed = (Integer) p2;
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.P();
                    } else {
                        String stackTitle = n9.l_2.J(R.string.tun_settings_stack, composer);
                        String stackValue = n9.l_2.J(((AppSettings) state.getValue()).getTunStack().getLabelRes(), composer);
                        Object onStackClick = composer.L();
                        if (onStackClick == empty) {
                            // Each of the four dialog rows in this branch follows the create-once
                            // rule: the action is made only when composer.L() returns the empty
                            // sentinel.
                            onStackClick = new OpenDialogAction(dialogState, 24);
                            composer.d0(onStackClick);
                        }
                        SettingsWidgets.SettingItem(stackTitle, null, null, stackValue, false, (l8.a_2) onStackClick, null, composer, 196608, 86);
                        String ipVersionTitle = n9.l_2.J(R.string.tun_settings_ip_version_mode, composer);
                        String ipVersionValue = n9.l_2.J(((AppSettings) state.getValue()).getIpVersionMode().getLabelRes(), composer);
                        Object onIpVersionClick = composer.L();
                        if (onIpVersionClick == empty) {
                            onIpVersionClick = new OpenDialogAction(ipVersionDialog, 25);
                            composer.d0(onIpVersionClick);
                        }
                        SettingsWidgets.SettingItem(ipVersionTitle, null, null, ipVersionValue, false, (l8.a_2) onIpVersionClick, null, composer, 196608, 86);
                        String mtuAutoTitle = n9.l_2.J(R.string.tun_settings_mtu_auto, composer);
                        String mtuAutoSubtitle = n9.l_2.J(R.string.tun_settings_mtu_auto_subtitle, composer);
                        // The switch state and the callback are separate. Flipping the switch only
                        // goes through ViewModelCallback, and the row shows whatever
                        // getTunMtuAuto() returns on the next pass.
                        boolean mtuAuto = ((AppSettings) state.getValue()).getTunMtuAuto();
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onMtuAutoChange = composer.L();
                        if (viewModelChanged || onMtuAutoChange == empty) {
                            // The callback is recreated whenever composer.h(viewModel) returns
                            // true, as with the other view-model-bound callbacks in this class.
                            onMtuAutoChange = new ViewModelCallback(viewModel, 22);
                            composer.d0(onMtuAutoChange);
                        }
                        SettingsWidgets.SwitchSettingItem(mtuAutoTitle, mtuAutoSubtitle, null, mtuAuto, (l8.c_2) onMtuAutoChange, composer, 0, 4);
                        String mtuTitle = n9.l_2.J(R.string.tun_settings_mtu, composer);
                        String mtuValue;
                        // With auto MTU on, the text is the common_auto string via a5.a_2.i. With
                        // it off, an empty U and p(false) group is emitted and the number is
                        // printed as is; for example, tunMtu 1500 shows "1500".
                        if (((AppSettings) state.getValue()).getTunMtuAuto()) {
                            mtuValue = a5.a_2.i(composer, 891512235, R.string.common_auto, composer, false);
                        } else {
                            composer.U(891601205);
                            composer.p(false);
                            mtuValue = String.valueOf(((AppSettings) state.getValue()).getTunMtu());
                        }
                        // This is the only row whose fifth argument is not a constant: it is true
                        // exactly when auto MTU is off. The row also passes 70 instead of 86 as
                        // its last argument.
                        boolean mtuEditable = !((AppSettings) state.getValue()).getTunMtuAuto();
                        Object onMtuClick = composer.L();
                        if (onMtuClick == empty) {
                            onMtuClick = new OpenDialogAction(mtuDialog, 26);
                            composer.d0(onMtuClick);
                        }
                        SettingsWidgets.SettingItem(mtuTitle, null, null, mtuValue, mtuEditable, (l8.a_2) onMtuClick, null, composer, 196608, 70);
                        String interfaceTitle = n9.l_2.J(R.string.tun_settings_interface_name, composer);
                        // The interface name is shown as the raw string from AppSettings, with no
                        // resource lookup, unlike every other value in this branch.
                        String interfaceValue = ((AppSettings) state.getValue()).getTunInterfaceName();
                        Object onInterfaceClick = composer.L();
                        if (onInterfaceClick == empty) {
                            onInterfaceClick = new OpenDialogAction(interfaceDialog, 27);
                            composer.d0(onInterfaceClick);
                        }
                        SettingsWidgets.SettingItem(interfaceTitle, null, null, interfaceValue, false, (l8.a_2) onInterfaceClick, null, composer, 196608, 86);
                    }
                    return unit;
                }
        }
    }
}
