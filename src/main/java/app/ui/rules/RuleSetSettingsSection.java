/*
 * Draws the rule set maintenance rows: a manual update row, an auto update switch, and an interval
 * slider shown only while auto update is on. A debug mode switch and rows for logs and network
 * diagnostics follow. updatingState decides whether the update row shows the live text from
 * updateStatusState or fixed strings, and settingsState supplies the switch values and interval.
 * The sync, schedule and history icons are built on first use and kept in static fields, so later
 * passes reuse them. Each handler sits in a composer slot and is rebuilt only when the slot is
 * empty or one of its inputs compares as changed.
 */
package app.ui.rules;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;

public final class RuleSetSettingsSection implements l8.f_2 {
    public final String rulesetTag;
    public final b9.e_2 navigator;
    public final Context context;
    public final String ruleSetName;
    public final String ruleSetPath;
    public final String ruleSetSource;
    public final String ruleSetTitle;
    /**
     * Captured by the auto update, interval and debug handlers; a change in its identity rebuilds
     * all three.
     */
    public final com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel;
    /**
     * Shared by the logs and network diagnostics actions, which both rebuild when it changes.
     */
    public final i4.a0_2 diagnosticsState;
    /**
     * Holds a Boolean that switches the update row between its updating and idle texts. It is also
     * given to StartOnceAction and to the row's trailing content.
     */
    public final s0.s0_2 updatingState;
    /**
     * Its String value becomes the update row title while updating is true.
     */
    public final s0.s0_2 updateStatusState;
    public final s0.s0_2 settingsState;

