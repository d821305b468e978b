/*
 * Builds the content of an app-picker panel. j receives a composer and a changed-flags integer and
 * either skips or emits one column: a header with a title and refresh button, a scan-progress
 * block while loading, a search field, a filter row with two toggles and an optional quick-select
 * chip, the app list, and a back/confirm button row. All inputs come through the constructor into
 * final fields. The s0.s0_2 fields carry changing values that the callbacks built here read or
 * write: query, filters, selection and load state. Each callback or list builder is reused until
 * the composer reports that one of its inputs changed.
 */
package app.ui2;

import android.content.pm.PackageManager;

import app.config.AppListController;
import app.config.AppListRows;
import app.config.ImportSource;
import app.config.ScanProgress;

import com.brivetia.ralsavo.R;

import java.util.List;
import java.util.Set;

import p0.d3_2;
import p0.d5_2;
import p0.g5_2;
import p0.r3_2;
import p0.w2_2;
import p0.w3_2;

/**
 * Holds no state beyond its constructor arguments. Each call to j redraws the whole panel from
 * these fields, so a new instance is needed whenever a plain field such as loading, title or
 * visibleApps must change.
 */
public final class AppListContent implements l8.e_2 {
    /**
     * Drives two things at once: it disables the refresh button and shows the progress block. It
     * also requires loadState to hold a ScanProgress.
     */
    public final boolean loading;
    /**
     * Feeds only the app list rows. The quick-select and confirm actions use visibleApps instead.
     */
    public final List apps;
    /**
     * The shared selection holder. It is passed to the list rows, the quick-select action and the
     * confirm action, so taps in the list are visible to both buttons.
     */
    public final s0.s0_2 selectionState;
    public final PackageManager packageManager;
    public final String title;
    public final b9.e_2 viewModel;
    public final AppListController listener;
    /**
     * Read only while loading is true. It must then hold a non-null ScanProgress: a null value
     * throws at getClass, and any other ImportSource type fails the cast.
     */
    public final s0.s0_2 loadState;
    /**
     * Its value is cast to String and shown in the search field. The setter built in j writes
     * edits back to this same holder.
     */
    public final s0.s0_2 searchQuery;
    public final boolean showQuickSelect;
    public final boolean quickSelectMode;
    /**
     * The list that quick select acts on, and one of the inputs to the confirm action. It is kept
     * apart from apps, which feeds the rows.
     */
    public final List visibleApps;
    public final Set selectedPackages;
    public final s0.s0_2 showSystemApps;
    public final s0.s0_2 showNoLauncherApps;
    public final l8.a_2 onBack;
    public final l8.c_2 onAppClick;
    /**
     * Given only to the confirm action, together with visibleApps and the selection.
     */
    public final Set hiddenPackages;
    /**
     * Shown inside the confirm button content. It is not one of the confirm action's change
     * checks.
     */
    public final String subtitle;

