/*
 * Draws the bodies of many screens from one class. A ScreenLambda holds an int kind and five
 * untyped slots, and j(composer, flags) switches on kind, casts the slots back to the types that
 * branch expects and emits the layout. The typed constructors fix the kind and spread their
 * arguments across valueA to valueE in a per-kind order; the two generic constructors take the
 * kind as an argument. Because of that, the slot order used when building an instance must match
 * the casts in its branch. Event lambdas built inside a branch are stored through composer.d0 and
 * reused on later passes, some only once and others whenever their inputs change.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.config.ConfigActionLambda;
import app.dispatch.ComposeNodeLinker;
import app.theme.ErrorColor;
import app.ui.rules.AppButtonContent;
import app.ui.rules.AppRulesKt;
import app.ui.rules.StateSetterAction;
import app.ui.rules.TopBarActions;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.CoreViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.SettingsViewModel;
import com.brivetia.ralsavo.viewmodel.ProfilesViewModel;
import com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel;

import java.util.List;
import java.util.Set;

import p0.b5_2;
import p0.d3_2;
import p0.d5_2;
import p0.g5_2;
import p0.k5_2;
import p0.l5_2;
import p0.m5_2;
import p0.w2_2;
import p0.w3_2;

/**
 * Composable content lambdas of several screens; {@code kind} selects which one is drawn.
 */
public final class ScreenLambda implements l8.e_2 {
    /**
     * Branch selector, read once at the top of j. Values 0 to 11 each have their own case. Every
     * other value, 12 included, runs the default branch, which casts valueD to c1.x_2 and valueE
     * to i4.a0_2. The field is final, so one instance draws the same kind of content for its whole
     * life.
     */
    public final int kind;
    /**
     * valueA to valueE are untyped slots whose meaning depends on kind. Each constructor fills
     * them in its own order, and the matching branch of j casts them back from the same slots. For
     * example, kind 4 keeps app in valueC and rule in valueD. If a slot holds the wrong type for
     * its kind, the branch fails with ClassCastException at its casts, which run before any
     * composer call in that branch.
     */
    public final Object valueD;
    public final Object valueA;
    public final Object valueE;
    public final Object valueB;
    public final Object valueC;

    /**
     * Kind 0. Parameters and slots do not line up in order: items goes to valueE and
     * extraTextState to valueD. Case 0 in j reads them from those same slots to build the main
     * text field, the item list and the optional second field.
     */
    public ScreenLambda(s0.s0_2 textState, List items, s0.s0_2 showExtraFieldState, s0.s0_2 selectionState,
            s0.s0_2 extraTextState) {
        this.kind = 0;
        this.valueA = textState;
        this.valueE = items;
        this.valueB = showExtraFieldState;
        this.valueC = selectionState;
        this.valueD = extraTextState;
    }

    /**
     * Kind 4 stores rule in valueD and app in valueC, the reverse of their parameter order. Case 4
     * reads them back from those slots and passes both, with onSave and the two states, into
     * ConfirmAction.
     */
    public ScreenLambda(AppRule rule, InstalledApp app, l8.c_2 onSave, s0.s0_2 primaryState,
            s0.s0_2 secondaryState) {
        this.kind = 4;
        this.valueC = app;
        this.valueD = rule;
        this.valueA = primaryState;
        this.valueB = secondaryState;
        this.valueE = onSave;
    }

    /**
     * Kind 11 puts expandedState in valueA, otherState in valueB and the three item callbacks in
     * valueC to valueE. dropdownMenuContent casts exactly this layout. Kind 2 is a separate
     * four-callback menu that has no typed constructor of its own.
     */
    public ScreenLambda(l8.a_2 onFirstItem, l8.a_2 onSecondItem, l8.a_2 onThirdItem, s0.s0_2 expandedState,
            s0.s0_2 otherState) {
        this.kind = 11;
        this.valueA = expandedState;
        this.valueC = onFirstItem;
        this.valueD = onSecondItem;
        this.valueE = onThirdItem;
        this.valueB = otherState;
    }

    /**
     * Kind 8 puts navController in valueD and tabs in valueE, with the three states in valueA to
     * valueC. Case 8 shares selectedTabState between the top-bar actions, the tab row's selected
     * index, its indicator lambda and the tab content lambda.
     */
    public ScreenLambda(i4.a0_2 navController, s0.s0_2 selectedTabState, s0.s0_2 firstActionState,
            s0.s0_2 secondActionState, List tabs) {
        this.kind = 8;
        this.valueD = navController;
        this.valueA = selectedTabState;
        this.valueB = firstActionState;
        this.valueC = secondActionState;
        this.valueE = tabs;
    }

    /**
     * Kinds 1, 2, 3, 5, 7, 9 and 10 have no typed constructor, so they can only be built through
     * this form or the next one. Arguments land in valueA to valueE in order. The caller must
     * therefore pass them in the order the chosen branch casts them; kind 1, for instance, expects
     * title, message, onConfirm, onDismiss and confirmText.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.valueA = first;
        this.valueB = second;
        this.valueC = third;
        this.valueD = fourth;
        this.valueE = fifth;
    }

    /**
     * Fills the slots exactly like the six-argument form, with the kind taken from the final int
     * parameter rather than the one before it.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int marker,
            int kind) {
        this.kind = kind;
        this.valueA = first;
        this.valueB = second;
        this.valueC = third;
        this.valueD = fourth;
        this.valueE = fifth;
    }

    /**
     * Kind 12 is the slot layout the default branch of j expects: controller in valueD,
     * navController in valueE, and primaryState, secondaryState and tertiaryState in valueA to
     * valueC.
     */
    public ScreenLambda(c1.x_2 controller, i4.a0_2 navController, s0.s0_2 primaryState, s0.s0_2 secondaryState,
            s0.s0_2 tertiaryState) {
        this.kind = 12;
        this.valueD = controller;
        this.valueA = primaryState;
        this.valueE = navController;
        this.valueB = secondaryState;
        this.valueC = tertiaryState;
    }

    /**
     * Kind 6 keeps appList in valueE and selectedItems in valueD, with the item, system-toggle and
     * search states in valueA to valueC. j forwards kind 6 to importAppsContent, which casts this
     * same layout.
     */
    public ScreenLambda(List appList, Set selectedItems, s0.s0_2 itemsState, s0.s0_2 showSystemState,
            s0.s0_2 searchQueryState) {
        this.kind = 6;
        this.valueE = appList;
        this.valueD = selectedItems;
        this.valueA = itemsState;
        this.valueB = showSystemState;
        this.valueC = searchQueryState;
    }