    public RuleSetSettingsSection(String rulesetTag, b9.e_2 navigator, Context context, String ruleSetName, String ruleSetPath, String ruleSetSource, String ruleSetTitle, com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel, i4.a0_2 diagnosticsState, s0.s0_2 updatingState, s0.s0_2 updateStatusState, s0.s0_2 settingsState) {
        this.rulesetTag = rulesetTag;
        this.navigator = navigator;
        this.context = context;
        this.ruleSetName = ruleSetName;
        this.ruleSetPath = ruleSetPath;
        this.ruleSetSource = ruleSetSource;
        this.ruleSetTitle = ruleSetTitle;
        this.viewModel = viewModel;
        this.diagnosticsState = diagnosticsState;
        this.updatingState = updatingState;
        this.updateStatusState = updateStatusState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object flagsArg) {
        y.t_2 padding = (y.t_2) scopeArg;
        s0.o_2 composer = (s0.o_2) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // getClass() throws NullPointerException for a null scope, so a null scope stops here
        // before any row is drawn.
        padding.getClass();
        // Skip recomposition when nothing changed
        if ((flags & 17) == 16 && composer.C()) {
            // Example: flags 16 gives (16 & 17) == 16, so with composer.C() true only composer.P()
            // runs. Flags 17 or 0 always draw the rows.
            composer.P();
        } else {
            // Update Ruleset Section
            s0.s0_2 updatingState = this.updatingState;
            // Unboxing means a null value in updatingState would throw NullPointerException here.
            boolean updating = (Boolean) updatingState.getValue();
            s0.s0_2 updateStatusState = this.updateStatusState;
            String updateTitle;
            if (updating) {
                // The updating branch opens and closes an empty group with key -1884166964. The
                // idle branch hands its own key -1884166320 to a5.a_2.i, so each branch uses its
                // own group key.
                composer.U(-1884166964);
                composer.p(false);
                updateTitle = (String) updateStatusState.getValue();
            } else {
                updateTitle = a5.a_2.i(composer, -1884166320, R.string.settings_update_rulesets, composer, false);
            }

            int subtitleRes;
            int subtitleGroupKey;
            // Example: updating true selects settings_updating under key -1884163063; false
            // selects settings_update_rulesets_subtitle under key -1884161511.
            if ((Boolean) updatingState.getValue()) {
                subtitleRes = R.string.settings_updating;
                subtitleGroupKey = -1884163063;
            } else {
                subtitleRes = R.string.settings_update_rulesets_subtitle;
                subtitleGroupKey = -1884161511;
            }
            String updateSubtitle = a5.a_2.i(composer, subtitleGroupKey, subtitleRes, composer, false);

            // Build the sync icon once and cache it
            r1.e_2 syncIcon = n0.f_2.c;
            // The icon is built only when n0.f_2.c is still null. It is then stored there, so
            // every later pass skips the path building.
            if (syncIcon == null) {
                // The vector is named "Rounded.Sync" and uses a 24 by 24 size and viewport.
                r1.d_2 builder = new r1.d_2("Rounded.Sync", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = r1.g0_2.a;
                l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                f9.n_2 path = new f9.n_2(2, false);
                path.k(12.0F, 4.0F);
                path.i(12.0F, 2.21F);
                path.f(0.0F, -0.45F, -0.54F, -0.67F, -0.85F, -0.35F);
                path.j(-2.8F, 2.79F);
                path.f(-0.2F, 0.2F, -0.2F, 0.51F, 0.0F, 0.71F);
                path.j(2.79F, 2.79F);
                path.f(0.32F, 0.31F, 0.86F, 0.09F, 0.86F, -0.36F);
                path.i(12.0F, 6.0F);
                path.f(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                path.f(0.0F, 0.79F, -0.15F, 1.56F, -0.44F, 2.25F);
                path.f(-0.15F, 0.36F, -0.04F, 0.77F, 0.23F, 1.04F);
                path.f(0.51F, 0.51F, 1.37F, 0.33F, 1.64F, -0.34F);
                path.f(0.37F, -0.91F, 0.57F, -1.91F, 0.57F, -2.95F);
                path.f(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                path.d();
                path.k(12.0F, 18.0F);
                path.f(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                path.f(0.0F, -0.79F, 0.15F, -1.56F, 0.44F, -2.25F);
                path.f(0.15F, -0.36F, 0.04F, -0.77F, -0.23F, -1.04F);
                path.f(-0.51F, -0.51F, -1.37F, -0.33F, -1.64F, 0.34F);
                path.e(4.2F, 9.96F, 4.0F, 10.96F, 4.0F, 12.0F);
                path.f(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                path.s(1.79F);
                path.f(0.0F, 0.45F, 0.54F, 0.67F, 0.85F, 0.35F);
                path.j(2.79F, -2.79F);
                path.f(0.2F, -0.2F, 0.2F, -0.51F, 0.0F, -0.71F);
                path.j(-2.79F, -2.79F);
                path.f(-0.31F, -0.31F, -0.85F, -0.09F, -0.85F, 0.36F);
                path.i(12.0F, 18.0F);
                path.d();
                // The path's command list path.d is added to the builder with the solid fill, and
                // builder.b() then produces the icon that is cached.
                r1.d_2.a(builder, path.d, fill);
                syncIcon = builder.b();
                n0.f_2.c = syncIcon;
            }

            String rulesetTag = this.rulesetTag;
            b9.e_2 navigator = this.navigator;
            Context context = this.context;
            String ruleSetName = this.ruleSetName;
            String ruleSetPath = this.ruleSetPath;
            String ruleSetSource = this.ruleSetSource;
            String ruleSetTitle = this.ruleSetTitle;
            // The non short circuit | makes every composer.f and composer.h call run on each pass.
            // With || the remaining comparisons would be skipped after the first change. Strings
            // are compared with f and objects with h.
            boolean updateInputsChanged = composer.f(rulesetTag) | composer.h(navigator) | composer.h(context) | composer.f(ruleSetName) | composer.f(ruleSetPath) | composer.f(ruleSetSource) | composer.f(ruleSetTitle);
            Object updateAction = composer.L();
            s0.n0_2 emptyValue = s0.l_2.a;
            if (updateInputsChanged || updateAction == emptyValue) {
                // StartOnceAction also captures both state holders, but they are not part of the
                // change check above. A new action appears only when a listed input changes or the
                // slot is empty.
                updateAction = new StartOnceAction(rulesetTag, navigator, updatingState, updateStatusState, context, ruleSetName, ruleSetPath, ruleSetSource, ruleSetTitle);
                composer.d0(updateAction);
            }

            // Icon and action are passed in, and the trailing content is built by a1.h_2.b under
            // key 1220790221 from SearchStateLambda(updatingState, 5).
            app.ui2.ItemRowHelper.ItemRow(updateTitle, updateSubtitle, syncIcon, null, false, (l8.a_2) updateAction, a1.h_2.b(1220790221, new SearchStateLambda(updatingState, 5), composer), composer, 1572864, 24);

            // Auto Update Section
            String stringResource = n9.l_2.J(R.string.settings_ruleset_auto_update, composer);
            s0.z1_2 settingsState = this.settingsState;
            String subtitle;
            // When enabled, the subtitle is formatted with the interval inside group -1884088000.
            // When disabled, a fixed string comes from a5.a_2.i under group -1884083587.
            if (((AppSettings) settingsState.getValue()).getRuleSetAutoUpdateEnabled()) {
                composer.U(-1884088000);
                subtitle = n9.l_2.K(R.string.settings_ruleset_auto_update_enabled, new Object[]{((AppSettings) settingsState.getValue()).getRuleSetAutoUpdateInterval()}, composer);
                composer.p(false);
            } else {
                subtitle = a5.a_2.i(composer, -1884083587, R.string.settings_ruleset_auto_update_disabled, composer, false);
            }

            // Build the schedule icon once and cache it
            r1.e_2 scheduleIcon = n0.a_2.b;
            // Same lazy caching as the sync icon, kept in n0.a_2.b under the name
            // "Rounded.Schedule".
            if (scheduleIcon == null) {
                r1.d_2 builder = new r1.d_2("Rounded.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = r1.g0_2.a;
                l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                // a5.a_2.c supplies the starting path for the first point; the remaining commands
                // extend it.
                f9.n_2 path = a5.a_2.c(11.99F, 2.0F);
                path.e(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.o(4.47F, 10.0F, 9.99F, 10.0F);
                path.e(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                path.n(17.52F, 2.0F, 11.99F, 2.0F);
                path.d();
                path.k(12.0F, 20.0F);
                path.f(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                path.o(3.58F, -8.0F, 8.0F, -8.0F);
                path.o(8.0F, 3.58F, 8.0F, 8.0F);
                path.o(-3.58F, 8.0F, -8.0F, 8.0F);
                path.d();
                path.k(11.78F, 7.0F);
                path.h(-0.06F);
                path.f(-0.4F, 0.0F, -0.72F, 0.32F, -0.72F, 0.72F);
                path.s(4.72F);
                path.f(0.0F, 0.35F, 0.18F, 0.68F, 0.49F, 0.86F);
                path.j(4.15F, 2.49F);
                path.f(0.34F, 0.2F, 0.78F, 0.1F, 0.98F, -0.24F);
                path.f(0.21F, -0.34F, 0.1F, -0.79F, -0.25F, -0.99F);
                path.j(-3.87F, -2.3F);
                path.i(12.5F, 7.72F);
                path.f(0.0F, -0.4F, -0.32F, -0.72F, -0.72F, -0.72F);
                path.d();
                r1.d_2.a(builder, path.d, fill);
                scheduleIcon = builder.b();
                n0.a_2.b = scheduleIcon;
            }

            // The switch position always mirrors the stored setting; this code does not keep a
            // separate toggle state.
            boolean autoUpdateEnabled = ((AppSettings) settingsState.getValue()).getRuleSetAutoUpdateEnabled();
            com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.h(viewModel);
            Object autoUpdateCallback = composer.L();
            if (viewModelChanged || autoUpdateCallback == emptyValue) {
                // ViewModelCallback with kind 15 is given to the switch as an l8.c_2, unlike the
                // l8.a_2 click actions used by the plain rows.
                autoUpdateCallback = new ViewModelCallback(viewModel, 15);
                composer.d0(autoUpdateCallback);
            }
            app.ui2.ItemRowHelper.ItemRowSwitch(stringResource, subtitle, scheduleIcon, autoUpdateEnabled, (l8.c_2) autoUpdateCallback, composer, 0, 0);

            // The slider branch opens group 1723288477 and the other branch opens the empty group
            // 1709497507. The single composer.p(false) below closes whichever group was opened, so
            // both paths stay balanced.
            if (((AppSettings) settingsState.getValue()).getRuleSetAutoUpdateEnabled()) {
                composer.U(1723288477);
                String title = n9.l_2.J(R.string.settings_update_interval_min, composer);
                String sectionTitle = n9.l_2.J(R.string.settings_update_interval, composer);
                String itemValue = n9.l_2.K(R.string.settings_update_interval_value, new Object[]{((AppSettings) settingsState.getValue()).getRuleSetAutoUpdateInterval()}, composer);
                // The handler captures the minimum label text as well, so a change in that string
                // rebuilds it along with viewModel or context changes.
                boolean intervalInputsChanged = composer.h(viewModel) | composer.h(context) | composer.f(title);
                Object intervalCallback = composer.L();
                if (intervalInputsChanged || intervalCallback == emptyValue) {
                    // The settings_update_interval_min text goes into the handler. The slider
                    // itself is labelled with settings_update_interval and the formatted value.
                    intervalCallback = new ImportUrlAction(viewModel, context, title);
                    composer.d0(intervalCallback);
                }
                app.ui2.ItemRowHelper.ItemRowSlider(sectionTitle, itemValue, (l8.c_2) intervalCallback, null, null, composer, 0, 24);
            } else {
                composer.U(1709497507);
            }
            composer.p(false);

            // Debug Mode Section
            String debugTitle = n9.l_2.J(R.string.settings_debug_mode, composer);
            String debugSubtitle = n9.l_2.J(R.string.settings_debug_mode_subtitle, composer);
            // v1.c_2.u() also supplies the network diagnostics icon below, so both rows show the
            // same icon.
            r1.e_2 debugIcon = v1.c_2.u();
            boolean debugMode = ((AppSettings) settingsState.getValue()).getDebugMode();
            boolean debugViewModelChanged = composer.h(viewModel);
            Object debugCallback = composer.L();
            if (debugViewModelChanged || debugCallback == emptyValue) {
                // Kind 16 tells this handler apart from the auto update handler, which shares the
                // same view model.
                debugCallback = new ViewModelCallback(viewModel, 16);
                composer.d0(debugCallback);
            }
            app.ui2.ItemRowHelper.ItemRowSwitch(debugTitle, debugSubtitle, debugIcon, debugMode, (l8.c_2) debugCallback, composer, 0, 0);

            // Logs
            String logsTitle = n9.l_2.J(R.string.settings_logs, composer);
            r1.e_2 historyIcon = v1.c_2.h;
            // Built once and kept in v1.c_2.h under the name "Rounded.History", following the same
            // pattern as the other two icons.
            if (historyIcon == null) {
                r1.d_2 builder = new r1.d_2("Rounded.History", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = r1.g0_2.a;
                l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                f9.n_2 path = a5.a_2.c(13.26F, 3.0F);
                path.e(8.17F, 2.86F, 4.0F, 6.95F, 4.0F, 12.0F);
                path.i(2.21F, 12.0F);
                path.f(-0.45F, 0.0F, -0.67F, 0.54F, -0.35F, 0.85F);
                path.j(2.79F, 2.8F);
                path.f(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                path.j(2.79F, -2.8F);
                path.f(0.31F, -0.31F, 0.09F, -0.85F, -0.36F, -0.85F);
                path.i(6.0F, 12.0F);
                path.f(0.0F, -3.9F, 3.18F, -7.05F, 7.1F, -7.0F);
                path.f(3.72F, 0.05F, 6.85F, 3.18F, 6.9F, 6.9F);
                path.f(0.05F, 3.91F, -3.1F, 7.1F, -7.0F, 7.1F);
                path.f(-1.61F, 0.0F, -3.1F, -0.55F, -4.28F, -1.48F);
                path.f(-0.4F, -0.31F, -0.96F, -0.28F, -1.32F, 0.08F);
                path.f(-0.42F, 0.42F, -0.39F, 1.13F, 0.08F, 1.49F);
                path.e(9.0F, 20.29F, 10.91F, 21.0F, 13.0F, 21.0F);
                path.f(5.05F, 0.0F, 9.14F, -4.17F, 9.0F, -9.26F);
                path.f(-0.13F, -4.69F, -4.05F, -8.61F, -8.74F, -8.74F);
                path.d();
                path.k(12.75F, 8.0F);
                path.f(-0.41F, 0.0F, -0.75F, 0.34F, -0.75F, 0.75F);
                path.s(3.68F);
                path.f(0.0F, 0.35F, 0.19F, 0.68F, 0.49F, 0.86F);
                path.j(3.12F, 1.85F);
                path.f(0.36F, 0.21F, 0.82F, 0.09F, 1.03F, -0.26F);
                path.f(0.21F, -0.36F, 0.09F, -0.82F, -0.26F, -1.03F);
                path.j(-2.88F, -1.71F);
                path.s(-3.4F);
                path.f(0.0F, -0.4F, -0.34F, -0.74F, -0.75F, -0.74F);
                path.d();
                r1.d_2.a(builder, path.d, fill);
                historyIcon = builder.b();
                v1.c_2.h = historyIcon;
            }
            i4.a0_2 diagnosticsState = this.diagnosticsState;
            boolean logsStateChanged = composer.h(diagnosticsState);
            Object logsAction = composer.L();
            if (logsStateChanged || logsAction == emptyValue) {
                // Kind 20 is used for the logs row and kind 21 for the diagnostics row; both wrap
                // the same diagnosticsState.
                logsAction = new NavigationAction(diagnosticsState, 20);
                composer.d0(logsAction);
            }
            // The logs and diagnostics rows pass 0 and 90 as trailing numbers, with no value text
            // and no trailing content.
            app.ui2.ItemRowHelper.ItemRow(logsTitle, null, historyIcon, null, false, (l8.a_2) logsAction, null, composer, 0, 90);

            // Network Diagnostics
            String diagnosticsTitle = n9.l_2.J(R.string.settings_network_diagnostics, composer);
            r1.e_2 diagnosticsIcon = v1.c_2.u();
            boolean diagnosticsStateChanged = composer.h(diagnosticsState);
            Object diagnosticsAction = composer.L();
            if (diagnosticsStateChanged || diagnosticsAction == emptyValue) {
                diagnosticsAction = new NavigationAction(diagnosticsState, 21);
                composer.d0(diagnosticsAction);
            }
            app.ui2.ItemRowHelper.ItemRow(diagnosticsTitle, null, diagnosticsIcon, null, false, (l8.a_2) diagnosticsAction, null, composer, 0, 90);
        }
        // Returned from both the skip branch and the draw branch.
        return x7.m_2.a;
    }
}
