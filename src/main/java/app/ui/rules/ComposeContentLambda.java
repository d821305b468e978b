/*
 * Supplies composable content lambdas, with the kind choosing both how the captured object is cast
 * and what is drawn. Each call receives a scope receiver, the composer and an int of change flags.
 * Most cases first test those flags; when the test matches and composer.C() is true, they call
 * composer.P() instead of drawing. Kind 0 draws a count badge for an AppGroup, kind 1 a bold count
 * label for a Set, kind 2 a save label coloured by whether an InstalledApp is present, and kind 3
 * a test-progress block. Kind 4 draws the app filter bar from AppFilterViewModel, and any other
 * kind draws a button bound to ServiceViewModel.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.viewmodel.ServiceViewModel;

import app.config.LambdaHandler;
import app.dispatch.ComposeNodeLinker;
import app.theme.ErrorColor;

import java.util.Set;

import kotlin.Unit;

public final class ComposeContentLambda implements l8.Function3 {
    public final int kind;
    /**
     * Must match the type each kind casts it to: AppGroup (0), Set (1), InstalledApp or null (2),
     * a state holding a Pair or null (3), AppFilterViewModel (4) and ServiceViewModel (others). A
     * mismatch throws ClassCastException.
     */
    public final Object captured;

    public ComposeContentLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // l8.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // Used only by case 4, as the flag bit added when composer.f(Box) returns false.
        int i2 = 2;
        e1.n_2 modifierCompanion = e1.n_2.a;
        // Cases 3, 4 and the default compare the value from composer.L() with this. A match, like
        // a reported change, makes them build a new callback and pass it to d0.
        s0.n0_2 emptyValue = s0.l_2.a;
        Unit unit = Unit.INSTANCE;
        Object obj4 = captured;
        switch (i) {
            case 1: {
                Set set = (Set) obj4;
                y.r0_2 LazyColumn = (y.r0_2) obj;
                s0.o_2 composer = (s0.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // getClass() throws NullPointerException on a null receiver, and every case makes
                // this call before drawing.
                LazyColumn.getClass();
                // The mask 17 keeps bits 0 and 4, and only the result 16 (bit 4 set, bit 0 clear)
                // reaches the C() check. Flags of 0 or 17, for example, always draw; cases 0, 2
                // and the default use the same test.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    // Example: a set of 3 elements gives the common_ok string followed by " (3)",
                    // and an empty set gives " (0)". The text is drawn bold at size 13.
                    String stringResource = n9.l_2.J(R.string.common_ok, composer) + " (" + set.size() + ")";
                    r2.k_2 bold = r2.k_2.g;
                    p0.g5_2.b(stringResource, null, 0L, n0.c_2.w(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                }
                return unit;
            }
            case 0: {
                AppGroup appGroup = (AppGroup) obj4;
                z.c_2 ScrollState = (z.c_2) obj;
                s0.o_2 composer2 = (s0.o_2) obj2;
                int dp = ((Number) obj3).intValue();
                ScrollState.getClass();
                if ((dp & 17) == 16 && composer2.C()) {
                    composer2.P();
                } else {
                    e1.q_2 l = androidx.compose.foundation.layout.b_2.m(modifierCompanion, 32);
                    e1.q_2 c2 = androidx.compose.foundation.a_2.b(b5.t_2.o(l, e0.e_2.a(8)), ErrorColor.badgeBackground, l1.m0.a);
                    b2.f0_2 boxMeasurePolicy = y.n_2.e(e1.b_2.h, false);
                    int i3 = composer2.P;
                    a1.f_2 composeOwner = composer2.m();
                    e1.q_2 mC = e1.a_2.c(c2, composer2);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeFactories = d2.i_2.b;
                    // Y() here is paired with the p(true) at the end of this branch. O selects
                    // between l with the node factories and g0. U is then called with the measure
                    // policy, the m() value and the modifier, with setKeyHash in between when O is
                    // true or L() differs from P.
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(composeNodeFactories);
                    } else {
                        composer2.g0();
                    }
                    s0.d_2.U(boxMeasurePolicy, d2.i_2.e, composer2);
                    s0.d_2.U(composeOwner, d2.i_2.d, composer2);
                    d2.h_2 setApplier = d2.i_2.f;
                    if (composer2.O || !m8.k_2.a(composer2.L(), i3)) {
                        ComposeNodeLinker.setKeyHash(i3, composer2, i3, setApplier);
                    }
                    s0.d_2.U(mC, d2.i_2.c, composer2);
                    // Example: a group holding 11 apps shows "+3" (11 minus 8) at text size 10.
                    String c = "+" + (appGroup.getApps().size() - 8);
                    long jW = n0.c_2.w(10);
                    p0.g5_2.b(c, null, ((p0.w0_2) composer2.k(p0.y0_2.a)).s, jW, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
                    composer2.p(true);
                }
                return unit;
            }
            case 2: {
                InstalledApp app = (InstalledApp) obj4;
                y.r0_2 item = (y.r0_2) obj;
                s0.o_2 composer3 = (s0.o_2) obj2;
                int i5 = ((Number) obj3).intValue();
                item.getClass();
                if ((i5 & 17) == 16 && composer3.C()) {
                    composer3.P();
                } else {
                    String stringResource2 = n9.l_2.J(R.string.common_save, composer3);
                    long cVar;
                    // A present app takes colour field a from the theme colours read through
                    // p0.y0_2.a, and a null one takes ErrorColor.disabledContent. Each branch
                    // closes its own U key with p(false).
                    if (app != null) {
                        composer3.U(1130412674);
                        cVar = ((p0.w0_2) composer3.k(p0.y0_2.a)).a;
                        composer3.p(false);
                    } else {
                        composer3.U(1130413093);
                        composer3.p(false);
                        cVar = ErrorColor.disabledContent;
                    }
                    p0.g5_2.b(stringResource2, null, cVar, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                }
                return unit;
            }
            case 3: {
                s0.z1_2 nodeTestProgress$delegate = (s0.z1_2) obj4;
                r.s_2 AnimatedVisibility = (r.s_2) obj;
                s0.o_2 composer4 = (s0.o_2) obj2;
                ((Number) obj3).intValue();
                AnimatedVisibility.getClass();
                x7.Pair pair = (x7.Pair) nodeTestProgress$delegate.getValue();
                // A null pair emits only its U key and p(false). A non-null pair opens key
                // 549387521, which the final p(false) closes after the whole block.
                if (pair == null) {
                    composer4.U(549387520);
                    composer4.p(false);
                } else {
                    composer4.U(549387521);
                    // first is shown before the slash and second after it, so Pair(3, 10) shows "3
                    // / 10".
                    int intValue2 = ((Number) pair.first).intValue();
                    int intValue3 = ((Number) pair.second).intValue();
                    e1.q_2 modifierE = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f);
                    e1.q_2 crossAxisAlignment = androidx.compose.foundation.layout.a_2.l(modifierE, 16, 0.0f, 2);
                    y.s_2 linearListBuilder = y.q_2.a(y.j.c, e1.b_2.p, composer4, 0);
                    int colorContainer = composer4.P;
                    a1.f_2 mathUtils = composer4.m();
                    e1.q_2 column2 = e1.a_2.c(crossAxisAlignment, composer4);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeFactories2 = d2.i_2.b;
                    // Opens the outer column node, which is closed by the p(true) after the
                    // progress bar. The row node opened next closes right after the two texts.
                    composer4.Y();
                    if (composer4.O) {
                        composer4.l(composeNodeFactories2);
                    } else {
                        composer4.g0();
                    }
                    d2.h_2 pathConsumer = d2.i_2.e;
                    s0.d_2.U(linearListBuilder, pathConsumer, composer4);
                    d2.h_2 aacRegister = d2.i_2.d;
                    s0.d_2.U(mathUtils, aacRegister, composer4);
                    d2.h_2 vpnServiceCompanion = d2.i_2.f;
                    if (composer4.O || !m8.k_2.a(composer4.L(), colorContainer)) {
                        ComposeNodeLinker.setKeyHash(colorContainer, composer4, colorContainer, vpnServiceCompanion);
                    }
                    d2.h_2 composeNodeSetter = d2.i_2.c;
                    s0.d_2.U(column2, composeNodeSetter, composer4);
                    e1.q_2 row = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f);
                    y.q0_2 horizontalArrangement = y.p0_2.a(y.j.g, e1.b_2.m, composer4, 6);
                    int activeVpns = composer4.P;
                    a1.f_2 rowMeasurePolicy = composer4.m();
                    e1.q_2 mC2 = e1.a_2.c(row, composer4);
                    composer4.Y();
                    if (composer4.O) {
                        composer4.l(composeNodeFactories2);
                    } else {
                        composer4.g0();
                    }
                    s0.d_2.U(horizontalArrangement, pathConsumer, composer4);
                    s0.d_2.U(rowMeasurePolicy, aacRegister, composer4);
                    if (composer4.O || !m8.k_2.a(composer4.L(), activeVpns)) {
                        ComposeNodeLinker.setKeyHash(activeVpns, composer4, activeVpns, vpnServiceCompanion);
                    }
                    s0.d_2.U(mC2, composeNodeSetter, composer4);
                    String text = n9.l_2.J(R.string.nodes_testing_progress, composer4);
                    p0.l5_2 styleRegistry = (p0.l5_2) composer4.k(p0.m5_2.a);
                    m2.i0_2 bodySmall = styleRegistry.l;
                    p0.g5_2.b(text, null, ((p0.w0_2) composer4.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer4, 0, 0, 65530);
                    String c2 = intValue2 + " / " + intValue3;
                    p0.l5_2 bodySmall2 = (p0.l5_2) composer4.k(p0.m5_2.a);
                    m2.i0_2 bodySmall3 = bodySmall2.l;
                    long theme = ((p0.w0_2) composer4.k(p0.y0_2.a)).a;
                    p0.g5_2.b(c2, null, theme, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall3, composer4, 0, 0, 65530);
                    composer4.p(true);
                    // The same 4-unit value sets both the spacer height and the progress bar
                    // height.
                    float smallSpacing = 4;
                    e1.q_2 height = androidx.compose.foundation.layout.b_2.g(modifierCompanion, smallSpacing);
                    y.c_2.a(height, composer4);
                    // A new NodeProgressLambda replaces the slot value when composer.d reports
                    // true for either count or the slot holds the marker. It takes the counts as
                    // second then first, so Pair(3, 10) yields NodeProgressLambda(10, 3).
                    boolean currentSpacing = composer4.d(intValue3);
                    boolean packedSize = composer4.d(intValue2);
                    Object current = composer4.L();
                    if ((currentSpacing | packedSize) || current == emptyValue) {
                        current = new NodeProgressLambda(intValue3, intValue2);
                        composer4.d0((Object) current);
                    }
                    p0.r3_2.c((l8.Function0) current, androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), smallSpacing), ((p0.w0_2) composer4.k(p0.y0_2.a)).a, ((p0.w0_2) composer4.k(p0.y0_2.a)).r_3, 0, 0.0f, null, composer4, 48, 112);
                    composer4.p(true);
                    composer4.p(false);
                }
                return unit;
            }
            case 4: {
                AppFilterViewModel this$0 = (AppFilterViewModel) obj4;
                y.k0 Box = (y.k0) obj;
                s0.o_2 composer5 = (s0.o_2) obj2;
                int i7 = ((Number) obj3).intValue();
                Box.getClass();
                // When bits 1 and 2 of the flags are clear, 4 is added if composer.f(Box) is true
                // and 2 otherwise; the result masked with 19 must then equal 18. Example: flags 16
                // with f false become 18, so the C() check runs, while flags 0 become 2 and the
                // bar is drawn.
                if ((((i7 & 6) == 0 ? i7 | (composer5.f(Box) ? 4 : i2) : i7) & 19) == 18 && composer5.C()) {
                    composer5.P();
                } else {
                    // The three values are read from the view model on every pass and handed
                    // straight to AppFilterBar.filterBar.
                    String filterText = (String) this$0.filterText.getValue();
                    boolean showSystemApps = ((Boolean) this$0.showSystemApps.getValue()).booleanValue();
                    boolean showDisabledApps = ((Boolean) this$0.showDisabledApps.getValue()).booleanValue();
                    // LambdaHandler(this$0, 28) becomes the bar's Function1 callback. It is
                    // rebuilt only when composer.h(this$0) is true or the slot holds the marker.
                    boolean changed = composer5.h(this$0);
                    Object handler = composer5.L();
                    if (changed || handler == emptyValue) {
                        handler = new LambdaHandler(this$0, 28);
                        composer5.d0(handler);
                    }
                    AppFilterBar.filterBar(filterText, showSystemApps, showDisabledApps, (l8.Function1) handler, y.c_2.f(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c, Box), 16)), composer5, 0);
                }
                return unit;
            }
            default: {
                ServiceViewModel viewModel = (ServiceViewModel) obj4;
                y.r0_2 item2 = (y.r0_2) obj;
                s0.o_2 composer6 = (s0.o_2) obj2;
                int i10 = ((Number) obj3).intValue();
                item2.getClass();
                if ((i10 & 17) == 16 && composer6.C()) {
                    composer6.P();
                } else {
                    // ServiceStopAction(viewModel, 0) follows the same rebuild rule as case 4. It
                    // is the first argument of p0.w3_2.g, with AppRulesKt.buttonContent as the
                    // content.
                    boolean currentSpacing2 = composer6.h(viewModel);
                    Object current2 = composer6.L();
                    if (currentSpacing2 || current2 == emptyValue) {
                        current2 = new ServiceStopAction(viewModel, 0);
                        composer6.d0((Object) current2);
                    }
                    p0.w3_2.g((l8.Function0) current2, null, false, null, AppRulesKt.buttonContent, composer6, 196608, 30);
                }
                return unit;
            }
        }
    }
}
