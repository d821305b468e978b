/*
 * Implements a kotlin Function3 whose invoke picks one branch from caseIndex, which is fixed when
 * the object is built, so a given instance always runs the same branch. Every branch follows one
 * pattern: cast the receiver, cast the composer to f31, unbox the int flags, and test them through
 * composer.S. On true it runs its body; on false it calls composer.V; either way it returns
 * Unit.INSTANCE. Most branches pass one resolved R.string value plus fixed arguments to er3.b.
 * Cases 3, 7, 17 and 28 instead open a node with composer.d0 and close it with composer.p(true).
 * caseIndex is the only state, and nothing is kept between calls.
 */
package unnamed;

import com.brivetia.ralsavo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Composable slot lambdas; the case index picks which slot content is emitted.
public final class ComposeSlotLambda implements Function3 {
    /**
     * Never reassigned after construction. Values 0 to 28 select a numbered case; every other
     * value, negatives included, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * There is no range check here, so an out-of-range index only shows at invoke time, where it
     * lands in default.
     */
    public ComposeSlotLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Every branch casts without checking. A null changedFlags throws NullPointerException on
     * unboxing, and a receiver or composer of the wrong class throws ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object composable, Object changedFlags) {
        // Each case returns before the next, so there is no fall-through. Changing a case label
        // remaps which content a given caseIndex produces, while moving whole cases around changes
        // nothing.
        switch (this.caseIndex) {
            case 0: {
            d23 dialogScaffold = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            // getClass throws NullPointerException on a null receiver, so every branch rejects
            // null even though the receiver is not read again.
            dialogScaffold.getClass();
            // Only bit 0 of the flags becomes the first argument to composer.S; the other bits
            // reach it only through current.
            int changedMask = changed & 1;
            // Skip when nothing changed and the composer allows skipping
            boolean current = (changed & 0x11) != 16;
            // current is false only when bit 4 is set and bit 0 is clear. For example, 16 & 0x11 =
            // 16 gives false, 17 & 0x11 = 17 gives true, and 0 gives true.
            if (composer.S(changedMask, current)) {
                // The text comes from w53.A given the resource id and the composer. Across the
                // plain-text cases, what varies is this id, the color, the style and the trailing
                // ints.
                String it = w53.A(R.string.import_confirm_button, composer);
                // Color comes from bf1.A applied to field b of the fy read through
                // composer.j(hy.a). Cases 1, 2, 8, 11, 13 and 18 use the same derivation.
                long color = bf1.A(((fy) composer.j(hy.a)).b, 0L, composer, 2);
                // Only the text, color, composer and trailing ints are filled; the rest are zero,
                // null or false. Cases that leave color at 0L pass 262142 here instead of 262138.
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262138);
            } else {
                // Reached when composer.S returns false, so the string lookup, color derivation
                // and er3.b call are all skipped.
                composer.V();
            }
            // Every branch returns Unit.INSTANCE, so invoke never hands back a computed value.
            return Unit.INSTANCE;
            }
            // Same as case 0 except for the common_ok text. Cases 8, 11 and 13 also show common_ok
            // but add a11.l and different trailing ints.
            case 1: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_ok, composer);
                long color = bf1.A(((fy) composer.j(hy.a)).b, 0L, composer, 2);
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262138);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Same as case 1 apart from R.string.common_close. Case 21 shows the same text without
            // the bf1.A color.
            case 2: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_close, composer);
                long color = bf1.A(((fy) composer.j(hy.a)).b, 0L, composer, 2);
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262138);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // The receiver here is a ty, not a d23. Instead of a single er3.b call, this branch
            // opens a node and runs two calls inside it.
            case 3: {
            ty dialogScaffold = (ty) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dialogScaffold.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                // The modifier chain starts from xv1.a: vf3.d with 1.0f, then a84.N with 24.0f.
                // Each call takes the previous result, so swapping them changes what each one
                // receives.
                aw1 modifier = vf3.d(xv1.a, 1.0f);
                aw1 padding = a84.N(modifier, 24.0f);
                bq alignment = mq2.v;
                // measurePolicy is built from cm.c, the mq2.v alignment and 48 before the node
                // opens. It is then handed to o43.v alongside r30.f once the node exists.
                sy measurePolicy = qy.a(cm.c, alignment, composer, 48);
                // Long.hashCode folds the long into an int as the high 32 bits XOR the low 32
                // bits. For T = 0x1_00000002 that gives 1 ^ 2 = 3.
                int id = Long.hashCode(composer.T);
                dg2 sessionKey = composer.l();
                // xq.C receives the composer and the padded chain. Its result is the last value
                // passed to o43.v, alongside r30.d.
                aw1 attachedModifier = xq.C(composer, padding);
                s30.b.getClass();
                n40 emitApplier = r30.b;
                // Every d0 in this class is matched by exactly one p(true) before the branch
                // returns. Keep the two paired when adding or removing children.
                composer.d0();
                // The field S, read here, is distinct from the method S called earlier. It decides
                // between composer.k with the r30.b applier and composer.m0, and exactly one of
                // the two runs.
                if (composer.S) {
                    composer.k(emitApplier);
                } else {
                    composer.m0();
                }
                // Five calls follow, ending in r30.f, e, g, h and d. o43.s carries no value, while
                // the others carry measurePolicy, sessionKey, the hashed id and attachedModifier.
                o43.v(composer, measurePolicy, r30.f);
                o43.v(composer, sessionKey, r30.e);
                o43.v(composer, Integer.valueOf(id), r30.g);
                o43.s(composer, r30.h);
                o43.v(composer, attachedModifier, r30.d);
                // Children run after the five calls and before p(true). oo2.a gets a vf3.j
                // modifier of 48.0f and colors built by sf1.O from field a of fy and by sf1.P from
                // vx.f.
                oo2.a(vf3.j(xv1.a, 48.0f), sf1.O(((fy) composer.j(hy.a)).a, composer), 0.0f, sf1.P(vx.f, composer), 0, 0.0f, composer, 6, 52);
                // pb2.j receives xv1.a, 16.0f, the composer and the common_loading id, and its
                // result becomes the text. Style j comes from the tx3 read through
                // composer.j(vx3.a).
                er3.b(pb2.j(xv1.a, 16.0f, composer, R.string.common_loading, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((tx3) composer.j(vx3.a)).j, composer, 0, 0, 131070);
                // Closes the node opened by d0 above.
                composer.p(true);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Receiver is wj1. The text nodes_add_to_profile uses style h and a11.k as the fifth
            // argument, which goes with trailing 1572864 and 131006.
            case 4: {
            wj1 item = (wj1) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            item.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.nodes_add_to_profile, composer);
                xr3 style = ((tx3) composer.j(vx3.a)).h;
                er3.b(it, null, 0L, 0L, a11.k, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, (int) 131006);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Takes color field s of fy directly, with no bf1 derivation, and style k.
            case 5: {
            wj1 group = (wj1) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            group.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.nodes_select_protocol, composer);
                xr3 style = ((tx3) composer.j(vx3.a)).k;
                er3.b(it, null, ((fy) composer.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, (int) 131066);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // The only branch that calls d53.a instead of er3.b. It passes common_loading, an
            // empty literal as the fourth argument, and flags 3072 and 118.
            case 6: {
            ty dialogScaffold = (ty) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dialogScaffold.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_loading, composer);
                d53.a(it, null, null, "", false, null, null, composer, 3072, 118);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Receiver is zi1. It opens a node built from sr.d(mq2.m, false) and places one text
            // inside, dashboard_no_nodes_available in color s.
            case 7: {
            zi1 dialogBody = (zi1) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dialogBody.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                aw1 modifier = vf3.d(xv1.a, 1.0f);
                // a84.P takes 0.0f, 64.0f and 1, unlike the single-value a84.N used in case 3.
                aw1 padding = a84.P(modifier, 0.0f, 64.0f, 1);
                dq alignment = mq2.m;
                // sr.d with mq2.m and false supplies the value passed alongside r30.f. Cases 17
                // and 28 call it the same way.
                st1 materialized = sr.d(alignment, false);
                int id = Long.hashCode(composer.T);
                dg2 sessionKey = composer.l();
                aw1 attachedModifier = xq.C(composer, padding);
                s30.b.getClass();
                n40 emitApplier = r30.b;
                composer.d0();
                if (composer.S) {
                    composer.k(emitApplier);
                } else {
                    composer.m0();
                }
                o43.v(composer, materialized, r30.f);
                o43.v(composer, sessionKey, r30.e);
                o43.v(composer, Integer.valueOf(id), r30.g);
                o43.s(composer, r30.h);
                o43.v(composer, attachedModifier, r30.d);
                String it = w53.A(R.string.dashboard_no_nodes_available, composer);
                long color = ((fy) composer.j(hy.a)).s;
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262138);
                // Closes the node from d0; only the one text call sits between the open and this
                // close.
                composer.p(true);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Produces the same call as cases 11 and 13: common_ok, the bf1.A color, a11.l, and
            // trailing 1572864 and 262074. Each copy is separate, so editing one leaves the others
            // unchanged.
            case 8: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                er3.b(w53.A(R.string.common_ok, composer), null, bf1.A(((fy) composer.j(hy.a)).b, 0L, composer, 2), 0L, a11.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, (int) 262074);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // common_clear with color left at 0L, passing 262142 as the trailing int.
            case 9: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_clear, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Identical in output to cases 14, 24, 25 and 27: common_cancel with no color.
            case 10: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_cancel, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            case 11: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_ok, composer);
                er3.b(it, null, bf1.A(((fy) composer.j(hy.a)).b, 0L, composer, 2), 0L, a11.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, (int) 262074);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Shows common_cancel like case 10 but derives its color with bf1.K, passing field w
            // of fy twice and flags 0. Case 23 does the same for common_delete.
            case 12: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_cancel, composer);
                long color = bf1.K(((fy) composer.j(hy.a)).w, ((fy) composer.j(hy.a)).w, composer, 0);
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262138);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            case 13: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_ok, composer);
                er3.b(it, null, bf1.A(((fy) composer.j(hy.a)).b, 0L, composer, 2), 0L, a11.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, (int) 262074);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            case 14: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_cancel, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // custom_profile_added_nodes uses the same argument layout as case 4, including style
            // h and a11.k, but adds color field q.
            case 15: {
            wj1 groupHeader = (wj1) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            groupHeader.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.custom_profile_added_nodes, composer);
                xr3 style = ((tx3) composer.j(vx3.a)).h;
                er3.b(it, null, ((fy) composer.j(hy.a)).q, 0L, a11.k, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, (int) 131002);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // The only plain-text branch that passes a modifier, a84.P(xv1.a, 4.0f, 0.0f, 2), as
            // the second argument; it goes with flags 48.
            case 16: {
            wj1 emptyText = (wj1) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            emptyText.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.custom_profile_no_available_nodes, composer);
                aw1 padding = a84.P(xv1.a, 4.0f, 0.0f, 2);
                xr3 style = ((tx3) composer.j(vx3.a)).l;
                er3.b(it, padding, ((fy) composer.j(hy.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, (int) 131064);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Opens two nested nodes: an outer one over the width chain and an inner one over
            // bf1.I's modifier. oo2.a runs inside both, and two p(true) calls close them.
            case 17: {
            zi1 content = (zi1) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            content.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                aw1 modifier = vf3.d(xv1.a, 1.0f);
                // vf3.f with 320.0f is applied to the result of vf3.d with 1.0f, so it sees the
                // full-width chain as its input.
                aw1 widthIn = vf3.f(modifier, 320.0f);
                dq alignment = mq2.m;
                st1 materialized = sr.d(alignment, false);
                int id = Long.hashCode(composer.T);
                dg2 sessionKey = composer.l();
                aw1 attachedModifier = xq.C(composer, widthIn);
                s30.b.getClass();
                n40 emitApplier = r30.b;
                composer.d0();
                if (composer.S) {
                    composer.k(emitApplier);
                } else {
                    composer.m0();
                }
                o43.v(composer, materialized, r30.f);
                o43.v(composer, sessionKey, r30.e);
                o43.v(composer, Integer.valueOf(id), r30.g);
                o43.s(composer, r30.h);
                o43.v(composer, attachedModifier, r30.d);
                aw1 modifier2 = bf1.I(composer);
                // The inner node reuses alignment and emitApplier. It reads id2 and sessionKey2
                // afresh after the outer d0 rather than reusing id and sessionKey.
                st1 materialized2 = sr.d(alignment, false);
                int id2 = Long.hashCode(composer.T);
                dg2 sessionKey2 = composer.l();
                aw1 attachedModifier2 = xq.C(composer, modifier2);
                composer.d0();
                if (composer.S) {
                    composer.k(emitApplier);
                } else {
                    composer.m0();
                }
                o43.v(composer, materialized2, r30.f);
                o43.v(composer, sessionKey2, r30.e);
                // A single pb2.w call takes id2 together with r30.g and r30.h, where the outer
                // node used separate o43.v and o43.s calls.
                pb2.w(id2, composer, r30.g, composer, r30.h);
                o43.v(composer, attachedModifier2, r30.d);
                // oo2.a gets null as its first argument, where case 3 passed a 48.0f modifier, and
                // trailing 0 and 53 instead of 6 and 52.
                oo2.a(null, sf1.O(((fy) composer.j(hy.a)).a, composer), 0.0f, sf1.P(vx.f, composer), 0, 0.0f, composer, 0, 53);
                // The first p(true) closes the inner node and the second closes the outer one;
                // together they match the two d0 calls.
                composer.p(true);
                composer.p(true);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // common_retry, with the same bf1.A color and argument shape as case 0.
            case 18: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_retry, composer);
                long color = bf1.A(((fy) composer.j(hy.a)).b, 0L, composer, 2);
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262138);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // The text is built by bi0.i from the resolved common_add string and the literal "
            // Source". The suffix is a literal, so it does not go through w53.A.
            case 19: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = bi0.i(w53.A(R.string.common_add, composer), " Source");
                // bf1.K here takes field a, 0L and flags 2, unlike the w, w, 0 form in cases 12
                // and 23.
                long color = bf1.K(((fy) composer.j(hy.a)).a, 0L, composer, 2);
                // k43.q(12) fills the fourth argument, which goes with 24576 and 262122 in the
                // trailing ints.
                er3.b(it, null, color, k43.q(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, (int) 262122);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Same as case 19, but with the literal " Binary" after the common_add string.
            case 20: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = bi0.i(w53.A(R.string.common_add, composer), " Binary");
                long color = bf1.K(((fy) composer.j(hy.a)).a, 0L, composer, 2);
                er3.b(it, null, color, k43.q(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, (int) 262122);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // common_close without a color, unlike case 2, which derives one with bf1.A.
            case 21: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_close, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // common_save with color left at 0L.
            case 22: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_save, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // common_delete, colored by bf1.K with field w passed twice, as in case 12.
            case 23: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_delete, composer);
                long color = bf1.K(((fy) composer.j(hy.a)).w, ((fy) composer.j(hy.a)).w, composer, 0);
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262138);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            case 24: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_cancel, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            case 25: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_cancel, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // common_ok with neither a color nor a11.l, unlike cases 1, 8, 11 and 13.
            case 26: {
            d23 confirmButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            confirmButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_ok, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            case 27: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_cancel, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Opens a node whose chain runs a84.N with 32.0f over bf1.C(modifier, composer, 6). It
            // shows rulesets_empty in color s with style j.
            case 28: {
            wj1 item = (wj1) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            item.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                aw1 modifier = vf3.d(xv1.a, 1.0f);
                aw1 padding = a84.N(bf1.C(modifier, composer, 6), 32.0f);
                st1 materialized = sr.d(mq2.m, false);
                int id = Long.hashCode(composer.T);
                dg2 sessionKey = composer.l();
                aw1 attachedModifier = xq.C(composer, padding);
                s30.b.getClass();
                n40 emitApplier = r30.b;
                composer.d0();
                if (composer.S) {
                    composer.k(emitApplier);
                } else {
                    composer.m0();
                }
                o43.v(composer, materialized, r30.f);
                o43.v(composer, sessionKey, r30.e);
                o43.v(composer, Integer.valueOf(id), r30.g);
                o43.s(composer, r30.h);
                o43.v(composer, attachedModifier, r30.d);
                String it = w53.A(R.string.rulesets_empty, composer);
                long color = ((fy) composer.j(hy.a)).s;
                er3.b(it, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((tx3) composer.j(vx3.a)).j, composer, 0, 0, (int) 131066);
                // Closes the single node opened by d0 in this branch.
                composer.p(true);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
            // Every caseIndex outside 0 to 28 lands here and shows common_confirm. Adding a case
            // label above 28 takes that index away from this branch.
            default: {
            d23 dismissButton = (d23) receiver;
            f31 composer = (f31) composable;
            int changed = (Integer) changedFlags;
            dismissButton.getClass();
            int changedMask = changed & 1;
            boolean current = (changed & 0x11) != 16;
            if (composer.S(changedMask, current)) {
                String it = w53.A(R.string.common_confirm, composer);
                er3.b(it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, (int) 262142);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
            }
        }
    }
}
