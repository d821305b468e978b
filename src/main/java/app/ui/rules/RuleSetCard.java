/*
 * Draws one rule-set card as a clickable, padded row. The row holds an optional leading toggle and
 * then a weighted column with a title row: tag, status chip, outbound chip and inbounds chip.
 * Below the title row the column shows a type and format line and the url or path. When the
 * leading toggle is hidden, a trailing control follows: a switch for built-in tags, or an icon
 * button with a p0.b2_2.a block for other tags. targetState is shared between that icon button,
 * whose handler sets it to TRUE, and the ScreenLambda content that receives it. Each node block
 * (row, column, title row, box) repeats the same Y, O-branch and four-setter sequence and is
 * closed by composer.p(true).
 */
package app.ui.rules;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.ui.common.ActionLambda;
import app.ui2.ScreenLambda;
import app.ui2.TextLabel;
import app.ui2.WindowStyleAction;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.model.RuleSetType;

import java.util.List;

public final class RuleSetCard implements l8.f_2 {
    /**
     * Decides both whether the leading toggle is drawn and whether the trailing controls are
     * suppressed; it is also one of the keys for the row click handler.
     */
    public final boolean showEnableToggle;
    public final l8.a_2 onClickToggle;
    public final boolean enabled;
    public final RuleSet ruleSet;
    public final l8.c_2 onEnabledChange;
    public final boolean updating;
    /**
     * Written with TRUE by the StateSetterAction of kind 4 built below, and passed into
     * ScreenLambda together with the rule callbacks.
     */
    public final s0.s0_2 targetState;
    public final l8.a_2 onSelectInbound;
    public final l8.a_2 onSelectOutbound;
    public final l8.a_2 onEditTarget;
    public final s0.s0_2 onDeleteRule;

    public RuleSetCard(boolean showEnableToggle, l8.a_2 onClickToggle, boolean enabled, RuleSet ruleSet,
                       l8.c_2 onEnabledChange, boolean updating, s0.s0_2 targetState,
                       l8.a_2 onSelectInbound, l8.a_2 onSelectOutbound,
                       l8.a_2 onEditTarget, s0.s0_2 onDeleteRule) {
        this.showEnableToggle = showEnableToggle;
        this.onClickToggle = onClickToggle;
        this.enabled = enabled;
        this.ruleSet = ruleSet;
        this.onEnabledChange = onEnabledChange;
        this.updating = updating;
        this.targetState = targetState;
        this.onSelectInbound = onSelectInbound;
        this.onSelectOutbound = onSelectOutbound;
        this.onEditTarget = onEditTarget;
        this.onDeleteRule = onDeleteRule;
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        y.t_2 columnScope = (y.t_2) p1;
        s0.o_2 composer = (s0.o_2) p2;
        int flags = (Integer) p3;

        columnScope.getClass();
        // The body is skipped only when flags masked with 17 equal 16 and composer.C() returns
        // true; for example, flags 17 or 0 always redraw the card.
        if ((flags & 17) == 16 && composer.C()) {
            composer.P();
        } else {
            e1.n_2 companion = e1.n_2.a;
            e1.q_2 fillMax = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);

            boolean toggleChanged = composer.g(showEnableToggle);
            l8.a_2 onClickToggle = this.onClickToggle;
            // Both change checks are combined with | so each runs on every pass; the
            // WindowStyleAction is rebuilt when either the flag or the callback changes.
            boolean changed = toggleChanged | composer.f(onClickToggle);
            Object rememberedClick = composer.L();
            s0.n0_2 compareState = s0.l_2.a;
            if (changed || rememberedClick == compareState) {
                rememberedClick = new WindowStyleAction(onClickToggle, showEnableToggle);
                composer.d0(rememberedClick);
            }

            // The clickable call wraps the full-width modifier, and that result is then passed
            // with 16 to the padding call.
            e1.q_2 padding = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(fillMax,
                    false, null, (l8.a_2) rememberedClick, 7), 16);