    /**
     * Stores each argument unchanged. No null or emptiness checks are made, so any check happens
     * in the callers or in j itself.
     */
    public AppListContent(boolean loading, List apps, s0.s0_2 selectionState, PackageManager packageManager,
            String title, b9.e_2 viewModel, AppListController listener, s0.s0_2 loadState, s0.s0_2 searchQuery,
            boolean showQuickSelect, boolean quickSelectMode, List visibleApps, Set selectedPackages,
            s0.s0_2 showSystemApps, s0.s0_2 showNoLauncherApps, l8.a_2 onBack, l8.c_2 onAppClick,
            Set hiddenPackages, String subtitle) {
        this.loading = loading;
        this.apps = apps;
        this.selectionState = selectionState;
        this.packageManager = packageManager;
        this.title = title;
        this.viewModel = viewModel;
        this.listener = listener;
        this.loadState = loadState;
        this.searchQuery = searchQuery;
        this.showQuickSelect = showQuickSelect;
        this.quickSelectMode = quickSelectMode;
        this.visibleApps = visibleApps;
        this.selectedPackages = selectedPackages;
        this.showSystemApps = showSystemApps;
        this.showNoLauncherApps = showNoLauncherApps;
        this.onBack = onBack;
        this.onAppClick = onAppClick;
        this.hiddenPackages = hiddenPackages;
        this.subtitle = subtitle;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        s0.o_2 composer = (s0.o_2) composerArg;
        // Skips only when the low two bits of changedArg equal 2 and composer.C() is true. For
        // example, 6 & 3 = 2 can skip, while 3 & 3 = 3 or 0 & 3 = 0 always redraws.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            e1.n_2 modifier = e1.n_2.a;
            // Outer panel modifier built from the base modifier with factors 1.0F and 0.92F, a
            // theme color and a 28-unit corner shape. The 16-unit padding is applied on top of it
            // next.
            e1.q_2 sheetModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.e(modifier,
                    1.0F), 0.92F), w3_2.o(composer).p, e0.e_2.a(28));
            float padding16 = 16;
            e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(sheetModifier, padding16);
            y.d_2 verticalTop = y.j.c;
            // Column policy with verticalTop. The same arrangement is reused for the loading
            // column further down.
            y.s_2 columnPolicy = y.q_2.a(verticalTop, e1.b_2.p, composer, 0);
            int columnHash = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.q_2 columnModifier = e1.a_2.c(paddedModifier, composer);
            d2.j.a.getClass();
            d2.n_2 nodeConstructor = d2.i_2.b;
            // Opens the outer column node. Every node in this method follows the same sequence:
            // composer.Y(), then nodeConstructor when composer.O is set or composer.g0()
            // otherwise. After that the policy, locals and modifier are applied through the d2.i_2
            // setters. The final composer.p(true) of the method matches this opening.
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.i_2.d;
            s0.d_2.U(columnLocals, setLocals, composer);
            d2.h_2 setHash = d2.i_2.f;
            // The hash setter runs only when composer.O is set or the stored value differs from
            // columnHash. Otherwise the hash step is skipped.
            if (composer.O || !m8.k_2.a(composer.L(), columnHash)) {
                a5.a_2.l(columnHash, composer, columnHash, setHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(columnModifier, setModifier, composer);

            // Header row: title and refresh button
            e1.q_2 headerModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
            e1.h_2 centerVertically = e1.b_2.n;
            y.b_2 horizontalStart = y.j.a;
            // Header row policy, built once and shared. horizontalStart and centerVertically are
            // reused below for the filter row and both toggle rows.
            y.q0_2 headerPolicy = y.p0_2.a(horizontalStart, centerVertically, composer, 48);
            int headerHash = composer.P;
            a1.f_2 headerLocals = composer.m();
            e1.q_2 headerMaterialized = e1.a_2.c(headerModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(headerPolicy, setMeasurePolicy, composer);
            s0.d_2.U(headerLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), headerHash)) {
                a5.a_2.l(headerHash, composer, headerHash, setHash);
            }
            s0.d_2.U(headerMaterialized, setModifier, composer);
            m2.i0_2 titleStyle = w3_2.r(composer).g;
            r2.k_2 fontWeight = r2.k_2.i;
            long titleColor = w3_2.o(composer).q;
            y.r0_2 rowScope = y.r0_2.a;
            // The weighted title modifier, created with fill set to true. It lets the title take
            // the space the fixed 32-unit refresh button leaves over.
            e1.q_2 titleModifier = rowScope.a(modifier, true);
            g5_2.b(title, titleModifier, titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65496);
            boolean isLoading = loading;
            // The refresh button is enabled only while no scan is running. For example, loading =
            // true gives refreshEnabled = false, and RefreshButtonContent still receives true.
            boolean refreshEnabled = !isLoading;
            e1.q_2 refreshModifier = androidx.compose.foundation.layout.b_2.m(modifier, 32);
            b9.e_2 scope = viewModel;
            boolean scopeChanged = composer.h(scope);
            AppListController listener = this.listener;
            // The refresh LaunchAction depends on viewModel and listener. A change to either one,
            // or an empty slot, builds a new action bound to the current pair.
            boolean refreshChanged = scopeChanged | composer.h(listener);
            Object refreshAction = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (refreshChanged || refreshAction == empty) {
                refreshAction = new LaunchAction(scope, 0, listener);
                composer.d0(refreshAction);
            }
            w3_2.g((l8.a_2) refreshAction, refreshModifier, refreshEnabled, null, a1.h_2.b(-288127337, new RefreshButtonContent(0, isLoading), composer), composer, 196656, 24);
            // Matches the header row opening above. The following spacer belongs to the outer
            // column again.
            composer.p(true);
            float spacing8 = 8;
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing8), composer);

            // Loading progress section
            if (isLoading) {
                // Both branches call composer.U with their own key, and the shared
                // composer.p(false) after the if/else closes whichever group was opened. Keep the
                // two keys distinct and the closing call in place.
                composer.U(1213999424);
                ImportSource loadValue = (ImportSource) loadState.getValue();
                // The getClass call fails on a null load value before the cast. So the loading
                // path always needs a present ScanProgress.
                loadValue.getClass();
                ScanProgress progress = (ScanProgress) loadValue;
                e1.q_2 loadingModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                y.s_2 loadingPolicy = y.q_2.a(verticalTop, e1.b_2.q, composer, 48);
                int loadingHash = composer.P;
                a1.f_2 loadingLocals = composer.m();
                e1.q_2 loadingMaterialized = e1.a_2.c(loadingModifier, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.g0();
                }
                s0.d_2.U(loadingPolicy, setMeasurePolicy, composer);
                s0.d_2.U(loadingLocals, setLocals, composer);
                if (composer.O || !m8.k_2.a(composer.L(), loadingHash)) {
                    a5.a_2.l(loadingHash, composer, loadingHash, setHash);
                }
                s0.d_2.U(loadingMaterialized, setModifier, composer);
                // Each progress value (circular here, linear below) is rebuilt only when the
                // composer reports that progress changed. The second constructor argument, 0 or 1,
                // selects which of the two values is built.
                boolean progressChanged = composer.f(progress);
                Object circularProgress = composer.L();
                if (progressChanged || circularProgress == empty) {
                    circularProgress = new ProgressValue(progress, 0);
                    composer.d0(circularProgress);
                }
                l8.a_2 circularProgressValue = (l8.a_2) circularProgress;
                e1.q_2 indicatorModifier = androidx.compose.foundation.layout.b_2.m(modifier, 48);
                long indicatorColor = w3_2.o(composer).a;
                float strokeWidth = 4;
                p0.w0_2 colorScheme = w3_2.o(composer);
                // Allocated here but filled only after the two text lines above it. It must hold
                // loadedCount then totalCount before the loaded string is formatted.
                Object[] formatArgs = new Object[2];
                r3_2.a(circularProgressValue, indicatorModifier, indicatorColor, strokeWidth, colorScheme.A, 0, 0.0F, composer, 3120);
                float gap12 = 12;
                y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, gap12), composer);
                String loadingText = n9.l_2.J(R.string.app_list_loading, composer);
                m2.i0_2 loadingStyle = w3_2.r(composer).k;
                g5_2.b(loadingText, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, loadingStyle, composer, 0, 0, 65530);
                y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing8), composer);
                formatArgs[0] = progress.loadedCount;
                formatArgs[1] = progress.totalCount;
                // Formats the loaded line from the two counts in order. For example, loadedCount
                // 12 and totalCount 40 give the arguments (12, 40) for R.string.app_list_loaded.
                String loadedText = n9.l_2.K(R.string.app_list_loaded, formatArgs, composer);
                m2.i0_2 loadedStyle = w3_2.r(composer).l;
                g5_2.b(loadedText, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, loadedStyle, composer, 0, 0, 65530);
                y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, gap12), composer);
                boolean linearChanged = composer.f(progress);
                Object linearProgress = composer.L();
                if (linearChanged || linearProgress == empty) {
                    linearProgress = new ProgressValue(progress, 1);
                    composer.d0(linearProgress);
                }
                // Linear indicator modifier at full width, with strokeWidth (4) reused as its
                // height. Its colors match the circular indicator.
                r3_2.c((l8.a_2) linearProgress,
                        androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(modifier, 1.0F), strokeWidth),
                        w3_2.o(composer).a, w3_2.o(composer).A, 0, 0.0F, null, composer, 48, 112);
                y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, padding16), composer);
                // Matches the loading column opening. The p(false) that follows closes the U group
                // of either branch.
                composer.p(true);
            } else {
                composer.U(1206101740);
            }
            composer.p(false);

            // Search field
            s0.s0_2 queryState = this.searchQuery;
            String query = (String) queryState.getValue();
            e1.q_2 searchModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
            m2.i0_2 searchStyle = w3_2.r(composer).k;
            w2_2 textFieldDefaults = w2_2.a;
            long focusedTextColor = w3_2.o(composer).q;
            long unfocusedTextColor = w3_2.o(composer).q;
            long cursorColor = w3_2.o(composer).a;
            long unfocusedBorderColor = w3_2.o(composer).A;
            long focusedLabelColor = w3_2.o(composer).a;
            long placeholderColor = w3_2.o(composer).s;
            // The field colors reuse the title color for focused and unfocused text. The indicator
            // color goes to the cursor and label, and the muted color goes to the placeholder.
            d5_2 fieldColors = w2_2.c(focusedTextColor, unfocusedTextColor, 0L, 0L, 0L, w3_2.o(composer).a, cursorColor, unfocusedBorderColor, 0L, 0L, focusedLabelColor, placeholderColor, 0L, composer, 2122311420);
            float radius12 = 12;
            e0.d_2 fieldShape = e0.e_2.a(radius12);
            Object onQueryChange = composer.L();
            // Unlike the refresh action, no input is compared here. The setter is built only when
            // the slot is empty, so it keeps the queryState seen at that time.
            if (onQueryChange == empty) {
                onQueryChange = new StateSetter(queryState, 2);
                composer.d0(onQueryChange);
            }
            // Draws the query with the search style, the shared placeholder from AppListSingletons
            // and the 12-unit rounded shape. Each edit reaches searchQuery through onQueryChange.
            d3_2.a(query, (l8.c_2) onQueryChange, searchModifier, false, false, searchStyle, null, AppListSingletons.searchPlaceholder, null, null, null, null, null, null, true, 0,
                    0, fieldShape, fieldColors, composer, 12583344, 12582912, 1965912);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing8), composer);

            // Filter row
            e1.q_2 filterRowModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
            y.q0_2 filterRowPolicy = y.p0_2.a(horizontalStart, centerVertically, composer, 48);
            int filterRowHash = composer.P;
            a1.f_2 filterRowLocals = composer.m();
            e1.q_2 filterRowMaterialized = e1.a_2.c(filterRowModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(filterRowPolicy, setMeasurePolicy, composer);
            s0.d_2.U(filterRowLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), filterRowHash)) {
                a5.a_2.l(filterRowHash, composer, filterRowHash, setHash);
            }
            s0.d_2.U(filterRowMaterialized, setModifier, composer);
            // Each filter toggle is a clipped, clickable row. Tapping the row flips the state
            // through a StateToggle, and the control inside sets it through a StateSetter, so both
            // write the same holder.
            e1.q_2 systemToggleClip = b5.t_2.o(modifier, e0.e_2.a(spacing8));
            Object toggleSystem = composer.L();
            s0.s0_2 showSystemState = this.showSystemApps;
            // Built only when the slot is empty, with no change check. It stays bound to the
            // showSystemApps holder seen at that time.
            if (toggleSystem == empty) {
                toggleSystem = new StateToggle(showSystemState, 2);
                composer.d0(toggleSystem);
            }
            e1.q_2 systemToggleClickable = androidx.compose.foundation.a_2.e(systemToggleClip, false, null, (l8.a_2) toggleSystem, 7);
            float padding4 = 4;
            e1.q_2 systemTogglePadded = androidx.compose.foundation.layout.a_2.j(systemToggleClickable, padding4);
            y.q0_2 systemRowPolicy = y.p0_2.a(horizontalStart, centerVertically, composer, 48);
            int systemRowHash = composer.P;
            a1.f_2 systemRowLocals = composer.m();
            e1.q_2 systemRowMaterialized = e1.a_2.c(systemTogglePadded, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(systemRowPolicy, setMeasurePolicy, composer);
            s0.d_2.U(systemRowLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), systemRowHash)) {
                a5.a_2.l(systemRowHash, composer, systemRowHash, setHash);
            }
            s0.d_2.U(systemRowMaterialized, setModifier, composer);
            // The unboxing cast requires showSystemApps to hold a non-null Boolean. A null value
            // would throw here.
            boolean showSystem = (Boolean) showSystemState.getValue();
            Object onShowSystemChange = composer.L();
            if (onShowSystemChange == empty) {
                onShowSystemChange = new StateSetter(showSystemState, 3);
                composer.d0(onShowSystemChange);
            }
            // The toggle control, scaled by 0.8F and sized to 16 units. Its change callback writes
            // the new boolean straight into showSystemState.
            p0.n0_2.a(showSystem, (l8.c_2) onShowSystemChange, androidx.compose.foundation.layout.b_2.m(n9.d_2.B(0.8F), padding16), false,
                    null, composer, 432, 56);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, padding4), composer);
            String showSystemText = n9.l_2.J(R.string.app_list_show_system, composer);
            m2.i0_2 showSystemStyle = w3_2.r(composer).l;
            g5_2.b(showSystemText, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, showSystemStyle, composer, 0, 0, 65530);
            // Matches the system toggle row. The filter row stays open for the second toggle and
            // the chip.
            composer.p(true);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, spacing8), composer);
            e1.q_2 noLauncherToggleClip = b5.t_2.o(modifier, e0.e_2.a(spacing8));
            // Same pattern as the system toggle, using the showNoLauncherApps holder and variant 3
            // for the StateToggle.
            Object toggleNoLauncher = composer.L();
            s0.s0_2 showNoLauncherState = this.showNoLauncherApps;
            if (toggleNoLauncher == empty) {
                toggleNoLauncher = new StateToggle(showNoLauncherState, 3);
                composer.d0(toggleNoLauncher);
            }
            e1.q_2 noLauncherTogglePadded = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(noLauncherToggleClip, false, null,
                    (l8.a_2) toggleNoLauncher, 7), padding4);
            y.q0_2 noLauncherRowPolicy = y.p0_2.a(horizontalStart, centerVertically, composer, 48);
            int noLauncherRowHash = composer.P;
            a1.f_2 noLauncherRowLocals = composer.m();
            e1.q_2 noLauncherRowMaterialized = e1.a_2.c(noLauncherTogglePadded, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(noLauncherRowPolicy, setMeasurePolicy, composer);
            s0.d_2.U(noLauncherRowLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), noLauncherRowHash)) {
                a5.a_2.l(noLauncherRowHash, composer, noLauncherRowHash, setHash);
            }
            s0.d_2.U(noLauncherRowMaterialized, setModifier, composer);
            // Also unboxed, so showNoLauncherApps must hold a non-null Boolean.
            boolean showNoLauncher = (Boolean) showNoLauncherState.getValue();
            Object onShowNoLauncherChange = composer.L();
            if (onShowNoLauncherChange == empty) {
                onShowNoLauncherChange = new StateSetter(showNoLauncherState, 4);
                composer.d0(onShowNoLauncherChange);
            }
            p0.n0_2.a(showNoLauncher, (l8.c_2) onShowNoLauncherChange, androidx.compose.foundation.layout.b_2.m(n9.d_2.B(0.8F), padding16), false,
                    null, composer, 432, 56);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, padding4), composer);
            String showNoLauncherText = n9.l_2.J(R.string.app_list_show_no_launcher, composer);
            m2.i0_2 showNoLauncherStyle = w3_2.r(composer).l;
            g5_2.b(showNoLauncherText, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, showNoLauncherStyle, composer, 0, 0, 65530);
            composer.p(true);
            // Weighted spacer created with fill set to true. It pushes the quick-select chip, when
            // shown, to the end of the filter row.
            y.c_2.a(rowScope.a(modifier, true), composer);
            s0.s0_2 selection = this.selectionState;
            boolean quickSelectVisible = showQuickSelect;
            List visibleAppList = this.visibleApps;
            if (quickSelectVisible) {
                composer.U(1098461148);
                e1.q_2 quickSelectClip = b5.t_2.o(androidx.compose.foundation.layout.a_2.n(modifier, 0.0F, 0.0F, 2, 0.0F, 11),
                        e0.e_2.a(10));
                boolean mode = quickSelectMode;
                // The quick-select action is rebuilt when any of its inputs changes: mode,
                // visibleApps, selectedPackages or the selection holder. It then always acts on
                // the current visible list and selection.
                boolean quickSelectChanged = composer.g(mode) | composer.h(visibleAppList);
                Set selected = this.selectedPackages;
                boolean quickSelectInputsChanged = quickSelectChanged | composer.h(selected) | composer.f(selection);
                Object quickSelectAction = composer.L();
                if (quickSelectInputsChanged || quickSelectAction == empty) {
                    // Receives quickSelectMode, the visible list, the selected set and the
                    // selection holder. The action itself decides what a tap does with them.
                    quickSelectAction = new QuickSelectAction(mode, visibleAppList, selected, selection);
                    composer.d0(quickSelectAction);
                }
                e1.q_2 quickSelectModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.a_2.e(quickSelectClip,
                        false, null, (l8.a_2) quickSelectAction, 7), l1.u_2.b(0.1F, w3_2.o(composer).a), l1.m0.a), radius12, 6);
                b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.d, false);
                int boxHash = composer.P;
                a1.f_2 boxLocals = composer.m();
                e1.q_2 boxMaterialized = e1.a_2.c(quickSelectModifier, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.g0();
                }
                s0.d_2.U(boxPolicy, setMeasurePolicy, composer);
                s0.d_2.U(boxLocals, setLocals, composer);
                if (composer.O || !m8.k_2.a(composer.L(), boxHash)) {
                    a5.a_2.l(boxHash, composer, boxHash, setHash);
                }
                s0.d_2.U(boxMaterialized, setModifier, composer);
                String quickSelectText = n9.l_2.J(R.string.app_list_quick_select, composer);
                m2.i0_2 quickSelectStyle = w3_2.r(composer).n;
                // Draws the chip label in the same color as the progress indicator, using the
                // shared fontWeight of the title.
                g5_2.b(quickSelectText, null, w3_2.o(composer).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, quickSelectStyle, composer, 196608, 0, 65498);
                composer.p(true);
            } else {
                composer.U(1085676593);
            }
            // Closes the U group of either quick-select branch. The p(true) right after it closes
            // the filter row.
            composer.p(false);
            composer.p(true);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing8), composer);
            // Drawn between two 8-unit spacers, using a theme color at 0.3F alpha.
            w3_2.e(null, 0.0F, l1.u_2.b(0.3F, w3_2.o(composer).B), composer, 0);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing8), composer);

            // App list
            e1.q_2 listModifier = y.t_2.a(androidx.compose.foundation.layout.b_2.e(modifier, 1.0F));
            List appList = apps;
            // The row builder depends on apps, selection and packageManager. A change to any of
            // them builds a new AppListRows, so the list never shows stale data.
            boolean listChanged = composer.h(appList) | composer.f(selection);
            PackageManager pm = packageManager;
            boolean listInputsChanged = listChanged | composer.h(pm);
            Object listContent = composer.L();
            if (listInputsChanged || listContent == empty) {
                // Builds the rows from apps, not visibleApps, with the shared selection and
                // packageManager. The final 1 is a variant argument passed as is.
                listContent = new AppListRows(appList, selection, pm, 1);
                composer.d0(listContent);
            }
            n0.c_2.d(listModifier, null, null, false, null, null, null, false, (l8.c_2) listContent, composer, 0, 254);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, radius12), composer);

            // Bottom buttons
            e1.q_2 buttonRowModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
            // Button row policy, with 12-unit spacing between the two buttons.
            y.q0_2 buttonRowPolicy = y.p0_2.a(new y.g_2(radius12), e1.b_2.m, composer, 6);
            int buttonRowHash = composer.P;
            a1.f_2 buttonRowLocals = composer.m();
            e1.q_2 buttonRowMaterialized = e1.a_2.c(buttonRowModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(buttonRowPolicy, setMeasurePolicy, composer);
            s0.d_2.U(buttonRowLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), buttonRowHash)) {
                a5.a_2.l(buttonRowHash, composer, buttonRowHash, setHash);
            }
            s0.d_2.U(buttonRowMaterialized, setModifier, composer);
            // Both buttons get the same weighted modifier and a height of 50. Neither one sets its
            // own width.
            e1.q_2 cancelWeight = rowScope.a(modifier, true);
            float buttonHeight = 50;
            e1.q_2 cancelModifier = androidx.compose.foundation.layout.b_2.g(cancelWeight, buttonHeight);
            y.l0 defaultPadding = p0.w.a;
            p0.v_2 cancelColors = p0.w.d(w3_2.o(composer).s, composer);
            a1.c_2 cancelContent = AppListSingletons.dismissButtonContent;
            // The back button calls onBack directly, with no memoized wrapper. Its content is the
            // shared AppListSingletons.dismissButtonContent.
            w3_2.i(this.onBack, cancelModifier, false, null, cancelColors, null, cancelContent, composer, 805306368, 492);
            e1.q_2 confirmModifier = androidx.compose.foundation.layout.b_2.g(rowScope.a(modifier, true), buttonHeight);
            p0.v_2 confirmColors = p0.w.a(w3_2.o(composer).a, w3_2.o(composer).b, composer);
            e0.d_2 confirmShape = e0.e_2.a(25);
            l8.c_2 onConfirm = this.onAppClick;
            // The confirm action is rebuilt when onAppClick, the selection, visibleApps or
            // hiddenPackages changes. It is then always given the current four values.
            boolean confirmChanged = composer.f(onConfirm) | composer.f(selection) | composer.h(visibleAppList);
            Set hidden = this.hiddenPackages;
            boolean confirmInputsChanged = confirmChanged | composer.h(hidden);
            Object confirmAction = composer.L();
            if (confirmInputsChanged || confirmAction == empty) {
                // Built with onAppClick, the visible list, the hidden set and the selection. The
                // action combines them only when the button is pressed.
                ConfirmAction action = new ConfirmAction(onConfirm, visibleAppList, hidden, selection, 0);
                composer.d0(action);
                confirmAction = action;
            }
            // Draws the confirm button with a 25-unit rounded shape. Its content lambda shows
            // subtitle.
            w3_2.b((l8.a_2) confirmAction, confirmModifier, false, confirmShape, confirmColors, null, null, null, a1.h_2.b(1664820770, new ConfirmButtonContent(subtitle, 0), composer), composer,
                    805306368, 484);
            // Matches the button row opening. The next p(true) closes the outer column opened at
            // the start of the method.
            composer.p(true);
            composer.p(true);
        }
        return x7.m_2.a;
    }
}
