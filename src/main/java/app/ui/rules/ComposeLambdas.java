/*
 * Implements l8.f_2 as one three-argument callback whose body is chosen by an int stored at
 * construction. Ids 0 through 26 each have a case, and every other id runs the default, so the
 * class serves 28 bodies. Each body casts its second argument to s0.o_2 and its third to Number,
 * tests the resulting bit flags, and then either calls composer.P() or emits content built from
 * Android string resources looked up through n9.l_2.J with that same object. Cases 1, 5, 26 and
 * the default wrap their text in a node sequence that runs from composer.Y() to composer.p(true).
 * Every path returns x7.m_2.a.
 */
package app.ui.rules;

import app.ui2.ItemRowHelper;
import com.brivetia.ralsavo.R;

/**
 * Holds no state besides classId, so two instances built with the same id run the same branch of
 * f.
 */
public final class ComposeLambdas implements l8.f_2 {
    /**
     * Read once per call to choose the switch branch, and set only by the constructor. Values 0 to
     * 26 select the matching case; any other value, negative ones included, runs the default body.
     */
    public final int classId;

    // Each case renders one composable lambda body; the first branch skips when nothing changed.
    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        int id = this.classId;
        // Shared starting value that cases 1, 5, 26 and the default extend with
        // androidx.compose.foundation.layout calls; the other cases do not read it.
        e1.n_2 baseModifier = e1.n_2.a;
        // Every case returns this same object, whatever id ran and whichever side of the flag test
        // was taken.
        x7.m_2 unit = x7.m_2.a;
        switch (id) {
            case 0: {
                s0.o_2 composer = (s0.o_2) composerArg;
                // Masking with 17 keeps only bit 0 (value 1) and bit 4 (value 16). For flags 16 or
                // 18 the mask gives 16, so composer.C() is consulted. For 17 the mask gives 17 and
                // for 0 it gives 0, so the content branch runs and, because && short-circuits, C()
                // is never called.
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    // Reached only when the mask gives 16 and composer.C() returns true; no
                    // content is emitted, yet the case still returns unit.
                    composer.P();
                }
                else {
                    // The s0.o_2 instance is cast again, to runtime.Composer, for LabeledTextRow,
                    // so it must satisfy both types. Java evaluates the arguments left to right:
                    // o8.a_2.u() first, then the two string lookups, each of which needs the
                    // composer.
                    AppRulesKt.LabeledTextRow(o8.a_2.u(), n9.l_2.J(R.string.app_rules_empty_individual, composer), n9.l_2.J(R.string.app_rules_empty_individual_hint, composer), (runtime.Composer) composer, 0);
                }
                return unit;
            }
            case 1: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Box node emitted inline: measure policy, locals, key hash and modifier
                    e1.q_2 modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0f), 32);
                    // Built from e1.b_2.h and false and typed b2.f0_2. The default case builds its
                    // policy with y.q_2.a as a y.s_2 instead, so the two are not interchangeable.
                    b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
                    // keyHash and locals are both read from the composer before composer.Y() runs
                    // below. keyHash is later passed twice to a5.a_2.l.
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    // The modifier goes through e1.a_2.c with the composer before the sequence
                    // begins. Its result is applied last, after the policy, locals and keyHash
                    // steps.
                    e1.q_2 materialized = e1.a_2.c(modifier, composer);
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    // composer.O chooses the path. When it is true, l receives the constructor
                    // taken from d2.i_2.b; otherwise g0() runs. The same flag is tested again for
                    // the keyHash step.
                    if (composer.O) {
                        composer.l(constructor);
                    }
                    else {
                        composer.g0();
                    }
                    // The three U calls each pair a value with a d2.i_2 field: e for the policy, d
                    // for the locals, then c for the materialized modifier. Every layout case
                    // keeps that order, with the keyHash step between the second and third calls.
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    // The keyHash step runs when composer.O is true. Otherwise it runs only when
                    // m8.k_2.a, given composer.L() and keyHash, returns false. When O is true the
                    // second test is skipped.
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    // The third argument is field s of the value composer.k returns for p0.y0_2.a.
                    // The fourteenth argument is field j of the value for p0.m5_2.a. With that
                    // fourteenth argument filled, the final int is 65530 rather than the 131070 of
                    // calls that leave it null.
                    p0.g5_2.b(n9.l_2.J(R.string.custom_rules_empty, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((p0.l5_2) composer.k(p0.m5_2.a)).j, composer, 0, 0, 65530);
                    // Every layout case makes this call after its content calls and before
                    // returning, so the text call always falls between composer.Y() and p(true).
                    composer.p(true);
                }
                return unit;
            }
            case 2: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Only the string and the composer are non-default, and the final int is
                    // 131070. Cases 6 through 9, 13, 15, 17, 20 to 22, 24 and 25 use this same
                    // shape with other string ids.
                    String text = n9.l_2.J(R.string.common_save, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 3: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_delete, composer);
                    // The color passed here is field w. With a non-default third argument the
                    // final int drops by 4, from 131070 to 131066, as in cases 4, 16 and 23.
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    p0.g5_2.b(text, null, ((p0.w0_2) composer.k(colorSchemeLocal)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 4: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    // Same shape as case 3 but with field s of the same looked-up value. This
                    // cancel label therefore differs in the third argument from the plain cancel
                    // labels in cases 7, 9 and others.
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    p0.g5_2.b(text, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 5: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Apart from the string id, cases 1, 5 and 26 share this whole body, so any
                    // edit to the layout steps must be repeated in each.
                    e1.q_2 modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0f), 32);
                    b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 materialized = e1.a_2.c(modifier, composer);
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    }
                    else {
                        composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    // The only difference from cases 1 and 26 is the domain_rules_empty string id.
                    p0.g5_2.b(n9.l_2.J(R.string.domain_rules_empty, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((p0.l5_2) composer.k(p0.m5_2.a)).j, composer, 0, 0, 65530);
                    composer.p(true);
                }
                return unit;
            }
            case 6: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Produces the same calls as case 24.
                    String text = n9.l_2.J(R.string.common_ok, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 7: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Ids 7, 9, 13, 15, 20, 21 and 25 all run this same cancel body.
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 8: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Unlike cases 3 and 23, this delete label passes 0L as its third argument and
                    // so keeps the final int at 131070.
                    String text = n9.l_2.J(R.string.common_delete, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 9: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 10: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_ok, composer);
                    // r2.k_2.i is passed as the fifth argument. Alongside it, the int after the
                    // composer becomes 196608 and the final int becomes 131038, which is 32 below
                    // 131070.
                    p0.g5_2.b(text, null, 0L, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                }
                return unit;
            }
            case 11: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_loading, composer);
                    // This is the only case that calls ItemRowHelper.ItemRow. It passes the
                    // loading string, an empty string in fourth position and false, then the
                    // composer with the ints 3072 and 118.
                    ItemRowHelper.ItemRow(text, null, null, "", false, null, null, composer, 3072, 118);
                }
                return unit;
            }
            case 12: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_ok, composer);
                    r2.k_2 fontWeight = r2.k_2.i;
                    // Cases 12 and 14 are identical. Both pass r2.k_2.i as the fifth argument and
                    // field b of the p0.y0_2.a value as the color. They use 196608 and a final int
                    // of 131034, which is case 10's 131038 minus 4 for the added color.
                    p0.g5_2.b(text, null, ((p0.w0_2) composer.k(p0.y0_2.a)).b, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                }
                return unit;
            }
            case 13: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 14: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_ok, composer);
                    r2.k_2 fontWeight = r2.k_2.i;
                    // Same call as in case 12.
                    p0.g5_2.b(text, null, ((p0.w0_2) composer.k(p0.y0_2.a)).b, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                }
                return unit;
            }
            case 15: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 16: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    // Same as cases 3 and 23 except for the common_cancel string id.
                    p0.g5_2.b(text, null, ((p0.w0_2) composer.k(colorSchemeLocal)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 17: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // The only retry label in this class; it has the same shape as case 2.
                    String text = n9.l_2.J(R.string.common_retry, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 18: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Only the common_add part is looked up from resources. The " Source" suffix
                    // is a literal appended afterwards, so it is the same text in every locale.
                    String str = n9.l_2.J(R.string.common_add, composer) + " Source";
                    // The value of n0.c_2.w(12) fills the fourth argument. With that filled, the
                    // int after the composer becomes 3072 and the final int becomes 131058.
                    long fontSize = n0.c_2.w(12);
                    p0.g5_2.b(str, null, ((p0.w0_2) composer.k(p0.y0_2.a)).a, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return unit;
            }
            case 19: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Mirrors case 18 but uses " Binary" as the literal suffix.
                    String str = n9.l_2.J(R.string.common_add, composer) + " Binary";
                    long fontSize = n0.c_2.w(12);
                    p0.g5_2.b(str, null, ((p0.w0_2) composer.k(p0.y0_2.a)).a, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return unit;
            }
            case 20: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 21: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 22: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_save, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 23: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_delete, composer);
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    // Identical to case 3.
                    p0.g5_2.b(text, null, ((p0.w0_2) composer.k(colorSchemeLocal)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 24: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Produces the same calls as case 6.
                    String text = n9.l_2.J(R.string.common_ok, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 25: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    String text = n9.l_2.J(R.string.common_cancel, composer);
                    p0.g5_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 26: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    e1.q_2 modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0f), 32);
                    b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 materialized = e1.a_2.c(modifier, composer);
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    }
                    else {
                        composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    // The only difference from cases 1 and 5 is the rulesets_empty string id.
                    p0.g5_2.b(n9.l_2.J(R.string.rulesets_empty, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((p0.l5_2) composer.k(p0.m5_2.a)).j, composer, 0, 0, 65530);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                s0.o_2 composer = (s0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 17) == 16 && composer.C()) {
                    composer.P();
                }
                else {
                    // Column node emitted inline: measure policy, locals, key hash and modifier
                    e1.q_2 modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.e(baseModifier, 1.0f), 32);
                    // The policy here comes from y.q_2.a, given y.j.c, this alignment, the
                    // composer and 48. It is typed y.s_2 rather than the b2.f0_2 used by the other
                    // layout cases.
                    e1.g_2 horizontalAlignment = e1.b_2.q;
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, horizontalAlignment, composer, 48);
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 materialized = e1.a_2.c(modifier, composer);
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    }
                    else {
                        composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    // Two text calls run inside the one sequence. The title uses the
                    // traffic_stats_no_data string with field h of the typography value, and the
                    // hint uses field k.
                    String title = n9.l_2.J(R.string.traffic_stats_no_data, composer);
                    // Both keys are kept in locals so that each can be passed to composer.k twice,
                    // once for each text call.
                    s0.a2 typographyLocal = p0.m5_2.a;
                    m2.i0_2 titleStyle = ((p0.l5_2) composer.k(typographyLocal)).h;
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    p0.g5_2.b(title, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                    // Between the two text calls, y.c_2.a receives baseModifier extended by b_2.g
                    // with 8, not the modifier built above.
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(baseModifier, 8), composer);
                    String hint = n9.l_2.J(R.string.traffic_stats_no_data_hint, composer);
                    m2.i0_2 hintStyle = ((p0.l5_2) composer.k(typographyLocal)).k;
                    // The hint's color is field s passed through l1.u_2.b together with 0.7f,
                    // while the title uses field s directly.
                    p0.g5_2.b(hint, null, l1.u_2.b(0.7f, ((p0.w0_2) composer.k(colorSchemeLocal)).s), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 65530);
                    // Called once for the whole sequence, after both text calls and the y.c_2.a
                    // call.
                    composer.p(true);
                }
                return unit;
            }
        }
    }

    /**
     * Accepts any int without checking it. An id outside 0 to 26 is not rejected here; it runs the
     * default body when f is called.
     */
    public ComposeLambdas(int classId) {
        this.classId = classId;
    }
}