    /**
     * Kind 6 body. It emits a column holding three parts: a header row with the selected count and
     * a clickable system-toggle row; a search field bound to searchQueryState; and a list whose
     * content is ConfigActionLambda over appList, selectedItems and itemsState. Three nodes are
     * opened through composer.Y() (column, header row, toggle row) and closed by three
     * composer.p(true) calls, innermost first. Moving a close changes which node the following
     * children are emitted into.
     */
    private final Object importAppsContent(Object composerValue, Object changedFlags) {
        List appList = (List) valueE;
        Set selectedItems = (Set) valueD;
        s0.s0_2 itemsState = (s0.s0_2) valueA;
        s0.s0_2 showSystemState = (s0.s0_2) valueB;
        s0.s0_2 searchQueryState = (s0.s0_2) valueC;
        s0.o_2 composer = (s0.o_2) composerValue;
        // Skip when nothing changed and the composer may skip this group.
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            e1.n_2 baseModifier = e1.n_2.a;
            // The column modifier applies b_2.e with 1.0F and then b_2.c with 0.8F to the base
            // modifier. The header row and the search field use only the 1.0F call.
            e1.q_2 columnModifier = androidx.compose.foundation.layout.b_2.c(
                    androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F), 0.8F);
            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int columnKey = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.q_2 columnMaterialized = e1.a_2.c(columnModifier, composer);
            d2.j.a.getClass();
            d2.n_2 nodeFactory = d2.i_2.b;
            // Node sequence repeated for every layout in this class. composer.Y() comes first.
            // Then composer.l(nodeFactory) is called when composer.O is true, and composer.g0()
            // otherwise. After that, the measure policy, the locals, the composite key and the
            // materialized modifier are passed through s0.d_2.U with their d2.i_2 setters, in that
            // order. The key, locals and materialized modifier are all read before composer.Y().
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.i_2.d;
            s0.d_2.U(columnLocals, setLocals, composer);
            d2.h_2 setCompositeKey = d2.i_2.f;
            // The key setter runs only when composer.O is true or m8.k_2.a returns false for
            // composer.L() and columnKey. In every other case the key step is skipped for this
            // node.
            if (composer.O || !m8.k_2.a(composer.L(), columnKey)) {
                ComposeNodeLinker.applyCompositeKey(columnKey, composer, columnKey, setCompositeKey);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(columnMaterialized, setModifier, composer);
            e1.q_2 headerModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F);
            e1.h_2 centerVertically = e1.b_2.n;
            y.q0_2 headerPolicy = y.p0_2.a(y.j.g, centerVertically, composer, 54);
            int headerKey = composer.P;
            a1.f_2 headerLocals = composer.m();
            e1.q_2 headerMaterialized = e1.a_2.c(headerModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(headerPolicy, setMeasurePolicy, composer);
            s0.d_2.U(headerLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), headerKey)) {
                ComposeNodeLinker.applyCompositeKey(headerKey, composer, headerKey, setCompositeKey);
            }
            s0.d_2.U(headerMaterialized, setModifier, composer);
            // The count is selectedItems.size() formatted into R.string.import_count_items. With
            // three apps selected, the single format argument is 3. The text is recomputed on
            // every non-skipped pass and is not cached in a slot.
            String countText = n9.l_2.K(R.string.import_count_items, new Object[]{selectedItems.size()}, composer);
            long countSize = n0.c_2.w(13);
            g5_2.b(countText, null, w3_2.o(composer).a, countSize, r2.k_2.g, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 199680, 0, 131026);
            e1.q_2 toggleModifier = b5.t_2.o(baseModifier, e0.e_2.a(6));
            // Built only when the value from composer.L() equals emptyValue. The same
            // StateAction(showSystemState, 25) is then reused on later passes, and no input is
            // compared. The check-control setter and the query setter below follow the same
            // once-only rule.
            Object toggleAction = composer.L();
            s0.n0_2 emptyValue = s0.l_2.a;
            if (toggleAction == emptyValue) {
                toggleAction = new StateAction(showSystemState, 25);
                composer.d0(toggleAction);
            }
            e1.q_2 clickableModifier = androidx.compose.foundation.a_2.e(toggleModifier, false, null,
                    (l8.a_2) toggleAction, 7);
            // smallGap of 4 pads the toggle row and also separates the check control from the
            // system label inside it.
            float smallGap = 4;
            e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(clickableModifier, smallGap);
            y.q0_2 togglePolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
            int toggleKey = composer.P;
            a1.f_2 toggleLocals = composer.m();
            e1.q_2 toggleMaterialized = e1.a_2.c(paddedModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(togglePolicy, setMeasurePolicy, composer);
            s0.d_2.U(toggleLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), toggleKey)) {
                ComposeNodeLinker.applyCompositeKey(toggleKey, composer, toggleKey, setCompositeKey);
            }
            s0.d_2.U(toggleMaterialized, setModifier, composer);
            // The control's checked value is read from showSystemState on each pass. Its change
            // handler, StateSetter(showSystemState, 12), is built on the same state that the row's
            // click action uses, so the row and the control both act on one value.
            boolean showSystem = (Boolean) showSystemState.getValue();
            Object onCheckedChange = composer.L();
            if (onCheckedChange == emptyValue) {
                onCheckedChange = new StateSetter(showSystemState, 12);
                composer.d0(onCheckedChange);
            }
            p0.n0_2.a(showSystem, (l8.c_2) onCheckedChange, androidx.compose.foundation.layout.b_2.m(baseModifier, 18),
                    false, w3_2.l(w3_2.o(composer).a, ErrorColor.primary, 0L, composer, 60), composer, 432, 40);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(baseModifier, smallGap), composer);
            String systemLabel = n9.l_2.J(R.string.common_system, composer);
            long labelSize = n0.c_2.w(11);
            g5_2.b(systemLabel, null, w3_2.o(composer).s, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3072, 0, 131058);
            // Two closes in a row: the first ends the toggle row, the second ends the header row.
            // The outer column stays open until the list has been emitted.
            composer.p(true);
            composer.p(true);
            float mediumGap = 8;
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, mediumGap), composer);
            // The field shows the current string in searchQueryState and changes go to
            // StateSetter(searchQueryState, 14). The query itself is not passed to
            // ConfigActionLambda below, which receives only appList, selectedItems and itemsState.
            String query = (String) searchQueryState.getValue();
            Object queryChange = composer.L();
            if (queryChange == emptyValue) {
                queryChange = new StateSetter(searchQueryState, 14);
                composer.d0(queryChange);
            }
            l8.c_2 onQueryChange = (l8.c_2) queryChange;
            e1.q_2 fieldModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F);
            a1.c_2 placeholder = AppRulesKt.searchPlaceholder;
            a1.c_2 leadingIcon = AppRulesKt.searchLeadingIcon;
            e0.d_2 fieldShape = e0.e_2.a(10);
            w2_2 fieldDefaults = w2_2.a;
            long focusedTextColor = w3_2.o(composer).q;
            long unfocusedTextColor = w3_2.o(composer).q;
            long focusedBorderColor = l1.u_2.b(0.6F, w3_2.o(composer).a);
            long unfocusedBorderColor = l1.u_2.b(0.5F, w3_2.o(composer).A);
            d3_2.a(query, onQueryChange, fieldModifier, false, false, null, null, placeholder, leadingIcon, null, null,
                    null, null, null, true, 0, 0, fieldShape,
                    w2_2.c(focusedTextColor, unfocusedTextColor, 0L, 0L, 0L, w3_2.o(composer).a, focusedBorderColor,
                            unfocusedBorderColor, 0L, 0L, 0L, 0L, 0L, composer, 2147477244),
                    composer, 113246640, 12582912, 1965688);
            // Spacers of mediumGap (8) sit above and below the search field, separating it from
            // the header and from the list.
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, mediumGap), composer);
            FillElement fillSize = androidx.compose.foundation.layout.b_2.c;
            y.g_2 itemSpacing = new y.g_2(2);
            // The non-short-circuit | makes all three checks run on every pass. The list lambda is
            // rebuilt when any check reports a change or the slot still holds emptyValue, so a new
            // appList or selection set gets a fresh ConfigActionLambda.
            boolean listChanged = composer.h(appList) | composer.h(selectedItems) | composer.f(itemsState);
            Object listContent = composer.L();
            if (listChanged || listContent == emptyValue) {
                listContent = new ConfigActionLambda(appList, selectedItems, itemsState, 3);
                composer.d0(listContent);
            }
            n0.c_2.d(fillSize, null, null, false, itemSpacing, null, null, false, (l8.c_2) listContent, composer,
                    24582, 238);
            // Closes the outer column. It must follow the list call, otherwise the list would be
            // emitted outside the column.
            composer.p(true);
        }
        return x7.m_2.a;
    }

    /**
     * Kind 9. The five slots are cast to the navigation controller and four view models and
     * passed, with the composer, to AppRulesKt.AppRulesScreen. No skip check is made here. The
     * flags are cast to Integer by the getClass line, which throws ClassCastException for another
     * type and NullPointerException for null, and s0.d_2.X(1) is passed on in their place.
     */
    private final Object rulesScreenContent(Object composerValue, Object changedFlags) {
        i4.a0_2 navController = (i4.a0_2) valueA;
        SettingsViewModel settingsViewModel = (SettingsViewModel) valueB;
        ProfilesViewModel profilesViewModel = (ProfilesViewModel) valueC;
        RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) valueD;
        InstalledAppsViewModel installedAppsViewModel = (InstalledAppsViewModel) valueE;
        s0.o_2 composer = (s0.o_2) composerValue;
        ((Integer) changedFlags).getClass();
        AppRulesKt.AppRulesScreen(navController, settingsViewModel, profilesViewModel, ruleSetViewModel,
                installedAppsViewModel, composer, s0.d_2.X(1));
        return x7.m_2.a;
    }

    /**
     * Kind 10, built through a generic constructor. It draws one button whose click handler is a
     * ConfirmAction over the CustomRule in valueD, onSave in valueE and the three field states in
     * valueA to valueC. The label is AppRulesKt.saveButtonContent.
     */
    private final Object saveRuleButton(Object composerValue, Object changedFlags) {
        s0.s0_2 firstFieldState = (s0.s0_2) valueA;
        s0.s0_2 secondFieldState = (s0.s0_2) valueB;
        s0.s0_2 thirdFieldState = (s0.s0_2) valueC;
        CustomRule rule = (CustomRule) valueD;
        l8.c_2 onSave = (l8.c_2) valueE;
        s0.o_2 composer = (s0.o_2) composerValue;
        // Worked flags: 2 gives 2 & 3 = 2, so the button is skipped only if composer.C() also
        // returns true. A value of 3 gives 3 and a value of 0 gives 0, and in both cases the
        // button is emitted.
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Rebuilt when composer.f reports a change in any of the five inputs, or when the slot
            // is still emptyValue. A ConfirmAction holding an older rule, state or onSave is
            // therefore replaced once that change is reported. The | again forces all five
            // comparisons.
            boolean changed = composer.f(firstFieldState) | composer.f(secondFieldState) | composer.f(thirdFieldState)
                    | composer.f(rule) | composer.f(onSave);
            Object onClick = composer.L();
            if (changed || onClick == s0.l_2.a) {
                ConfirmAction action = new ConfirmAction(rule, onSave, firstFieldState, secondFieldState,
                        thirdFieldState);
                composer.d0(action);
                onClick = action;
            }
            l8.a_2 clickAction = (l8.a_2) onClick;
            y.l0 buttonDefaults = p0.w.a;
            s0.a2 localColorScheme = p0.y0_2.a;
            // The button colors are the a and b fields of the p0.w0_2 value read twice through
            // p0.y0_2.a, and both are combined by p0.w.a.
            w3_2.b(clickAction, null, false, null,
                    p0.w.a(((p0.w0_2) composer.k(localColorScheme)).a, ((p0.w0_2) composer.k(localColorScheme)).b,
                            composer),
                    null, null, null, AppRulesKt.saveButtonContent, composer, 805306368, 494);
        }
        return x7.m_2.a;
    }

    /**
     * Kind 11. A menu whose open flag is expandedState. Its dismiss callback is a
     * StateSetterAction on that same state, and its items come from a ScreenContent built on the
     * three callbacks, expandedState and otherState.
     */
    private final Object dropdownMenuContent(Object composerValue, Object changedFlags) {
        s0.s0_2 expandedState = (s0.s0_2) valueA;
        l8.a_2 onFirstItem = (l8.a_2) valueC;
        l8.a_2 onSecondItem = (l8.a_2) valueD;
        l8.a_2 onThirdItem = (l8.a_2) valueE;
        s0.s0_2 otherState = (s0.s0_2) valueB;
        s0.o_2 composer = (s0.o_2) composerValue;
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            boolean expanded = (Boolean) expandedState.getValue();
            // Created once, when the slot equals s0.l_2.a, and reused on every later pass.
            Object dismiss = composer.L();
            if (dismiss == s0.l_2.a) {
                dismiss = new StateSetterAction(expandedState, 26);
                composer.d0(dismiss);
            }
            l8.a_2 onDismiss = (l8.a_2) dismiss;
            // The menu background is the r_3 color of the scheme read through p0.y0_2.a, drawn
            // with rectangleShape. Case 2 uses the same background, shape and b_2.q width argument
            // of 100.
            long menuColor = ((p0.w0_2) composer.k(p0.y0_2.a)).r_3;
            ia.c_2 rectangleShape = l1.m0.a;
            p0.m_2.a(expanded, onDismiss,
                    androidx.compose.foundation.layout.b_2.q(
                            androidx.compose.foundation.a_2.b(e1.n_2.a, menuColor, rectangleShape), 100),
                    0L, null, null, null, 0L, 0.0F, 0.0F,
                    a1.h_2.b(1831267631, new ScreenContent(onFirstItem, onSecondItem, onThirdItem, expandedState,
                            otherState), composer),
                    composer, 48);
        }
        return x7.m_2.a;
    }

    /**
     * Dispatch on kind. Each branch casts composerValue to s0.o_2 and changedFlags to Integer
     * itself, so a flag object of another type throws ClassCastException. Every branch returns
     * x7.m_2.a, either directly or through a helper.
     */
    @Override
    public final Object j(Object composerValue, Object changedFlags) {
        // These values are read once before the switch so the inline cases can share them. The
        // helpers read the same constants again on their own.
        int kind = this.kind;
        ia.c_2 rectangleShape = l1.m0.a;
        s0.n0_2 emptyValue = s0.l_2.a;
        e1.n_2 baseModifier = e1.n_2.a;
        x7.m_2 unit = x7.m_2.a;
        switch (kind) {
            case 0:
                {
                    // Kind 0. A full-width column holding: a text field for textState; a label
                    // from R.string.nodes_add_to_profile; a list whose content is a
                    // ListStateLambda over items, showExtraFieldState and selectionState; and,
                    // while showExtraFieldState is true, a second text field for extraTextState.
                    s0.s0_2 textState = (s0.s0_2) valueA;
                    List items = (List) valueE;
                    s0.s0_2 showExtraFieldState = (s0.s0_2) valueB;
                    s0.s0_2 selectionState = (s0.s0_2) valueC;
                    s0.s0_2 extraTextState = (s0.s0_2) valueD;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        e1.q_2 columnModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F);
                        y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                        int columnKey = composer.P;
                        a1.f_2 columnLocals = composer.m();
                        e1.q_2 columnMaterialized = e1.a_2.c(columnModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                        s0.d_2.U(columnLocals, d2.i_2.d, composer);
                        d2.h_2 setCompositeKey = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), columnKey)) {
                            ComposeNodeLinker.applyCompositeKey(columnKey, composer, columnKey, setCompositeKey);
                        }
                        s0.d_2.U(columnMaterialized, d2.i_2.c, composer);
                        String text = (String) textState.getValue();
                        e1.q_2 fieldModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F);
                        w2_2 fieldDefaults = w2_2.a;
                        s0.a2 localColorScheme = p0.y0_2.a;
                        // Only the two border color arguments are filled, from the a and A fields
                        // of the scheme; every other color argument is 0L. The extra field below
                        // builds an identical color set.
                        d5_2 fieldColors = w2_2.c(0L, 0L, 0L, 0L, 0L, 0L,
                                ((p0.w0_2) composer.k(localColorScheme)).a,
                                ((p0.w0_2) composer.k(localColorScheme)).A, 0L, 0L, 0L, 0L, 0L, composer,
                                2147477503);
                        float gap = 12;
                        e0.d_2 fieldShape = e0.e_2.a(gap);
                        // Rebuilt when composer.f reports that textState changed or the slot is
                        // still emptyValue, so a replaced textState gets a new
                        // StateSetter(textState, 0).
                        boolean textStateChanged = composer.f(textState);
                        Object onTextChange = composer.L();
                        if (textStateChanged || onTextChange == emptyValue) {
                            onTextChange = new StateSetter(textState, 0);
                            composer.d0(onTextChange);
                        }
                        d3_2.a(text, (l8.c_2) onTextChange, fieldModifier, false, false, null, null,
                                ItemRowHelper.textFieldPlaceholder, null, null, null, null, null, null, false, 4, 2,
                                fieldShape, fieldColors, composer, 12583296, 918552576, 1179512);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, 16), composer);
                        String label = n9.l_2.J(R.string.nodes_add_to_profile, composer);
                        m2.i0_2 labelStyle = ((l5_2) composer.k(m5_2.a)).k;
                        g5_2.b(label, null, 0L, 0L, r2.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                                composer, 196608, 0, 65502);
                        e1.q_2 listModifier = androidx.compose.foundation.layout.b_2.i(
                                ComposeNodeLinker.spacedFillWidth(baseModifier, 8, composer, baseModifier, 1.0F),
                                0.0F, 200, 1);
                        // The list content is rebuilt when items, showExtraFieldState or
                        // selectionState reports a change, or when the slot is empty.
                        // showExtraFieldState is both handed to the list and tested just below to
                        // decide whether the extra field is drawn.
                        boolean listChanged = composer.h(items) | composer.f(showExtraFieldState)
                                | composer.f(selectionState);
                        Object listContent = composer.L();
                        if (listChanged || listContent == emptyValue) {
                            listContent = new ListStateLambda(items, showExtraFieldState, selectionState, 0);
                            composer.d0(listContent);
                        }
                        n0.c_2.d(listModifier, null, null, false, null, null, null, false, (l8.c_2) listContent,
                                composer, 6, 254);
                        // The extra field sits in a group opened with one key, and the else path
                        // opens a group with a different key. Both paths therefore leave exactly
                        // one group open for the composer.p(false) below to close.
                        if ((Boolean) showExtraFieldState.getValue()) {
                            composer.U(1268547805);
                            y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, gap), composer);
                            String extraText = (String) extraTextState.getValue();
                            e1.q_2 extraFieldModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F);
                            d5_2 extraFieldColors = w2_2.c(0L, 0L, 0L, 0L, 0L, 0L,
                                    ((p0.w0_2) composer.k(localColorScheme)).a,
                                    ((p0.w0_2) composer.k(localColorScheme)).A, 0L, 0L, 0L, 0L, 0L, composer,
                                    2147477503);
                            e0.d_2 extraFieldShape = e0.e_2.a(gap);
                            boolean extraStateChanged = composer.f(extraTextState);
                            Object onExtraTextChange = composer.L();
                            if (extraStateChanged || onExtraTextChange == emptyValue) {
                                onExtraTextChange = new StateSetter(extraTextState, 1);
                                composer.d0(onExtraTextChange);
                            }
                            d3_2.a(extraText, (l8.c_2) onExtraTextChange, extraFieldModifier, false, false, null,
                                    null, ItemRowHelper.extraFieldPlaceholder, null, null, null, null, null, null,
                                    true, 0, 0, extraFieldShape, extraFieldColors, composer, 12583296, 12582912,
                                    1965944);
                        } else {
                            composer.U(1261663015);
                        }
                        composer.p(false);
                        // Closes the column opened by composer.Y(). This branch has one
                        // composer.p(true) for its one composer.Y(), and one composer.p(false) for
                        // whichever conditional group was opened.
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1. A card with rounded corners of 28 and padding of 24. It shows the
                    // title in the g text style with weight r2.k_2.i, the message in the k style,
                    // a confirm button labelled through ButtonTextContent on confirmText, and a
                    // second button that calls onDismiss.
                    String title = (String) valueA;
                    String message = (String) valueB;
                    l8.a_2 onConfirm = (l8.a_2) valueC;
                    l8.a_2 onDismiss = (l8.a_2) valueD;
                    String confirmText = (String) valueE;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        e1.q_2 fillModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F);
                        s0.a2 localColorScheme = p0.y0_2.a;
                        e1.q_2 backgroundModifier = androidx.compose.foundation.a_2.b(fillModifier,
                                ((p0.w0_2) composer.k(localColorScheme)).p, e0.e_2.a(28));
                        float padding = 24;
                        e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, padding);
                        y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                        int columnKey = composer.P;
                        a1.f_2 columnLocals = composer.m();
                        e1.q_2 columnMaterialized = e1.a_2.c(paddedModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                        s0.d_2.U(columnLocals, d2.i_2.d, composer);
                        d2.h_2 setCompositeKey = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), columnKey)) {
                            ComposeNodeLinker.applyCompositeKey(columnKey, composer, columnKey, setCompositeKey);
                        }
                        s0.d_2.U(columnMaterialized, d2.i_2.c, composer);
                        s0.a2 localTypography = m5_2.a;
                        m2.i0_2 titleStyle = ((l5_2) composer.k(localTypography)).g;
                        r2.k_2 titleWeight = r2.k_2.i;
                        g5_2.b(title, null, ((p0.w0_2) composer.k(localColorScheme)).q, 0L, titleWeight, null, 0L,
                                null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, 16), composer);
                        m2.i0_2 messageStyle = ((l5_2) composer.k(localTypography)).k;
                        g5_2.b(message, null, ((p0.w0_2) composer.k(localColorScheme)).s, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 65530);
                        e1.q_2 buttonFill = ComposeNodeLinker.spacedFillWidth(baseModifier, padding, composer,
                                baseModifier, 1.0F);
                        float buttonHeight = 50;
                        e1.q_2 buttonModifier = androidx.compose.foundation.layout.b_2.g(buttonFill, buttonHeight);
                        y.l0 buttonDefaults = p0.w.a;
                        // Each color read is bracketed by its own composer.U key and
                        // composer.p(false): one pair for the container color and one for the
                        // content color. Both colors are then combined by p0.w.a.
                        composer.U(814426733);
                        long containerColor = ((p0.w0_2) composer.k(localColorScheme)).a;
                        composer.p(false);
                        composer.U(814430127);
                        long contentColor = ((p0.w0_2) composer.k(localColorScheme)).b;
                        composer.p(false);
                        p0.v_2 buttonColors = p0.w.a(containerColor, contentColor, composer);
                        // The confirm button is 50 high with a corner radius of 25. onConfirm is
                        // passed as it is, with no cached wrapper, so a new onConfirm takes effect
                        // on the next non-skipped pass.
                        w3_2.b(onConfirm, buttonModifier, false, e0.e_2.a(25), buttonColors, null, null, null,
                                a1.h_2.b(116857078, new ButtonTextContent(confirmText, 2), composer), composer,
                                805306416, 484);
                        // The second button also has a height of 50, uses spacedFillWidth with 8,
                        // colors from p0.w.d on ErrorColor.primary, and the fixed
                        // ItemRowHelper.secondaryButtonContent label.
                        w3_2.i(onDismiss, androidx.compose.foundation.layout.b_2.g(
                                ComposeNodeLinker.spacedFillWidth(baseModifier, 8, composer, baseModifier, 1.0F),
                                buttonHeight), false, null, p0.w.d(ErrorColor.primary, composer), null,
                                ItemRowHelper.secondaryButtonContent, composer, 805306416, 492);
                        // Closes the card column, the only composer.Y() node in this branch.
                        composer.p(true);
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2, built through a generic constructor. expandedState is in valueA and
                    // four item callbacks are in valueB to valueE. All five are passed to
                    // ScreenContent with mode 0 as the menu's content.
                    s0.s0_2 expandedState = (s0.s0_2) valueA;
                    l8.a_2 onFirstItem = (l8.a_2) valueB;
                    l8.a_2 onSecondItem = (l8.a_2) valueC;
                    l8.a_2 onThirdItem = (l8.a_2) valueD;
                    l8.a_2 onFourthItem = (l8.a_2) valueE;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        boolean expanded = (Boolean) expandedState.getValue();
                        Object onDismiss = composer.L();
                        if (onDismiss == emptyValue) {
                            // StateAction(expandedState, 11) is built once, when the slot is
                            // empty, and serves as the menu's dismiss callback on every later
                            // pass.
                            onDismiss = new StateAction(expandedState, 11);
                            composer.d0(onDismiss);
                        }
                        p0.m_2.a(expanded, (l8.a_2) onDismiss,
                                androidx.compose.foundation.layout.b_2.q(androidx.compose.foundation.a_2.b(baseModifier,
                                ((p0.w0_2) composer.k(p0.y0_2.a)).r_3, rectangleShape), 100), 0L, null, null, null,
                                0L, 0.0F, 0.0F,
                                a1.h_2.b(-1597232793, new ScreenContent(onFirstItem, onSecondItem, onThirdItem,
                                        onFourthItem, expandedState, 0), composer),
                                composer, 48);
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3. A card with three option rows for NONE, INCLUDE and EXCLUDE, each
                    // made clickable through a StateAction on filterModeState. A keyword section
                    // is shown while the mode is not NONE, and a row of three buttons follows. The
                    // slots hold the mode state, the include and exclude keyword states,
                    // onDismiss, and the onConfirm handler in valueE.
                    s0.s0_2 filterModeState = (s0.s0_2) valueA;
                    s0.s0_2 includeKeywordsState = (s0.s0_2) valueB;
                    s0.s0_2 excludeKeywordsState = (s0.s0_2) valueC;
                    l8.a_2 onDismiss = (l8.a_2) valueD;
                    l8.c_2 onConfirm = (l8.c_2) valueE;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        e1.q_2 backgroundModifier = androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F), w3_2.o(composer).p,
                                e0.e_2.a(28));
                        float padding = 24;
                        e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, padding);
                        y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                        int columnKey = composer.P;
                        a1.f_2 columnLocals = composer.m();
                        e1.q_2 columnMaterialized = e1.a_2.c(paddedModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        d2.h_2 setMeasurePolicy = d2.i_2.e;
                        s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
                        d2.h_2 setLocals = d2.i_2.d;
                        s0.d_2.U(columnLocals, setLocals, composer);
                        d2.h_2 setCompositeKey = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), columnKey)) {
                            ComposeNodeLinker.applyCompositeKey(columnKey, composer, columnKey, setCompositeKey);
                        }
                        d2.h_2 setModifier = d2.i_2.c;
                        s0.d_2.U(columnMaterialized, setModifier, composer);
                        String title = n9.l_2.J(R.string.node_filter_title, composer);
                        m2.i0_2 titleStyle = w3_2.r(composer).g;
                        r2.k_2 titleWeight = r2.k_2.i;
                        g5_2.b(title, null, w3_2.o(composer).q, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196608, 0, 65498);
                        float sectionGap = 20;
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, sectionGap), composer);
                        String modeLabel = n9.l_2.J(R.string.node_filter_mode, composer);
                        m2.i0_2 modeLabelStyle = w3_2.r(composer).k;
                        g5_2.b(modeLabel, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                modeLabelStyle, composer, 0, 0, 65530);
                        float cornerRadius = 12;
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, cornerRadius), composer);

                        // Option row: no filter
                        e1.q_2 noneClip = b5.t_2.o(androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F),
                                e0.e_2.a(cornerRadius));
                        // Row highlight. When filterModeState equals NONE, the background is
                        // l1.u_2.b(0.1F, ...) on scheme color a; otherwise it is l1.u_2.f. Each
                        // branch opens and closes its own keyed group, so neither branch changes
                        // the count of open groups.
                        FilterMode currentMode = (FilterMode) filterModeState.getValue();
                        FilterMode noneMode = FilterMode.NONE;
                        long noneBackground;
                        if (currentMode == noneMode) {
                            composer.U(-2040510393);
                            noneBackground = l1.u_2.b(0.1F, w3_2.o(composer).a);
                            composer.p(false);
                        } else {
                            composer.U(-2040509440);
                            composer.p(false);
                            noneBackground = l1.u_2.f;
                        }
                        e1.q_2 noneBackgroundModifier = androidx.compose.foundation.a_2.b(noneClip, noneBackground,
                                rectangleShape);
                        // The three row actions are StateAction(filterModeState, n) with n = 12
                        // for NONE, 13 for INCLUDE and 14 for EXCLUDE. Each is built once into an
                        // empty slot and never rebuilt, so the row order and these numbers must
                        // stay paired.
                        Object selectNone = composer.L();
                        if (selectNone == emptyValue) {
                            selectNone = new StateAction(filterModeState, 12);
                            composer.d0(selectNone);
                        }
                        e1.q_2 noneClickable = androidx.compose.foundation.a_2.e(noneBackgroundModifier, false, null,
                                (l8.a_2) selectNone, 7);
                        float smallPadding = 8;
                        e1.q_2 noneRowModifier = androidx.compose.foundation.layout.a_2.k(noneClickable, smallPadding,
                                cornerRadius);
                        e1.h_2 centerVertically = e1.b_2.n;
                        y.b_2 startArrangement = y.j.a;
                        y.q0_2 noneRowPolicy = y.p0_2.a(startArrangement, centerVertically, composer, 48);
                        int noneRowKey = composer.P;
                        a1.f_2 noneRowLocals = composer.m();
                        e1.q_2 noneRowMaterialized = e1.a_2.c(noneRowModifier, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(noneRowPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(noneRowLocals, setLocals, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), noneRowKey)) {
                            ComposeNodeLinker.applyCompositeKey(noneRowKey, composer, noneRowKey, setCompositeKey);
                        }
                        s0.d_2.U(noneRowMaterialized, setModifier, composer);
                        // Icon, tint and label color each re-read filterModeState and compare it
                        // with this row's mode. A selected row gets n0.a_2.q(), tint a and label
                        // color a. An unselected row gets n0.b_2.x(), tint s and label color q.
                        r1.e_2 noneIcon = (FilterMode) filterModeState.getValue() == noneMode ? n0.a_2.q()
                                : n0.b_2.x();
                        long noneIconTint;
                        // Both tint branches open a keyed group, and they share the single
                        // composer.p(false) after the if. The background branches above close
                        // inside each branch instead. Either way, one open meets one close.
                        if ((FilterMode) filterModeState.getValue() == noneMode) {
                            composer.U(76002808);
                            noneIconTint = w3_2.o(composer).a;
                        } else {
                            composer.U(76004065);
                            noneIconTint = w3_2.o(composer).s;
                        }
                        composer.p(false);
                        p0.z1_2.b(noneIcon, null, androidx.compose.foundation.layout.b_2.m(baseModifier, padding),
                                noneIconTint, composer, 432, 0);
                        float iconGap = 16;
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(baseModifier, iconGap), composer);
                        String noneLabel = n9.l_2.J(R.string.node_filter_none, composer);
                        m2.i0_2 noneLabelStyle = w3_2.r(composer).j;
                        long noneLabelColor;
                        if ((FilterMode) filterModeState.getValue() == noneMode) {
                            composer.U(76016536);
                            noneLabelColor = w3_2.o(composer).a;
                        } else {
                            composer.U(76017786);
                            noneLabelColor = w3_2.o(composer).q;
                        }
                        composer.p(false);
                        g5_2.b(noneLabel, null, noneLabelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                noneLabelStyle, composer, 0, 0, 65530);
                        // Closes the NONE row. The INCLUDE and EXCLUDE rows repeat this structure
                        // with their own mode, action number and group keys.
                        composer.p(true);

                        // Option row: include keywords
                        e1.q_2 includeClip = b5.t_2.o(androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F),
                                e0.e_2.a(cornerRadius));
                        // INCLUDE row: the same layout as NONE, compared against
                        // FilterMode.INCLUDE and tapped through StateAction 13.
                        FilterMode modeForInclude = (FilterMode) filterModeState.getValue();
                        FilterMode includeMode = FilterMode.INCLUDE;
                        long includeBackground;
                        if (modeForInclude == includeMode) {
                            composer.U(-2040468473);
                            includeBackground = l1.u_2.b(0.1F, w3_2.o(composer).a);
                            composer.p(false);
                        } else {
                            composer.U(-2040467520);
                            composer.p(false);
                            includeBackground = l1.u_2.f;
                        }
                        e1.q_2 includeBackgroundModifier = androidx.compose.foundation.a_2.b(includeClip,
                                includeBackground, rectangleShape);
                        Object selectInclude = composer.L();
                        if (selectInclude == emptyValue) {
                            selectInclude = new StateAction(filterModeState, 13);
                            composer.d0(selectInclude);
                        }
                        e1.q_2 includeRowModifier = androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.e(includeBackgroundModifier, false, null,
                                        (l8.a_2) selectInclude, 7), smallPadding, cornerRadius);
                        y.q0_2 includeRowPolicy = y.p0_2.a(startArrangement, centerVertically, composer, 48);
                        int includeRowKey = composer.P;
                        a1.f_2 includeRowLocals = composer.m();
                        e1.q_2 includeRowMaterialized = e1.a_2.c(includeRowModifier, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(includeRowPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(includeRowLocals, setLocals, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), includeRowKey)) {
                            ComposeNodeLinker.applyCompositeKey(includeRowKey, composer, includeRowKey,
                                    setCompositeKey);
                        }
                        s0.d_2.U(includeRowMaterialized, setModifier, composer);
                        r1.e_2 includeIcon = (FilterMode) filterModeState.getValue() == includeMode ? n0.a_2.q()
                                : n0.b_2.x();
                        long includeIconTint;
                        if ((FilterMode) filterModeState.getValue() == includeMode) {
                            composer.U(31527521);
                            includeIconTint = w3_2.o(composer).a;
                        } else {
                            composer.U(31528778);
                            includeIconTint = w3_2.o(composer).s;
                        }
                        composer.p(false);
                        p0.z1_2.b(includeIcon, null, androidx.compose.foundation.layout.b_2.m(baseModifier, padding),
                                includeIconTint, composer, 432, 0);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(baseModifier, iconGap), composer);
                        String includeLabel = n9.l_2.J(R.string.node_filter_include, composer);
                        m2.i0_2 includeLabelStyle = w3_2.r(composer).j;
                        long includeLabelColor;
                        if ((FilterMode) filterModeState.getValue() == includeMode) {
                            composer.U(31541441);
                            includeLabelColor = w3_2.o(composer).a;
                        } else {
                            composer.U(31542691);
                            includeLabelColor = w3_2.o(composer).q;
                        }
                        composer.p(false);
                        g5_2.b(includeLabel, null, includeLabelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                includeLabelStyle, composer, 0, 0, 65530);
                        composer.p(true);

                        // Option row: exclude keywords
                        e1.q_2 excludeClip = b5.t_2.o(androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F),
                                e0.e_2.a(cornerRadius));
                        // EXCLUDE row: compared against FilterMode.EXCLUDE and tapped through
                        // StateAction 14, otherwise identical to the two rows above.
                        FilterMode modeForExclude = (FilterMode) filterModeState.getValue();
                        FilterMode excludeMode = FilterMode.EXCLUDE;
                        long excludeBackground;
                        if (modeForExclude == excludeMode) {
                            composer.U(-2040426073);
                            excludeBackground = l1.u_2.b(0.1F, w3_2.o(composer).a);
                            composer.p(false);
                        } else {
                            composer.U(-2040425120);
                            composer.p(false);
                            excludeBackground = l1.u_2.f;
                        }
                        e1.q_2 excludeBackgroundModifier = androidx.compose.foundation.a_2.b(excludeClip,
                                excludeBackground, rectangleShape);
                        Object selectExclude = composer.L();
                        if (selectExclude == emptyValue) {
                            selectExclude = new StateAction(filterModeState, 14);
                            composer.d0(selectExclude);
                        }
                        e1.q_2 excludeRowModifier = androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.e(excludeBackgroundModifier, false, null,
                                        (l8.a_2) selectExclude, 7), smallPadding, cornerRadius);
                        y.q0_2 excludeRowPolicy = y.p0_2.a(startArrangement, centerVertically, composer, 48);
                        int excludeRowKey = composer.P;
                        a1.f_2 excludeRowLocals = composer.m();
                        e1.q_2 excludeRowMaterialized = e1.a_2.c(excludeRowModifier, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(excludeRowPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(excludeRowLocals, setLocals, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), excludeRowKey)) {
                            ComposeNodeLinker.applyCompositeKey(excludeRowKey, composer, excludeRowKey,
                                    setCompositeKey);
                        }
                        s0.d_2.U(excludeRowMaterialized, setModifier, composer);
                        r1.e_2 excludeIcon = (FilterMode) filterModeState.getValue() == excludeMode ? n0.a_2.q()
                                : n0.b_2.x();
                        long excludeIconTint;
                        if ((FilterMode) filterModeState.getValue() == excludeMode) {
                            composer.U(-2144388800);
                            excludeIconTint = w3_2.o(composer).a;
                        } else {
                            composer.U(-2144387543);
                            excludeIconTint = w3_2.o(composer).s;
                        }
                        composer.p(false);
                        p0.z1_2.b(excludeIcon, null, androidx.compose.foundation.layout.b_2.m(baseModifier, padding),
                                excludeIconTint, composer, 432, 0);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(baseModifier, iconGap), composer);
                        String excludeLabel = n9.l_2.J(R.string.node_filter_exclude, composer);
                        m2.i0_2 excludeLabelStyle = w3_2.r(composer).j;
                        long excludeLabelColor;
                        if ((FilterMode) filterModeState.getValue() == excludeMode) {
                            composer.U(-2144374880);
                            excludeLabelColor = w3_2.o(composer).a;
                        } else {
                            composer.U(-2144373630);
                            excludeLabelColor = w3_2.o(composer).q;
                        }
                        composer.p(false);
                        g5_2.b(excludeLabel, null, excludeLabelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                excludeLabelStyle, composer, 0, 0, 65530);
                        composer.p(true);

                        // Keyword field, shown only while a keyword filter is selected
                        if ((FilterMode) filterModeState.getValue() != noneMode) {
                            composer.U(1172493656);
                            y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, sectionGap), composer);
                            // The label comes from R.string.node_filter_include when the mode is
                            // INCLUDE and from R.string.node_filter_exclude otherwise. Both reads
                            // go through ComposeNodeLinker.groupString, each with its own key.
                            String keywordsLabel = (FilterMode) filterModeState.getValue() == includeMode
                                    ? ComposeNodeLinker.groupString(composer, 1172567281, R.string.node_filter_include,
                                            composer, false)
                                    : ComposeNodeLinker.groupString(composer, 1172664497, R.string.node_filter_exclude,
                                            composer, false);
                            m2.i0_2 keywordsLabelStyle = w3_2.r(composer).k;
                            g5_2.b(keywordsLabel, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, keywordsLabelStyle, composer, 0, 0, 65530);
                            y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, smallPadding), composer);
                            // The field text follows the mode: INCLUDE shows includeKeywordsState,
                            // and any other mode reaching this block shows excludeKeywordsState.
                            // Each mode keeps its own text, because the two strings live in
                            // separate states.
                            String keywords;
                            if ((FilterMode) filterModeState.getValue() == includeMode) {
                                keywords = (String) includeKeywordsState.getValue();
                            } else {
                                keywords = (String) excludeKeywordsState.getValue();
                            }
                            e1.q_2 keywordsFieldModifier = androidx.compose.foundation.layout.b_2.e(baseModifier,
                                    1.0F);
                            w2_2 fieldDefaults = w2_2.a;
                            d5_2 keywordsFieldColors = w2_2.c(w3_2.o(composer).q, w3_2.o(composer).q, 0L, 0L, 0L, 0L,
                                    w3_2.o(composer).a, w3_2.o(composer).A, 0L, 0L, w3_2.o(composer).a,
                                    w3_2.o(composer).s, 0L, composer, 2122311676);
                            e0.d_2 keywordsFieldShape = e0.e_2.a(iconGap);
                            // KeywordsChange receives the mode state and both keyword states, so
                            // this one handler is given to the field under either mode. It is
                            // built once into an empty slot.
                            Object onKeywordsChange = composer.L();
                            if (onKeywordsChange == emptyValue) {
                                onKeywordsChange = new KeywordsChange(filterModeState, includeKeywordsState,
                                        excludeKeywordsState, 0);
                                composer.d0(onKeywordsChange);
                            }
                            d3_2.a(keywords, (l8.c_2) onKeywordsChange, keywordsFieldModifier, false, false, null,
                                    null, ItemRowHelper.keywordsPlaceholder, null, null, null, null, null, null,
                                    false, 3, 2, keywordsFieldShape, keywordsFieldColors, composer, 12583344,
                                    918552576, 1179512);
                            y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, smallPadding), composer);
                            String tip = n9.l_2.J(R.string.node_filter_keywords_tip, composer);
                            m2.i0_2 tipStyle = w3_2.r(composer).l;
                            g5_2.b(tip, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    tipStyle, composer, 0, 0, 65530);
                        } else {
                            composer.U(1146137549);
                        }
                        composer.p(false);
                        // Closes the keyword-section group, then adds a spacer of 24 before the
                        // button row.
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, padding), composer);

                        // Button row
                        e1.q_2 buttonRowModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0F);
                        // Button row spaced by y.g_2 built from cornerRadius (12). Each button
                        // below passes baseModifier through rowScope.a(..., true) and sets a
                        // height of 50.
                        y.q0_2 buttonRowPolicy = y.p0_2.a(new y.g_2(cornerRadius), e1.b_2.m, composer, 6);
                        int buttonRowKey = composer.P;
                        a1.f_2 buttonRowLocals = composer.m();
                        e1.q_2 buttonRowMaterialized = e1.a_2.c(buttonRowModifier, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(buttonRowPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(buttonRowLocals, setLocals, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), buttonRowKey)) {
                            ComposeNodeLinker.applyCompositeKey(buttonRowKey, composer, buttonRowKey,
                                    setCompositeKey);
                        }
                        s0.d_2.U(buttonRowMaterialized, setModifier, composer);
                        // FilterResetAction gets the mode state and both keyword states and is
                        // built once into an empty slot. The reset button colors come from p0.w.d
                        // on ErrorColor.secondary, and its label is
                        // ItemRowHelper.resetButtonContent.
                        Object resetAction = composer.L();
                        if (resetAction == emptyValue) {
                            resetAction = new FilterResetAction(filterModeState, includeKeywordsState,
                                    excludeKeywordsState, 0);
                            composer.d0(resetAction);
                        }
                        l8.a_2 onReset = (l8.a_2) resetAction;
                        y.r0_2 rowScope = y.r0_2.a;
                        e1.q_2 resetWeight = rowScope.a(baseModifier, true);
                        float buttonHeight = 50;
                        e1.q_2 resetModifier = androidx.compose.foundation.layout.b_2.g(resetWeight, buttonHeight);
                        y.l0 buttonDefaults = p0.w.a;
                        w3_2.i(onReset, resetModifier, false, null, p0.w.d(ErrorColor.secondary, composer), null,
                                ItemRowHelper.resetButtonContent, composer, 805306374, 492);
                        // The cancel button calls onDismiss directly, with no cached wrapper, so a
                        // new onDismiss is used on the next non-skipped pass. Its colors come from
                        // p0.w.d on scheme color s.
                        w3_2.i(onDismiss, androidx.compose.foundation.layout.b_2.g(rowScope.a(baseModifier, true),
                                buttonHeight), false, null, p0.w.d(w3_2.o(composer).s, composer), null,
                                ItemRowHelper.cancelButtonContent, composer, 805306368, 492);
                        e1.q_2 confirmModifier = androidx.compose.foundation.layout.b_2.g(
                                rowScope.a(baseModifier, true), buttonHeight);
                        p0.v_2 confirmColors = p0.w.a(w3_2.o(composer).a, w3_2.o(composer).b, composer);
                        e0.d_2 confirmShape = e0.e_2.a(25);
                        // Only the confirm handler is tied to an input. It is rebuilt when
                        // composer.f reports a new onConfirm or when the slot is empty; the three
                        // states it also receives are not compared. FilterConfirmAction takes
                        // onConfirm, the include and exclude states, and the mode state, in that
                        // order.
                        boolean confirmChanged = composer.f(onConfirm);
                        Object confirmAction = composer.L();
                        if (confirmChanged || confirmAction == emptyValue) {
                            confirmAction = new FilterConfirmAction(onConfirm, includeKeywordsState,
                                    excludeKeywordsState, filterModeState, 0);
                            composer.d0(confirmAction);
                        }
                        w3_2.b((l8.a_2) confirmAction, confirmModifier, false, confirmShape, confirmColors, null,
                                null, null, ItemRowHelper.confirmButtonContent, composer, 805306368, 484);
                        // The first close ends the button row and the second ends the card column.
                        // This makes five composer.p(true) calls in total, for the five
                        // composer.Y() nodes in this branch.
                        composer.p(true);
                        composer.p(true);
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4. A single button for an app rule, labelled by an AppButtonContent
                    // built on app with mode 2.
                    InstalledApp app = (InstalledApp) valueC;
                    AppRule rule = (AppRule) valueD;
                    s0.s0_2 primaryState = (s0.s0_2) valueA;
                    s0.s0_2 secondaryState = (s0.s0_2) valueB;
                    l8.c_2 onSave = (l8.c_2) valueE;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        // All five inputs are compared, so a new app, rule, state or onSave
                        // produces a fresh ConfirmAction(rule, app, onSave, primaryState,
                        // secondaryState) instead of the cached one.
                        boolean changed = composer.f(app) | composer.f(rule) | composer.f(primaryState)
                                | composer.f(secondaryState) | composer.f(onSave);
                        Object onClick = composer.L();
                        if (changed || onClick == emptyValue) {
                            ConfirmAction action = new ConfirmAction(rule, app, onSave, primaryState, secondaryState);
                            composer.d0(action);
                            onClick = action;
                        }
                        // The third argument is app != null: a null app passes false there, and
                        // any app passes true.
                        w3_2.i((l8.a_2) onClick, null, app != null, null, null, null,
                                a1.h_2.b(957599803, new AppButtonContent(app, 2), composer), composer, 805306368,
                                506);
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5. Rule, title and three actions go to AppRulesKt.AppRuleItem with no
                    // skip check. s0.d_2.X(1) is passed in place of the incoming flags, which are
                    // only checked by the getClass line to be an Integer.
                    AppRule rule = (AppRule) valueA;
                    String title = (String) valueB;
                    l8.a_2 firstAction = (l8.a_2) valueC;
                    l8.a_2 secondAction = (l8.a_2) valueD;
                    l8.a_2 thirdAction = (l8.a_2) valueE;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    ((Integer) changedFlags).getClass();
                    AppRulesKt.AppRuleItem(rule, title, firstAction, secondAction, thirdAction, composer,
                            s0.d_2.X(1));
                    return unit;
                }
            // Kind 6 reads its slots in importAppsContent, which matches the kind-6 constructor
            // layout.
            case 6:
                return importAppsContent(composerValue, changedFlags);
            case 7:
                {
                    // Kind 7, like kind 5 but for an AppGroup. At the call, the three callbacks
                    // are cast to functions.ActionCallback and the composer to runtime.Composer,
                    // so the stored objects must be of those types as well as l8.a_2 and s0.o_2.
                    AppGroup group = (AppGroup) valueA;
                    String title = (String) valueB;
                    l8.a_2 firstAction = (l8.a_2) valueC;
                    l8.a_2 secondAction = (l8.a_2) valueD;
                    l8.a_2 thirdAction = (l8.a_2) valueE;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    ((Integer) changedFlags).getClass();
                    AppRulesKt.AppGroupCard(group, title, (functions.ActionCallback) firstAction, (functions.ActionCallback) secondAction,
                            (functions.ActionCallback) thirdAction, (runtime.Composer) composer, s0.d_2.X(1));
                    return unit;
                }
            case 8:
                {
                    // Kind 8. A column holding a top bar and a tab row. The bar's title is
                    // AppRulesKt.topBarTitle, its navigation icon is a BackNavigationIcon on
                    // navController, and its actions are TopBarActions on the three states.
                    i4.a0_2 navController = (i4.a0_2) valueD;
                    s0.s0_2 selectedTabState = (s0.s0_2) valueA;
                    s0.s0_2 firstActionState = (s0.s0_2) valueB;
                    s0.s0_2 secondActionState = (s0.s0_2) valueC;
                    List tabs = (List) valueE;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        // This column uses baseModifier unchanged, unlike the other columns in
                        // this class, which apply fill or padding modifiers first.
                        y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                        int columnKey = composer.P;
                        a1.f_2 columnLocals = composer.m();
                        e1.q_2 columnMaterialized = e1.a_2.c(baseModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                        s0.d_2.U(columnLocals, d2.i_2.d, composer);
                        d2.h_2 setCompositeKey = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), columnKey)) {
                            ComposeNodeLinker.applyCompositeKey(columnKey, composer, columnKey, setCompositeKey);
                        }
                        s0.d_2.U(columnMaterialized, d2.i_2.c, composer);
                        a1.c_2 title = AppRulesKt.topBarTitle;
                        a1.c_2 navigationIcon = a1.h_2.b(1365874076,
                                new BackNavigationIcon(navController, 1, (byte) 0), composer);
                        a1.c_2 actions = a1.h_2.b(-62618043, new TopBarActions((Object) selectedTabState,
                                (Object) firstActionState, (Object) secondActionState, 0), composer);
                        float barDefault = k5_2.a;
                        s0.a2 localColorScheme = p0.y0_2.a;
                        // The top-bar colors come from k5_2.a applied to scheme color n. The tab
                        // row below uses n and o, so the bar and the tabs share the n color.
                        p0.u_2.b(title, null, navigationIcon, actions, 0.0F, null,
                                k5_2.a(((p0.w0_2) composer.k(localColorScheme)).n, composer), composer, 3462, 178);
                        // The selected index comes from selectedTabState through
                        // AppRulesKt.unboxInt. The same state also feeds the indicator and
                        // the tab content, so all three stay in step.
                        b5_2.a(AppRulesKt.unboxInt(selectedTabState), null,
                                ((p0.w0_2) composer.k(localColorScheme)).n, ((p0.w0_2) composer.k(localColorScheme)).o,
                                a1.h_2.b(-1187732162, new TabIndicatorContent(selectedTabState, 2), composer),
                                AppRulesKt.tabDivider,
                                a1.h_2.b(-1395117250, new ScreenLambda3(tabs, 3, selectedTabState), composer),
                                composer, 1794048);
                        // Closes the column, the one composer.Y() node in this branch.
                        composer.p(true);
                    }
                    return unit;
                }
            // Kinds 9, 10 and 11 read their slots in helpers. Kinds 9 and 10 use the generic
            // constructor order; kind 11 uses its own typed constructor.
            case 9:
                return rulesScreenContent(composerValue, changedFlags);
            case 10:
                return saveRuleButton(composerValue, changedFlags);
            case 11:
                return dropdownMenuContent(composerValue, changedFlags);
            default:
                {
                    // Default branch, reached for kind 12 and any kind not matched above. It draws
                    // a top bar only, whose title, navigation icon and actions are lambdas built
                    // on controller and primaryState. The actions also receive navController and
                    // the two other states.
                    c1.x_2 controller = (c1.x_2) valueD;
                    s0.s0_2 primaryState = (s0.s0_2) valueA;
                    i4.a0_2 navController = (i4.a0_2) valueE;
                    s0.s0_2 secondaryState = (s0.s0_2) valueB;
                    s0.s0_2 tertiaryState = (s0.s0_2) valueC;
                    s0.o_2 composer = (s0.o_2) composerValue;
                    if ((((Integer) changedFlags).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        // New ScreenLambda3 (mode 17), ScreenLambda2 (mode 15) and ScreenContent
                        // objects are created on every non-skipped pass and handed to a1.h_2.b
                        // with fixed keys; no slot cache is used in this branch.
                        a1.c_2 title = a1.h_2.b(465733536, new ScreenLambda3(controller, 17, primaryState), composer);
                        a1.c_2 navigationIcon = a1.h_2.b(-406677026,
                                new ScreenLambda2(navController, primaryState, controller, 15), composer);
                        a1.c_2 actions = a1.h_2.b(1472382037, new ScreenContent(controller, navController,
                                primaryState, secondaryState, tertiaryState), composer);
                        float barDefault = k5_2.a;
                        // The same bar call and k5_2.a color on scheme color n as kind 8, but with
                        // no enclosing column and no tab row.
                        p0.u_2.b(title, null, navigationIcon, actions, 0.0F, null,
                                k5_2.a(((p0.w0_2) composer.k(p0.y0_2.a)).n, composer), composer, 3462, 178);
                    }
                    return unit;
                }
        }
    }
}
