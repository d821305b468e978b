/*
 * Packs several unrelated two-argument function bodies into one class. A constructor stores three
 * captured objects and an integer kind. j then casts the captures and its own two arguments to
 * whatever types the case chosen by kind expects. Case 0 returns a grid cell layout, and cases 1
 * to 7 pass the captures on to other calls. Cases 8 and 9 emit a layout node with child content,
 * and any other kind updates a float total held in the receiver.
 */
package app.background;

import app.background.b_2;

import d2.h1_2;

import app.tile.d1_2;
import app.tile.o1_2;

import app.ui.w0_2;

import java.util.ArrayList;

import app.ui2.d2_2;

import p0.d3_2;
import p0.f2;

import s.v0_2;

import s0.s0_2;

import t.i1_2;

import v.b1_2;

/** Two-argument lambda shared by several call sites; {@code kind} selects which body runs. */
public final class MultiLambda extends m8.l_2 implements l8.e_2 {
    /**
     * Any value outside 0 to 9, including a negative one, runs the default body in j.
     */
    public final int kind;
    /**
     * Receiver, argument and callback are untyped here and each case casts them, so a kind paired
     * with captures of other types throws ClassCastException when j runs.
     */
    public final Object callback;
    public final Object receiver;
    public final Object argument;

    public MultiLambda(Object receiver, Object argument, x7.b_2 callback, int marker, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.callback = callback;
    }

