/*
 * Renders one of four Compose sections from a single class, choosing the branch in f by the kind
 * fixed at construction. Kind 0 builds an import-confirmation column with a title, two cards and a
 * cancel/confirm row. Kind 1 builds the connection-settings switches and an optional trusted-SSID
 * input, kind 2 builds a padded list, and any other kind shows node-detail fields. Each branch
 * casts the four Object fields to different types, so a caller must pass values that match the
 * kind or a ClassCastException is thrown. Every branch either draws its content or calls
 * composer.P(), then returns x7.m_2.a.
 */
package app.ui2;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.ExportDataSummary;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import app.config.CompositeCallback;
import app.config.ConfigActionLambda;
import app.dispatch.ComposeNodeLinker;
import app.ui.rules.NodeDetailFields;
import app.ui.rules.OutboundFieldUpdater;
import app.ui.rules.ViewModelCallback;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.WeakHashMap;

import p0.g5_2;
import p0.l5_2;
import p0.m5_2;
import p0.w3_2;

public final class SettingsContent implements l8.f_2 {
    /**
     * Only 0, 1 and 2 have their own cases; every other value, including negatives, reaches the
     * default node-detail branch.
     */
    public final int kind;
    /**
     * The meaning of first to fourth depends on kind. For 0 they are a SimpleDateFormat, an
     * ExportDataSummary and two l8.a_2 actions; for 1 a RuleSetViewModel, a Context, a c.g_2 and a
     * settings state; for 2 a List and three states; otherwise a protocol String, an Outbound and
     * two states.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SettingsContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object f(Object scope, Object composerObj, Object changed) {
        int variant = this.kind;
        s0.n0_2 composeEmptyValue = s0.l_2.a;
        x7.m_2 unit = x7.m_2.a;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Each kind renders a different section; the body is skipped when the composer allows it
        switch (variant) {
            // Import confirmation: a column holding a title, a card built from the date format and
            // export summary, a notice card, and a row with the two actions.
            case 0:
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) firstArg;
                ExportDataSummary exportDataSummary = (ExportDataSummary) secondArg;
                l8.a_2 actionCallback = (l8.a_2) thirdArg;
                l8.a_2 actionCallback2 = (l8.a_2) fourthArg;
                y.t_2 columnScope = (y.t_2) scope;
                s0.o_2 composer = (s0.o_2) composerObj;
                int changedFlags = ((Integer) changed).intValue();
                columnScope.getClass();
                // Drawing happens unless changedFlags & 17 equals 16 and composer.C() returns
                // true. For example, 16 can skip to composer.P(), while 17 or 0 always draws.
                if ((changedFlags & 17) != 16 || !composer.C()) {
                    e1.n_2 modifierCompanion = e1.n_2.a;
                    e1.q_2 contentModifier = n0.c_2.S(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), 24), n0.c_2.L(composer));
                    y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int compositeKeyHash = composer.P;
                    a1.f_2 localMap = composer.m();
                    e1.q_2 materializedModifier = e1.a_2.c(contentModifier, composer);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeApplier = d2.i_2.b;
                    // Node setup: after composer.Y(), composer.l receives the applier when
                    // composer.O is true, and composer.g0() is called otherwise. The policy, the
                    // local map and the modifier are then written through s0.d_2.U in that order.
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                    s0.d_2.U(localMap, d2.i_2.d, composer);
                    d2.h_2 composeNodeSetter = d2.i_2.f;
                    // The key hash is written only when composer.O is true or the value from
                    // composer.L() differs from the boxed hash, so an unchanged hash is not
                    // written again.
                    if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(compositeKeyHash))) {
                        ComposeNodeLinker.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, composeNodeSetter);
                    }
                    s0.d_2.U(materializedModifier, d2.i_2.c, composer);
                    String title = n9.l_2.J(R.string.import_confirm_title, composer);
                    l5_2 typography = (l5_2) composer.k(m5_2.a);
                    g5_2.b(title, null, 0L, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, typography.g, composer, 196608, 0, 65502);
                    // The third argument of this card comes from w3_2.j applied to field r_3 of
                    // the value read with composer.k(p0.y0_2.a). Its content wraps the date format
                    // and summary in a ComposableLambdaHolder with variant 3 under key -961262060.
                    w3_2.c(ComposeNodeLinker.spacedFullWidth(modifierCompanion, 16, composer, modifierCompanion, 1.0f), null, w3_2.j(((p0.w0_2) composer.k(p0.y0_2.a)).r_3, composer), null, null, a1.h_2.b(-961262060, new ComposableLambdaHolder(simpleDateFormat, 3, exportDataSummary), composer), composer, 196614, 26);
                    // The notice card differs from the first card in two ways: its w3_2.j input is
                    // field y passed through l1.u_2.b with 0.3f, and its content is the fixed
                    // SettingsItems.importNoticeContent.
                    w3_2.c(ComposeNodeLinker.spacedFullWidth(modifierCompanion, 16, composer, modifierCompanion, 1.0f), null, w3_2.j(l1.u_2.b(0.3f, ((p0.w0_2) composer.k(p0.y0_2.a)).y), composer), null, null, SettingsItems.importNoticeContent, composer, 196614, 26);
                    // The action row repeats the column's node setup with its own key hash and
                    // modifier, sharing the same applier and setter.
                    e1.q_2 rowModifier = ComposeNodeLinker.spacedFullWidth(modifierCompanion, 24, composer, modifierCompanion, 1.0f);
                    y.q0_2 rowPolicy = y.p0_2.a(y.j.b, e1.b_2.m, composer, 6);
                    int rowKeyHash = composer.P;
                    a1.f_2 rowLocalMap = composer.m();
                    e1.q_2 materializedRowModifier = e1.a_2.c(rowModifier, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(rowPolicy, d2.i_2.e, composer);
                    s0.d_2.U(rowLocalMap, d2.i_2.d, composer);
                    if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(rowKeyHash))) {
                        ComposeNodeLinker.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, composeNodeSetter);
                    }
                    s0.d_2.U(materializedRowModifier, d2.i_2.c, composer);
                    // The third constructor argument drives the cancel button and the fourth
                    // drives the confirm button, with y.c_2.a given b_2.q(modifier, 8) between
                    // them.
                    w3_2.i(actionCallback, null, false, null, null, null, SettingsItems.cancelButtonContent, composer, 805306368, 510);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
                    w3_2.b(actionCallback2, null, false, null, null, null, null, null, SettingsItems.confirmButtonContent, composer, 805306368, 510);
                    // Two composer.Y() setups were opened, the row inside the column, and these
                    // two composer.p(true) calls follow them in reverse order. Dropping either
                    // call leaves the counts unequal.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.P();
                }
                return unit;
            // Connection settings: four switches plus the trusted-SSID input, with each value read
            // from settingsState.getValue() at the point it is used.
            case 1:
                RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) firstArg;
                Context context = (Context) secondArg;
                c.g_2 launcher = (c.g_2) thirdArg;
                s0.z1_2 settingsState = (s0.z1_2) fourthArg;
                y.t_2 columnScope2 = (y.t_2) scope;
                s0.o_2 composer2 = (s0.o_2) composerObj;
                int changedFlags2 = ((Integer) changed).intValue();
                columnScope2.getClass();
                if ((changedFlags2 & 17) != 16 || !composer2.C()) {
                    String autoConnectTitle = n9.l_2.J(R.string.connection_settings_auto_connect, composer2);
                    String autoConnectSubtitle = n9.l_2.J(R.string.connection_settings_auto_connect_subtitle, composer2);
                    boolean autoConnect = ((AppSettings) settingsState.getValue()).getAutoConnect();
                    boolean autoConnectChanged = composer2.h(ruleSetViewModel);
                    Object autoConnectCallback = composer2.L();
                    // Every callback here follows one pattern: the object from composer2.L() is
                    // reused unless composer2.h(...) reports true or the slot holds the sentinel,
                    // in which case it is rebuilt and stored with composer2.d0. ViewModelCallback
                    // variants 0 to 3 go to auto-connect, SSIDs, hide-recent and speed, in that
                    // order.
                    if (autoConnectChanged || autoConnectCallback == composeEmptyValue) {
                        autoConnectCallback = new ViewModelCallback(ruleSetViewModel, 0);
                        composer2.d0(autoConnectCallback);
                    }
                    SettingsItems.SettingSwitchItem(autoConnectTitle, autoConnectSubtitle, null, autoConnect, (l8.c_2) autoConnectCallback, composer2, 0, 4);
                    String autoSwitchTitle = n9.l_2.J(R.string.connection_settings_network_auto_switch, composer2);
                    String autoSwitchSubtitle = n9.l_2.J(R.string.connection_settings_network_auto_switch_subtitle, composer2);
                    boolean networkAutoSwitch = ((AppSettings) settingsState.getValue()).getNetworkAutoSwitch();
                    // This callback also needs the context and the launcher, so a true h check on
                    // any of the three rebuilds it as ConfigActionLambda variant 4.
                    boolean autoSwitchChanged = composer2.h(ruleSetViewModel) | composer2.h(context) | composer2.h(launcher);
                    Object autoSwitchCallback = composer2.L();
                    if (autoSwitchChanged || autoSwitchCallback == composeEmptyValue) {
                        autoSwitchCallback = new ConfigActionLambda(ruleSetViewModel, context, launcher, 4);
                        composer2.d0(autoSwitchCallback);
                    }
                    SettingsItems.SettingSwitchItem(autoSwitchTitle, autoSwitchSubtitle, null, networkAutoSwitch, (l8.c_2) autoSwitchCallback, composer2, 0, 4);
                    // The SSID input appears only when getNetworkAutoSwitch() is true. Each branch
                    // calls composer2.U once with its own number (-57267156 with the input,
                    // -63401002 without), and the single composer2.p(false) below follows both, so
                    // the two calls stay paired.
                    if (((AppSettings) settingsState.getValue()).getNetworkAutoSwitch()) {
                        composer2.U(-57267156);
                        String ssidsTitle = n9.l_2.J(R.string.connection_settings_trusted_wifi_ssids, composer2);
                        String ssidsSubtitle = n9.l_2.J(R.string.connection_settings_trusted_wifi_ssids_subtitle, composer2);
                        String trustedSsids = ((AppSettings) settingsState.getValue()).getTrustedWifiSsids();
                        String ssidsPlaceholder = n9.l_2.J(R.string.connection_settings_trusted_wifi_ssids_placeholder, composer2);
                        boolean ssidsChanged = composer2.h(ruleSetViewModel);
                        Object ssidsCallback = composer2.L();
                        if (ssidsChanged || ssidsCallback == composeEmptyValue) {
                            ssidsCallback = new ViewModelCallback(ruleSetViewModel, 1);
                            composer2.d0(ssidsCallback);
                        }
                        SettingsItems.SettingInputItem(ssidsTitle, trustedSsids, (l8.c_2) ssidsCallback, null, ssidsSubtitle, ssidsPlaceholder, composer2, 0, 8);
                    } else {
                        composer2.U(-63401002);
                    }
                    composer2.p(false);
                    String hideRecentTitle = n9.l_2.J(R.string.connection_settings_hide_recent, composer2);
                    String hideRecentSubtitle = n9.l_2.J(R.string.connection_settings_hide_recent_subtitle, composer2);
                    boolean hideRecent = ((AppSettings) settingsState.getValue()).getHideRecent();
                    boolean hideRecentChanged = composer2.h(ruleSetViewModel);
                    Object hideRecentCallback = composer2.L();
                    if (hideRecentChanged || hideRecentCallback == composeEmptyValue) {
                        hideRecentCallback = new ViewModelCallback(ruleSetViewModel, 2);
                        composer2.d0(hideRecentCallback);
                    }
                    SettingsItems.SettingSwitchItem(hideRecentTitle, hideRecentSubtitle, null, hideRecent, (l8.c_2) hideRecentCallback, composer2, 0, 4);
                    String speedTitle = n9.l_2.J(R.string.connection_settings_show_notification_speed, composer2);
                    String speedSubtitle = n9.l_2.J(R.string.connection_settings_show_notification_speed_subtitle, composer2);
                    boolean showSpeed = ((AppSettings) settingsState.getValue()).getShowNotificationSpeed();
                    boolean speedChanged = composer2.h(ruleSetViewModel);
                    Object speedCallback = composer2.L();
                    if (speedChanged || speedCallback == composeEmptyValue) {
                        speedCallback = new ViewModelCallback(ruleSetViewModel, 3);
                        composer2.d0(speedCallback);
                    }
                    SettingsItems.SettingSwitchItem(speedTitle, speedSubtitle, null, showSpeed, (l8.c_2) speedCallback, composer2, 0, 4);
                } else {
                    composer2.P();
                }
                return unit;
            // List section: the scope here is a y.k0 used as inner padding, and the items come
            // from a CompositeCallback over the list and the three states.
            case 2:
                List list = (List) firstArg;
                s0.z1_2 firstState = (s0.z1_2) secondArg;
                s0.z1_2 secondState = (s0.z1_2) thirdArg;
                s0.s0_2 thirdState = (s0.s0_2) fourthArg;
                y.k0 innerPadding = (y.k0) scope;
                s0.o_2 composer3 = (s0.o_2) composerObj;
                int intValue = ((Integer) changed).intValue();
                innerPadding.getClass();
                // When intValue & 6 is 0, either 4 or 2 is ORed in depending on
                // composer3.f(innerPadding), and masking with 19 then decides. For example, 0 with
                // f false gives 2, and 2 & 19 is 2, so the list draws. A value of 18 already has
                // bit 2 set, stays 18, and 18 & 19 is 18, so it can take composer3.P().
                if ((((intValue & 6) == 0 ? intValue | (composer3.f(innerPadding) ? 4 : 2) : intValue) & 19) != 18 || !composer3.C()) {
                    e1.q_2 listModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c, innerPadding);
                    WeakHashMap insetsHolders = y.y0_2.u;
                    // The first three padding values are 16, and the fourth is 16 plus c() from
                    // the y.c_2.b result, so a c() of 24 gives 40.
                    y.l0 contentPadding = new y.l0(16, 16, 16, y.c_2.b(y.b_2.e(composer3).e, composer3).c() + 16);
                    y.b_2 arrangement = y.j.a;
                    y.g_2 itemSpacing = new y.g_2(16);
                    // The list content is rebuilt when composer3.h(list) or the f check on either
                    // of the first two states reports true, or when the slot holds the sentinel.
                    boolean listChanged = composer3.h(list) | composer3.f(firstState) | composer3.f(secondState);
                    Object listContent = composer3.L();
                    if (listChanged || listContent == composeEmptyValue) {
                        listContent = new CompositeCallback(list, firstState, secondState, thirdState);
                        composer3.d0(listContent);
                    }
                    n0.c_2.d(listModifier, null, contentPadding, false, itemSpacing, null, null, false, (l8.c_2) listContent, composer3, 24576, 234);
                } else {
                    composer3.P();
                }
                return unit;
            // Node detail, reached by any kind other than 0, 1 or 2. Address and port fields are
            // drawn unless m8.k_2.a matches protocolType with "wireguard", and the
            // protocol-specific fields follow in both cases.
            default:
                String protocolType = (String) firstArg;
                Outbound outbound = (Outbound) secondArg;
                s0.s0_2 editState = (s0.s0_2) thirdArg;
                s0.s0_2 outboundState = (s0.s0_2) fourthArg;
                y.t_2 columnScope3 = (y.t_2) scope;
                s0.o_2 composer4 = (s0.o_2) composerObj;
                int changedFlags3 = ((Integer) changed).intValue();
                columnScope3.getClass();
                if ((changedFlags3 & 17) != 16 || !composer4.C()) {
                    if (m8.k_2.a(protocolType, "wireguard")) {
                        composer4.U(-1906929040);
                    } else {
                        composer4.U(-1892472872);
                        String addressTitle = n9.l_2.J(R.string.node_detail_server_address, composer4);
                        String server = outbound.getServer();
                        // A null server becomes the empty string, so the text item never receives
                        // null.
                        String serverText = server == null ? "" : server;
                        r1.e_2 addressIcon = n0.e_2.s();
                        boolean addressChanged = composer4.f(editState) | composer4.h(outbound);
                        Object addressCallback = composer4.L();
                        if (addressChanged || addressCallback == composeEmptyValue) {
                            // OutboundFieldUpdater variant 0 handles the address and variant 1
                            // handles the port; both are rebuilt when editState or outbound
                            // reports a change.
                            addressCallback = new OutboundFieldUpdater(outbound, editState, 0);
                            composer4.d0(addressCallback);
                        }
                        SettingsItems.EditableTextItem(addressTitle, serverText, (l8.c_2) addressCallback, addressIcon, null, composer4, 0, 16);
                        String portTitle = n9.l_2.J(R.string.node_detail_server_port, composer4);
                        Integer serverPort = outbound.getServerPort();
                        // The port is shown as its decimal string, so 443 becomes "443", and a
                        // null port becomes "".
                        String portString = serverPort == null ? null : serverPort.toString();
                        String portText = portString == null ? "" : portString;
                        r1.e_2 portIcon = a.a_2.t();
                        boolean portChanged = composer4.f(editState) | composer4.h(outbound);
                        Object portCallback = composer4.L();
                        if (portChanged || portCallback == composeEmptyValue) {
                            portCallback = new OutboundFieldUpdater(outbound, editState, 1);
                            composer4.d0(portCallback);
                        }
                        SettingsItems.EditableTextItem(portTitle, portText, (l8.c_2) portCallback, portIcon, null, composer4, 0, 16);
                    }
                    // This composer4.p(false) follows both the U(-1906929040) branch and the
                    // U(-1892472872) branch, so each branch must call U exactly once.
                    composer4.p(false);
                    // The protocol-specific fields come last and are given outboundState rather
                    // than editState.
                    NodeDetailFields.ProtocolSpecificFields(protocolType, outbound, outboundState, composer4, 0);
                } else {
                    composer4.P();
                }
                return unit;
        }
    }
}
