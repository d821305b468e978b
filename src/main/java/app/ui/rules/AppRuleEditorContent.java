/*
 * Builds the app-rule editor body as a full-width column with a 20-unit gap between children,
 * holding two or three rows that are each passed to ItemRowHelper.itemRow: the chosen app, the
 * outbound mode, and, only for the NODE or PROFILE mode, the outbound target. Each row's click
 * handler is read back from the composer and built only when that read returns the sentinel
 * s0.l_2.a; the target handler is also rebuilt when the mode state, the context or the profile
 * list reports a change. The state holders come from the caller and are shared with it, and the
 * three rule callbacks are only handed on to RuleSetSaveAction.
 */
package app.ui.rules;

import android.content.Context;

import app.ui2.ItemRowHelper;
import app.ui2.StateUpdateAction;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import java.util.Iterator;
import java.util.List;

public final class AppRuleEditorContent implements l8.e_2 {
    /**
     * May be null; a null app, or one whose getAppName() is null, makes the first row show the
     * app_rules_click_to_select string.
     */
    public final InstalledApp selectedApp;
    /**
     * Elements are cast to ProfileUi while searching for a profile name, so the list must hold
     * only ProfileUi objects.
     */
    public final List profiles;
    /**
     * Its value is cast to RuleSetOutboundMode and its getDisplayNameRes() is called on every
     * pass, so it must never hold null.
     */
    public final s0.s0_2 outboundModeState;
    public final Context context;
    public final s0.s0_2 selectedAppState;
    public final s0.s0_2 selectedOutboundState;
    /**
     * Holds a String whose meaning depends on the mode branch: a selector passed to
     * findNodeBySelector in case 3, a profile id compared with getId() in case 4.
     */
    public final s0.s0_2 selectedTargetState;
    public final List nodes;
    public final s0.s0_2 onRemoveRule;
    public final s0.s0_2 onToggleRule;
    public final s0.s0_2 onEditRule;
    public final s0.s0_2 selectedTagState;

