/*
 * Renders one group of settings rows inside a column, choosing the group by branch and reading
 * every value from the AppSettings held in settingsState. Branch 0 shows rows for getProxyPort,
 * isAllowLan and isAppendHttpProxy. Branch 1 shows getLatencyConcurrency and getLatencyTimeout.
 * Branch 2 shows isBlockQuic, isBypassLan and isIcmpEchoRouting. Branch 3 shows isTunEnabled. Any
 * other number shows isAutoRoute, isEndpointIndependentNat and isStrictRoute. Each row's change
 * handler is a ViewModelCallback with a fixed number, kept between renders and rebuilt only when
 * the view model changed or nothing is stored yet. Numbers go through ValueRow as text and
 * booleans through SwitchRow.
 */
package app.ui.rules;

import app.ui2.ItemRowHelper;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

public final class SettingsRowsContent implements l8.f_2 {
    /**
     * Chooses which group f renders; it is set once in the constructor and never changes.
     */
    public final int branch;
    public final RuleSetViewModel viewModel;
    /**
     * Holds an AppSettings; each row calls getValue() on it separately, so every row reads the
     * current settings at the moment that row is built.
     */
    public final s0.z1_2 settingsState;

    /**
     * Instances differ only in branch; the same view model and settings state are expected by
     * every group.
     */
    public SettingsRowsContent(RuleSetViewModel ruleSetViewModel, s0.z1_2 mutableState2, int i) {
        this.branch = i;
        this.viewModel = ruleSetViewModel;
        this.settingsState = mutableState2;
    }

