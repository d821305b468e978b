/*
 * Packs two Function3 bodies into one class and picks one by classId. Case 0 returns a modifier
 * built from the brush, layout info and field value captured in first to third, with drawState in
 * fourth. Any other id runs a scoped body that registers a key with a holder and passes a reused
 * item to the fourth capture. Both bodies keep objects across invocations: they read a slot from
 * the composer and replace it only when it holds the s0.l_2.a sentinel or when an input check
 * reported a change.
 */
package app.ui;

import app.tile.b3_2;
import app.tile.c3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ContentDrawLambda extends Lambda implements Function3 {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Captures are kept untyped and each branch of invoke casts them itself, so the argument order
     * must match the branch that classId selects.
     */
    public ContentDrawLambda(Object first, Object second, Object third, Object fourth, int classId) {
        super(3);
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (classId) {
            case 0:
                {
                    s2.s_2 drawState = (s2.s_2) this.fourth;
                    e1.q_2 modifier = (e1.q_2) o;
                    s0.o_2 composer = (s0.o_2) o1;
                    ((Number) o2).intValue();
                    TextLayoutInfo layoutInfo = (TextLayoutInfo) this.second;
                    l1.t0_2 brush = (l1.t0_2) this.first;
                    s2.y_2 fieldValue = (s2.y_2) this.third;
                    // The selection is read from field b once and is used both for the m2.h0_2.b
                    // test and for the range passed to s0.d_2.f.
                    long selection = fieldValue.b;
                    composer.U(-84507373);
                    Object remembered = composer.L();
                    s0.n0_2 empty = s0.l_2.a;
                    // On first use nothing is stored yet, so a new h0.i_2 is created and stored;
                    // later invocations get the same instance back.
                    if (remembered == empty) {
                        remembered = new h0.i_2();
                        composer.d0(remembered);
                    }
                    h0.i_2 lastCursor = (h0.i_2) remembered;
                    // 16L marks a value that was never set
                    int visible = brush.a == 16L ? 0 : 1;
                    e1.q_2 result;
                    // The extra modifier is built only when all four checks pass: the flag read
                    // through e2.o1_2.r, an existing layout, the m2.h0_2.b test on the selection,
                    // and a brush that has been set. Otherwise the else branch returns e1.n_2.a
                    // unchanged.
                    if (((c3_2) (b3_2) composer.k(e2.o1_2.r)).a() && layoutInfo.hasLayout() && m2.h0_2.b(selection)
                            && visible != 0) {
                        composer.U(808320157);
                        m2.f_2 text = fieldValue.a;
                        m2.h0_2 range = new m2.h0_2(selection);
                        boolean changed = composer.h(lastCursor);
                        Object effect = composer.L();
                        // The effect is rebuilt only when lastCursor is reported changed or no
                        // effect was stored, so otherwise s0.d_2.f receives the same Function2
                        // instance on each invocation.
                        if (changed || effect == empty) {
                            effect = new a0.h0_2(4, null, lastCursor);
                            composer.d0(effect);
                        }
                        s0.d_2.f(text, range, (Function2) effect, composer);
                        // The non-short-circuit | makes every one of the five checks run each
                        // time; with || the later checks would be skipped once an earlier one
                        // reported a change.
                        boolean changed2 = composer.h(lastCursor) | composer.h(drawState) | composer.f(fieldValue)
                                | composer.h(layoutInfo) | composer.f(brush);
                        Object draw = composer.L();
                        if (changed2 || draw == empty) {
                            draw = new c.b_2(lastCursor, drawState, fieldValue, layoutInfo, brush, 2);
                            composer.d0(draw);
                        }
                        // The stored c.b_2 object is handed to androidx.compose.ui.draw.a_2.c
                        // together with the incoming modifier, and the result becomes this
                        // branch's return value.
                        result = androidx.compose.ui.draw.a_2.c(modifier, (Function1) draw);
                        composer.p(false);
                    } else {
                        composer.U(809534830);
                        composer.p(false);
                        result = e1.n_2.a;
                    }
                    composer.p(false);
                    return result;
                }
            default:
                {
                    r.s_2 scope = (r.s_2) o;
                    s0.o_2 composer = (s0.o_2) o1;
                    int intValue = ((Number) o2).intValue();
                    c1.u_2 state = (c1.u_2) this.first;
                    r.m_2 holder = (r.m_2) this.third;
                    // If bits 6 of intValue are clear, bit 8 chooses f or h for comparing scope,
                    // which adds 4 or 2. The body is skipped only when the result masked with 0x13
                    // equals 18 and composer.C() is true. Example: intValue 16 with scope
                    // unchanged gives 16|2 = 18, and 18 & 0x13 = 18, so the body is skipped.
                    if ((((intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2)
                            : intValue) & 0x13) == 18 && composer.C()) {
                        composer.P();
                    } else {
                        boolean changed = composer.f(state);
                        Object key = this.second;
                        boolean changedAny = changed | composer.h(key) | composer.h(holder);
                        Object remembered = composer.L();
                        s0.n0_2 empty = s0.l_2.a;
                        // The b1.h_2 callback is rebuilt when state, key or holder changed, so the
                        // callback given to s0.d_2.d captures this invocation's values.
                        if (changedAny || remembered == empty) {
                            remembered = new b1.h_2(state, key, holder, 10);
                            composer.d0(remembered);
                        }
                        s0.d_2.d(scope, (Function1) remembered, composer);
                        p.z_2 entries = holder.d;
                        // holder.d.i receives the key and the scope's a field on every invocation,
                        // not only when the callback was rebuilt.
                        entries.i(key, ((r.t_2) scope).a);
                        Object remembered2 = composer.L();
                        // The r.i_2 item is created once with no change check, so the same
                        // instance reaches fourth's m on every invocation.
                        if (remembered2 == empty) {
                            remembered2 = new r.i_2();
                            composer.d0(remembered2);
                        }
                        r.i_2 item = (r.i_2) remembered2;
                        ((a1.c_2) this.fourth).m(item, key, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
