/*
 * Composes five setting rows for the tunnel: route mode, route CIDRs, app mode, allowlist and
 * blocklist. Each row's value is read from the AppSettings held in settingsState. The CIDR,
 * allowlist and blocklist rows show a formatted count only when the matching mode is selected, and
 * "-" otherwise. Each row's click action is kept in the composer's remembered slots, so the rows
 * must stay in this order for each rememberedValue call to read its own slot.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.ColumnScope;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.VpnAppMode;
import com.brivetia.ralsavo.model.VpnRouteMode;

import functions.ActionCallback;
import functions.ComposeFunction3;
import resources.StringResources;
import runtime.ComposeEmptyValue;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState;
import runtime.MutableState2;
import app.ui2.SettingsItems;
import stdlib.Unit;

public final class TunSettingsContent implements ComposeFunction3 {
    /**
     * Shown in the CIDR row only when the route mode is CUSTOM; the allowlist and blocklist counts
     * work the same way for their app modes.
     */
    public final int cidrCount;

    public final int allowlistCount;

    public final int blocklistCount;

    public final MutableState2 settingsState;

    /**
     * These MutableState holders are handed to the action objects built below; invoke never reads
     * their values directly.
     */
    public final MutableState onRouteModeClick;

    public final MutableState onCidrsClick;

    public final MutableState onAppModeClick;

    public final MutableState onAllowlistClick;

    public final MutableState onBlocklistClick;

    public TunSettingsContent(int cidrCount, MutableState2 settingsState, int allowlistCount, int blocklistCount, MutableState onRouteModeClick, MutableState onCidrsClick, MutableState onAppModeClick, MutableState onAllowlistClick, MutableState onBlocklistClick) {
        this.cidrCount = cidrCount;
        this.settingsState = settingsState;
        this.allowlistCount = allowlistCount;
        this.blocklistCount = blocklistCount;
        this.onRouteModeClick = onRouteModeClick;
        this.onCidrsClick = onCidrsClick;
        this.onAppModeClick = onAppModeClick;
        this.onAllowlistClick = onAllowlistClick;
        this.onBlocklistClick = onBlocklistClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        scope.getClass();

        // Skip when nothing relevant changed since the last composition
        if (((changed & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = StringResources.stringResource(R.string.tun_settings_route_mode, composer);
            String value = StringResources.stringResource(((AppSettings) this.settingsState.getValue()).getVpnRouteMode().getDisplayNameRes(), composer);
            // The route mode action is built only while its slot is empty, so it is created on
            // first composition and reused afterwards.
            Object action = composer.rememberedValue();
            ComposeEmptyValue empty = ComposerEmpty.empty;
            if (action == empty) {
                action = new StateResetAction(this.onRouteModeClick, 28);
                composer.updateRememberedValue(action);
            }

            SettingsItems.settingItem(title, null, null, value, false, (ActionCallback) action, null, composer, 196608, 86);

            title = StringResources.stringResource(R.string.tun_settings_route_cidrs, composer);
            // Example: route mode CUSTOM with cidrCount 3 formats the configured string with 3;
            // any other route mode shows "-".
            if (((AppSettings) this.settingsState.getValue()).getVpnRouteMode() == VpnRouteMode.CUSTOM) {
                composer.startReplaceGroup(1743704748);
                value = StringResources.formattedStringResource(R.string.tun_settings_route_cidrs_configured, new Object[]{cidrCount}, composer);
                composer.endGroup(false);
            } else {
                // The "-" branch still opens and closes a group with its own key, so switching
                // modes swaps groups instead of misreading the other branch's slots.
                composer.startReplaceGroup(-1779653339);
                composer.endGroup(false);
                value = "-";
            }

            // changed compares the settingsState holder itself, not the settings it holds. The
            // CIDR action is rebuilt when that holder is reported changed, and on first
            // composition.
            boolean settingsChanged = composer.changed(this.settingsState);
            action = composer.rememberedValue();
            if (settingsChanged || action == empty) {
                action = new NodeListFilter(this.settingsState, this.onCidrsClick, 1);
                composer.updateRememberedValue(action);
            }

            SettingsItems.settingItem(title, null, null, value, false, (ActionCallback) action, null, composer, 0, 86);

            title = StringResources.stringResource(R.string.tun_settings_app_mode, composer);
            value = StringResources.stringResource(((AppSettings) this.settingsState.getValue()).getVpnAppMode().getDisplayNameRes(), composer);
            action = composer.rememberedValue();
            if (action == empty) {
                // Like the route mode row, the app mode action is built once and then reused.
                action = new StateResetAction(this.onAppModeClick, 29);
                composer.updateRememberedValue(action);
            }

            SettingsItems.settingItem(title, null, null, value, false, (ActionCallback) action, null, composer, 196608, 86);

            title = StringResources.stringResource(R.string.tun_settings_allowlist, composer);
            // Only the ALLOWLIST app mode shows the allowlist count; BLOCKLIST or any other mode
            // shows "-". The blocklist row below mirrors this for BLOCKLIST.
            if (((AppSettings) this.settingsState.getValue()).getVpnAppMode() == VpnAppMode.ALLOWLIST) {
                composer.startReplaceGroup(-1779074457);
                value = StringResources.formattedStringResource(R.string.tun_settings_allowlist_configured, new Object[]{allowlistCount}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1778953526);
                composer.endGroup(false);
                value = "-";
            }

            settingsChanged = composer.changed(this.settingsState);
            action = composer.rememberedValue();
            if (settingsChanged || action == empty) {
                // Kinds 1, 2 and 3 pair NodeListFilter with the CIDR, allowlist and blocklist
                // click states respectively, each together with the same settingsState.
                action = new NodeListFilter(this.settingsState, this.onAllowlistClick, 2);
                composer.updateRememberedValue(action);
            }

            SettingsItems.settingItem(title, null, null, value, false, (ActionCallback) action, null, composer, 0, 86);

            title = StringResources.stringResource(R.string.tun_settings_blocklist, composer);
            if (((AppSettings) this.settingsState.getValue()).getVpnAppMode() == VpnAppMode.BLOCKLIST) {
                composer.startReplaceGroup(-1778590361);
                value = StringResources.formattedStringResource(R.string.tun_settings_blocklist_configured, new Object[]{blocklistCount}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1778469430);
                composer.endGroup(false);
                value = "-";
            }

            settingsChanged = composer.changed(this.settingsState);
            action = composer.rememberedValue();
            if (settingsChanged || action == empty) {
                // Same rebuild rule as the other count rows: a new action when settingsState is
                // reported changed or the slot is still empty.
                action = new NodeListFilter(this.settingsState, this.onBlocklistClick, 3);
                composer.updateRememberedValue(action);
            }

            SettingsItems.settingItem(title, null, null, value, false, (ActionCallback) action, null, composer, 0, 86);
        }

        return Unit.instance;
    }
}
