/*
 * Builds one rule row inside a composable callback: a clickable full-width row holding a 44-unit
 * icon box, a weighted text column, a 36-unit control for onEdit$3, and a control bound to the
 * rule's enabled flag. The icon box shows the app icon, or a muted placeholder when tagV0 is null,
 * and overlays an 18-unit accent badge. Each child node is emitted with the same sequence: Y, then
 * l(nodeFactory) or g0 depending on composer.O, then measure policy, locals, key hash and
 * materialized modifier, closed by p(true). The nine captured values are read but never changed.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import app.dispatch.ComposeNodeLinker;

import app.ui.theme.AppColors;

/**
 * Each instance carries one rule's row data and callbacks, and f is the body that draws that row
 * from them.
 */
public final class AppRuleItem implements l8.f_2 {
    public final l8.a_2 onClick;
    public final l8.a_2 onEdit;
    /**
     * Used as a colour, not a callback: it fills the badge background and colours the subtitle
     * text.
     */
    public final long onEdit$2;
    public final l8.a_2 onEdit$3;
    /**
     * Appended after the outbound mode's display name in the subtitle.
     */
    public final String toastMessage;
    /**
     * Drawn as the 10-unit icon inside the accent badge.
     */
    public final r1.e_2 toastState;
    /**
     * App icon for the row. Null switches the row to the placeholder branch.
     */
    public final l1.h_2 tagV0;
    /**
     * Supplies the title text and the enabled flag. It is dereferenced without a check, so it must
     * be non-null.
     */
    public final AppRule $completed$delegate;
    public final RuleSetOutboundMode outboundMode;