            e1.h_2 verticalAlign = e1.b_2.n;
            y.b_2 horizontalArrangement = y.j.a;
            y.q0_2 rowPolicy = y.p0_2.a(horizontalArrangement, verticalAlign, composer, 48);
            int compoundHash = composer.P;
            a1.f_2 locals = composer.m();
            e1.q_2 rowModifier = e1.a_2.c(padding, composer);
            d2.j.a.getClass();
            d2.n_2 nodeConstructor = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            d2.h_2 measurePolicySetter = d2.i_2.e;
            s0.d_2.U(rowPolicy, measurePolicySetter, composer);
            d2.h_2 localsSetter = d2.i_2.d;
            s0.d_2.U(locals, localsSetter, composer);
            d2.h_2 compoundHashSetter = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), compoundHash)) {
                a5.a_2.l(compoundHash, composer, compoundHash, compoundHashSetter);
            }
            d2.h_2 modifierSetter = d2.i_2.c;
            s0.d_2.U(rowModifier, modifierSetter, composer);

            // Leading toggle branch: its checked value is enabled, and its change callback wraps
            // onClickToggle in ActionLambda kind 4, cast to the one-argument l8.c_2 type the
            // toggle call takes.
            if (showEnableToggle) {
                composer.U(-2145655640);

                boolean handlerChanged = composer.f(onClickToggle);
                Object rememberedHandler = composer.L();
                if (handlerChanged || rememberedHandler == compareState) {
                    rememberedHandler = new ActionLambda(4, onClickToggle);
                    composer.d0(rememberedHandler);
                }
                l8.c_2 checkedChange = (l8.c_2) rememberedHandler;

                e1.q_2 toggleModifier = androidx.compose.foundation.layout.a_2.n(companion, 0.0F, 0.0F, 8, 0.0F, 11);
                p0.n0_2.a(enabled, checkedChange, toggleModifier, false, null, composer, 384, 56);

                composer.p(false);
            } else {
                composer.U(2146419294);
                composer.p(false);
            }

            float fraction = 1.0F;
            if (!(fraction > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return null;
            }
            // Weight 1.0 with fill set lets this column take the row width left after the leading
            // toggle and the trailing control.
            LayoutWeightElement weightElement = new LayoutWeightElement(fraction, true);
            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int columnHash = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.q_2 columnModifier = e1.a_2.c(weightElement, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(columnPolicy, measurePolicySetter, composer);
            s0.d_2.U(columnLocals, localsSetter, composer);
            if (composer.O || !m8.k_2.a(composer.L(), columnHash)) {
                a5.a_2.l(columnHash, composer, columnHash, compoundHashSetter);
            }
            s0.d_2.U(columnModifier, modifierSetter, composer);

            // Title row: every child up to and including the inbounds chip belongs to it, and the
            // composer.p(true) after the inbounds chip closes it.
            e1.q_2 titleRowScroll = n0.c_2.z(androidx.compose.foundation.layout.b_2.e(companion, 1.0F),
                    n0.c_2.L(composer));
            y.q0_2 titleRowPolicy = y.p0_2.a(horizontalArrangement, verticalAlign, composer, 48);
            int titleRowHash = composer.P;
            a1.f_2 titleRowLocals = composer.m();
            e1.q_2 titleRowModifier = e1.a_2.c(titleRowScroll, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(titleRowPolicy, measurePolicySetter, composer);
            s0.d_2.U(titleRowLocals, localsSetter, composer);
            if (composer.O || !m8.k_2.a(composer.L(), titleRowHash)) {
                a5.a_2.l(titleRowHash, composer, titleRowHash, compoundHashSetter);
            }
            s0.d_2.U(titleRowModifier, modifierSetter, composer);

            RuleSet ruleSet = this.ruleSet;
            String tag = ruleSet.getTag();
            m2.i0_2 bodyLargeStyle = p0.w3_2.r(composer).h;
            p0.g5_2.b(tag, null, p0.w3_2.o(composer).q, 0L, r2.k_2.i, null, 0L, null, 0L, 0,
                    false, 0, 0, bodyLargeStyle, composer, 196608, 0, 65498);

            float spacing8 = 8;
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, spacing8), composer);

            // While updating, a 14-unit indicator, a 4-unit spacer and the settings_updating text
            // replace the status badge; otherwise the badge draws AppRulesKt.statusBadgeContent on
            // a fixed colour passed through l1.u_2.b with 0.8.
            if (updating) {
                composer.U(20948270);

                p0.r3_2.b(androidx.compose.foundation.layout.b_2.m(companion, 14), p0.w3_2.o(composer).a, 2, 0L, 0,
                        composer, 390, 24);

                y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, 4), composer);

                String updatingStr = n9.l_2.J(R.string.settings_updating, composer);
                m2.i0_2 labelSmallStyle = p0.w3_2.r(composer).o;
                p0.g5_2.b(updatingStr, null, p0.w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, labelSmallStyle, composer, 0, 0, 65530);

                composer.p(false);
            } else {
                composer.U(21578655);

                long badgeBg = l1.u_2.b(0.8F, l1.m0.d(4281236786L));
                p0.m4_2.a(null, e0.e_2.a(4), badgeBg, 0L, 0.0F, 0.0F, null,
                        AppRulesKt.statusBadgeContent, composer, 12583296, 121);

                composer.p(false);
            }

            float spacing6 = 6;
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, spacing6), composer);

            RuleSetOutboundMode outboundMode = ruleSet.getOutboundMode();
            // A rule set with no outbound mode is shown and coloured as DIRECT.
            if (outboundMode == null) outboundMode = RuleSetOutboundMode.DIRECT;

            String outboundLabel = n9.l_2.J(outboundMode.getDisplayNameRes(), composer);

            long outboundColorVal;
            // Each of the five modes gets its own fixed colour, and all of them go through the
            // same l1.u_2.b call with 0.8 used for the badge.
            switch (outboundMode) {
                case DIRECT:
                    outboundColorVal = l1.m0.d(4279592384L);
                    break;
                case BLOCK:
                    outboundColorVal = l1.m0.d(4291176488L);
                    break;
                case PROXY:
                    outboundColorVal = l1.m0.d(4286259106L);
                    break;
                case NODE:
                    outboundColorVal = l1.m0.d(4293284096L);
                    break;
                case PROFILE:
                    outboundColorVal = l1.m0.d(4278223759L);
                    break;
                default:
                    m1.n_2.y();
                    return null;
            }
            long outboundColor = l1.u_2.b(0.8F, outboundColorVal);

            float spacing4 = 4;
            p0.m4_2.a(null, e0.e_2.a(spacing4), outboundColor, 0L, 0.0F, 0.0F, null,
                    a1.h_2.b(-1424831335, new TextLabel(outboundLabel, 6), composer), composer, 12582912, 121);

            y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, spacing6), composer);

            List<String> inbounds = ruleSet.getInbounds();
            // A null inbound list is replaced by y7.r_2.d before the isEmpty check; an empty list
            // shows the common_all label, and any other list goes to y7.k_2.k0 with the ","
            // separator argument.
            List inboundList = inbounds == null ? y7.r_2.d : inbounds;

            String inboundsLabel;
            if (inboundList.isEmpty()) {
                inboundsLabel = a5.a_2.i(composer, 1524779969, R.string.common_all, composer, false);
            } else {
                composer.U(1524781551);
                composer.p(false);
                inboundsLabel = y7.k_2.k0(inboundList, ",", null, null, null, 62);
            }

            long inboundColor = l1.u_2.b(0.8F, l1.m0.d(4294938368L));
            p0.m4_2.a(null, e0.e_2.a(spacing4), inboundColor, 0L, 0.0F, 0.0F, null,
                    a1.h_2.b(1334338768, new TextLabel(inboundsLabel, 7), composer), composer, 12583296, 121);

            // Closes the title row; the spacer and text lines below are placed in the weighted
            // column.
            composer.p(true);

            y.c_2.a(androidx.compose.foundation.layout.b_2.g(companion, spacing4), composer);

            // Example: a type whose display name resolves to "Remote" with format "binary" gives
            // "Remote - binary".
            String typeLabel = n9.l_2.J(ruleSet.getType().getDisplayNameRes(), composer)
                    + " - " + ruleSet.getFormat();

            m2.i0_2 bodySmallStyle = p0.w3_2.r(composer).k;
            p0.g5_2.b(typeLabel, null, p0.w3_2.o(composer).s, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, bodySmallStyle, composer, 0, 0, 65530);

            // Only REMOTE rule sets show getUrl(); every other type shows getPath().
            if (ruleSet.getType() == RuleSetType.REMOTE) {
                composer.U(-585535324);

                String urlText = ruleSet.getUrl();
                m2.i0_2 sourceStyle = p0.w3_2.r(composer).l;
                p0.g5_2.b(urlText, null, p0.w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                        sourceStyle, composer, 0, 3072, 57338);

                composer.p(false);
            } else {
                composer.U(-585239677);

                String pathText = ruleSet.getPath();
                m2.i0_2 sourceStyle = p0.w3_2.r(composer).l;
                p0.g5_2.b(pathText, null, p0.w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                        sourceStyle, composer, 0, 3072, 57338);

                composer.p(false);
            }

            // Closes the weighted column opened after the leading toggle.
            composer.p(true);

            // Trailing controls exist only when the leading toggle is hidden; the else branch
            // reuses the key 2146419294, and both branches are closed by the composer.p(false)
            // after the if.
            if (!showEnableToggle) {
                composer.U(-2140406441);

                // Built-in rule sets get an enable switch, the others a menu button.
                if (RuleSetPanel.builtInRuleSetTags.contains(ruleSet.getTag())) {
                    composer.U(-2140463636);

                    boolean switchChecked = ruleSet.getEnabled();
                    e1.q_2 switchModifier = androidx.compose.foundation.layout.a_2.n(
                            n9.d_2.B(0.8F), 0.0F, 0.0F, spacing8, 0.0F, 11);
                    androidx.compose.material3.a_2.a(switchChecked, onEnabledChange, switchModifier,
                            false, null, composer, 384, 120);

                    composer.p(false);
                } else {
                    composer.U(-2140045539);

                    e1.i_2 boxAlignment = e1.b_2.d;
                    e1.q_2 boxModifier = androidx.compose.foundation.layout.b_2.t(companion, boxAlignment);
                    // The box holds the icon button and the p0.b2_2.a block, so both share the
                    // box's e1.b_2.d alignment.
                    b2.f0_2 boxPolicy = y.n_2.e(boxAlignment, false);

                    int boxCompoundKey = composer.P;
                    a1.f_2 boxLocals = composer.m();
                    e1.q_2 boxChainedModifier = e1.a_2.c(boxModifier, composer);
                    composer.Y();

                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }

                    s0.d_2.U(boxPolicy, measurePolicySetter, composer);
                    s0.d_2.U(boxLocals, localsSetter, composer);
                    if (composer.O || !m8.k_2.a(composer.L(), boxCompoundKey)) {
                        a5.a_2.l(boxCompoundKey, composer, boxCompoundKey, compoundHashSetter);
                    }
                    s0.d_2.U(boxChainedModifier, modifierSetter, composer);

                    Object rememberedTargetSetter = composer.L();
                    s0.s0_2 existingTargetState = targetState;
                    // Built only on the sentinel check, so the handler stays bound to the
                    // targetState passed on the first pass.
                    if (rememberedTargetSetter == compareState) {
                        rememberedTargetSetter = new StateSetterAction(existingTargetState, 4);
                        composer.d0(rememberedTargetSetter);
                    }

                    p0.w3_2.g((l8.a_2) rememberedTargetSetter, null, false, null, AppRulesKt.menuIconContent,
                            composer, 196614, 30);

                    // The content lambda receives the inbound, outbound and edit callbacks, the
                    // shared targetState and onDeleteRule.
                    p0.b2_2.a(null, p0.h4_2.a((p0.h4_2) composer.k(p0.i4_2.a), e0.e_2.a(12)), null,
                            a1.h_2.b(987183540, new ScreenLambda(onSelectInbound, onSelectOutbound, onEditTarget,
                                    existingTargetState, onDeleteRule), composer),
                            composer, 3072, 5);

                    // composer.p(true) closes the box node, and composer.p(false) closes the group
                    // opened by composer.U(-2140045539).
                    composer.p(true);
                    composer.p(false);
                }
            } else {
                composer.U(2146419294);
            }

            // composer.p(false) closes the trailing-control group from either branch, and
            // composer.p(true) closes the outer row.
            composer.p(false);
            composer.p(true);
        }
        return x7.m_2.a;
    }
}
