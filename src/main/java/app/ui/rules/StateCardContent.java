/*
 * Draws two setting rows, local DNS and then remote DNS. Each row takes its title from a string
 * resource and shows the matching address, read from settingsState on each run. A click on a row
 * runs a StateSetterAction of kind 4 built on that row's own dialog state.
 */
package app.ui.rules;

import app.ui2.SettingsItems;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;

/**
 * The DNS settings' server card (ScreenContent kind 1, AppRulesKt.DnsSettings): the local and the
 * remote DNS server, each row showing the current address and opening its dialog.
 */
public final class StateCardContent implements l8.f_2 {
    public final s0.z1_2 settingsState;
    public final s0.s0_2 localDnsDialog;
    public final s0.s0_2 remoteDnsDialog;

    public StateCardContent(s0.z1_2 settingsState, s0.s0_2 localDnsDialog, s0.s0_2 remoteDnsDialog, int kind) {
        this.settingsState = settingsState;
        this.localDnsDialog = localDnsDialog;
        this.remoteDnsDialog = remoteDnsDialog;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        s0.o_2 composer = (s0.o_2) composerArg;
        int changed = (Integer) changedArg;
        // With changed at 16 (16 & 17 = 16) and composer.C() true, composer.P() runs and nothing
        // is drawn. Changed at 0 or 17 always draws.
        if ((changed & 17) == 16 && composer.C()) {
            composer.P();
            return x7.m_2.a;
        }
        s0.n0_2 empty = s0.l_2.a;
        String localTitle = n9.l_2.J(R.string.settings_local_dns, composer);
        String localDns = ((AppSettings) settingsState.getValue()).getLocalDns();
        // The action is built and handed to composer.d0 only when composer.L() returns the
        // s0.l_2.a value. Otherwise, whatever L() returned is used as the action.
        Object onLocalDns = composer.L();
        if (onLocalDns == empty) {
            onLocalDns = new StateSetterAction(localDnsDialog, 4);
            composer.d0(onLocalDns);
        }
        SettingsItems.settingItem(localTitle, null, null, localDns, false, (l8.a_2) onLocalDns, null, composer, 196608, 86);
        // The remote row repeats the same steps with remoteDnsDialog, so each row opens only its
        // own dialog.
        String remoteTitle = n9.l_2.J(R.string.settings_remote_dns, composer);
        String remoteDns = ((AppSettings) settingsState.getValue()).getRemoteDns();
        Object onRemoteDns = composer.L();
        if (onRemoteDns == empty) {
            onRemoteDns = new StateSetterAction(remoteDnsDialog, 4);
            composer.d0(onRemoteDns);
        }
        SettingsItems.settingItem(remoteTitle, null, null, remoteDns, false, (l8.a_2) onRemoteDns, null, composer, 196608, 86);
        return x7.m_2.a;
    }
}