    public MultiLambda(Object receiver, Object argument, Object callback, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final Object j(Object first, Object second) {
        switch (kind) {
            case 0:
                y2.b_2 density = (y2.b_2) first;
                long maskedValue = ((y2.a_2) second).a;
                y.l0 contentPadding = (y.l0) receiver;
                // An upper width bound of Integer.MAX_VALUE means the width is unbounded, so no
                // cell count can be derived and the else branch reports the message instead of
                // returning a layout.
                if (y2.a_2.i(maskedValue) != Integer.MAX_VALUE) {
                    // Start and end padding are resolved for left-to-right, which gives the right
                    // result because only their sum is used.
                    y2.k_2 layoutDirection = y2.k_2.Ltr;
                    float startPadding = androidx.compose.foundation.layout.a_2.f(contentPadding, layoutDirection);
                    float endPadding = androidx.compose.foundation.layout.a_2.e(contentPadding, layoutDirection);
                    float horizontalPadding = startPadding + endPadding;
                    // max is the width left for cells after both paddings, converted to whole
                    // pixels by density.K.
                    int max = y2.a_2.i(maskedValue) - density.K(horizontalPadding);
                    b_2 cellWidth = (b_2) argument;
                    y.f_2 horizontalArrangement = (y.f_2) callback;
                    int gap = density.K(horizontalArrangement.a());
                    // Fits as many cells of at least the requested width as possible, with one gap
                    // fewer than cells, and never fewer than one; for example max 1000, gap 10 and
                    // cell width 100 give 1010 / 110 = 9 cells.
                    int cellCount = Math.max((max + gap) / (density.K(cellWidth.a) + gap), 1);
                    // Continuing the example, 1000 minus 8 gaps leaves 920, so size is 102 and
                    // remain is 2, and two cells of 103 plus seven of 102 add back up to 920.
                    int cellsWidth = max - gap * (cellCount - 1);
                    int size = cellsWidth / cellCount;
                    int remain = cellsWidth % cellCount;
                    // The first "remain" cells take one extra pixel each
                    ArrayList arrayList = new ArrayList(cellCount);
                    for (int index = 0; index < cellCount; index += 1) {
                        arrayList.add(Integer.valueOf(index < remain ? size + 1 : size));
                    }
                    int[] cellSizes = y7.k_2.w0(arrayList);
                    int[] cellPositions = new int[cellSizes.length];
                    // The arrangement writes each cell's offset into cellPositions, which has one
                    // slot per cell.
                    horizontalArrangement.b(density, max, cellSizes, layoutDirection, cellPositions);
                    return new h0.p_2(cellSizes, cellPositions, 1);
                } else {
                    m1.n_2.j("LazyVerticalGrid's width should be bound by parent.");
                    return null;
                }
            case 1:
                s0.o_2 composer = (s0.o_2) first;
                ((Number) second).intValue();
                androidx.compose.ui.viewinterop.a_2.b((l8.c_2) receiver, (e1.q_2) argument, (l8.c_2) callback, composer, s0.d_2.X(55));
                return x7.m_2.a;
            case 2:
                s0.o_2 composer2 = (s0.o_2) first;
                ((Number) second).intValue();
                a.a_2.b((androidx.lifecycle.n_2) receiver, (androidx.lifecycle.w) argument, (l8.a_2) callback, composer2, s0.d_2.X(7));
                return x7.m_2.a;
            case 3:
                s0.o_2 composer3 = (s0.o_2) first;
                int intValue = ((Number) second).intValue();
                // When the low two bits of the int equal 2 and C() returns true, P() runs in place
                // of the call; cases 8 and 9 use the same test.
                if ((intValue & 3) == 2 && composer3.C()) {
                    composer3.P();
                } else {
                    o1_2.a((e2.x_2) receiver, (d1_2) argument, (l8.e_2) callback, composer3, 0);
                }
                return x7.m_2.a;
            case 4:
                s0.o_2 composer4 = (s0.o_2) first;
                ((Number) second).intValue();
                o1_2.a((h1_2) receiver, (d1_2) argument, (l8.e_2) callback, composer4, s0.d_2.X(1));
                return x7.m_2.a;
            case 5:
                s0.o_2 composer5 = (s0.o_2) first;
                ((Number) second).intValue();
                w0_2.f((e1.q_2) receiver, (j0.h0_2) argument, (a1.c_2) callback, composer5, s0.d_2.X(385));
                return x7.m_2.a;
            case 6:
                s0.o_2 composer6 = (s0.o_2) first;
                ((Number) second).intValue();
                o8.a_2.a((i4.j) receiver, (b1.c_2) argument, (a1.c_2) callback, composer6, s0.d_2.X(385));
                return x7.m_2.a;
            case 7:
                float fl = ((Number) first).floatValue();
                ((Number) second).floatValue();
                w8.b0_2 coroutineScope = (w8.b0_2) receiver;
                v0_2 retryScheduler = (v0_2) argument;
                i4.j screenState = (i4.j) callback;
                // The first float, the scheduler and the screen state go into a new j4.s_2, which
                // w8.c0_2.w receives together with the scope.
                w8.c0_2.w(3, null, new j4.s_2(fl, retryScheduler, screenState, null), coroutineScope);
                return x7.m_2.a;
            case 8:
                s0.o_2 composer7 = (s0.o_2) first;
                int intValue2 = ((Number) second).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((intValue2 & 3) == 2 && composer7.C()) {
                    composer7.P();
                } else {
                    // The receiver modifier goes through a_2.l with 0 and f2.d, then through
                    // a_2.o, and the argument is applied last by S.
                    e1.q_2 outer = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.l((e1.q_2) receiver, 0.0F, f2.d, 1));
                    e1.q_2 modifier = n0.c_2.S(outer, (i1_2) argument);
                    a1.c_2 expandableState1 = (a1.c_2) callback;
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer7, 0);
                    int compoundKeyHash = composer7.P;
                    a1.f_2 owner = composer7.m();
                    e1.q_2 outer2 = e1.a_2.c(modifier, composer7);
                    d2.j.a.getClass();
                    d2.n_2 constructor = d2.i_2.b;
                    // Y() opens the node that p(true) closes after the content, and the branch on
                    // O picks g0() or l(constructor) before any property is set.
                    composer7.Y();
                    if (!composer7.O) {
                        composer7.g0();
                    } else {
                        composer7.l(constructor);
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer7);
                    s0.d_2.U(owner, d2.i_2.d, composer7);
                    d2.h_2 setCompositeKeyHash = d2.i_2.f;
                    // The composite key hash is written only when O is true or when the value from
                    // L() differs from compoundKeyHash.
                    if (composer7.O || !m8.k_2.a(composer7.L(), compoundKeyHash)) {
                        a5.a_2.l(compoundKeyHash, composer7, compoundKeyHash, setCompositeKeyHash);
                    }
                    s0.d_2.U(outer2, d2.i_2.c, composer7);
                    // The child content runs inside the node, after the measure policy, owner, key
                    // hash and modifier are set.
                    expandableState1.f(y.t_2.a, composer7, 6);
                    composer7.p(true);
                }
                break;
            case 9:
                s0.o_2 composer10 = (s0.o_2) first;
                int intValue3 = ((Number) second).intValue();
                if ((intValue3 & 3) == 2 && composer10.C()) {
                    composer10.P();
                } else {
                    e1.n_2 dragAnchorScope = e1.n_2.a;
                    // The e1.n_2.a base goes through androidx.compose.ui.layout.a_2.c with the
                    // string Container before the draw step is added.
                    e1.q_2 top = androidx.compose.ui.layout.a_2.c(dragAnchorScope, "Container");
                    s0_2 currentAlignment = (s0_2) receiver;
                    // A property reference to the receiver's getValue getter is handed to d2_2
                    // instead of the value itself, so each later read goes through the getter.
                    e2.q_2 valueReference = new e2.q_2(currentAlignment, s0_2.class, "value", "getValue()Ljava/lang/Object;", 0, 1);
                    y.k0 expandableState3 = (y.k0) argument;
                    float dimension = d3_2.a;
                    e1.q_2 drawModifier = androidx.compose.ui.draw.a_2.c(top, new d2_2(valueReference, 6, expandableState3));
                    a1.c_2 composableLambda = (a1.c_2) callback;
                    b2.f0_2 measurePolicy2 = y.n_2.e(e1.b_2.d, true);
                    int compoundKeyHash2 = composer10.P;
                    a1.f_2 owner2 = composer10.m();
                    e1.q_2 outer3 = e1.a_2.c(drawModifier, composer10);
                    d2.j.a.getClass();
                    d2.n_2 constructor2 = d2.i_2.b;
                    composer10.Y();
                    if (!composer10.O) {
                        composer10.g0();
                    } else {
                        composer10.l(constructor2);
                    }
                    s0.d_2.U(measurePolicy2, d2.i_2.e, composer10);
                    s0.d_2.U(owner2, d2.i_2.d, composer10);
                    d2.h_2 setCompositeKeyHash2 = d2.i_2.f;
                    if (composer10.O || !m8.k_2.a(composer10.L(), compoundKeyHash2)) {
                        a5.a_2.l(compoundKeyHash2, composer10, compoundKeyHash2, setCompositeKeyHash2);
                    }
                    s0.d_2.U(outer3, d2.i_2.c, composer10);
                    // Content is called with 0 as its second argument, between the node setup and
                    // p(true).
                    composableLambda.j(composer10, 0);
                    composer10.p(true);
                }
                break;
            default:
                float offset = ((Number) first).floatValue();
                ((Number) second).floatValue();
                m8.r_2 baseline = (m8.r_2) receiver;
                // alignment is the change since the total held in baseline.d; for example, an
                // offset of 30 with d at 20 gives 10.
                float alignment = offset - baseline.d;
                v.d1_2 state = (v.d1_2) argument;
                b1_2 gestureOffset = (b1_2) callback;
                long anchorState = state.g(state.c(alignment));
                v.d1_2 current = gestureOffset.a;
                // motionProgress is added to baseline.d, so the next call measures its difference
                // from the new total; if motionProgress is 10 in the example, an offset of 30 on
                // the next call gives 0.
                float motionProgress = state.c(state.f(v.d1_2.a(current, current.h, anchorState, 1)));
                baseline.d += motionProgress;
                break;
        }
        return x7.m_2.a;
    }
}
