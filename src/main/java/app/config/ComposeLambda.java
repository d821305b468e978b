/*
 * Holds four captured objects and an int case number, and on each call to j runs one of nine
 * branches chosen by that number. Branch 0 records a per-key Long in a map and forwards positive
 * values to an updater. The other branches take the composer and an Integer flag word and build
 * UI: a settings dialog, a country list with an optional search field, a profile picker with a
 * filter field, a system switch and a list, rule and rule-set button rows, and screens handed to
 * DashboardScreen and AppSelectionLists. Each branch casts the captured inputs to the types it
 * expects, so the caller must pair every case number with matching objects.
 */
package app.config;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.ExportDataSummary;
import com.brivetia.ralsavo.model.RuleSet;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.rules.DialogStateSetter;

import p0.d5_2;
import p0.g5_2;
import p0.i4_2;

/**
 * Composable content and callback lambdas; {@code caseId} selects which one this instance runs.
 */
public final class ComposeLambda implements l8.e_2 {
    /**
     * Selects the branch in j. Values 0 to 8 pick a case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int caseId;
    /**
     * The four captured slots carry different types per branch. j casts them only when it uses
     * them, so an object of the wrong type for caseId fails with ClassCastException when j runs,
     * not at construction.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;

    /**
     * Stores p5 as the case number and keeps p1 to p4, in order, as capturedA to capturedD.
     */
    public ComposeLambda(Object p1, Object p2, Object p3, Object p4, int p5) {
        this.caseId = p5;
        this.capturedA = p1;
        this.capturedB = p2;
        this.capturedC = p3;
        this.capturedD = p4;
    }

