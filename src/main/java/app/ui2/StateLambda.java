/*
 * Single-argument callback that keeps two captured objects, target and arg, which each body casts
 * to its own types. Kinds 0, 3 and 5 map a list element by index through a ValueMapper, and kind 4
 * maps it through an n7.j0_2 together with its index. Other kinds cover placement, drawing,
 * transition effects, Throwable handlers that update shared owners under their locks, velocity
 * tracking and scroll dispatch. Kind 10 creates a kind 9 instance, so those two bodies work as a
 * pair. A kind paired with the wrong captured objects fails with ClassCastException at its first
 * cast.
 */
package app.ui2;

import app.tile.v2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import p0.c3_2;
import p0.d3_2;
import p0.e5_2;
import p0.u3_2;

// Several single-argument lambda bodies merged into one class; kind selects the body.
public final class StateLambda extends m8.l_2 implements l8.c_2 {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The kind must match the types of target and arg that its branch expects; nothing here checks
     * them.
     */
    public StateLambda(Object target, int kind, Object arg) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object k(Object arg0) {
        // zero is the fallback value used by kinds 6 and 26.
        float zero = 0.0F;
        switch (kind) {
            case 0: {
                // Kinds 0, 3 and 5 share this body: arg0 indexes into the list in arg, and that
                // element goes to the ValueMapper in target. An index outside the list throws from
                // List.get.
                int index = ((Number) arg0).intValue();
                return ((ValueMapper) this.target).k(((List) this.arg).get(index));
            }
            case 1:
                // Kinds 1 and 2 pass arg0 and the b2.o0_2 in target to b2.n0_2.h and differ only
                // in which field of arg supplies the value.
                b2.n0_2.h((b2.n0_2) arg0, (b2.o0_2) this.target, 0, 0, ((l1.o_2) this.arg).q, 4);
                return x7.m_2.a;
            case 2:
                b2.n0_2.h((b2.n0_2) arg0, (b2.o0_2) this.target, 0, 0, ((l1.s0_2) this.arg).C, 4);
                return x7.m_2.a;
            case 3: {
                int index = ((Number) arg0).intValue();
                return ((ValueMapper) this.target).k(((List) this.arg).get(index));
            }
            case 4: {
                int index = ((Number) arg0).intValue();
                // Kind 4 passes both the index and the element to target's j.
                return ((n7.j0_2) this.target).j(index, ((List) this.arg).get(index));
            }
            case 5: {
                int index = ((Number) arg0).intValue();
                return ((ValueMapper) this.target).k(((List) this.arg).get(index));
            }
            case 6: {
                d2.h0_2 h0Var = (d2.h0_2) arg0;
                // Kind 6 reads a packed size from target. When its d is zero or less, it only
                // calls h0Var.a(). Otherwise it builds the bounds (f4, f5)–(f3, f6), applies them
                // through the drawContext transform, and calls h0Var.a() inside.
                long size = ((k1.f_2) ((e2.q_2) this.target).get()).a;
                float f = k1.f_2.d(size);
                if (f > 0.0F) {
                    float x = h0Var.x(d3_2.a);
                    n1.b_2 drawContext = h0Var.d;
                    // x2 is arg's b for the current layout direction, converted by h0Var.x, minus
                    // x; f3 is then 2*x + f + x2. E.g. x=4, f=100 and x2=6 give f3=114.
                    float x2 = h0Var.x(((y.k0) this.arg).b(h0Var.getLayoutDirection())) - x;
                    float f2 = 2;
                    float f3 = x * f2 + (f + x2);
                    y2.k_2 layoutDirection = h0Var.getLayoutDirection();
                    int[] directionMap = c3_2.$SwitchMap$y2$k_2;
                    float f4;
                    // When the direction map gives 1, the horizontal bounds are mirrored against
                    // the width d of drawContext.e(): f4 = width - f3, then f3 = width - max(x2,
                    // 0). Otherwise f4 = max(x2, 0) and f3 keeps its sum. f4 must be computed
                    // before the next switch overwrites f3. E.g. width 300 with the numbers above
                    // gives f4=186 and f3=294.
                    switch (directionMap[layoutDirection.ordinal()]) {
                        case 1:
                            f4 = k1.f_2.d(drawContext.e()) - f3;
                            break;
                        default:
                            f4 = x2 < 0.0F ? 0.0F : x2;
                            break;
                    }
                    switch (directionMap[h0Var.getLayoutDirection().ordinal()]) {
                        case 1:
                            f3 = k1.f_2.d(drawContext.e()) - (!(x2 < 0.0F) ? x2 : zero);
                            break;
                        default:
                            break;
                    }
                    float height = k1.f_2.b(size);
                    // The vertical bounds run from -height/2 to height/2 of size; e.g. height 40
                    // gives -20 to 20.
                    float f5 = -height / f2;
                    float f6 = height / f2;
                    j5.t_2 transform = drawContext.e;
                    // The value from y() is kept so the finally block can pass it to r.o_2.n
                    // whether or not h0Var.a() throws.
                    long saved = transform.y();
                    transform.r().l();
                    try {
                        ((j5.t_2) ((m.z0_2) transform.b).e).r().f(f4, f5, f3, f6, 0);
                        h0Var.a();
                    } finally {
                        r.o_2.n(transform, saved);
                    }
                } else {
                    h0Var.a();
                }
                return x7.m_2.a;
            }
            case 7: {
                n1.d_2 drawScope = (n1.d_2) arg0;
                // Kind 7 draws twice with the color in target, re-reading that state for the
                // second call. The first call uses radius x(r0.w.a / 2) minus half the stroke x3,
                // with an n1.h_2 built from x3. The second call runs only when the size state's d
                // is above 0 and uses radius x(d) minus half the stroke. E.g. x3=2 and a converted
                // outer radius of 10 give 9.
                float x3 = drawScope.x(u3_2.c);
                s0.z1_2 colorState = (s0.z1_2) this.target;
                long color = ((l1.u_2) colorState.getValue()).a;
                float radius = r0.w.a;
                float two = 2;
                float outerRadius = drawScope.x(radius / two);
                float halfStroke = x3 / two;
                n1.d_2.N(drawScope, color, outerRadius - halfStroke, 0L, new n1.h_2(x3, 0.0F, 0, 0, 30), 108);
                s0.z1_2 sizeState = (s0.z1_2) this.arg;
                if (Float.compare(((y2.e_2) sizeState.getValue()).d, 0) > 0) {
                    n1.d_2.N(drawScope, ((l1.u_2) colorState.getValue()).a,
                            drawScope.x(((y2.e_2) sizeState.getValue()).d) - halfStroke, 0L, n1.g_2.a, 108);
                }
                return x7.m_2.a;
            }
            case 8: {
                y.w0_2 insets = (y.w0_2) arg0;
                q0.l_2 holder = (q0.l_2) this.target;
                y.w0_2 baseInsets = (y.w0_2) this.arg;
                // Each call replaces holder.a with a new y.w built from arg and the incoming
                // value, instead of building on the previous result.
                y.w combined = new y.w(baseInsets, insets);
                holder.a.setValue(combined);
                return x7.m_2.a;
            }
            case 9:
                l1.m0.n((n1.d_2) arg0, (l1.k0) this.target, ((l1.u_2) ((e5_2) this.arg).a.get()).a);
                return x7.m_2.a;
            case 10: {
                i1.c_2 cacheScope = (i1.c_2) arg0;
                // Kind 10 asks target for an l1.k0 from the cache scope's size, layout direction
                // and the scope itself. It returns the scope's a result for a kind 9 StateLambda.
                // That drawer holds the outline computed here but re-reads the color in arg each
                // time it runs.
                l1.k0 outline = ((l1.r0_2) this.target).g(cacheScope.d.e(), cacheScope.d.getLayoutDirection(), cacheScope);
                e5_2 colorHolder = (e5_2) this.arg;
                StateLambda drawOutline = new StateLambda(outline, 9, colorHolder);
                return cacheScope.a(new a0.i0_2(drawOutline, 20));
            }
            case 11: {
                b2.n0_2 placementScope = (b2.n0_2) arg0;
                b2.o0_2 placeable = (b2.o0_2) this.target;
                // Kind 11 reads zIndex from arg before placing. The position comes from combining
                // n0.f_2.f(0, 0) with placeable.h through y2.h_2.d.
                float zIndex = ((r.v_2) this.arg).c.g();
                placementScope.getClass();
                long position = n0.f_2.f(0, 0);
                b2.n0_2.a(placementScope, placeable);
                placeable.j0(y2.h_2.d(position, placeable.h), zIndex, null);
                return x7.m_2.a;
            }
            case 12: {
                s.j1_2 segment = (s.j1_2) arg0;
                p.z_2 offsets = ((r.m_2) this.target).d;
                s0.z1_2 initialOffset = (s0.z1_2) offsets.e(segment.a());
                if (initialOffset != null) {
                    long offset = ((y2.j) initialOffset.getValue()).a;
                }
                s0.z1_2 targetOffset = (s0.z1_2) offsets.e(segment.c());
                if (targetOffset != null) {
                    long offset = ((y2.j) targetOffset.getValue()).a;
                }
                s.y0_2 spec;
                // When arg's b holds a non-null value, the spec is built from 400.0F and a y2.j
                // threshold made by n0.b_2.e(1, 1); otherwise it is built from zeros, null and 7.
                if ((r.q0_2) ((r.l_2) this.arg).b.getValue() != null) {
                    Object threshold = s.a2.a;
                    long visibilityThreshold = n0.b_2.e(1, 1);
                    spec = s.e_2.l(0.0F, 400.0F, new y2.j(visibilityThreshold), 1);
                } else {
                    spec = s.e_2.l(0.0F, 0.0F, null, 7);
                }
                return spec;
            }
            case 13: {
                s0.d0_2 effectScope = (s0.d0_2) arg0;
                s.h0_2 transitionState = (s.h0_2) this.target;
                s.f0_2 animation = (s.f0_2) this.arg;
                // Kind 13 registers the animation on transitionState.a and sets b to TRUE before
                // returning a b0.c1_2 with tag 8 over the pair.
                transitionState.a.b(animation);
                transitionState.b.setValue(Boolean.TRUE);
                return new b0.c1_2(transitionState, 8, animation);
            }
            case 14: {
                s0.d0_2 effectScope = (s0.d0_2) arg0;
                b9.e_2 scope = (b9.e_2) this.target;
                s.m1_2 transition = (s.m1_2) this.arg;
                // Kind 14 launches j4.s_2 over the transition on the target scope through
                // w8.c0_2.w and returns a j4.r_2(1).
                w8.c0_2.w(1, null, new j4.s_2(transition, null), scope);
                return new j4.r_2(1);
            }
            case 15: {
                s0.d0_2 effectScope = (s0.d0_2) arg0;
                s.m1_2 parent = (s.m1_2) this.target;
                s.m1_2 child = (s.m1_2) this.arg;
                // Kinds 15 and 17 add the child or animation to a list on the transition, then
                // return a b0.c1_2 over the same pair (tags 9 and 11). Kind 16 adds nothing and
                // only builds the tag 10 holder.
                parent.j.add(child);
                return new b0.c1_2(parent, 9, child);
            }
            case 16: {
                s0.d0_2 effectScope = (s0.d0_2) arg0;
                s.m1_2 transition = (s.m1_2) this.target;
                s.i1_2 animation = (s.i1_2) this.arg;
                return new b0.c1_2(transition, 10, animation);
            }
            case 17: {
                s0.d0_2 effectScope = (s0.d0_2) arg0;
                s.m1_2 transition = (s.m1_2) this.target;
                s.l1_2 animation = (s.l1_2) this.arg;
                transition.i.add(animation);
                return new b0.c1_2(transition, 11, animation);
            }
            case 18: {
                Throwable th = (Throwable) arg0;
                s0.g_2 owner = (s0.g_2) this.target;
                Object lock = owner.e;
                s0.f_2 awaiter = (s0.f_2) this.arg;
                // Kind 18 removes the awaiter from owner.g under owner.e and sets owner.i to 0
                // once g is empty. Both steps run under the same lock, so the emptiness check sees
                // the list right after the removal.
                synchronized (lock) {
                    owner.g.remove(awaiter);
                    if (owner.g.isEmpty()) {
                        owner.i.set(0);
                    }
                }
                return x7.m_2.a;
            }
            case 19: {
                Throwable th = (Throwable) arg0;
                l4.j owner = (l4.j) this.target;
                Object lock = owner.b;
                w8.k_2 continuation = (w8.k_2) this.arg;
                // Kind 19 removes the continuation from owner.c while holding owner.b.
                synchronized (lock) {
                    ((ArrayList) owner.c).remove(continuation);
                }
                return x7.m_2.a;
            }
            case 20: {
                Throwable th = (Throwable) arg0;
                s0.j1_2 owner = (s0.j1_2) this.target;
                Object lock = owner.b;
                Throwable closeCause = (Throwable) this.arg;
                synchronized (lock) {
                    // Kind 20 with no captured closeCause stores null in owner.d. Otherwise it
                    // stores closeCause, and first passes it to n0.b_2.i along with th only when
                    // th is non-null and not a CancellationException. In every case the state flow
                    // r is set to ShutDown while still holding owner.b.
                    if (closeCause != null) {
                        if (th != null) {
                            if (th instanceof CancellationException) {
                                th = null;
                            }
                            if (th != null) {
                                n0.b_2.i(closeCause, th);
                            }
                        }
                    } else {
                        closeCause = null;
                    }
                    owner.d = closeCause;
                    z8.o0_2 stateFlow = owner.r;
                    s0.g1_2 shutDown = s0.g1_2.ShutDown;
                    stateFlow.getClass();
                    stateFlow.k(null, shutDown);
                }
                return x7.m_2.a;
            }
            case 21: {
                ((s0.s_2) this.target).w(arg0);
                p.d0_2 observer = (p.d0_2) this.arg;
                if (observer != null) {
                    observer.a(arg0);
                }
                return x7.m_2.a;
            }
            case 22: {
                d2.h0_2 h0Var = (d2.h0_2) arg0;
                // Kinds 22 and 23 call h0Var.a() first and then n1.d_2.B with target's shape data
                // and the l1.p_2 in arg, in that order.
                h0Var.a();
                n1.d_2.B(h0Var, ((l1.h0_2) this.target).a, (l1.p_2) this.arg, 0.0F, null, 60);
                return x7.m_2.a;
            }
            case 23: {
                d2.h0_2 h0Var = (d2.h0_2) arg0;
                h0Var.a();
                n1.d_2.B(h0Var, (l1.j) this.target, (l1.p_2) this.arg, 0.0F, null, 60);
                return x7.m_2.a;
            }
            case 24: {
                Throwable th = (Throwable) arg0;
                ((x.l_2) this.target).c((x.j) this.arg);
                return x7.m_2.a;
            }
            case 25: {
                Throwable th = (Throwable) arg0;
                ((b0.k_2) this.target).a.m((v.h_2) this.arg);
                return x7.m_2.a;
            }
            case 26: {
                x1.q_2 event = (x1.q_2) arg0;
                y1.b_2 tracker = (y1.b_2) this.target;
                a0.t_2 yTracker = tracker.b;
                a0.t_2 xTracker = tracker.a;
                // Kind 26 feeds the event to the tracker, then requires both components of the
                // maximum built from the node's maximum velocity to be above 0. Otherwise it calls
                // n9.d_2.E with the message, and the branch ends in a throw.
                n0.f_2.h(tracker, event);
                v.w0_2 node = (v.w0_2) this.arg;
                float maxVelocity = ((v2_2) d2.f_2.h(node, e2.o1_2.q)).a();
                long maximum = n0.d_2.c(maxVelocity, maxVelocity);
                if (!(y2.o_2.b(maximum) > 0.0F) || !(y2.o_2.c(maximum) > 0.0F)) {
                    n9.d_2.E("maximumVelocity should be a positive value. You specified=" + y2.o_2.f(maximum));
                    throw null;
                }
                // The velocity is computed per axis against the maximum before both tracker arrays
                // are cleared and the counts and c are reset, so the next event starts from empty
                // trackers.
                long velocity = n0.d_2.c(xTracker.b(y2.o_2.b(maximum)), yTracker.b(y2.o_2.c(maximum)));
                y7.j.V((y1.a_2[]) xTracker.c, null);
                xTracker.b = 0;
                y7.j.V((y1.a_2[]) yTracker.c, null);
                yTracker.b = 0;
                tracker.c = 0L;
                y8.v_2 channel = node.w_2;
                if (channel != null) {
                    int unused = v.g0_2.a;
                    // The velocity is sent only when node.w_2 is non-null, and NaN components
                    // become 0; e.g. (NaN, 120) is sent as (0, 120).
                    long result = n0.d_2.c(Float.isNaN(y2.o_2.b(velocity)) ? 0.0F : y2.o_2.b(velocity),
                            !Float.isNaN(y2.o_2.c(velocity)) ? y2.o_2.c(velocity) : zero);
                    channel.q(new v.q_2(result));
                }
                return x7.m_2.a;
            }
            case 27: {
                v.o_2 delta = (v.o_2) arg0;
                v.b1_2 handler = (v.b1_2) this.target;
                v.d1_2 orientationState = (v.d1_2) this.arg;
                long offset = delta.a;
                long scrollDelta;
                // The delta passes through k1.c_2.a with 0.0F, using mode 1 for Horizontal and 2
                // otherwise, before it is dispatched.
                if (orientationState.d == v.i0_2.Horizontal) {
                    scrollDelta = k1.c_2.a(offset, 0.0F, 1);
                } else {
                    scrollDelta = k1.c_2.a(offset, 0.0F, 2);
                }
                v.d1_2 logic = handler.a;
                // g is set to 1 before either path, and the overscroll call reads it. That path is
                // taken only when b is non-null and logic.a reports d() or a(); otherwise v.d1_2.a
                // handles the delta with logic.h.
                logic.g = 1;
                t.y0_2 overscroll = logic.b;
                if (overscroll != null && (logic.a.d() || logic.a.a())) {
                    overscroll.a(scrollDelta, logic.g, logic.j);
                } else {
                    v.d1_2.a(logic, logic.h, scrollDelta, 1);
                }
                return x7.m_2.a;
            }
            case 28: {
                ((Number) arg0).longValue();
                v.q1_2 accumulator = (v.q1_2) this.target;
                // Kind 28 clears e before calling the callback in arg, so each pending value is
                // delivered once, and anything added to e during the callback waits for the next
                // call.
                float pending = accumulator.e;
                accumulator.e = 0.0F;
                ((l8.c_2) this.arg).k(pending);
                return x7.m_2.a;
            }
            default: {
                Throwable th = (Throwable) arg0;
                ((x8.d_2) this.target).f.removeCallbacks((a5.p_2) this.arg);
                return x7.m_2.a;
            }
        }
    }
}
