/*
 * Emits one list row per call. The index selects a ProfileUi from profiles, and the row holds a
 * radio button and the profile name, with an element sized from the value 8 between them. Clicks
 * on the row and on the radio are handled by ProfileSelectClick instances built from busy,
 * selectedProfileId and the profile. The radio shows as selected only when busy holds false and
 * selectedProfileId matches the profile's id. The two variants draw the same row and differ only
 * in the group key passed to composer.U and in the ProfileSelectClick variants they create.
 */
package app.ui2;

import com.brivetia.ralsavo.model.ProfileUi;

import java.util.List;

import app.dispatch.ComposeNodeLinker;
import p0.g5_2;
import p0.l5_2;
import p0.m5_2;
import p0.u3_2;
import p0.w3_2;

/**
 * Lazy list item that renders one profile as a clickable row with a radio button and its name.
 */
public final class ProfileItemContent extends m8.l_2 implements l8.g_2 {
    /**
     * variant picks between the two bodies of m: 0 uses ProfileSelectClick variants 0 and 1, and
     * any other value uses 2 and 3.
     */
    public final int variant;
    /**
     * Indexed by the index argument of m, so it must hold a ProfileUi at every index the caller
     * asks for.
     */
    public final List profiles;
    /**
     * Boolean holder; while it is true, no row shows as selected.
     */
    public final s0.s0_2 busy;
    /**
     * Holds the selected profile's id as a String, which is compared against each ProfileUi id.
     */
    public final s0.s0_2 selectedProfileId;

    public ProfileItemContent(List profiles, s0.s0_2 busy, s0.s0_2 selectedProfileId, int variant) {
        super(4);
        this.variant = variant;
        this.profiles = profiles;
        this.busy = busy;
        this.selectedProfileId = selectedProfileId;
    }