    public AppRuleEditorContent(InstalledApp selectedApp, List profiles, s0.s0_2 outboundModeState,
                        Context context, s0.s0_2 selectedAppState, s0.s0_2 selectedOutboundState,
                        s0.s0_2 selectedTargetState, List nodes, s0.s0_2 onRemoveRule,
                        s0.s0_2 onToggleRule, s0.s0_2 onEditRule, s0.s0_2 selectedTagState) {
        this.selectedApp = selectedApp;
        this.profiles = profiles;
        this.outboundModeState = outboundModeState;
        this.context = context;
        this.selectedAppState = selectedAppState;
        this.selectedOutboundState = selectedOutboundState;
        this.selectedTargetState = selectedTargetState;
        this.nodes = nodes;
        this.onRemoveRule = onRemoveRule;
        this.onToggleRule = onToggleRule;
        this.onEditRule = onEditRule;
        this.selectedTagState = selectedTagState;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        s0.o_2 composer = (s0.o_2) p1;
        // Only when the low two flag bits equal 2 and composer.C() returns true is the column
        // skipped; a flag value of 0, 1 or 3 always re-emits it.
        if ((((Integer) p2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            e1.q_2 columnModifier = n0.c_2.S(androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F),
                    n0.c_2.L(composer));
            y.b_2 arrangement = y.j.a;
            // Column with a 20-unit spacing between its rows.
            y.s_2 column = y.q_2.a(new y.g_2(20), e1.b_2.p, composer, 6);
            int compoundKeyHash = composer.P;
            a1.f_2 composeOwner = composer.m();
            e1.q_2 layoutModifier = e1.a_2.c(columnModifier, composer);
            d2.j.a.getClass();
            d2.n_2 nodeApplier = d2.i_2.b;
            // This block follows the same node sequence as every layout block in this package:
            // capture the compound key hash and locals, call composer.Y(), branch on composer.O,
            // then apply the four d2.i_2 setters in the order e, d, f, c.
            composer.Y();

            if (composer.O) {
                composer.l(nodeApplier);
            } else {
                composer.g0();
            }

            s0.d_2.U(column, d2.i_2.e, composer);
            s0.d_2.U(composeOwner, d2.i_2.d, composer);
            d2.h_2 setCompoundHash = d2.i_2.f;
            // The compound hash is written only when composer.O is true or the value read from the
            // composer differs from compoundKeyHash.
            if (composer.O || !m8.k_2.a(composer.L(), compoundKeyHash)) {
                a5.a_2.l(compoundKeyHash, composer, compoundKeyHash, setCompoundHash);
            }
            s0.d_2.U(layoutModifier, d2.i_2.c, composer);

            String label = n9.l_2.J(R.string.app_rules_select_app, composer);
            InstalledApp selectedApp = this.selectedApp;
            // Stays null unless the target branch resolves a node or profile name; null later
            // picks the rulesets_tap_to_select fallback.
            String targetDisplayName = null;
            String appText;
            if (selectedApp != null) {
                appText = selectedApp.getAppName();
            } else {
                appText = null;
            }

            if (appText == null) {
                appText = a5.a_2.s(composer, 1267598575, R.string.app_rules_click_to_select, composer, false);
            } else {
                composer.U(1267597831);
                composer.p(false);
            }

            Object rememberedLambda = composer.L();
            s0.n0_2 compareKey = s0.l_2.a;
            // Built only on the sentinel check with no change checks, so later passes keep the
            // first instance bound to the first selectedAppState.
            if (rememberedLambda == compareKey) {
                rememberedLambda = new StateUpdateAction(selectedAppState, 29);
                composer.d0(rememberedLambda);
            }
            ItemRowHelper.itemRow(label, appText, (l8.a_2) rememberedLambda, null, composer, 384);

            String outboundLabel = n9.l_2.J(R.string.common_outbound, composer);
            s0.s0_2 outboundModeState = this.outboundModeState;
            String dest = n9.l_2.J(((RuleSetOutboundMode) outboundModeState.getValue()).getDisplayNameRes(),
                    composer);

            Object outboundCallback = composer.L();
            if (outboundCallback == compareKey) {
                outboundCallback = new StateUpdateAction(selectedOutboundState, 0);
                composer.d0(outboundCallback);
            }
            ItemRowHelper.itemRow(outboundLabel, dest, (l8.a_2) outboundCallback, null, composer, 384);

            // For any mode other than NODE or PROFILE only composer.U(629629093) runs and no
            // target row appears; both branches are closed by the same composer.p(false) after the
            // if.
            if ((RuleSetOutboundMode) outboundModeState.getValue() != RuleSetOutboundMode.NODE
                    && (RuleSetOutboundMode) outboundModeState.getValue() != RuleSetOutboundMode.PROFILE) {
                composer.U(629629093);
            } else {
                composer.U(641281342);

                RuleSetOutboundMode targetMode = (RuleSetOutboundMode) outboundModeState.getValue();
                int modeOrdinal = targetMode.ordinal();
                Iterable profiles = this.profiles;
                s0.z1_2 selectedTargetState = this.selectedTargetState;
                // Switches on the ordinal rather than the enum constant, so reordering
                // RuleSetOutboundMode constants changes which case runs.
                switch (modeOrdinal) {
                    // Example: if the selector finds a node named "HK-1" whose source profile id
                    // matches a profile named "Work", the text is "HK-1 (Work)"; with no matching
                    // profile it is "HK-1"; with no node it stays null.
                    case 3: {
                        NodeUi targetNode = AppRulesKt.findNodeBySelector((String) selectedTargetState.getValue(),
                                nodes);
                        Iterator iter = profiles.iterator();
                        Object candidate;
                        // Linear search for the first profile whose id equals the node's source
                        // profile id; with no node, ids are compared against null, and an
                        // exhausted iterator leaves candidate null.
                        do {
                            if (!iter.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iter.next();
                        } while (!m8.k_2.a(((ProfileUi) candidate).getId(),
                                targetNode != null ? targetNode.getSourceProfileId() : null));
                        ProfileUi profileObj = (ProfileUi) candidate;
                        String profileName;
                        if (profileObj != null) {
                            profileName = profileObj.getName();
                        } else {
                            profileName = null;
                        }
                        if (targetNode != null && profileName != null) {
                            targetDisplayName = targetNode.getName() + " (" + profileName + ")";
                            break;
                        }
                        if (targetNode != null) {
                            targetDisplayName = targetNode.getName();
                        }
                        break;
                    }
                    // The target value is taken as a profile id; the first profile with an equal
                    // id supplies the name, otherwise the text stays null.
                    case 4: {
                        Iterator profileIter = profiles.iterator();
                        Object profile;
                        do {
                            if (!profileIter.hasNext()) {
                                profile = null;
                                break;
                            }
                            profile = profileIter.next();
                        } while (!m8.k_2.a(((ProfileUi) profile).getId(), (String) selectedTargetState.getValue()));
                        ProfileUi selectedProfile = (ProfileUi) profile;
                        if (selectedProfile != null) {
                            targetDisplayName = selectedProfile.getName();
                        }
                        break;
                    }
                    default:
                        break;
                }

                if (targetDisplayName == null) {
                    targetDisplayName = a5.a_2.s(composer, 1267630060, R.string.rulesets_tap_to_select, composer,
                            false);
                } else {
                    composer.U(1267612669);
                    composer.p(false);
                }

                String targetLabel = n9.l_2.J(R.string.rulesets_select_target, composer);

                boolean modeChanged = composer.f(outboundModeState);
                Context context = this.context;
                // Uses | rather than || so all three checks run on every pass and the sequence of
                // composer calls keeps the same shape.
                boolean changed = modeChanged | composer.h(context) | composer.h(profiles);

                Object rememberedCallback = composer.L();
                // Rebuilt when any of the three checks reports a change or on the sentinel, so the
                // save action always captures the current context and profile list.
                if (changed || rememberedCallback == compareKey) {
                    RuleSetSaveAction saveAction = new RuleSetSaveAction(context, profiles, outboundModeState,
                            onRemoveRule, onToggleRule, onEditRule, selectedTagState, 0);
                    composer.d0(saveAction);
                    rememberedCallback = saveAction;
                }
                ItemRowHelper.itemRow(targetLabel, targetDisplayName, (l8.a_2) rememberedCallback, null, composer, 0);
            }

            // composer.p(false) pairs with whichever composer.U branch ran above; composer.p(true)
            // pairs with composer.Y() of the column.
            composer.p(false);
            composer.p(true);
        }
        // Returns x7.m_2.a, the same value every invoke method in this package returns.
        return x7.m_2.a;
    }
}