    @Override // l8.f_2
    public final Object f(Object obj, Object obj2, Object obj3) {
        int i = this.branch;
        x7.m_2 unit = x7.m_2.a;
        // When compared with a remembered value, this sentinel marks a slot where nothing is
        // stored yet, which forces the first callback to be created.
        s0.n0_2 composeEmptyValue = s0.l_2.a;
        s0.z1_2 mutableState2 = this.settingsState;
        RuleSetViewModel ruleSetViewModel = this.viewModel;
        switch (i) {
            case 0:
                // In every branch the three arguments are cast the same way: a column scope, the
                // composer and a flags int that drives the skip check.
                y.t_2 columnScope = (y.t_2) obj;
                s0.o_2 composer = (s0.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                columnScope.getClass();
                // Compose the rows unless nothing changed and the group may be skipped
                if ((intValue & 17) != 16 || !composer.C()) {
                    String stringResource = n9.l_2.J(R.string.connection_settings_proxy_port, composer);
                    String stringResource2 = n9.l_2.J(R.string.connection_settings_proxy_port_subtitle, composer);
                    // The port is turned into text before it reaches the row; for example, 8080 is
                    // passed as "8080", so the row never receives the number itself.
                    String valueOf = String.valueOf(((AppSettings) mutableState2.getValue()).getProxyPort());
                    // Only the view model decides whether the callback is rebuilt; a change in the
                    // settings values does not replace it, because the callback captures nothing
                    // but the view model and its number.
                    boolean changed = composer.h(ruleSetViewModel);
                    Object rememberedValue = composer.L();
                    if (changed || rememberedValue == composeEmptyValue) {
                        // Each row in this file passes a distinct number to ViewModelCallback: 5
                        // to 9, 11 to 13 and 18 to 21.
                        rememberedValue = new ViewModelCallback(ruleSetViewModel, 5);
                        composer.d0(rememberedValue);
                    }
                    // ValueRow takes the label, the value text and the callback first, and the
                    // subtitle after the null argument.
                    ItemRowHelper.ValueRow(stringResource, valueOf, (l8.c_2) rememberedValue, null, stringResource2, composer, 0, 8);
                    String stringResource3 = n9.l_2.J(R.string.connection_settings_allow_lan, composer);
                    String stringResource4 = n9.l_2.J(R.string.connection_settings_allow_lan_subtitle, composer);
                    // This is read just before its row is built, so the switch shows the value as
                    // of this pass.
                    boolean isAllowLan = ((AppSettings) mutableState2.getValue()).isAllowLan();
                    boolean changed2 = composer.h(ruleSetViewModel);
                    Object rememberedValue2 = composer.L();
                    if (changed2 || rememberedValue2 == composeEmptyValue) {
                        rememberedValue2 = new ViewModelCallback(ruleSetViewModel, 6);
                        composer.d0(rememberedValue2);
                    }
                    // SwitchRow takes the subtitle second, before the checked value and the
                    // callback, which differs from the argument order of ValueRow.
                    ItemRowHelper.SwitchRow(stringResource3, stringResource4, null, isAllowLan, (l8.c_2) rememberedValue2, composer, 0, 4);
                    String stringResource5 = n9.l_2.J(R.string.connection_settings_append_http_proxy, composer);
                    String stringResource6 = n9.l_2.J(R.string.connection_settings_append_http_proxy_subtitle, composer);
                    boolean isAppendHttpProxy = ((AppSettings) mutableState2.getValue()).isAppendHttpProxy();
                    boolean changed3 = composer.h(ruleSetViewModel);
                    Object rememberedValue3 = composer.L();
                    if (changed3 || rememberedValue3 == composeEmptyValue) {
                        rememberedValue3 = new ViewModelCallback(ruleSetViewModel, 7);
                        composer.d0(rememberedValue3);
                    }
                    ItemRowHelper.SwitchRow(stringResource5, stringResource6, null, isAppendHttpProxy, (l8.c_2) rememberedValue3, composer, 0, 4);
                    break;
                } else {
                    // On the skip path none of the strings, settings values or callbacks for this
                    // group are touched.
                    composer.P();
                    break;
                }
            case 1:
                y.t_2 columnScope2 = (y.t_2) obj;
                s0.o_2 composer2 = (s0.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                columnScope2.getClass();
                // This is the same skip test as in branch 0. For example, with intValue2 = 17 the
                // mask yields 17, so the rows are built; with 16 they are built only if C()
                // returns false.
                if ((intValue2 & 17) != 16 || !composer2.C()) {
                    String stringResource7 = n9.l_2.J(R.string.connection_settings_latency_concurrency, composer2);
                    String stringResource8 = n9.l_2.J(R.string.connection_settings_latency_concurrency_subtitle, composer2);
                    String valueOf2 = String.valueOf(((AppSettings) mutableState2.getValue()).getLatencyConcurrency());
                    boolean changed4 = composer2.h(ruleSetViewModel);
                    Object rememberedValue4 = composer2.L();
                    if (changed4 || rememberedValue4 == composeEmptyValue) {
                        rememberedValue4 = new ViewModelCallback(ruleSetViewModel, 8);
                        composer2.d0(rememberedValue4);
                    }
                    ItemRowHelper.ValueRow(stringResource7, valueOf2, (l8.c_2) rememberedValue4, null, stringResource8, composer2, 0, 8);
                    String stringResource9 = n9.l_2.J(R.string.connection_settings_latency_timeout, composer2);
                    String stringResource10 = n9.l_2.J(R.string.connection_settings_latency_timeout_subtitle, composer2);
                    // The timeout is shown exactly as getLatencyTimeout returns it, with no unit
                    // conversion or suffix added here.
                    String valueOf3 = String.valueOf(((AppSettings) mutableState2.getValue()).getLatencyTimeout());
                    boolean changed5 = composer2.h(ruleSetViewModel);
                    Object rememberedValue5 = composer2.L();
                    if (changed5 || rememberedValue5 == composeEmptyValue) {
                        rememberedValue5 = new ViewModelCallback(ruleSetViewModel, 9);
                        composer2.d0(rememberedValue5);
                    }
                    ItemRowHelper.ValueRow(stringResource9, valueOf3, (l8.c_2) rememberedValue5, null, stringResource10, composer2, 0, 8);
                    break;
                } else {
                    composer2.P();
                    break;
                }
            // Branch 2 builds three switches, each with its own remembered callback and its own
            // check against the view model.
            case 2:
                y.t_2 columnScope3 = (y.t_2) obj;
                s0.o_2 composer3 = (s0.o_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                columnScope3.getClass();
                if ((intValue3 & 17) != 16 || !composer3.C()) {
                    String stringResource11 = n9.l_2.J(R.string.routing_settings_block_quic, composer3);
                    String stringResource12 = n9.l_2.J(R.string.routing_settings_block_quic_subtitle, composer3);
                    boolean isBlockQuic = ((AppSettings) mutableState2.getValue()).isBlockQuic();
                    boolean changed6 = composer3.h(ruleSetViewModel);
                    Object rememberedValue6 = composer3.L();
                    if (changed6 || rememberedValue6 == composeEmptyValue) {
                        rememberedValue6 = new ViewModelCallback(ruleSetViewModel, 11);
                        composer3.d0(rememberedValue6);
                    }
                    ItemRowHelper.SwitchRow(stringResource11, stringResource12, null, isBlockQuic, (l8.c_2) rememberedValue6, composer3, 0, 4);
                    String stringResource13 = n9.l_2.J(R.string.routing_settings_bypass_lan, composer3);
                    String stringResource14 = n9.l_2.J(R.string.routing_settings_bypass_lan_subtitle, composer3);
                    boolean isBypassLan = ((AppSettings) mutableState2.getValue()).isBypassLan();
                    boolean changed7 = composer3.h(ruleSetViewModel);
                    Object rememberedValue7 = composer3.L();
                    if (changed7 || rememberedValue7 == composeEmptyValue) {
                        rememberedValue7 = new ViewModelCallback(ruleSetViewModel, 12);
                        composer3.d0(rememberedValue7);
                    }
                    ItemRowHelper.SwitchRow(stringResource13, stringResource14, null, isBypassLan, (l8.c_2) rememberedValue7, composer3, 0, 4);
                    String stringResource15 = n9.l_2.J(R.string.routing_settings_icmp_echo_routing, composer3);
                    String stringResource16 = n9.l_2.J(R.string.routing_settings_icmp_echo_routing_subtitle, composer3);
                    boolean isIcmpEchoRouting = ((AppSettings) mutableState2.getValue()).isIcmpEchoRouting();
                    boolean changed8 = composer3.h(ruleSetViewModel);
                    Object rememberedValue8 = composer3.L();
                    if (changed8 || rememberedValue8 == composeEmptyValue) {
                        rememberedValue8 = new ViewModelCallback(ruleSetViewModel, 13);
                        composer3.d0(rememberedValue8);
                    }
                    ItemRowHelper.SwitchRow(stringResource15, stringResource16, null, isIcmpEchoRouting, (l8.c_2) rememberedValue8, composer3, 0, 4);
                    break;
                } else {
                    composer3.P();
                    break;
                }
            // Branch 3 builds a single switch bound to isTunEnabled.
            case 3:
                y.t_2 columnScope4 = (y.t_2) obj;
                s0.o_2 composer4 = (s0.o_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                columnScope4.getClass();
                if ((intValue4 & 17) != 16 || !composer4.C()) {
                    String stringResource17 = n9.l_2.J(R.string.tun_settings_enable, composer4);
                    String stringResource18 = n9.l_2.J(R.string.tun_settings_enable_subtitle, composer4);
                    boolean isTunEnabled = ((AppSettings) mutableState2.getValue()).isTunEnabled();
                    boolean changed9 = composer4.h(ruleSetViewModel);
                    Object rememberedValue9 = composer4.L();
                    if (changed9 || rememberedValue9 == composeEmptyValue) {
                        rememberedValue9 = new ViewModelCallback(ruleSetViewModel, 18);
                        composer4.d0(rememberedValue9);
                    }
                    ItemRowHelper.SwitchRow(stringResource17, stringResource18, null, isTunEnabled, (l8.c_2) rememberedValue9, composer4, 0, 4);
                    break;
                } else {
                    composer4.P();
                    break;
                }
            // The default covers branch 4 and any other number, building three switches in the
            // same pattern as branch 2.
            default:
                y.t_2 columnScope5 = (y.t_2) obj;
                s0.o_2 composer5 = (s0.o_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                columnScope5.getClass();
                if ((intValue5 & 17) != 16 || !composer5.C()) {
                    String stringResource19 = n9.l_2.J(R.string.tun_settings_auto_route, composer5);
                    String stringResource20 = n9.l_2.J(R.string.tun_settings_auto_route_subtitle, composer5);
                    boolean isAutoRoute = ((AppSettings) mutableState2.getValue()).isAutoRoute();
                    boolean changed10 = composer5.h(ruleSetViewModel);
                    Object rememberedValue10 = composer5.L();
                    if (changed10 || rememberedValue10 == composeEmptyValue) {
                        rememberedValue10 = new ViewModelCallback(ruleSetViewModel, 19);
                        composer5.d0(rememberedValue10);
                    }
                    ItemRowHelper.SwitchRow(stringResource19, stringResource20, null, isAutoRoute, (l8.c_2) rememberedValue10, composer5, 0, 4);
                    String stringResource21 = n9.l_2.J(R.string.tun_settings_endpoint_independent_nat, composer5);
                    String stringResource22 = n9.l_2.J(R.string.tun_settings_endpoint_independent_nat_subtitle, composer5);
                    boolean isEndpointIndependentNat = ((AppSettings) mutableState2.getValue()).isEndpointIndependentNat();
                    boolean changed11 = composer5.h(ruleSetViewModel);
                    Object rememberedValue11 = composer5.L();
                    if (changed11 || rememberedValue11 == composeEmptyValue) {
                        rememberedValue11 = new ViewModelCallback(ruleSetViewModel, 20);
                        composer5.d0(rememberedValue11);
                    }
                    ItemRowHelper.SwitchRow(stringResource21, stringResource22, null, isEndpointIndependentNat, (l8.c_2) rememberedValue11, composer5, 0, 4);
                    String stringResource23 = n9.l_2.J(R.string.tun_settings_strict_route, composer5);
                    String stringResource24 = n9.l_2.J(R.string.tun_settings_strict_route_subtitle, composer5);
                    boolean isStrictRoute = ((AppSettings) mutableState2.getValue()).isStrictRoute();
                    boolean changed12 = composer5.h(ruleSetViewModel);
                    Object rememberedValue12 = composer5.L();
                    if (changed12 || rememberedValue12 == composeEmptyValue) {
                        rememberedValue12 = new ViewModelCallback(ruleSetViewModel, 21);
                        composer5.d0(rememberedValue12);
                    }
                    ItemRowHelper.SwitchRow(stringResource23, stringResource24, null, isStrictRoute, (l8.c_2) rememberedValue12, composer5, 0, 4);
                    break;
                } else {
                    composer5.P();
                    break;
                }
        }
        // Every branch returns the same unit value, whether it built its rows or skipped them.
        return unit;
    }
}