    @Override
    public final Object m(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    z.c_2 scope = (z.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    s0.o_2 composer = (s0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // If the 2 and 4 bits of changed are both clear, dirty gains 4 when
                    // composer.f(scope) is true and 2 otherwise; otherwise changed is used as it
                    // is.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The same is done for index with the 16 and 32 bits, and then 0x93 keeps the
                    // 1, 2, 16 and 128 bits. composer.P() replaces the body only when the result
                    // is exactly 146 and composer.C() is true. For example, changed 128 with scope
                    // bit 2 and index bit 16 gives 146, while scope bit 4 gives 144 and the row is
                    // drawn.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.C()) {
                        composer.P();
                    } else {
                        // List.get throws IndexOutOfBoundsException if index is outside profiles.
                        ProfileUi profile = (ProfileUi) this.profiles.get(index);
                        composer.U(-484273793);
                        e1.n_2 modifier = e1.n_2.a;
                        e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        s0.s0_2 busyState = this.busy;
                        boolean busyChanged = composer.f(busyState);
                        s0.s0_2 selectedState = selectedProfileId;
                        // A new row click handler is built and given to composer.d0 when
                        // composer.f reports true for busy, selectedProfileId or the profile, or
                        // when composer.L() returned s0.l_2.a. Otherwise the object from
                        // composer.L() is reused. The non-short-circuit | calls composer.f for all
                        // three every time.
                        boolean invalid = busyChanged | composer.f(selectedState) | composer.f(profile);
                        Object clickAction = composer.L();
                        s0.n0_2 empty = s0.l_2.a;
                        if (invalid || clickAction == empty) {
                            clickAction = new ProfileSelectClick(profile, busyState, selectedState, 0);
                            composer.d0(clickAction);
                        }
                        e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(fillWidth,
                                false, null, (l8.a_2) clickAction, 7), 0.0F, 4, 1);
                        e1.h_2 centerVertically = e1.b_2.n;
                        y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
                        int compositeKeyHash = composer.P;
                        a1.f_2 localMap = composer.m();
                        e1.q_2 materialized = e1.a_2.c(rowModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        // The row node is set up between composer.Y() and composer.p(true). First
                        // composer.l(nodeFactory) runs when composer.O is true, and composer.g0()
                        // runs otherwise. Then the row policy, localMap, key hash and materialized
                        // modifier are applied, and the radio, the sized element and the name text
                        // are emitted before composer.p(true) and composer.p(false).
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(rowPolicy, d2.i_2.e, composer);
                        s0.d_2.U(localMap, d2.i_2.d, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        // The key hash is written when composer.O is true or when composer.L()
                        // does not match compositeKeyHash, so an equal stored value skips the
                        // write.
                        if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                            ComposeNodeLinker.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        s0.d_2.U(materialized, d2.i_2.c, composer);
                        // For example, busy false with a stored id of "p1" and a profile id of
                        // "p1" selects the radio, while busy true leaves it unselected whatever
                        // the ids.
                        boolean selected = !(Boolean) busyState.getValue() && m8.k_2.a((String) selectedState.getValue(), profile.getId());
                        // The radio gets its own handler, kept or rebuilt by the same rule as the
                        // row handler but built from a separate ProfileSelectClick variant.
                        boolean radioInvalid = composer.f(busyState) | composer.f(selectedState) | composer.f(profile);
                        Object radioAction = composer.L();
                        if (radioInvalid || radioAction == empty) {
                            radioAction = new ProfileSelectClick(profile, busyState, selectedState, 1);
                            composer.d0(radioAction);
                        }
                        u3_2.a(selected, (l8.a_2) radioAction, null, false, w3_2.n(((p0.w0_2) composer.k(p0.y0_2.a)).a, composer), composer, 0);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 8), composer);
                        g5_2.b(profile.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((l5_2) composer.k(m5_2.a)).j, composer, 0, 0, 65534);
                        composer.p(true);
                        composer.p(false);
                    }
                    return x7.m_2.a;
                }
            default:
                {
                    z.c_2 scope = (z.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    s0.o_2 composer = (s0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.C()) {
                        composer.P();
                    } else {
                        ProfileUi profile = (ProfileUi) this.profiles.get(index);
                        // Same row as variant 0, with its own group key and with
                        // ProfileSelectClick variant 2 for the row and 3 for the radio.
                        composer.U(-1050046732);
                        e1.n_2 modifier = e1.n_2.a;
                        e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        s0.s0_2 busyState = this.busy;
                        boolean busyChanged = composer.f(busyState);
                        s0.s0_2 selectedState = selectedProfileId;
                        boolean invalid = busyChanged | composer.f(selectedState) | composer.f(profile);
                        Object clickAction = composer.L();
                        s0.n0_2 empty = s0.l_2.a;
                        if (invalid || clickAction == empty) {
                            clickAction = new ProfileSelectClick(profile, busyState, selectedState, 2);
                            composer.d0(clickAction);
                        }
                        e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(fillWidth,
                                false, null, (l8.a_2) clickAction, 7), 0.0F, 4, 1);
                        e1.h_2 centerVertically = e1.b_2.n;
                        y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
                        int compositeKeyHash = composer.P;
                        a1.f_2 localMap = composer.m();
                        e1.q_2 materialized = e1.a_2.c(rowModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(rowPolicy, d2.i_2.e, composer);
                        s0.d_2.U(localMap, d2.i_2.d, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                            ComposeNodeLinker.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        s0.d_2.U(materialized, d2.i_2.c, composer);
                        boolean selected = !(Boolean) busyState.getValue() && m8.k_2.a((String) selectedState.getValue(), profile.getId());
                        boolean radioInvalid = composer.f(busyState) | composer.f(selectedState) | composer.f(profile);
                        Object radioAction = composer.L();
                        if (radioInvalid || radioAction == empty) {
                            radioAction = new ProfileSelectClick(profile, busyState, selectedState, 3);
                            composer.d0(radioAction);
                        }
                        u3_2.a(selected, (l8.a_2) radioAction, null, false, w3_2.n(((p0.w0_2) composer.k(p0.y0_2.a)).a, composer), composer, 0);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 8), composer);
                        g5_2.b(profile.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((l5_2) composer.k(m5_2.a)).j, composer, 0, 0, 65534);
                        composer.p(true);
                        composer.p(false);
                    }
                    return x7.m_2.a;
                }
        }
    }
}
