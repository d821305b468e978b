/*
 * Renders one of ten composable bodies chosen by id, all driven by the one state holder passed to
 * the constructor. Ids 0 and 1 build a full-width row holding a u3_2 control bound to a Boolean
 * state plus the create-new-profile label. Id 2 picks a list element by the state's int value, and
 * ids 3, 4 and 7 show an element with a cached action. Ids 5, 6 and 8 show a d3_2.a text field
 * bound to a String state, and any other id shows the about-app settings row. Callbacks are kept
 * in the composer's slots through L() and d0() so later passes reuse them, and every path returns
 * x7.m_2.a.
 */
package app.ui2;

import com.brivetia.ralsavo.R;

import java.util.List;

import app.ui.rules.AppRulesKt;
import app.ui.rules.StateResetAction;
import app.ui.rules.TextStateUpdater;
import app.ui.rules.StateSetterAction;
import app.ui.rules.FlagSetter;
import app.ui.rules.BooleanStateSetter;

import p0.d3_2;
import p0.d5_2;
import p0.g5_2;
import p0.l5_2;
import p0.m5_2;
import p0.u3_2;
import p0.v4_2;
import p0.w2_2;
import p0.w3_2;
import p0.x4_2;

public final class ScreenContentLambda3 implements l8.f_2 {

    /**
     * Selects the branch in f; every value above 8 falls to the default branch.
     */
    public final int id;
    /**
     * Its value type depends on id: Boolean for 0 and 1, String for 5, 6 and 8, and an int read
     * through AppRulesKt.unboxInt for 2.
     */
    public final s0.s0_2 state;