    public AppRuleItem(l8.a_2 onClick, l8.a_2 onEdit$3, AppRule $completed$delegate, l8.a_2 onEdit, l1.h_2 tagV0,
            long onEdit$2, r1.e_2 toastState, RuleSetOutboundMode outboundMode, String toastMessage) {
        this.onClick = onClick;
        this.onEdit$3 = onEdit$3;
        this.$completed$delegate = $completed$delegate;
        this.onEdit = onEdit;
        this.tagV0 = tagV0;
        this.onEdit$2 = onEdit$2;
        this.toastState = toastState;
        this.outboundMode = outboundMode;
        this.toastMessage = toastMessage;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        s0.o_2 composer = (s0.o_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Drawing is skipped only when the masked flags equal 16 and composer.C() is true. For
        // example, changed 16 with C() true goes to P(), while changed 17 gives 17 & 17 = 17 and
        // draws the row.
        if ((intValue & 17) != 16 || !composer.C()) {
            e1.n_2 modifier = e1.n_2.a;
            // The row modifier carries this.onClick, so the whole row reacts to taps. Every later
            // node is nested inside this row until the final p(true).
            e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.e(modifier,
                    1.0F), false, null, this.onClick, 7), 16);
            e1.h_2 centerVertically = e1.b_2.n;
            y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            a1.f_2 rowLocals = composer.m();
            e1.q_2 rowMaterialized = e1.a_2.c(rowModifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(rowPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.i_2.d;
            s0.d_2.U(rowLocals, setLocals, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            // The key hash is written only for a newly inserted node or when the value stored in
            // the slot differs. An unchanged position skips the write, and every node below
            // repeats this check.
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(rowKeyHash))) {
                ComposeNodeLinker.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(rowMaterialized, setModifier, composer);
            e1.q_2 iconBoxModifier = androidx.compose.foundation.layout.b_2.m(modifier, 44);
            e1.i_2 center = e1.b_2.h;
            b2.f0_2 iconBoxPolicy = y.n_2.e(center, false);
            int iconBoxKeyHash = composer.P;
            a1.f_2 iconBoxLocals = composer.m();
            e1.q_2 iconBoxMaterialized = e1.a_2.c(iconBoxModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(iconBoxPolicy, setMeasurePolicy, composer);
            s0.d_2.U(iconBoxLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(iconBoxKeyHash))) {
                ComposeNodeLinker.updateKeyHash(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash);
            }
            s0.d_2.U(iconBoxMaterialized, setModifier, composer);
            androidx.compose.ui.graphics.Shape rectangleShape = l1.m0.a;
            l1.h_2 appIcon = this.tagV0;
            // Each branch opens its own group with a distinct key through U and closes it with
            // p(false), so switching between icon and placeholder replaces the group instead of
            // reusing the other branch's slots.
            if (appIcon != null) {
                composer.U(1681869199);
                n0.b_2.d(appIcon, null, b5.t_2.o(androidx.compose.foundation.layout.b_2.m(modifier, 40), e0.e_2.a(10)),
                        composer, 48, 248);
                composer.p(false);
            } else {
                // Placeholder shown when the app has no icon.
                composer.U(1682034026);
                // The placeholder uses the same 40-unit size and e0.e_2.a(10) clip as the real
                // icon, with a mutedSurface background, so the row keeps the same geometry either
                // way.
                e1.q_2 placeholderModifier = androidx.compose.foundation.a_2.b(b5.t_2.o(androidx.compose.foundation.layout.b_2.m(modifier,
                        40), e0.e_2.a(10)), AppColors.mutedSurface, rectangleShape);
                b2.f0_2 placeholderPolicy = y.n_2.e(center, false);
                int placeholderKeyHash = composer.P;
                a1.f_2 placeholderLocals = composer.m();
                e1.q_2 placeholderMaterialized = e1.a_2.c(placeholderModifier, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                s0.d_2.U(placeholderPolicy, setMeasurePolicy, composer);
                s0.d_2.U(placeholderLocals, setLocals, composer);
                if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(placeholderKeyHash))) {
                    ComposeNodeLinker.updateKeyHash(placeholderKeyHash, composer, placeholderKeyHash, setKeyHash);
                }
                s0.d_2.U(placeholderMaterialized, setModifier, composer);
                r1.e_2 placeholderIcon = o8.a_2.u();
                long placeholderTint = AppColors.mutedContent;
                p0.z1_2.b(placeholderIcon, null, androidx.compose.foundation.layout.b_2.m(modifier, 24), placeholderTint,
                        composer, 3504, 0);
                // p(true) ends the placeholder box node, and the following p(false) ends the group
                // opened with key 1682034026.
                composer.p(true);
                composer.p(false);
            }
            // The badge is 18 units, clipped with e0.e_2.a and filled with the accent colour. It
            // is placed through a_2.d(e1.b_2.l) within the centred icon box.
            e1.q_2 badgeShape = b5.t_2.o(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.a_2.d(e1.b_2.l),
                    18), e0.e_2.a);
            long accentColor = this.onEdit$2;
            e1.q_2 badgeModifier = androidx.compose.foundation.a_2.b(badgeShape, accentColor, rectangleShape);
            b2.f0_2 badgePolicy = y.n_2.e(center, false);
            int badgeKeyHash = composer.P;
            a1.f_2 badgeLocals = composer.m();
            e1.q_2 badgeMaterialized = e1.a_2.c(badgeModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(badgePolicy, setMeasurePolicy, composer);
            s0.d_2.U(badgeLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(badgeKeyHash))) {
                ComposeNodeLinker.updateKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
            }
            s0.d_2.U(badgeMaterialized, setModifier, composer);
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            // Field b of the colour scheme tints the badge icon. The same field is the first
            // colour handed to the enabled control further down.
            long badgeTint = ((p0.w0_2) composer.k(colorSchemeLocal)).b;
            e1.q_2 badgeIconModifier = androidx.compose.foundation.layout.b_2.m(modifier, 10);
            p0.z1_2.b(this.toastState, null, badgeIconModifier, badgeTint, composer, 432, 0);
            // The first p(true) ends the badge node and the second ends the icon box.
            composer.p(true);
            composer.p(true);
            // Adds a 12-unit gap between the icon box and the text column.
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 12), composer);
            // The weight must be positive.
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return null;
            }
            // The weight of 1.0 with fill set lets the text column take the width left over after
            // the icon box, the gap and the trailing controls.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.q_2 columnMaterialized = e1.a_2.c(element, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
            s0.d_2.U(columnLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(columnKeyHash))) {
                ComposeNodeLinker.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            s0.d_2.U(columnMaterialized, setModifier, composer);
            AppRule rule = this.$completed$delegate;
            String appName = rule.getAppName();
            s0.a2 typographyLocal = p0.m5_2.a;
            m2.i0_2 titleStyle = ((p0.l5_2) composer.k(typographyLocal)).h;
            long titleColor;
            // An enabled rule gets scheme field q for its title and a disabled one gets field s.
            // Both branches close their group at the shared p(false) below.
            if (rule.getEnabled()) {
                composer.U(-822451535);
                titleColor = ((p0.w0_2) composer.k(colorSchemeLocal)).q;
            } else {
                composer.U(-822450216);
                titleColor = ((p0.w0_2) composer.k(colorSchemeLocal)).s;
            }
            composer.p(false);
            p0.g5_2.b(appName, null, titleColor, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    196608, 0, 65498);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 2), composer);
            // A display name "A" with toastMessage "B" gives "A · B".
            p0.g5_2.b(n9.l_2.J(this.outboundMode.getDisplayNameRes(), composer) + " · " + this.toastMessage, null,
                    accentColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((p0.l5_2) composer.k(typographyLocal)).l,
                    composer, 0, 3072, 57338);
            // Ends the text column. The edit control and the enabled control follow as direct
            // children of the row.
            composer.p(true);
            e1.q_2 editButtonModifier = androidx.compose.foundation.layout.b_2.m(modifier, 36);
            p0.w3_2.g(this.onEdit$3, editButtonModifier, false, null, AppRulesKt.editIcon, composer, 196656, 28);
            boolean enabled = rule.getEnabled();
            l8.a_2 toggle = this.onEdit;
            // A new ClickAdapter is stored only on first composition or when composer.f reports a
            // different toggle callback. Otherwise the instance cached in the slot is reused, so
            // the control does not get a new callback object on every pass.
            boolean toggleChanged = composer.f(toggle);
            Object onCheckedChange = composer.L();
            if (toggleChanged || onCheckedChange == s0.l_2.a) {
                onCheckedChange = new adapters.ClickAdapter(2, toggle);
                composer.d0(onCheckedChange);
            }
            // The control's colours come from scheme fields b and a for one state and from
            // mutedContent and mutedSurface for the other.
            androidx.compose.material3.a_2.a(enabled, (l8.c_2) onCheckedChange, null, false,
                    p0.w3_2.m(((p0.w0_2) composer.k(colorSchemeLocal)).b, ((p0.w0_2) composer.k(colorSchemeLocal)).a,
                            AppColors.mutedContent, AppColors.mutedSurface, 0L, composer, 65484),
                    composer, 0, 92);
            // Ends the outer row node opened at the top.
            composer.p(true);
        } else {
            composer.P();
        }
        return x7.m_2.a;
    }
}
