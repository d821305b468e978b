/*
 * UI content function whose caseIndex selects one of four bodies that share four argument slots
 * plus a state slot. Cases 0 and 2 emit menu items wired to ResetAndInvokeAction. Case 1 emits a
 * column holding a field, a scrollable row of level chips and a card. The default emits buttons
 * chosen by a boolean state. Each body casts the untyped receiver, composer and changed arguments,
 * returns early after composer.P() when the changed bits and composer.C() allow it, and otherwise
 * creates its callback objects only when their keys change.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.ui.rules.DeleteIconButton;
import app.ui.rules.RuleSetPanel;
import app.ui.rules.StateResetAction;

import p0.d3_2;
import p0.w2_2;
import p0.w3_2;

public final class ScreenContent implements l8.f_2 {
    /**
     * Selects the body run by f: 0, 1, 2, or anything else for the default. The five-argument
     * constructors fix it at 3 or 2.
     */
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Cast to s0.s0_2 in cases 0, 2 and the default; case 1 reads its value as the selected level
     * name.
     */
    public final s0.z1_2 state;
    public final Object thirdArg;
    public final Object fourthArg;

    public ScreenContent(c1.x_2 selection, i4.a0_2 navigator, s0.s0_2 state, s0.s0_2 thirdState, s0.s0_2 fourthState) {
        this.caseIndex = 3;
        this.firstArg = selection;
        this.secondArg = navigator;
        this.state = state;
        this.thirdArg = thirdState;
        this.fourthArg = fourthState;
    }

    @Override
    public final Object f(Object receiver, Object composerObj, Object changedObj) {
        int caseIndex = this.caseIndex;
        x7.m_2 unitResult = x7.m_2.a;
        s0.n0_2 emptyValue = s0.l_2.a;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        s0.z1_2 state = this.state;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (caseIndex) {
            case 0: {
                l8.a_2 callback1 = (l8.a_2) firstArg;
                l8.a_2 callback2 = (l8.a_2) secondArg;
                l8.a_2 callback3 = (l8.a_2) thirdArg;
                l8.a_2 callback4 = (l8.a_2) fourthArg;
                s0.s0_2 mutableState = (s0.s0_2) state;
                y.t_2 columnScope = (y.t_2) receiver;
                s0.o_2 composer = (s0.o_2) composerObj;
                int changed = (Integer) changedObj;
                columnScope.getClass();
                // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and
                // composer.C() returns true. For example, changed = 16 can skip, while 17 or 0
                // always builds the items.
                if ((changed & 0x11) == 16 && composer.C()) {
                    composer.P();
                    return unitResult;
                }
                a1.c_2 item1 = SettingsItems.firstItem;
                boolean invChanged1 = composer.f(callback1);
                Object invRem1 = composer.L();
                // A new ResetAndInvokeAction is built and handed to d0 only when f(callback1)
                // reports a change or L() returned emptyValue; otherwise the stored object is
                // reused. Codes 0 to 3 select the SettingsItems.setFlag branch, so all four items
                // clear the shared mutableState before running their own callback.
                if (invChanged1 || invRem1 == emptyValue) {
                    invRem1 = new ResetAndInvokeAction(callback1, mutableState, 0);
                    composer.d0(invRem1);
                }
                p0.m_2.b(item1, (l8.a_2) invRem1, null, false, null, null, composer, 6);
                a1.c_2 item2 = SettingsItems.secondItem;
                boolean invChanged2 = composer.f(callback2);
                Object invRem2 = composer.L();
                if (invChanged2 || invRem2 == emptyValue) {
                    invRem2 = new ResetAndInvokeAction(callback2, mutableState, 1);
                    composer.d0(invRem2);
                }
                p0.m_2.b(item2, (l8.a_2) invRem2, null, false, null, null, composer, 6);
                a1.c_2 item3 = SettingsItems.thirdItem;
                boolean invChanged3 = composer.f(callback3);
                Object invRem3 = composer.L();
                if (invChanged3 || invRem3 == emptyValue) {
                    invRem3 = new ResetAndInvokeAction(callback3, mutableState, 2);
                    composer.d0(invRem3);
                }
                p0.m_2.b(item3, (l8.a_2) invRem3, null, false, null, null, composer, 6);
                a1.c_2 item4 = SettingsItems.fourthItem;
                boolean invChanged4 = composer.f(callback4);
                Object invRem4 = composer.L();
                if (invChanged4 || invRem4 == emptyValue) {
                    invRem4 = new ResetAndInvokeAction(callback4, mutableState, 3);
                    composer.d0(invRem4);
                }
                p0.m_2.b(item4, (l8.a_2) invRem4, null, false, null, null, composer, 6);
                return unitResult;
            }
            case 1: {
                com.brivetia.ralsavo.viewmodel.LogViewModel viewModel = (com.brivetia.ralsavo.viewmodel.LogViewModel) firstArg;
                z.r_2 shape = (z.r_2) secondArg;
                // thirdArg goes only to the card's LambdaHandler (code 26); fourthArg only
                // supplies the field text and the trailing SlotContent.
                s0.z1_2 expandedLevel = (s0.z1_2) thirdArg;
                s0.z1_2 currentLevel = (s0.z1_2) fourthArg;
                y.k0 boxScope = (y.k0) receiver;
                s0.o_2 composer = (s0.o_2) composerObj;
                int changed = (Integer) changedObj;
                boxScope.getClass();
                // When (changed & 6) is 0, bit 4 or 2 is added depending on composer.f(boxScope)
                // before the test. Example: changed = 0 with f false becomes 2, and 2 & 0x13 = 2,
                // so the body runs. changed = 18 already has bit 2, stays 18, and skips when
                // composer.C() is true.
                if ((((changed & 6) == 0 ? changed | (composer.f(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.C()) {
                    composer.P();
                    return unitResult;
                }
                e1.q_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c, boxScope);
                y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                int compositionId = composer.P;
                a1.f_2 owner = composer.m();
                e1.q_2 composeModifier = e1.a_2.c(modifier, composer);
                d2.j.a.getClass();
                d2.n_2 applier = d2.i_2.b;
                // Opens the column node: l(applier) is used when composer.O is true, g0()
                // otherwise. The U calls that follow write measurePolicy, owner, compositionId and
                // composeModifier, and the row below repeats the same sequence.
                composer.Y();
                if (composer.O) {
                    composer.l(applier);
                } else {
                    composer.g0();
                }
                d2.h_2 setPolicy = d2.i_2.e;
                s0.d_2.U(measurePolicy, setPolicy, composer);
                d2.h_2 setOwner = d2.i_2.d;
                s0.d_2.U(owner, setOwner, composer);
                d2.h_2 setId = d2.i_2.f;
                // compositionId is written only when composer.O is true or m8.k_2.a does not match
                // it with the value L() returns.
                if (composer.O || !m8.k_2.a(composer.L(), compositionId)) {
                    a5.a_2.l(compositionId, composer, compositionId, setId);
                }
                d2.h_2 setModifier = d2.i_2.c;
                s0.d_2.U(composeModifier, setModifier, composer);
                // Cast to String, so fourthArg must hold a String or null.
                String searchQuery = (String) currentLevel.getValue();
                boolean lvlChanged = composer.h(viewModel);
                Object lvlRem = composer.L();
                // Rebuilt only when h(viewModel) reports a change or L() returned emptyValue; it
                // becomes the field's second argument.
                if (lvlChanged || lvlRem == emptyValue) {
                    lvlRem = new app.config.LambdaHandler(viewModel, 25);
                    composer.d0(lvlRem);
                }
                l8.c_2 onSearchChanged = (l8.c_2) lvlRem;
                e1.n_2 companion = e1.n_2.a;
                e1.q_2 fillModifier = androidx.compose.foundation.layout.b_2.e(companion, 1.0f);
                float hSpace = 16;
                float vSpace = 4;
                e1.q_2 paddingModifier = androidx.compose.foundation.layout.a_2.k(fillModifier, hSpace, vSpace);
                a1.c_2 placeholder = app.ui.rules.AppRulesKt.textFieldPlaceholder;
                a1.c_2 leadingIcon = app.ui.rules.AppRulesKt.textFieldLeadingIcon;
                a1.c_2 trailingIcon = a1.h_2.b(-695274254, new SlotContent(viewModel, 8, currentLevel), composer);
                // 12 serves both as the field's corner size and as the first two card padding
                // arguments below.
                float cornerRad = 12;
                e0.d_2 shape2 = e0.e_2.a(cornerRad);
                w2_2 fieldDefaults = w2_2.a;
                s0.a2 localTheme = p0.y0_2.a;
                // The colors come from w2_2.c, using the theme's a value and its A value passed
                // through l1.u_2.b with 0.5f.
                d3_2.a(searchQuery, onSearchChanged, paddingModifier, false, false, null, null, placeholder, leadingIcon, trailingIcon, null, null, null, null, true, 0, 0, shape2, w2_2.c(0L, 0L, 0L, 0L, 0L, 0L, ((p0.w0_2) composer.k(localTheme)).a, l1.u_2.b(0.5f, ((p0.w0_2) composer.k(localTheme)).A), 0L, 0L, 0L, 0L, 0L, composer, 2147477503), composer, 918552960, 12582912, 1965176);
                // The same 16 and 4 padding used for the field is applied to a full-width modifier
                // wrapped in n0.c_2.z with n0.c_2.L(composer).
                e1.q_2 filtersScroll = androidx.compose.foundation.layout.a_2.k(n0.c_2.z(androidx.compose.foundation.layout.b_2.e(companion, 1.0f), n0.c_2.L(composer)), hSpace, vSpace);
                y.q0_2 rowPolicy = y.p0_2.a(new y.g_2(8), e1.b_2.m, composer, 6);
                int rowCompId = composer.P;
                a1.f_2 rowOwner = composer.m();
                e1.q_2 rowModifier = e1.a_2.c(filtersScroll, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(applier);
                } else {
                    composer.g0();
                }
                s0.d_2.U(rowPolicy, setPolicy, composer);
                s0.d_2.U(rowOwner, setOwner, composer);
                if (composer.O || !m8.k_2.a(composer.L(), rowCompId)) {
                    a5.a_2.l(rowCompId, composer, rowCompId, setId);
                }
                s0.d_2.U(rowModifier, setModifier, composer);
                // This U is matched by the p(false) after the loop, and each Y() in this body is
                // matched by one p(true). Keep each pair together when editing.
                composer.U(-333429585);
                Iterator levelsIter = ((List<String>) viewModel.logLevels).iterator();
                while (levelsIter.hasNext()) {
                    String levelName = (String) levelsIter.next();
                    // A chip is selected when m8.k_2.a matches state's String value against its
                    // name; an empty logLevels list emits no chips.
                    boolean isSelected = m8.k_2.a((String) state.getValue(), levelName);
                    // The `|` operator does not short-circuit, so both keys are checked every
                    // time. Each chip gets its own ActionRunner with code 4 and its level name.
                    boolean levelChanged = composer.h(viewModel) | composer.f(levelName);
                    Object selectRem = composer.L();
                    if (levelChanged || selectRem == emptyValue) {
                        selectRem = new ActionRunner(viewModel, 4, levelName);
                        composer.d0(selectRem);
                    }
                    p0.v0_2.a(isSelected, (l8.a_2) selectRem, a1.h_2.b(1155163720, new TextLabel(levelName, 3), composer), null, false, null, null, null, null, composer, 384, 4088);
                }
                composer.p(false);
                composer.p(true);
                FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.c;
                WeakHashMap elevationMap = y.y0_2.u;
                // The card gets thirdArg's LambdaHandler (code 26), which is rebuilt only when
                // f(expandedLevel) reports a change.
                y.l0 cardPadding = androidx.compose.foundation.layout.a_2.c(cornerRad, cornerRad, y.c_2.b(y.b_2.e(composer).e, composer).c(), 2);
                boolean blockChanged = composer.f(expandedLevel);
                Object blockRem = composer.L();
                if (blockChanged || blockRem == emptyValue) {
                    blockRem = new app.config.LambdaHandler(expandedLevel, 26);
                    composer.d0(blockRem);
                }
                n0.c_2.d(fillMaxWidth, shape, cardPadding, true, null, null, null, false, (l8.c_2) blockRem, composer, 3078, 240);
                // The second p(true), matching the column's Y().
                composer.p(true);
                return unitResult;
            }
            case 2: {
                l8.a_2 callback1 = (l8.a_2) firstArg;
                l8.a_2 callback2 = (l8.a_2) secondArg;
                l8.a_2 callback3 = (l8.a_2) thirdArg;
                // In the callbacks constructor, state becomes stateA and fourthState becomes
                // stateB.
                s0.s0_2 stateA = (s0.s0_2) state;
                s0.s0_2 stateB = (s0.s0_2) fourthArg;
                y.t_2 columnScope = (y.t_2) receiver;
                s0.o_2 composer = (s0.o_2) composerObj;
                int changed = (Integer) changedObj;
                columnScope.getClass();
                if ((changed & 0x11) == 16 && composer.C()) {
                    composer.P();
                    return unitResult;
                }
                a1.c_2 itemA = app.ui.rules.AppRulesKt.firstMenuText;
                boolean actChanged1 = composer.f(callback1);
                Object actRem1 = composer.L();
                if (actChanged1 || actRem1 == emptyValue) {
                    // Codes 11, 12 and 13 make ResetAndInvokeAction call RuleFlags.setFlag(stateA,
                    // false) before running the callback.
                    actRem1 = new ResetAndInvokeAction(callback1, stateA, 11);
                    composer.d0(actRem1);
                }
                p0.m_2.b(itemA, (l8.a_2) actRem1, null, false, null, null, composer, 6);
                a1.c_2 itemB = app.ui.rules.AppRulesKt.secondMenuText;
                // No key here: the FlagPairUpdater is built only when L() returns emptyValue, so
                // changes to stateA or stateB never replace it. Its item passes 54 instead of 6.
                Object toggleRem = composer.L();
                if (toggleRem == emptyValue) {
                    toggleRem = new app.ui.rules.FlagPairUpdater(stateA, stateB, 2);
                    composer.d0(toggleRem);
                }
                p0.m_2.b(itemB, (l8.a_2) toggleRem, null, false, null, null, composer, 54);
                a1.c_2 itemC = app.ui.rules.AppRulesKt.thirdMenuText;
                boolean actChanged2 = composer.f(callback2);
                Object actRem2 = composer.L();
                if (actChanged2 || actRem2 == emptyValue) {
                    actRem2 = new ResetAndInvokeAction(callback2, stateA, 12);
                    composer.d0(actRem2);
                }
                p0.m_2.b(itemC, (l8.a_2) actRem2, null, false, null, null, composer, 6);
                a1.c_2 itemD = app.ui.rules.AppRulesKt.fourthMenuText;
                boolean actChanged3 = composer.f(callback3);
                Object actRem3 = composer.L();
                if (actChanged3 || actRem3 == emptyValue) {
                    actRem3 = new ResetAndInvokeAction(callback3, stateA, 13);
                    composer.d0(actRem3);
                }
                p0.m_2.b(itemD, (l8.a_2) actRem3, null, false, null, null, composer, 6);
                return unitResult;
            }
            default: {
                // Filled by the first constructor: state holds stateIcon, thirdArg holds stateAdd
                // and fourthArg holds stateClear.
                c1.x_2 selection = (c1.x_2) firstArg;
                i4.a0_2 navOwner = (i4.a0_2) secondArg;
                s0.s0_2 stateIcon = (s0.s0_2) state;
                s0.s0_2 stateAdd = (s0.s0_2) thirdArg;
                s0.s0_2 stateClear = (s0.s0_2) fourthArg;
                y.r0_2 lazyScope = (y.r0_2) receiver;
                s0.o_2 composer = (s0.o_2) composerObj;
                int changed = (Integer) changedObj;
                lazyScope.getClass();
                if ((changed & 0x11) == 16 && composer.C()) {
                    composer.P();
                    return unitResult;
                }
                // The readBoolean result picks between one delete button and a pair of navigation
                // and reset buttons. Each branch has its own U key and is closed by p(false).
                if (RuleSetPanel.readBoolean(stateIcon)) {
                    composer.U(-767667190);
                    int selCount;
                    // isEmpty short-circuits to 0. Example: entries {a=true, b=false, c=true} give
                    // 2, which makes the third argument of w3_2.g true and is passed to
                    // DeleteIconButton; all-false entries give 0.
                    if (selection.isEmpty()) {
                        selCount = 0;
                    } else {
                        // count the entries whose value is true
                        Iterator selIter = selection.e.iterator();
                        selCount = 0;
                        // Each value is cast to Boolean and unboxed, so a null value throws
                        // NullPointerException.
                        while (((c1.d0_2) selIter).hasNext()) {
                            if ((Boolean) ((Map.Entry) ((c1.d0_2) selIter).next()).getValue()) {
                                selCount++;
                            }
                        }
                    }
                    Object clearRem = composer.L();
                    // Keyless: the StateResetAction with code 8 on stateAdd is created only when
                    // L() returns emptyValue.
                    if (clearRem == emptyValue) {
                        clearRem = new StateResetAction(stateAdd, 8);
                        composer.d0(clearRem);
                    }
                    l8.a_2 clearCall = (l8.a_2) clearRem;
                    w3_2.g(clearCall, null, selCount > 0, null, a1.h_2.b(-1313851315, new DeleteIconButton(selCount), composer), composer, 196614, 26);
                    composer.p(false);
                } else {
                    composer.U(-767027288);
                    boolean navChanged = composer.h(navOwner);
                    Object navRem = composer.L();
                    // A change in navOwner reported by h() yields a new NavigationAction with code
                    // 16.
                    if (navChanged || navRem == emptyValue) {
                        navRem = new app.ui.rules.NavigationAction(navOwner, 16);
                        composer.d0(navRem);
                    }
                    l8.a_2 navCall = (l8.a_2) navRem;
                    a1.c_2 addIcon = app.ui.rules.AppRulesKt.navigationButtonIcon;
                    w3_2.g(navCall, null, false, null, addIcon, composer, 196608, 30);
                    Object resetRem = composer.L();
                    if (resetRem == emptyValue) {
                        resetRem = new StateResetAction(stateClear, 9);
                        composer.d0(resetRem);
                    }
                    l8.a_2 resetCall = (l8.a_2) resetRem;
                    a1.c_2 imageVector = app.ui.rules.AppRulesKt.secondaryButtonIcon;
                    w3_2.g(resetCall, null, false, null, imageVector, composer, 196614, 30);
                    composer.p(false);
                }
                return unitResult;
            }
        }
    }

    /**
     * The only way to get cases 0 and 1. Arguments must match the chosen body's casts; for
     * example, case 1 needs a LogViewModel first and an s0.z1_2 fourth.
     */
    public ScreenContent(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, s0.s0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.state = state;
    }

    /**
     * Sets caseIndex 2. state and fourthState become stateA and stateB in f.
     */
    public ScreenContent(l8.a_2 firstCallback, l8.a_2 secondCallback, l8.a_2 thirdCallback, s0.s0_2 state, s0.s0_2 fourthState) {
        this.caseIndex = 2;
        this.firstArg = firstCallback;
        this.secondArg = secondCallback;
        this.thirdArg = thirdCallback;
        this.state = state;
        this.fourthArg = fourthState;
    }
}
