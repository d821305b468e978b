/*
 * Draws the body of a card for one HubRuleSet from the three arguments of f. A padded outer block
 * holds three rows: a header row, a row carrying the "Rounded.Visibility" vector, and a row of two
 * buttons. The header row nests a title block and a tags block. The title block holds the name
 * plus either the isSelected content or the highlight badge, and the tags block makes one
 * p0.m4_2.a call per tag. Fields are only read during f, and the two stored callbacks are handed
 * to the button calls untouched. Each block opened with $composer.Y() is closed by a later
 * $composer.p(true), six of each, in nesting order.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.ui2.TextContent;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.HubRuleSet;

import java.util.List;

/**
 * All fields are final and set once in the constructor, and f only reads them.
 */
public final class HubRuleSetContent implements l8.f_2 {
    public final HubRuleSet hubRuleSet;
    /**
     * isSelected wins over highlight: when both are true, only the isSelected content is drawn and
     * the badge is not.
     */
    public final boolean isSelected;
    public final boolean highlight;
    public final l8.a_2 onPrimaryClick;
    public final l8.a_2 onSecondaryClick;

    /**
     * The fourth argument becomes onPrimaryClick and the fifth onSecondaryClick, so swapping them
     * at a call site swaps which button runs which action.
     */
    public HubRuleSetContent(HubRuleSet hubRuleSet, boolean isSelected, boolean highlight, l8.a_2 actionCallback, l8.a_2 actionCallback1) {
        this.hubRuleSet = hubRuleSet;
        this.isSelected = isSelected;
        this.highlight = highlight;
        this.onPrimaryClick = actionCallback;
        this.onSecondaryClick = actionCallback1;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped: obj is the card scope, obj2 the composer and obj3 the
        // change mask as an Integer. A wrong type fails here with ClassCastException before
        // anything is drawn, and a null obj3 fails on unboxing.
        y.t_2 cardScope = (y.t_2) obj;
        s0.o_2 $composer = (s0.o_2) obj2;
        int $changed = (Integer) obj3;
        e1.h_2 alignment = e1.b_2.n;
        // This makes a null scope throw NullPointerException at once, even though the scope is not
        // used again.
        cardScope.getClass();
        // 0x11 is 17, so the test needs bit 16 set and bit 1 clear. A $changed of 16 passes, and
        // when $composer.C() is also true only $composer.P() runs. A $changed of 0 or 17 fails the
        // test, so the whole body below runs.
        if (($changed & 0x11) == 16 && $composer.C()) {
            $composer.P();
        } else {
            // padding is 16 and is used twice: for the outer block's modifier and, through b_2.m,
            // for the visibility icon near the end.
            float padding = 16;
            e1.n_2 modifier = e1.n_2.a;
            e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding);
            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, $composer, 0);
            // The key hash is read before Y() so it can be compared afterwards. a5.a_2.l runs only
            // when $composer.O is true or m8.k_2.a finds that $composer.L() does not match the
            // hash.
            int keyHash = $composer.P;
            a1.f_2 localMap = $composer.m();
            e1.q_2 columnMaterialized = e1.a_2.c(paddedModifier, $composer);
            d2.j.a.getClass();
            d2.n_2 constructor = d2.i_2.b;
            // After Y(), the setters run in a fixed order: measure policy, local map, key hash,
            // modifier. The header, title and tags blocks repeat this order and reuse constructor
            // and the same four setters.
            $composer.Y();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(columnPolicy, setMeasurePolicy, $composer);
            d2.h_2 setLocalMap = d2.i_2.d;
            s0.d_2.U(localMap, setLocalMap, $composer);
            d2.h_2 setCompositeKeyHash = d2.i_2.f;
            if ($composer.O || !m8.k_2.a($composer.L(), keyHash)) {
                a5.a_2.l(keyHash, $composer, keyHash, setCompositeKeyHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(columnMaterialized, setModifier, $composer);
            // The header row gets b_2.e(modifier, 1.0F) with y.j.g and alignment e1.b_2.n. It
            // passes flag 54, while the title and tags blocks pass 48.
            e1.q_2 fullWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
            y.q0_2 headerPolicy = y.p0_2.a(y.j.g, alignment, $composer, 54);
            int headerKeyHash = $composer.P;
            a1.f_2 headerLocalMap = $composer.m();
            e1.q_2 headerMaterialized = e1.a_2.c(fullWidth, $composer);
            $composer.Y();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.g0();
            }
            s0.d_2.U(headerPolicy, setMeasurePolicy, $composer);
            s0.d_2.U(headerLocalMap, setLocalMap, $composer);
            if ($composer.O || !m8.k_2.a($composer.L(), headerKeyHash)) {
                a5.a_2.l(headerKeyHash, $composer, headerKeyHash, setCompositeKeyHash);
            }
            s0.d_2.U(headerMaterialized, setModifier, $composer);
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return null;
            }
            // The title block gets LayoutWeightElement(1.0F, true), a weight of 1 with fill set,
            // so it takes the row's leftover space beside the tags block. The title text inside
            // gets its own weight of 1 with fill false.
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
            y.b_2 start = y.j.a;
            y.q0_2 titlePolicy = y.p0_2.a(start, alignment, $composer, 48);
            int titleKeyHash = $composer.P;
            a1.f_2 titleLocalMap = $composer.m();
            e1.q_2 titleMaterialized = e1.a_2.c(titleWeight, $composer);
            $composer.Y();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.g0();
            }
            s0.d_2.U(titlePolicy, setMeasurePolicy, $composer);
            s0.d_2.U(titleLocalMap, setLocalMap, $composer);
            if ($composer.O || !m8.k_2.a($composer.L(), titleKeyHash)) {
                a5.a_2.l(titleKeyHash, $composer, titleKeyHash, setCompositeKeyHash);
            }
            s0.d_2.U(titleMaterialized, setModifier, $composer);
            // The HubRuleSet is read from the field once and serves both the name here and the
            // tags loop below.
            HubRuleSet ruleSet = hubRuleSet;
            String title = ruleSet.getName();
            // The text style is field h of the p0.m5_2.a local, and the color is field q of
            // colorSchemeLocal. colorSchemeLocal is kept in a variable because the isSelected
            // branch reads field a from the same local.
            m2.i0_2 textStyle = ((p0.l5_2) $composer.k(p0.m5_2.a)).h;
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            long titleColor = ((p0.w0_2) $composer.k(colorSchemeLocal)).q;
            r2.k_2 fontWeight = r2.k_2.i;
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return null;
            }
            p0.g5_2.b(title, new LayoutWeightElement(1.0F, false), titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer,
                    196608, 0, 65496);
            // Exactly one branch runs. For example, isSelected=false with highlight=true uses key
            // 315238784 and draws the badge, while both false uses key 304649463 and draws
            // nothing. Every path then reaches a single $composer.p(false), so the U/p pair stays
            // matched.
            if (isSelected) {
                $composer.U(314864800);
                y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 8), $composer);
                p0.r3_2.b(androidx.compose.foundation.layout.b_2.m(modifier, 14), ((p0.w0_2) $composer.k(colorSchemeLocal)).a, 2, 0L, 0, $composer, 390,
                        24);
                $composer.p(false);
            } else {
                if (highlight) {
                    $composer.U(315238784);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 8), $composer);
                    // The badge color is a fixed long constant passed to l1.m0.d, not a value read
                    // from colorSchemeLocal, so the badge does not follow the color scheme.
                    long badgeColor = l1.m0.d(4281236786L);
                    p0.m4_2.a(null, e0.e_2.a(4), badgeColor, 0L, 0.0F, 0.0F, null, AppRulesKt.badgeContent, $composer, 12583296, 121);
                } else {
                    $composer.U(304649463);
                }
                $composer.p(false);
            }
            // This closes the title block, so the tags block that follows sits beside it inside
            // the header row.
            $composer.p(true);
            y.q0_2 tagsPolicy = y.p0_2.a(start, alignment, $composer, 48);
            int tagsKeyHash = $composer.P;
            a1.f_2 tagsLocalMap = $composer.m();
            e1.q_2 tagsMaterialized = e1.a_2.c(modifier, $composer);
            $composer.Y();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.g0();
            }
            s0.d_2.U(tagsPolicy, setMeasurePolicy, $composer);
            s0.d_2.U(tagsLocalMap, setLocalMap, $composer);
            if ($composer.O || !m8.k_2.a($composer.L(), tagsKeyHash)) {
                a5.a_2.l(tagsKeyHash, $composer, tagsKeyHash, setCompositeKeyHash);
            }
            s0.d_2.U(tagsMaterialized, setModifier, $composer);
            // The loop has its own U(-392288492)/p(false) pair, so the pair still matches when
            // getTags() is empty and the body runs zero times.
            $composer.U(-392288492);
            // getTags() is cast to List<String>, and each tag gets one p0.m4_2.a call. The call
            // uses color f from the p0.y0_2.a local, shape e0.e_2.a(4), modifier a_2.n(modifier,
            // 4, 0, 0, 0, 14) and content TextContent(tag, 5) wrapped by a1.h_2.b. For example,
            // tags ["a","b"] make two calls in list order.
            for (String tag : (List<String>) ruleSet.getTags()) {
                long tagColor = ((p0.w0_2) $composer.k(p0.y0_2.a)).f;
                float tagPadding = 4;
                e0.d_2 shape = e0.e_2.a(tagPadding);
                p0.m4_2.a(androidx.compose.foundation.layout.a_2.n(modifier, tagPadding, 0.0F, 0.0F, 0.0F, 14), shape, tagColor, 0L, 0.0F,
                        0.0F, null, a1.h_2.b(-227422185, new TextContent(tag, 5), $composer), $composer, 12582918, 120);
            }
            $composer.p(false);
            // The first p(true) closes the tags block and the second closes the header row.
            $composer.p(true);
            $composer.p(true);
            // spacing is 8 and is used for viewRowModifier and for both button paddings, but not
            // for the button row's own modifier, which uses 12.
            float spacing = 8;
            e1.q_2 viewRowModifier = a5.a_2.b(modifier, spacing, $composer, modifier, 1.0F);
            y.b_2 spaceBetween = y.j.b;
            y.q0_2 viewRowPolicy = y.p0_2.a(spaceBetween, alignment, $composer, 54);
            int viewRowKeyHash = $composer.P;
            a1.f_2 viewRowLocalMap = $composer.m();
            e1.q_2 viewRowMaterialized = e1.a_2.c(viewRowModifier, $composer);
            // The view row repeats the block setup with rowConstructor and row-prefixed setters,
            // read from the same d2.i_2 fields as constructor and the earlier setters.
            d2.j.a.getClass();
            d2.n_2 rowConstructor = d2.i_2.b;
            $composer.Y();
            if ($composer.O) {
                $composer.l(rowConstructor);
            } else {
                $composer.g0();
            }
            d2.h_2 rowSetMeasurePolicy = d2.i_2.e;
            s0.d_2.U(viewRowPolicy, rowSetMeasurePolicy, $composer);
            d2.h_2 rowSetLocalMap = d2.i_2.d;
            s0.d_2.U(viewRowLocalMap, rowSetLocalMap, $composer);
            d2.h_2 rowSetCompositeKeyHash = d2.i_2.f;
            if ($composer.O || !m8.k_2.a($composer.L(), viewRowKeyHash)) {
                a5.a_2.l(viewRowKeyHash, $composer, viewRowKeyHash, rowSetCompositeKeyHash);
            }
            d2.h_2 rowSetModifier = d2.i_2.c;
            s0.d_2.U(viewRowMaterialized, rowSetModifier, $composer);
            // Build the visibility icon once and cache it
            r1.e_2 visibilityIcon = n0.a_2.e;
            // The vector is built only when the static field n0.a_2.e is null, and is written back
            // after builder.b(), so later calls reuse the same object. The builder is given 24 for
            // its size and viewport values.
            if (visibilityIcon == null) {
                r1.d_2 builder = new r1.d_2("Rounded.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = r1.g0_2.a;
                l1.t0_2 solidColor = new l1.t0_2(l1.u_2.b);
                f9.n_2 pathBuilder = a5.a_2.c(12.0F, 4.0F);
                pathBuilder.e(7.0F, 4.0F, 2.73F, 7.11F, 1.0F, 11.5F);
                pathBuilder.e(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
                pathBuilder.o(9.27F, -3.11F, 11.0F, -7.5F);
                pathBuilder.e(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
                pathBuilder.d();
                pathBuilder.k(12.0F, 16.5F);
                pathBuilder.f(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                pathBuilder.o(2.24F, -5.0F, 5.0F, -5.0F);
                pathBuilder.o(5.0F, 2.24F, 5.0F, 5.0F);
                pathBuilder.o(-2.24F, 5.0F, -5.0F, 5.0F);
                pathBuilder.d();
                pathBuilder.k(12.0F, 8.5F);
                pathBuilder.f(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                pathBuilder.o(1.34F, 3.0F, 3.0F, 3.0F);
                pathBuilder.o(3.0F, -1.34F, 3.0F, -3.0F);
                pathBuilder.o(-1.34F, -3.0F, -3.0F, -3.0F);
                pathBuilder.d();
                r1.d_2.a(builder, pathBuilder.d, solidColor);
                visibilityIcon = builder.b();
                n0.a_2.e = visibilityIcon;
            }
            // The label comes from R.string.common_view and the tint from field s of the color
            // local. Both are passed with the vector to p0.z1_2.b, along with b_2.m(modifier,
            // padding), where padding is 16.
            String viewLabel = n9.l_2.J(R.string.common_view, $composer);
            long iconTint = ((p0.w0_2) $composer.k(p0.y0_2.a)).s;
            p0.z1_2.b(visibilityIcon, viewLabel, androidx.compose.foundation.layout.b_2.m(modifier, padding), iconTint, $composer, 384, 0);
            // Closes the view row before the button row opens, so the icon and the buttons stay in
            // separate rows.
            $composer.p(true);
            // The button row uses 12 where the view row used spacing, but keeps the same
            // spaceBetween arrangement and flag 54.
            e1.q_2 buttonRowModifier = a5.a_2.b(modifier, 12, $composer, modifier, 1.0F);
            y.q0_2 buttonRowPolicy = y.p0_2.a(spaceBetween, alignment, $composer, 54);
            int buttonRowKeyHash = $composer.P;
            a1.f_2 buttonRowLocalMap = $composer.m();
            e1.q_2 buttonRowMaterialized = e1.a_2.c(buttonRowModifier, $composer);
            $composer.Y();
            if ($composer.O) {
                $composer.l(rowConstructor);
            } else {
                $composer.g0();
            }
            s0.d_2.U(buttonRowPolicy, rowSetMeasurePolicy, $composer);
            s0.d_2.U(buttonRowLocalMap, rowSetLocalMap, $composer);
            if ($composer.O || !m8.k_2.a($composer.L(), buttonRowKeyHash)) {
                a5.a_2.l(buttonRowKeyHash, $composer, buttonRowKeyHash, rowSetCompositeKeyHash);
            }
            s0.d_2.U(buttonRowMaterialized, rowSetModifier, $composer);
            y.l0 primaryPadding = androidx.compose.foundation.layout.a_2.a(2, spacing);
            a1.c_2 primaryContent = AppRulesKt.primaryButtonContent;
            // The two button calls differ only in the callback and the content object. Both get
            // a_2.a(2, spacing) padding and the same integer arguments.
            p0.w3_2.i(onPrimaryClick, null, false, null, null, primaryPadding, primaryContent, $composer, 817889280, 382);
            y.l0 secondaryPadding = androidx.compose.foundation.layout.a_2.a(2, spacing);
            a1.c_2 secondaryContent = AppRulesKt.secondaryButtonContent;
            p0.w3_2.i(onSecondaryClick, null, false, null, null, secondaryPadding, secondaryContent, $composer, 817889280, 382);
            // These are the fifth and sixth p(true): the first closes the button row, the second
            // the outer block opened at the top of the else branch.
            $composer.p(true);
            $composer.p(true);
        }
        // Both the skip path and the full path return x7.m_2.a.
        return x7.m_2.a;
    }
}