    public ScreenContentLambda3(s0.s0_2 mutableState, int i) {
        this.id = i;
        this.state = mutableState;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        x7.m_2 unit = x7.m_2.a;
        s0.s0_2 mutableState = this.state;
        e1.n_2 modifierCompanion = e1.n_2.a;
        // What composer.L() is compared against to detect a slot with nothing remembered yet; on a
        // match a callback is created and stored with d0().
        s0.n0_2 composeEmptyValue = s0.l_2.a;
        // Each case skips its content when the composer reports nothing changed.
        switch (this.id) {
            case 0:
                z.c_2 scrollState = (z.c_2) obj;
                s0.o_2 composer = (s0.o_2) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                scrollState.getClass();
                // Only bits 0 and 4 are tested: flags 16 or 18 give 16, so when C() is true P() is
                // called and the body is skipped; flags 17 give 17, so the row is always built.
                if ((iIntValue & 17) == 16 && composer.C()) {
                    composer.P();
                    return unit;
                }
                e1.q_2 modifierE = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f);
                // If f(mutableState) is true or the slot is empty, a fresh StateUpdateAction
                // replaces the cached one; otherwise the instance returned by L() is reused.
                boolean zF = composer.f(mutableState);
                Object objL = composer.L();
                if (zF || objL == composeEmptyValue) {
                    objL = new StateUpdateAction(mutableState, 0);
                    composer.d0(objL);
                }
                // The cached StateUpdateAction with id 0 is the action handed to the row's
                // modifier chain, separate from the one the u3_2 control gets further down.
                e1.q_2 modifierA = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(modifierE, false, null, (l8.a_2) objL, 7), 0.0f, 4, 1);
                e1.h_2 alignmentVertical = e1.b_2.n;
                y.q0_2 rowPlacementA = y.p0_2.a(y.j.a, alignmentVertical, composer, 48);
                // The composer's P value is captured before the node is opened and compared with
                // the slot below, so a5.a_2.l runs only when inserting or when that value changed.
                int i = composer.P;
                a1.f_2 composeOwnerM = composer.m();
                e1.q_2 modifierC = e1.a_2.c(modifierA, composer);
                d2.j.a.getClass();
                d2.n_2 composeNodeApplier = d2.i_2.b;
                // Y() opens the node; when O is true a new node is created through the applier,
                // otherwise g0() reuses the existing one. The U calls that set placement, owner
                // and modifier act on this node, so they must follow this step.
                composer.Y();
                if (composer.O) {
                    composer.l(composeNodeApplier);
                } else {
                    composer.g0();
                }
                s0.d_2.U(rowPlacementA, d2.i_2.e, composer);
                s0.d_2.U(composeOwnerM, d2.i_2.d, composer);
                d2.h_2 composeNodeSetter = d2.i_2.f;
                if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(i))) {
                    a5.a_2.l(i, composer, i, composeNodeSetter);
                }
                s0.d_2.U(modifierC, d2.i_2.c, composer);
                // The cast throws ClassCastException unless the state holds a Boolean for this id.
                boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                boolean zF2 = composer.f(mutableState);
                Object objL2 = composer.L();
                // A second action, id 1, is cached in the next slot for the control itself; both
                // actions are rebuilt when the state changes.
                if (zF2 || objL2 == composeEmptyValue) {
                    objL2 = new StateUpdateAction(mutableState, 1);
                    composer.d0(objL2);
                }
                // The control shows the current Boolean and takes its color from the p0.y0_2.a
                // composition local.
                u3_2.a(zBooleanValue, (l8.a_2) objL2, null, false, w3_2.n(((p0.w0_2) composer.k(p0.y0_2.a)).a, composer), composer, 0);
                y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
                g5_2.b(n9.l_2.J(R.string.nodes_add_create_new_profile, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((l5_2) composer.k(m5_2.a)).j, composer, 0, 0, 65534);
                // Closes the node opened by Y() above; each Y() needs this matching call.
                composer.p(true);
                return unit;
            // Same layout as id 0; only the StateUpdateAction ids differ, 17 for the row and 18
            // for the control.
            case 1:
                z.c_2 scrollState2 = (z.c_2) obj;
                s0.o_2 composer2 = (s0.o_2) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                scrollState2.getClass();
                if ((iIntValue2 & 17) == 16 && composer2.C()) {
                    composer2.P();
                    return unit;
                }
                e1.q_2 modifierE2 = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f);
                boolean zF3 = composer2.f(mutableState);
                Object objL3 = composer2.L();
                if (zF3 || objL3 == composeEmptyValue) {
                    objL3 = new StateUpdateAction(mutableState, 17);
                    composer2.d0(objL3);
                }
                e1.q_2 modifierA2 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(modifierE2, false, null, (l8.a_2) objL3, 7), 0.0f, 4, 1);
                e1.h_2 alignmentVertical2 = e1.b_2.n;
                y.q0_2 rowPlacementA2 = y.p0_2.a(y.j.a, alignmentVertical2, composer2, 48);
                int i2 = composer2.P;
                a1.f_2 composeOwnerM2 = composer2.m();
                e1.q_2 modifierC2 = e1.a_2.c(modifierA2, composer2);
                d2.j.a.getClass();
                d2.n_2 composeNodeApplier2 = d2.i_2.b;
                composer2.Y();
                if (composer2.O) {
                    composer2.l(composeNodeApplier2);
                } else {
                    composer2.g0();
                }
                s0.d_2.U(rowPlacementA2, d2.i_2.e, composer2);
                s0.d_2.U(composeOwnerM2, d2.i_2.d, composer2);
                d2.h_2 composeNodeSetter2 = d2.i_2.f;
                if (composer2.O || !m8.k_2.a(composer2.L(), Integer.valueOf(i2))) {
                    a5.a_2.l(i2, composer2, i2, composeNodeSetter2);
                }
                s0.d_2.U(modifierC2, d2.i_2.c, composer2);
                boolean zBooleanValue2 = ((Boolean) mutableState.getValue()).booleanValue();
                boolean zF4 = composer2.f(mutableState);
                Object objL4 = composer2.L();
                if (zF4 || objL4 == composeEmptyValue) {
                    objL4 = new StateUpdateAction(mutableState, 18);
                    composer2.d0(objL4);
                }
                u3_2.a(zBooleanValue2, (l8.a_2) objL4, null, false, w3_2.n(((p0.w0_2) composer2.k(p0.y0_2.a)).a, composer2), composer2, 0);
                y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer2);
                g5_2.b(n9.l_2.J(R.string.nodes_add_create_new_profile, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((l5_2) composer2.k(m5_2.a)).j, composer2, 0, 0, 65534);
                composer2.p(true);
                return unit;
            case 2:
                List list = (List) obj;
                s0.o_2 composer3 = (s0.o_2) obj2;
                ((Integer) obj3).intValue();
                // A null list throws NullPointerException here, before anything is drawn.
                list.getClass();
                // The state's int, read through AppRulesKt.unboxInt, indexes the list, so a value
                // outside 0 to size minus one throws IndexOutOfBoundsException. This case has no
                // skip check and runs on every call.
                x4_2.a.a(e1.a_2.a(modifierCompanion, new f0.y1_2((v4_2) list.get(AppRulesKt.unboxInt(mutableState)), 4)), 0.0f, ((p0.w0_2) composer3.k(p0.y0_2.a)).a, composer3, 0);
                return unit;
            case 3:
                y.r0_2 lazyScope = (y.r0_2) obj;
                s0.o_2 composer4 = (s0.o_2) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                lazyScope.getClass();
                if ((iIntValue3 & 17) == 16 && composer4.C()) {
                    composer4.P();
                    return unit;
                }
                // Created only when the slot is empty; unlike ids 0 and 1 it is not keyed on the
                // state, so the first FlagSetter is reused on every later pass.
                Object objL5 = composer4.L();
                if (objL5 == composeEmptyValue) {
                    objL5 = new FlagSetter(mutableState, 19);
                    composer4.d0(objL5);
                }
                w3_2.g((l8.a_2) objL5, null, false, null, AppRulesKt.tagX, composer4, 196614, 30);
                return unit;
            case 4:
                y.r0_2 lazyScope2 = (y.r0_2) obj;
                s0.o_2 composer5 = (s0.o_2) obj2;
                int iIntValue4 = ((Integer) obj3).intValue();
                lazyScope2.getClass();
                if ((iIntValue4 & 17) == 16 && composer5.C()) {
                    composer5.P();
                    return unit;
                }
                Object objL6 = composer5.L();
                if (objL6 == composeEmptyValue) {
                    // Same pattern as id 3, with a BooleanStateSetter and AppRulesKt.HintStyle as
                    // content.
                    objL6 = new BooleanStateSetter(mutableState, 19);
                    composer5.d0(objL6);
                }
                w3_2.g((l8.a_2) objL6, null, false, null, AppRulesKt.HintStyle, composer5, 196614, 30);
                return unit;
            case 5:
                r.s_2 layoutScope = (r.s_2) obj;
                s0.o_2 composer6 = (s0.o_2) obj2;
                ((Integer) obj3).intValue();
                layoutScope.getClass();
                // Column placement from y.j.c and e1.b_2.p; the node is opened and filled the same
                // way as in ids 0 and 1 and closed with p(true).
                y.s_2 measurePolicyA = y.q_2.a(y.j.c, e1.b_2.p, composer6, 0);
                int i3 = composer6.P;
                a1.f_2 composeOwnerM3 = composer6.m();
                e1.q_2 modifierC3 = e1.a_2.c(modifierCompanion, composer6);
                d2.j.a.getClass();
                d2.n_2 composeNodeApplier3 = d2.i_2.b;
                composer6.Y();
                if (composer6.O) {
                    composer6.l(composeNodeApplier3);
                } else {
                    composer6.g0();
                }
                s0.d_2.U(measurePolicyA, d2.i_2.e, composer6);
                s0.d_2.U(composeOwnerM3, d2.i_2.d, composer6);
                d2.h_2 composeNodeSetter3 = d2.i_2.f;
                if (composer6.O || !m8.k_2.a(composer6.L(), Integer.valueOf(i3))) {
                    a5.a_2.l(i3, composer6, i3, composeNodeSetter3);
                }
                s0.d_2.U(modifierC3, d2.i_2.c, composer6);
                y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 12), composer6);
                // The cast throws ClassCastException unless the state holds a String for this id.
                String str = (String) mutableState.getValue();
                e1.q_2 modifierE3 = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f);
                e0.d_2 dpFactoryA = e0.e_2.a(16);
                f0.y0_2 keyboardOptions = new f0.y0_2(123);
                w2_2 textFieldDefaults = w2_2.a;
                s0.a2 compositionLocal = p0.y0_2.a;
                // Colors come from the p0.y0_2.a composition local, read once per argument; its
                // fields q, a, A and s fill the non-zero slots and the rest stay 0L.
                d5_2 textFieldColors = w2_2.c(((p0.w0_2) composer6.k(compositionLocal)).q, ((p0.w0_2) composer6.k(compositionLocal)).q, 0L, 0L, 0L, 0L, ((p0.w0_2) composer6.k(compositionLocal)).a, ((p0.w0_2) composer6.k(compositionLocal)).A, 0L, 0L, ((p0.w0_2) composer6.k(compositionLocal)).a, ((p0.w0_2) composer6.k(compositionLocal)).s, 0L, composer6, 2122311676);
                boolean zF5 = composer6.f(mutableState);
                Object objL10 = composer6.L();
                // The edit callback is rebuilt when the state changes, so typed text writes to the
                // current state holder.
                if (zF5 || objL10 == composeEmptyValue) {
                    objL10 = new TextStateUpdater(mutableState, 0);
                    composer6.d0(objL10);
                }
                // The field shows str and routes edits through the cached TextStateUpdater, with
                // AppRulesKt.tagN0 and tagO0 as content arguments.
                d3_2.a(str, (l8.c_2) objL10, modifierE3, false, false, null, AppRulesKt.tagN0, null, null, null, AppRulesKt.tagO0, null, keyboardOptions, null, true, 0, 0, dpFactoryA, textFieldColors, composer6, 1573248, 12779904, 1929144);
                composer6.p(true);
                return unit;
            case 6:
                r.s_2 layoutScope2 = (r.s_2) obj;
                s0.o_2 composer7 = (s0.o_2) obj2;
                ((Integer) obj3).intValue();
                layoutScope2.getClass();
                y.s_2 measurePolicyA2 = y.q_2.a(y.j.c, e1.b_2.p, composer7, 0);
                int i4 = composer7.P;
                a1.f_2 composeOwnerM4 = composer7.m();
                e1.q_2 modifierC4 = e1.a_2.c(modifierCompanion, composer7);
                d2.j.a.getClass();
                d2.n_2 composeNodeApplier4 = d2.i_2.b;
                composer7.Y();
                if (composer7.O) {
                    composer7.l(composeNodeApplier4);
                } else {
                    composer7.g0();
                }
                s0.d_2.U(measurePolicyA2, d2.i_2.e, composer7);
                s0.d_2.U(composeOwnerM4, d2.i_2.d, composer7);
                d2.h_2 composeNodeSetter4 = d2.i_2.f;
                if (composer7.O || !m8.k_2.a(composer7.L(), Integer.valueOf(i4))) {
                    a5.a_2.l(i4, composer7, i4, composeNodeSetter4);
                }
                s0.d_2.U(modifierC4, d2.i_2.c, composer7);
                y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 8), composer7);
                // Hint text above the field, colored by the theme's s color and styled by
                // w3_2.r(composer7).l.
                String strJ = n9.l_2.J(R.string.profiles_dns_override_hint, composer7);
                m2.i0_2 textStyleR = w3_2.r(composer7).l;
                g5_2.b(strJ, null, w3_2.o(composer7).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleR, composer7, 0, 0, 65530);
                y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 8), composer7);
                String str2 = (String) mutableState.getValue();
                // Full width first, then b_2.g with 160 applied on top.
                e1.q_2 modifierE4 = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), 160);
                // Text style built inline with n0.c_2.w(12) and r2.p_2.c rather than taken from
                // the theme.
                m2.i0_2 textStyle = new m2.i0_2(0L, n0.c_2.w(12), null, r2.p_2.c, 0L, 0, 0L, 16777181);
                e0.d_2 dpFactoryA2 = e0.e_2.a(16);
                w2_2 textFieldDefaults2 = w2_2.a;
                d5_2 textFieldColors2 = w2_2.c(w3_2.o(composer7).q, w3_2.o(composer7).q, 0L, 0L, 0L, 0L, w3_2.o(composer7).a, w3_2.o(composer7).A, 0L, 0L, w3_2.o(composer7).a, w3_2.o(composer7).s, 0L, composer7, 2122311676);
                boolean zF6 = composer7.f(mutableState);
                Object objL11 = composer7.L();
                if (zF6 || objL11 == composeEmptyValue) {
                    // StateSetter with id 23 is the edit callback and is rebuilt when the state
                    // changes.
                    objL11 = new StateSetter(mutableState, 23);
                    composer7.d0(objL11);
                }
                d3_2.a(str2, (l8.c_2) objL11, modifierE4, false, false, textStyle, AppRulesKt.tagR0, null, null, null, null, null, null, null, false, 0, 0, dpFactoryA2, textFieldColors2, composer7, 1573248, 0, 2097048);
                composer7.p(true);
                return unit;
            case 7:
                r.s_2 layoutScope3 = (r.s_2) obj;
                s0.o_2 composer8 = (s0.o_2) obj2;
                ((Integer) obj3).intValue();
                layoutScope3.getClass();
                // Created once per slot like ids 3 and 4; StateSetterAction with id 13 becomes the
                // action of p0.u1_2.a.
                Object objL7 = composer8.L();
                if (objL7 == composeEmptyValue) {
                    objL7 = new StateSetterAction(mutableState, 13);
                    composer8.d0(objL7);
                }
                l8.a_2 action = (l8.a_2) objL7;
                s0.a2 compositionLocal2 = p0.y0_2.a;
                // Takes fields a and b of the p0.y0_2.a local as its two colors and
                // AppRulesKt.tagU0 as content.
                p0.u1_2.a(action, null, null, ((p0.w0_2) composer8.k(compositionLocal2)).a, ((p0.w0_2) composer8.k(compositionLocal2)).b, null, AppRulesKt.tagU0, composer8, 12582918, 102);
                return unit;
            case 8:
                y.t_2 columnScope = (y.t_2) obj;
                s0.o_2 composer9 = (s0.o_2) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                columnScope.getClass();
                if ((iIntValue5 & 17) == 16 && composer9.C()) {
                    composer9.P();
                    return unit;
                }
                String str3 = (String) mutableState.getValue();
                // Full width first, then a_2.j with 4 applied after.
                e1.q_2 modifierA3 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), 4);
                e0.d_2 dpFactoryA3 = e0.e_2.a(12);
                w2_2 textFieldDefaults3 = w2_2.a;
                s0.a2 compositionLocal3 = p0.y0_2.a;
                long j = ((p0.w0_2) composer9.k(compositionLocal3)).q;
                long j2 = l1.u_2.f;
                // l1.u_2.f fills four color slots and j, the theme's q color, one more; the
                // remaining slots stay 0L.
                d5_2 textFieldColors3 = w2_2.c(((p0.w0_2) composer9.k(compositionLocal3)).q, ((p0.w0_2) composer9.k(compositionLocal3)).q, 0L, j2, j2, j, j2, j2, 0L, 0L, 0L, 0L, 0L, composer9, 2147477196);
                // Unlike ids 5 and 6, TextStateUpdater with id 2 is created only when the slot is
                // empty, so it is not rebuilt when the state changes.
                Object objL8 = composer9.L();
                if (objL8 == composeEmptyValue) {
                    objL8 = new TextStateUpdater(mutableState, 2);
                    composer9.d0(objL8);
                }
                d3_2.a(str3, (l8.c_2) objL8, modifierA3, false, false, null, null, AppRulesKt.tagAA0, AppRulesKt.tagBB0, null, null, null, null, null, true, 0, 0, dpFactoryA3, textFieldColors3, composer9, 113246640, 12582912, 1965688);
                return unit;
            default:
                y.t_2 columnScope2 = (y.t_2) obj;
                s0.o_2 composer10 = (s0.o_2) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if ((iIntValue6 & 17) == 16 && composer10.C()) {
                    composer10.P();
                    return unit;
                }
                String strJ2 = n9.l_2.J(R.string.settings_about_app, composer10);
                // b5.t_2.h is a static field, so the icon built here is shared by every later call
                // in the process.
                r1.e_2 imageVectorD = b5.t_2.h;
                // Build the info icon once and cache it for later compositions.
                if (imageVectorD == null) {
                    // Named Rounded.Info, with a 24 by 24 size and viewport.
                    r1.d_2 builder = new r1.d_2("Rounded.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i5 = r1.g0_2.a;
                    // Fill color from l1.u_2.b, applied when the path is added to the builder
                    // below.
                    l1.t0_2 colorStateHolder = new l1.t0_2(l1.u_2.b);
                    // Path data starts at 12, 2 in the 24-unit viewport and is added to the
                    // builder in one piece below.
                    f9.n_2 pathBuilder = a5.a_2.c(12.0f, 2.0f);
                    pathBuilder.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.o(4.48f, 10.0f, 10.0f, 10.0f);
                    pathBuilder.o(10.0f, -4.48f, 10.0f, -10.0f);
                    pathBuilder.n(17.52f, 2.0f, 12.0f, 2.0f);
                    pathBuilder.d();
                    pathBuilder.k(12.0f, 17.0f);
                    pathBuilder.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                    pathBuilder.s(-4.0f);
                    pathBuilder.f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                    pathBuilder.o(1.0f, 0.45f, 1.0f, 1.0f);
                    pathBuilder.s(4.0f);
                    pathBuilder.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                    pathBuilder.d();
                    pathBuilder.k(13.0f, 9.0f);
                    pathBuilder.h(-2.0f);
                    pathBuilder.i(11.0f, 7.0f);
                    pathBuilder.h(2.0f);
                    pathBuilder.s(2.0f);
                    pathBuilder.d();
                    // Adds the accumulated path list pathBuilder.d with the fill, after which b()
                    // produces the finished icon.
                    r1.d_2.a(builder, pathBuilder.d, colorStateHolder);
                    imageVectorD = builder.b();
                    b5.t_2.h = imageVectorD;
                }
                Object objL9 = composer10.L();
                if (objL9 == composeEmptyValue) {
                    // StateResetAction with id 12 is created once per slot and becomes the row's
                    // action.
                    objL9 = new StateResetAction(mutableState, 12);
                    composer10.d0(objL9);
                }
                // The row shows the about-app title and the info icon and runs the cached action.
                SettingsItems.SettingsRow(strJ2, null, imageVectorD, null, false, (l8.a_2) objL9, null, composer10, 196608, 90);
                return unit;
        }
    }
}