    /**
     * Returns x7.m_2.a from every branch except the profile-picker path whose weight check fails,
     * which returns null. In case 0, p1 is a String key and p2 is a Long; in every other case, p1
     * is the composer and p2 is an Integer flag word.
     */
    @Override
    public final Object j(Object p1, Object p2) {
        // Shared constants and the captured fields are copied into locals once, so each branch can
        // cast them without reading the fields again.
        int caseId = this.caseId;
        e1.n_2 companion = e1.n_2.a;
        // Each remembered lambda below is rebuilt when L() returns this object or when a keyed
        // input reports a change; otherwise the stored one is reused.
        s0.n0_2 emptyRemember = s0.l_2.a;
        x7.m_2 unit = x7.m_2.a;
        Object capD = this.capturedD;
        Object capC = this.capturedC;
        Object capB = this.capturedB;
        Object capA = this.capturedA;
        switch (caseId) {
            case 0: {
                // A null impactRaw fails at unboxing before anything is stored. A non-null value
                // is put into map even when it is zero or negative.
                Map map = (ConcurrentHashMap) capA;
                LinkedHashMap linkedHashMap = (LinkedHashMap) capB;
                ValueUpdater updater = (ValueUpdater) capC;
                l8.e_2 changeProvider = (l8.e_2) capD;
                String str = (String) p1;
                Long impactRaw = (Long) p2;
                long impact = impactRaw.longValue();
                // Overwrites any earlier value for the same key, so map holds only the latest
                // impact per string.
                map.put(str, impactRaw);
                // Only positive impacts reach the updater. For impact 0 or -5 the value is
                // recorded and nothing else happens, and a key absent from linkedHashMap is
                // skipped as well.
                if (impact > 0L) {
                    x7.f_2 item = (x7.f_2) linkedHashMap.get(str);
                    if (item != null) {
                        // The d field of the map value is cast to ConnectionViewModel and handed
                        // over together with changeProvider.
                        updater.update((ConnectionViewModel) item.d, impact, changeProvider);
                    }
                }
                return unit;
            }
            case 1: {
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) capA;
                ExportDataSummary exportDataSummary = (ExportDataSummary) capB;
                l8.a_2 onImport = (l8.a_2) capC;
                l8.a_2 onExport = (l8.a_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                int changed = ((Integer) p2).intValue();
                // For changed = 6, 6 & 3 is 2, so if C() is also true, P() runs and no content is
                // built. With changed = 7 the low bits are 3, so the dialog is built.
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // 0.9 goes through b_2.e first, and its result is then passed with 16 to
                    // a_2.j, so the second call takes the first one's output.
                    e1.q_2 dialogModifier = androidx.compose.foundation.layout.b_2.e(companion, 0.9F);
                    float f4 = 16;
                    e1.q_2 dialogModifier2 = androidx.compose.foundation.layout.a_2.j(dialogModifier, f4);
                    p0.h4_2 h4Type = (p0.h4_2) composer.k(i4_2.a);
                    // The settings body goes through a1.h_2.b with a fixed key and passes the date
                    // format, the summary and both callbacks to SettingsContent with case 0.
                    p0.w3_2.c(dialogModifier2, h4Type.d, null, null, null,
                            a1.h_2.b(1889779756, new app.ui2.SettingsContent(simpleDateFormat, exportDataSummary, onImport, onExport, 0), composer),
                            composer, 196614, 28);
                }
                return unit;
            }
            case 2: {
                List properties = (List) capA;
                s0.s0_2 openCountryPickerState = (s0.s0_2) capB;
                s0.s0_2 editState = (s0.s0_2) capC;
                s0.s0_2 targetCountryState = (s0.s0_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                int changed = ((Integer) p2).intValue();
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    // P is read before the node is opened and later compared with L(). a5.a_2.l is
                    // called only when O is set or the two values differ.
                    int varInt = composer.P;
                    a1.f_2 composerLocals = composer.m();
                    e1.q_2 modifier = e1.a_2.c(fillWidth, composer);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeFactory = d2.i_2.b;
                    // Every layout block in this method repeats the same opening sequence: Y(),
                    // then l with the factory when O is set or g0() otherwise, then the setters
                    // passed to s0.d_2.U. Keep all the copies in step when changing one.
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeFactory);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(composerLocals, d2.i_2.d, composer);
                    d2.h_2 nodeSetter = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), varInt)) {
                        a5.a_2.l(varInt, composer, varInt, nodeSetter);
                    }
                    s0.d_2.U(modifier, d2.i_2.c, composer);
                    e1.q_2 list2 = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.e(companion, 1.0F), 0.0F, 250, 1);
                    // The | operators evaluate all three checks instead of stopping at the first
                    // true one, so each input is compared on every pass. The country lambda is
                    // rebuilt when properties, openCountryPickerState or editState has changed.
                    boolean changed2 = composer.h(properties) | composer.f(openCountryPickerState) | composer.f(editState);
                    Object countriesLambda = composer.L();
                    if (changed2 || countriesLambda == emptyRemember) {
                        countriesLambda = new app.ui2.ListStateLambda(properties, openCountryPickerState, editState, 1);
                        composer.d0(countriesLambda);
                    }
                    n0.c_2.d(list2, null, null, false, null, null, null, false, (l8.c_2) countriesLambda, composer, 6, 254);
                    // The 12 spacer and the search field appear only while openCountryPickerState
                    // holds true.
                    if (((Boolean) openCountryPickerState.getValue()).booleanValue()) {
                        // Both branches call U with a distinct number, so the shared p(false)
                        // below always follows exactly one U call.
                        composer.U(-986437358);
                        float spacing = 12;
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(companion, spacing), composer);
                        String expectedState = (String) targetCountryState.getValue();
                        e1.q_2 modifier2 = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
                        p0.w2_2 colorsFactory = p0.w2_2.a;
                        s0.a2 localColorScheme = p0.y0_2.a;
                        // Only two colors come from the scheme, fields a and A; every other color
                        // slot gets 0L.
                        d5_2 colorScheme = p0.w2_2.c(0L, 0L, 0L, 0L, 0L, 0L, ((p0.w0_2) composer.k(localColorScheme)).a, ((p0.w0_2) composer.k(localColorScheme)).A, 0L, 0L, 0L, 0L, 0L, composer, 2147477503);
                        e0.d_2 rounded = e0.e_2.a(spacing);
                        boolean stateChanged = composer.f(targetCountryState);
                        Object onSearchChanged = composer.L();
                        // Rebuilt only when the targetCountryState object changes or nothing has
                        // been stored yet; the setter is created with case 8.
                        if (stateChanged || onSearchChanged == emptyRemember) {
                            onSearchChanged = new app.ui2.StateSetter(targetCountryState, 8);
                            composer.d0(onSearchChanged);
                        }
                        p0.d3_2.a(expectedState, (l8.c_2) onSearchChanged, modifier2, false, false, null, null, app.ui2.ItemRowHelper.textFieldPlaceholder, null, null, null, null, null, null, true, 0, 0, rounded, colorScheme, composer, 12583296, 12582912, 1965944);
                    } else {
                        composer.U(-992004772);
                    }
                    // p(false) follows the U call made in whichever branch ran, and p(true)
                    // follows the single Y() that opened this column.
                    composer.p(false);
                    composer.p(true);
                }
                return unit;
            }
            case 3: {
                List profiles = (List) capA;
                l8.c_2 onProfileSelected = (l8.c_2) capB;
                s0.s0_2 queryState = (s0.s0_2) capC;
                s0.s0_2 systemState = (s0.s0_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                int changed = ((Integer) p2).intValue();
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    e1.q_2 modifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.e(companion, 1.0F), 0.8F);
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int varInt = composer.P;
                    a1.f_2 composerLocals = composer.m();
                    e1.q_2 modifier3 = e1.a_2.c(modifier, composer);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeFactory = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeFactory);
                    } else {
                        composer.g0();
                    }
                    // The four setters are held in locals because the column, the filter row and
                    // the switch row all reuse them.
                    d2.h_2 nodeSetter = d2.i_2.e;
                    s0.d_2.U(measurePolicy, nodeSetter, composer);
                    d2.h_2 nodeSetter2 = d2.i_2.d;
                    s0.d_2.U(composerLocals, nodeSetter2, composer);
                    d2.h_2 nodeSetter3 = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), varInt)) {
                        a5.a_2.l(varInt, composer, varInt, nodeSetter3);
                    }
                    d2.h_2 modifierSetter = d2.i_2.c;
                    s0.d_2.U(modifier3, modifierSetter, composer);
                    e1.q_2 offset = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
                    e1.h_2 verticalAlignment = e1.b_2.n;
                    y.b_2 horizontal = y.j.a;
                    // Opens the filter row inside the column; P, m() and c() are read again for
                    // this node.
                    y.q0_2 config = y.p0_2.a(horizontal, verticalAlignment, composer, 48);
                    int varInt2 = composer.P;
                    a1.f_2 composerLocals2 = composer.m();
                    e1.q_2 modifier4 = e1.a_2.c(offset, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeFactory);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(config, nodeSetter, composer);
                    s0.d_2.U(composerLocals2, nodeSetter2, composer);
                    if (composer.O || !m8.k_2.a(composer.L(), varInt2)) {
                        a5.a_2.l(varInt2, composer, varInt2, nodeSetter3);
                    }
                    s0.d_2.U(modifier4, modifierSetter, composer);
                    String query = (String) queryState.getValue();
                    Object updateListener = composer.L();
                    // Built only when L() returns the sentinel; no input is checked here, unlike
                    // the list lambdas.
                    if (updateListener == emptyRemember) {
                        updateListener = new app.ui2.StateSetter(queryState, 9);
                        composer.d0(updateListener);
                    }
                    l8.c_2 onUpdate = (l8.c_2) updateListener;
                    // Inlined weight(1f) argument check
                    if (1.0F > 0.0) {
                        // Gives the filter field weight 1.0, with fill set to true, inside the
                        // row.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        a1.c_2 placeholder = app.ui.rules.AppRulesKt.filterPlaceholder;
                        a1.c_2 leadingIcon = app.ui.rules.AppRulesKt.filterLeadingIcon;
                        e0.d_2 rounded = e0.e_2.a(12);
                        p0.w2_2 colorsFactory = p0.w2_2.a;
                        s0.a2 localColorScheme = p0.y0_2.a;
                        // Both container colors use scheme field q. The two indicator colors are
                        // field a with 0.6 and field A with 0.5, each passed through l1.u_2.b.
                        long focusedContainer = ((p0.w0_2) composer.k(localColorScheme)).q;
                        long unfocusedContainer = ((p0.w0_2) composer.k(localColorScheme)).q;
                        long focusedIndicator = l1.u_2.b(0.6F, ((p0.w0_2) composer.k(localColorScheme)).a);
                        long unfocusedIndicator = l1.u_2.b(0.5F, ((p0.w0_2) composer.k(localColorScheme)).A);
                        p0.d3_2.a(query, onUpdate, element, false, false, null, null, placeholder, leadingIcon, null, null, null, null,
                                null, true, 0, 0, rounded,
                                p0.w2_2.c(focusedContainer, unfocusedContainer, 0L, 0L, 0L, ((p0.w0_2) composer.k(localColorScheme)).a, focusedIndicator, unfocusedIndicator, 0L, 0L, 0L, 0L, 0L, composer,
                                2147477244), composer, 113246256, 12582912, 1965688);
                        float f3 = 8;
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, f3), composer);
                        e1.q_2 subscriptionsModifier = b5.t_2.o(companion, e0.e_2.a(f3));
                        // The clickable row and the switch each get their own systemState lambda,
                        // cases 19 and 10, and both are built only once.
                        Object switchListener = composer.L();
                        if (switchListener == emptyRemember) {
                            switchListener = new app.ui2.ActionLambda(systemState, 19);
                            composer.d0(switchListener);
                        }
                        e1.q_2 clickableModifier = androidx.compose.foundation.a_2.e(subscriptionsModifier, false, null, (l8.a_2) switchListener, 7);
                        float f4 = 4;
                        e1.q_2 modifier5 = androidx.compose.foundation.layout.a_2.j(clickableModifier, f4);
                        y.q0_2 config2 = y.p0_2.a(horizontal, verticalAlignment, composer, 48);
                        int varInt3 = composer.P;
                        a1.f_2 composerLocals3 = composer.m();
                        e1.q_2 modifier6 = e1.a_2.c(modifier5, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(composeNodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(config2, nodeSetter, composer);
                        s0.d_2.U(composerLocals3, nodeSetter2, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), varInt3)) {
                            a5.a_2.l(varInt3, composer, varInt3, nodeSetter3);
                        }
                        s0.d_2.U(modifier6, modifierSetter, composer);
                        boolean checked = ((Boolean) systemState.getValue()).booleanValue();
                        Object switchListener2 = composer.L();
                        if (switchListener2 == emptyRemember) {
                            switchListener2 = new app.ui2.StateSetter(systemState, 10);
                            composer.d0(switchListener2);
                        }
                        p0.n0_2.a(checked, (l8.c_2) switchListener2, androidx.compose.foundation.layout.b_2.m(companion, 20), false,
                                p0.w3_2.l(((p0.w0_2) composer.k(localColorScheme)).a, o7.AppColors.uncheckedColor, 0L, composer, 60), composer, 432, 40);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, f4), composer);
                        // The label text comes from the common_system string resource, sized by
                        // n0.c_2.w(12).
                        String text = n9.l_2.J(R.string.common_system, composer);
                        long sp = n0.c_2.w(12);
                        g5_2.b(text, null, ((p0.w0_2) composer.k(localColorScheme)).s, sp, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3072, 0, 131058);
                        // These two p(true) calls close the switch row and then the filter row,
                        // the reverse of the order their Y() calls opened them. The p(true) after
                        // the list closes the column.
                        composer.p(true);
                        composer.p(true);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(companion, f3), composer);
                        FillElement fillSize = androidx.compose.foundation.layout.b_2.c;
                        y.g_2 spacedBy = new y.g_2(2);
                        // The profile list lambda is rebuilt when profiles or onProfileSelected
                        // changes. ItemsLambda gets the list first, case 5 second and the callback
                        // last.
                        boolean listChanged = composer.h(profiles) | composer.f(onProfileSelected);
                        Object itemsLambda = composer.L();
                        if (listChanged || itemsLambda == emptyRemember) {
                            itemsLambda = new ItemsLambda(profiles, 5, onProfileSelected);
                            composer.d0(itemsLambda);
                        }
                        n0.c_2.d(fillSize, null, null, false, spacedBy, null, null, false, (l8.c_2) itemsLambda, composer, 24582, 238);
                        composer.p(true);
                    } else {
                        m1.n_2.j("invalid weight 1.0; must be greater than zero");
                        // Clears the return value, so j returns null on this path.
                        unit = null;
                    }
                }
                return unit;
            }
            case 4: {
                CustomRule rule = (CustomRule) capA;
                l8.a_2 onEdit = (l8.a_2) capB;
                l8.a_2 onDelete = (l8.a_2) capC;
                s0.s0_2 capturedRuleSets = (s0.s0_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                int changed = ((Integer) p2).intValue();
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    y.q0_2 config = y.p0_2.a(y.j.a, e1.b_2.m, composer, 0);
                    int varInt = composer.P;
                    a1.f_2 composerLocals = composer.m();
                    e1.q_2 modifier = e1.a_2.c(companion, composer);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeFactory = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeFactory);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(config, d2.i_2.e, composer);
                    s0.d_2.U(composerLocals, d2.i_2.d, composer);
                    d2.h_2 nodeSetter3 = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), varInt)) {
                        a5.a_2.l(varInt, composer, varInt, nodeSetter3);
                    }
                    s0.d_2.U(modifier, d2.i_2.c, composer);
                    // The optional button appears only when both rule and onEdit are non-null. Its
                    // click lambda is a FlagSetter on capturedRuleSets with case 15, built once.
                    if (rule != null && onEdit != null) {
                        composer.U(-664217855);
                        Object backupLauncher = composer.L();
                        if (backupLauncher == emptyRemember) {
                            backupLauncher = new app.ui.rules.FlagSetter(capturedRuleSets, 15);
                            composer.d0(backupLauncher);
                        }
                        p0.w3_2.i((l8.a_2) backupLauncher, null, false, null, null, null, app.ui.rules.AppRulesKt.customRuleOptionalButtonContent, composer, 805306374, 510);
                    } else {
                        composer.U(-676056383);
                    }
                    composer.p(false);
                    // The second button is emitted in both cases and runs onDelete directly.
                    p0.w3_2.i(onDelete, null, false, null, null, null, app.ui.rules.AppRulesKt.customRuleButtonContent, composer, 805306368, 510);
                    composer.p(true);
                }
                return unit;
            }
            case 5: {
                i4.a0_2 navController = (i4.a0_2) capA;
                com.brivetia.ralsavo.viewmodel.DashboardViewModel dashboardViewModel = (com.brivetia.ralsavo.viewmodel.DashboardViewModel) capB;
                com.brivetia.ralsavo.viewmodel.RuleSetViewModel ruleSetViewModel = (com.brivetia.ralsavo.viewmodel.RuleSetViewModel) capC;
                com.brivetia.ralsavo.viewmodel.NodeTestViewModel nodeTestViewModel = (com.brivetia.ralsavo.viewmodel.NodeTestViewModel) capD;
                s0.o_2 composer = (s0.o_2) p1;
                ((Integer) p2).intValue();
                // The Integer is unboxed and dropped, so a non-Integer p2 still throws.
                // DashboardScreen always gets s0.d_2.X(1) as its flag argument.
                app.ui.rules.AppRulesKt.DashboardScreen(navController, dashboardViewModel, ruleSetViewModel, nodeTestViewModel, composer, s0.d_2.X(1));
                return unit;
            }
            case 6: {
                List items = (List) capA;
                Map selected = (Map) capB;
                l8.a_2 onSelectionChanged = (l8.a_2) capC;
                l8.e_2 onItemChanged = (l8.e_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                ((Integer) p2).intValue();
                // Hands the four captures straight to SelectionDialog. No skip test runs in this
                // branch, so SelectionDialog is called on every invocation.
                app.ui.rules.AppSelectionLists.SelectionDialog(items, selected, onSelectionChanged, onItemChanged, composer, s0.d_2.X(385));
                return unit;
            }
            case 7: {
                List items = (List) capA;
                Map outboundTags = (Map) capB;
                List builtInPolicies = (List) capC;
                l8.e_2 onItemChanged = (l8.e_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                ((Integer) p2).intValue();
                // Same hand-off for SelectionContent, with the outbound tag map and the built-in
                // policy list passed between the items and the change callback.
                app.ui.rules.AppSelectionLists.SelectionContent(items, outboundTags, builtInPolicies, onItemChanged, composer, s0.d_2.X(1));
                return unit;
            }
            case 8: {
                RuleSet ruleSet = (RuleSet) capA;
                l8.a_2 onSaveAsLocal = (l8.a_2) capB;
                l8.a_2 onCancel = (l8.a_2) capC;
                s0.s0_2 capturedRuleSet = (s0.s0_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                int changed = ((Integer) p2).intValue();
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    y.q0_2 config = y.p0_2.a(y.j.a, e1.b_2.m, composer, 0);
                    int varInt = composer.P;
                    a1.f_2 composerLocals = composer.m();
                    e1.q_2 modifier = e1.a_2.c(companion, composer);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeFactory = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeFactory);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(config, d2.i_2.e, composer);
                    s0.d_2.U(composerLocals, d2.i_2.d, composer);
                    d2.h_2 nodeSetter3 = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), varInt)) {
                        a5.a_2.l(varInt, composer, varInt, nodeSetter3);
                    }
                    s0.d_2.U(modifier, d2.i_2.c, composer);
                    // Mirrors case 4: the extra button needs both ruleSet and onSaveAsLocal to be
                    // non-null, and its lambda is a DialogStateSetter on capturedRuleSet with case
                    // 3.
                    if (ruleSet != null && onSaveAsLocal != null) {
                        composer.U(-878408397);
                        Object onClick = composer.L();
                        if (onClick == emptyRemember) {
                            onClick = new DialogStateSetter(capturedRuleSet, 3);
                            composer.d0(onClick);
                        }
                        p0.w3_2.i((l8.a_2) onClick, null, false, null, null, null, app.ui.rules.AppRulesKt.ruleSetOptionalButtonContent, composer, 805306374, 510);
                    } else {
                        composer.U(-896068973);
                    }
                    composer.p(false);
                    // onCancel backs the second button, which is emitted in both cases.
                    p0.w3_2.i(onCancel, null, false, null, null, null, app.ui.rules.AppRulesKt.ruleSetButtonContent, composer, 805306368, 510);
                    composer.p(true);
                }
                return unit;
            }
            // Any caseId outside 0 to 8 lands here, so an unexpected number renders a rule-set
            // action button rather than failing.
            default: {
                RuleSet ruleSet = (RuleSet) capA;
                com.brivetia.ralsavo.viewmodel.RuleSetViewModel ruleSetViewModel = (com.brivetia.ralsavo.viewmodel.RuleSetViewModel) capB;
                s0.s0_2 capturedContext = (s0.s0_2) capC;
                s0.s0_2 capturedBottomSheet = (s0.s0_2) capD;
                s0.o_2 composer = (s0.o_2) p1;
                int changed = ((Integer) p2).intValue();
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // The action lambda is keyed only on ruleSet and ruleSetViewModel.
                    // capturedContext and capturedBottomSheet are captured when it is built and
                    // are not compared.
                    boolean bottomSheetVisibility = composer.h(ruleSet) | composer.h(ruleSetViewModel);
                    Object profileManager = composer.L();
                    if (bottomSheetVisibility || profileManager == emptyRemember) {
                        profileManager = new app.ui2.RuleSetAction(ruleSet, ruleSetViewModel, capturedContext, capturedBottomSheet, 5);
                        composer.d0(profileManager);
                    }
                    p0.w3_2.i((l8.a_2) profileManager, null, false, null, null, null, app.ui.rules.AppRulesKt.ruleSetActionButtonContent, composer, 805306368, 510);
                }
                return unit;
            }
        }
    }

    /**
     * Variant with an extra int: p5 is not stored and p6 becomes the case number, so new
     * ComposeLambda(a, b, c, d, 0, 3) runs case 3.
     */
    public ComposeLambda(Object p1, Object p2, Object p3, Object p4, int p5, int p6) {
        this.caseId = p6;
        this.capturedA = p1;
        this.capturedB = p2;
        this.capturedC = p3;
        this.capturedD = p4;
    }
}
