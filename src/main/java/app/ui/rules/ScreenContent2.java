/*
 * Draws one of thirty small pieces of UI content, chosen by the variant number in the switch of j.
 * Most branches show an icon labelled from a string resource, others a screen title through
 * p0.g5_2.b. Three icons are built from path data on first use and then kept in static fields.
 * Every branch uses the same guard: it draws unless the low two bits of changed equal 2 and
 * composer.C() returns true, in which case it calls composer.P() instead. Every branch returns the
 * same unit value.
 */
package app.ui.rules;

import app.ui.theme.ThemeColors;

import com.brivetia.ralsavo.R;

public final class ScreenContent2 implements l8.e_2 {
    /**
     * Selects the branch of j. Values outside 0 to 28, negatives included, fall to the default
     * branch, which draws the same back icon as cases 3, 5, 8, 10, 12 and 15.
     */
    public final int variant;

    public ScreenContent2(int variant) {
        this.variant = variant;
    }

    /**
     * Called with a composer object and a boxed integer flag. The result never depends on the
     * variant, only the drawing side effects do.
     */
    @Override
    public final Object j(Object composerObject, Object changedObject) {
        // Both arguments arrive as Object. Anything other than an s0.o_2 here or an Integer on the
        // next line throws ClassCastException, and a null flag fails in intValue.
        s0.o_2 composer = (s0.o_2) composerObject;
        int changed = ((Integer) changedObject).intValue();
        x7.m_2 unit = x7.m_2.a;
        switch (this.variant) {
            case 0:
                // Worked example of the guard: changed = 6 gives 6 & 3 = 2, so drawing is skipped
                // only if composer.C() also returns true. Changed = 1 or 4 gives 1 or 0, so the
                // icon is drawn whatever C() returns.
                if ((changed & 3) != 2 || !composer.C()) {
                    // Passes the n9.d_2.o() icon, the text of R.string.common_add, and the o field
                    // of the p0.w0_2 read through composer.k(p0.y0_2.a) as the fourth argument.
                    // This lookup recurs in most labelled cases below, and cases 6 and 13 repeat
                    // this exact call.
                    p0.z1_2.b(n9.d_2.o(), n9.l_2.J(R.string.common_add, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 1:
                // Draws nothing. It only makes the skip call, and its condition is written as the
                // inverse of the guard used everywhere else.
                if ((changed & 3) == 2 && composer.C()) {
                    composer.P();
                }
                return unit;
            case 2:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Title cases 2, 4, 7, 9, 11, 14 and 28 all pass the looked-up string first
                    // and the themed o value third. They leave the rest at null, zero or false and
                    // end with 131066, so only the resource id differs between them.
                    p0.g5_2.b(n9.l_2.J(R.string.connection_settings_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return unit;
            case 3:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Back-icon cases use v1.c_2.t() with R.string.common_back. Case 21 uses the
                    // same string with a different icon.
                    p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 4:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Same title call as case 2, with R.string.custom_rules_title.
                    p0.g5_2.b(n9.l_2.J(R.string.custom_rules_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return unit;
            case 5:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 6:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(n9.d_2.o(), n9.l_2.J(R.string.common_add, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 7:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Same title call, with R.string.diagnostics_title.
                    p0.g5_2.b(n9.l_2.J(R.string.diagnostics_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return unit;
            case 8:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 9:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Same title call, with R.string.dns_settings_title.
                    p0.g5_2.b(n9.l_2.J(R.string.dns_settings_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return unit;
            case 10:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 11:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Same title call, with R.string.domain_rules_title.
                    p0.g5_2.b(n9.l_2.J(R.string.domain_rules_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return unit;
            case 12:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 13:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(n9.d_2.o(), n9.l_2.J(R.string.common_add, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 14:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Same title call, with R.string.logs_title.
                    p0.g5_2.b(n9.l_2.J(R.string.logs_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return unit;
            case 15:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 16:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Reads the cached share icon from the static field n0.f_2.b. It stays null
                    // until the first draw of this case builds it below, and later draws skip the
                    // whole build.
                    r1.e_2 imageVector = n0.f_2.b;
                    // Builds the rounded share icon once and caches it
                    if (imageVector == null) {
                        // The builder is named "Rounded.Share" with a 24 by 24 size and viewport.
                        // Its remaining constructor arguments match those of the clear and sort
                        // icons.
                        r1.d_2 imageVectorBuilder = new r1.d_2("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = r1.g0_2.a;
                        l1.t0_2 colorStateHolder = new l1.t0_2(l1.u_2.b);
                        // The path starts at (18, 16.08). The calls that follow append to it in
                        // order, so reordering them changes the shape.
                        f9.n_2 path = a5.a_2.c(18.0f, 16.08f);
                        path.f(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path.i(8.91f, 12.7f);
                        path.f(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        path.o(-0.04f, -0.47f, -0.09f, -0.7f);
                        path.j(7.05f, -4.11f);
                        path.f(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path.f(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path.o(-1.34f, -3.0f, -3.0f, -3.0f);
                        path.o(-3.0f, 1.34f, -3.0f, 3.0f);
                        path.f(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path.i(8.04f, 9.81f);
                        path.e(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path.o(1.34f, 3.0f, 3.0f, 3.0f);
                        path.f(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path.j(7.12f, 4.16f);
                        path.f(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path.f(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path.o(2.92f, -1.31f, 2.92f, -2.92f);
                        path.o(-1.31f, -2.92f, -2.92f, -2.92f);
                        path.d();
                        // Hands the accumulated path.d data and colorStateHolder to the builder;
                        // b() then produces the finished vector.
                        r1.d_2.a(imageVectorBuilder, path.d, colorStateHolder);
                        r1.e_2 build = imageVectorBuilder.b();
                        // Storing the vector in the static field lets every later draw of case 16
                        // reuse it instead of rebuilding.
                        n0.f_2.b = build;
                        imageVector = build;
                    }
                    // Labels the share icon with R.string.logs_export and the themed o value.
                    p0.z1_2.b(imageVector, n9.l_2.J(R.string.logs_export, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 17:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Uses v1.c_2.x() with R.string.logs_clear. Case 23 reuses this icon with
                    // another string and 0L as the fourth argument.
                    p0.z1_2.b(v1.c_2.x(), n9.l_2.J(R.string.logs_clear, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 18:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Unlike the title cases, the search hint passes 0L where the themed o value
                    // goes and ends with 131070 instead of 131066.
                    p0.g5_2.b(n9.l_2.J(R.string.logs_search_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            case 19:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Passes null in place of text, so this icon gets no string. Its trailing 48
                    // and 12 differ from the 0 and 4 of the labelled icons.
                    p0.z1_2.b(n0.b_2.y(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.P();
                }
                return unit;
            case 20:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Same lazy build as case 16, but the result is cached in o8.a_2.e under the
                    // name "Rounded.Clear", starting from (18.3, 5.71).
                    r1.e_2 imageVector = o8.a_2.e;
                    // Builds the rounded clear icon once and caches it
                    if (imageVector == null) {
                        r1.d_2 imageVectorBuilder = new r1.d_2("Rounded.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = r1.g0_2.a;
                        l1.t0_2 colorStateHolder = new l1.t0_2(l1.u_2.b);
                        f9.n_2 path = a5.a_2.c(18.3f, 5.71f);
                        path.f(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.i(12.0f, 10.59f);
                        path.i(7.11f, 5.7f);
                        path.f(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.f(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.i(10.59f, 12.0f);
                        path.i(5.7f, 16.89f);
                        path.f(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.f(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.i(12.0f, 13.41f);
                        path.j(4.89f, 4.89f);
                        path.f(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.f(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.i(13.41f, 12.0f);
                        path.j(4.89f, -4.89f);
                        path.f(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                        path.d();
                        r1.d_2.a(imageVectorBuilder, path.d, colorStateHolder);
                        r1.e_2 build = imageVectorBuilder.b();
                        o8.a_2.e = build;
                        imageVector = build;
                    }
                    // Draws the clear icon with null text and the same trailing 48 and 12 as case
                    // 19.
                    p0.z1_2.b(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.P();
                }
                return unit;
            case 21:
                if ((changed & 3) != 2 || !composer.C()) {
                    // This back icon comes from n9.d_2.p() rather than the v1.c_2.t() used by the
                    // other back cases.
                    p0.z1_2.b(n9.d_2.p(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 22:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Save action using n0.f_2.t() and R.string.common_save. n0.f_2 is also the
                    // class whose static field b caches the share icon.
                    p0.z1_2.b(n0.f_2.t(), n9.l_2.J(R.string.common_save, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 23:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Cases 23, 24 and 25 pass 0L as the fourth argument instead of the themed o
                    // value and end with 0 and 12.
                    p0.z1_2.b(v1.c_2.x(), n9.l_2.J(R.string.nodes_clear_latency, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.P();
                }
                return unit;
            case 24:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(n9.d_2.o(), n9.l_2.J(R.string.nodes_add, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.P();
                }
                return unit;
            case 25:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(n9.l_2.r(), n9.l_2.J(R.string.nodes_manual_create, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.P();
                }
                return unit;
            case 26:
                if ((changed & 3) != 2 || !composer.C()) {
                    // The sort icon is cached in n0.b_2.c, the same class whose y() supplies the
                    // icon for case 19.
                    r1.e_2 imageVector = n0.b_2.c;
                    // Builds the rounded sort icon once and caches it
                    if (imageVector == null) {
                        r1.d_2 imageVectorBuilder = new r1.d_2("Rounded.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = r1.g0_2.a;
                        l1.t0_2 colorStateHolder = new l1.t0_2(l1.u_2.b);
                        // Unlike the share and clear icons, this path is created directly with new
                        // f9.n_2(2, false). It is filled as three runs that begin with k at (4,
                        // 18), (3, 7) and (4, 13), each finished by a d() call.
                        f9.n_2 path = new f9.n_2(2, false);
                        path.k(4.0f, 18.0f);
                        path.h(4.0f);
                        path.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.i(4.0f, 16.0f);
                        path.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.o(0.45f, 1.0f, 1.0f, 1.0f);
                        path.d();
                        path.k(3.0f, 7.0f);
                        path.f(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.h(16.0f);
                        path.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.i(4.0f, 6.0f);
                        path.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.d();
                        path.k(4.0f, 13.0f);
                        path.h(10.0f);
                        path.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.i(4.0f, 11.0f);
                        path.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.o(0.45f, 1.0f, 1.0f, 1.0f);
                        path.d();
                        r1.d_2.a(imageVectorBuilder, path.d, colorStateHolder);
                        r1.e_2 build = imageVectorBuilder.b();
                        // After the first build, later draws of case 26 read this field and skip
                        // the path construction.
                        n0.b_2.c = build;
                        imageVector = build;
                    }
                    // Labels the sort icon with R.string.nodes_sort and the themed o value, like
                    // the other labelled icons.
                    p0.z1_2.b(imageVector, n9.l_2.J(R.string.nodes_sort, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            case 27:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Case 27 differs from all the others in three ways. It takes its tint from
                    // ThemeColors.clearIconTint rather than composer.k, passes b_2.m(e1.n_2.a, 16)
                    // in the third slot, and ends with 3456 and 0.
                    r1.e_2 icon = v1.c_2.v();
                    String contentDescription = n9.l_2.J(R.string.common_clear, composer);
                    long tint = ThemeColors.clearIconTint;
                    p0.z1_2.b(icon, contentDescription, androidx.compose.foundation.layout.b_2.m(e1.n_2.a, 16), tint, composer, 3456, 0);
                } else {
                    composer.P();
                }
                return unit;
            case 28:
                if ((changed & 3) != 2 || !composer.C()) {
                    // Last title case, for R.string.profile_editor_title.
                    p0.g5_2.b(n9.l_2.J(R.string.profile_editor_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return unit;
            // Reached by variant 29 and by any unlisted value, negatives included, and draws the
            // back icon with R.string.common_back.
            default:
                if ((changed & 3) != 2 || !composer.C()) {
                    p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
        }
    }
}
