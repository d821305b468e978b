/*
 * Composable body of a rule-set editor. It draws a column holding a group-name text field, an
 * outbound-mode row, a target row shown only for NODE or PROFILE, and an individual-items section.
 * That section has a counted header with an add button, followed by either an empty hint box or a
 * list. Values are read from and written back through the captured s0.s0_2 state holders, not
 * returned. Callbacks are built once and reused; some are rebuilt when a state they depend on
 * reports a change.
 */
package app.ui.rules;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import app.config.UiActionHandler;
import app.ui2.ItemRowHelper;
import app.ui2.StateSetter;
import app.ui2.StateUpdateAction;
import app.theme.ErrorColor;

import java.util.Iterator;
import java.util.List;

public final class RuleSetScreenContent implements l8.e_2 {
    public final Context $context;
    public final s0.s0_2 $groupName$delegate;
    public final List $individualItems;
    public final List $nodes;
    public final List $profiles;
    public final s0.s0_2 $selectOutbound$delegate;
    /**
     * Filled from the onCurrentGroupChange argument; the body passes it to the item-list content.
     */
    public final s0.s0_2 $selectedState$delegate;
    public final s0.s0_2 $selectedTargetId$delegate;
    public final s0.s0_2 $outboundMode$delegate;
    public final s0.s0_2 $ruleState$delegate;
    public final s0.s0_2 $removeState$delegate;
    public final s0.s0_2 $nodeIdState$delegate;
    public final s0.s0_2 $profileIdState$delegate;
    public final s0.s0_2 $clearState$delegate;

    public RuleSetScreenContent(s0.s0_2 mutableState, List list, s0.s0_2 mutableState2, Context context, s0.s0_2 mutableState3, s0.s0_2 mutableState4, List list2, s0.s0_2 mutableState5, s0.s0_2 mutableState6, s0.s0_2 mutableState7, s0.s0_2 mutableState8, List list3, s0.s0_2 onCurrentGroupChange, s0.s0_2 editingItemOriginalType) {
        this.$groupName$delegate = mutableState;
        this.$profiles = list;
        this.$outboundMode$delegate = mutableState2;
        this.$context = context;
        this.$selectOutbound$delegate = mutableState3;
        this.$selectedTargetId$delegate = mutableState4;
        this.$nodes = list2;
        this.$nodeIdState$delegate = mutableState5;
        this.$profileIdState$delegate = mutableState6;
        this.$ruleState$delegate = mutableState7;
        this.$clearState$delegate = mutableState8;
        this.$individualItems = list3;
        this.$selectedState$delegate = onCurrentGroupChange;
        this.$removeState$delegate = editingItemOriginalType;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // changed carries the caller's change bits; when its low two bits equal 2 and the C()
        // check passes, the whole body is skipped and returns the unit value.
        int changed = ((Integer) obj2).intValue();
        e1.g_2 alignment = e1.b_2.p;
        if ((changed & 3) == 2) {
            if (((s0.o_2) obj).C()) {
                ((s0.o_2) obj).P();
                return x7.m_2.a;
            }
        }
        e1.n_2 modifier = e1.n_2.a;
        e1.q_2 scrollModifier = n0.c_2.S(
                androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), n0.c_2.L((s0.o_2) obj));
        y.b_2 shapeHolder = y.j.a;
        // Sections of the outer column are spaced 16 apart, using the shared alignment.
        y.g_2 spaceBy = new y.g_2(16);
        e1.g_2 center = alignment;
        y.s_2 columnPolicy = y.q_2.a(spaceBy, center, (s0.o_2) obj, 6);
        // keyHash is captured before the node set-up and compared with the value read back below.
        int keyHash = ((s0.o_2) obj).P;
        a1.f_2 applier = ((s0.o_2) obj).m();
        e1.q_2 modifierPortal = e1.a_2.c(scrollModifier, (s0.o_2) obj);
        d2.j.a.getClass();
        d2.n_2 factory = d2.i_2.b;
        ((s0.o_2) obj).Y();
        if (((s0.o_2) obj).O) {
            ((s0.o_2) obj).l(factory);
        } else {
            ((s0.o_2) obj).g0();
        }
        s0.d_2.U(columnPolicy, d2.i_2.e, (s0.o_2) obj);
        s0.d_2.U(applier, d2.i_2.d, (s0.o_2) obj);
        d2.h_2 setCompositeKeyHash = d2.i_2.f;
        // The key-hash setter runs only when the first condition holds or the value read back
        // differs from keyHash.
        if (((s0.o_2) obj).O || !m8.k_2.a(((s0.o_2) obj).L(), Integer.valueOf(keyHash))) {
            a5.a_2.l(keyHash, (s0.o_2) obj, keyHash, setCompositeKeyHash);
        }
        s0.d_2.U(modifierPortal, d2.i_2.c, (s0.o_2) obj);
        String nameTitle = n9.l_2.J(R.string.app_groups_name, (s0.o_2) obj);
        // groupName is read from state on each composition, and edits go back through StateSetter
        // mode 15.
        String groupName = (String) this.$groupName$delegate.getValue();
        boolean nameChanged = ((s0.o_2) obj).f(this.$groupName$delegate);
        Object onNameChange = ((s0.o_2) obj).L();
        s0.n0_2 constructorMarker = s0.l_2.a;
        // A new StateSetter is built when the group-name state reports a change or the value read
        // back is constructorMarker. Otherwise that value is reused, so the text field keeps the
        // same callback object across recompositions.
        if (nameChanged || onNameChange == constructorMarker) {
            onNameChange = new StateSetter(this.$groupName$delegate, 15);
            ((s0.o_2) obj).d0(onNameChange);
        }
        ItemRowHelper.TextInputItem(nameTitle, groupName, (l8.c_2) onNameChange, null, n9.l_2.J(R.string.app_groups_name_placeholder, (s0.o_2) obj), false,
                (s0.o_2) obj, 0);
        String outboundTitle = n9.l_2.J(R.string.common_outbound, (s0.o_2) obj);
        // The row label is the display-name resource of the current mode, so it follows any mode
        // change.
        String outboundLabel =
                n9.l_2.J(((RuleSetOutboundMode) this.$outboundMode$delegate.getValue()).getDisplayNameRes(), (s0.o_2) obj);
        Object onSelectOutbound = ((s0.o_2) obj).L();
        // Only the empty marker triggers creation here, because this action captures a state
        // holder that stays fixed for the lambda's life.
        if (onSelectOutbound == constructorMarker) {
            onSelectOutbound = new StateUpdateAction(this.$selectOutbound$delegate, 1);
            ((s0.o_2) obj).d0(onSelectOutbound);
        }
        ItemRowHelper.ClickableItem(outboundTitle, outboundLabel, (l8.a_2) onSelectOutbound, null, (s0.o_2) obj, 384);
        // The target row appears only for NODE or PROFILE; other modes take the else branch and
        // add no row.
        if ((RuleSetOutboundMode) this.$outboundMode$delegate.getValue() == RuleSetOutboundMode.NODE
                || (RuleSetOutboundMode) this.$outboundMode$delegate.getValue() == RuleSetOutboundMode.PROFILE) {
            ((s0.o_2) obj).U(-1170031754);
            RuleSetOutboundMode mode = (RuleSetOutboundMode) this.$outboundMode$delegate.getValue();
            int ordinal = mode.ordinal();
            String targetLabel = null;
            Object profileUi;
            // Ordinal 3 resolves a node from the selected key, then finds the profile whose id
            // passes the test against that node's source profile id. Example: node "HK" with
            // source profile "Main" gives "HK (Main)"; with no matching profile it gives "HK";
            // with no node the label stays null.
            if (ordinal == 3) {
                // findNodeByKey receives the selected target id and the nodes list; a null result
                // leads to the fallback label.
                NodeUi nodeUi = AppRulesKt.findNodeByKey((String) this.$selectedTargetId$delegate.getValue(), this.$nodes);
                Iterator it = this.$profiles.iterator();
                while (true) {
                    if (it.hasNext()) {
                        profileUi = it.next();
                        if (m8.k_2.a(((ProfileUi) profileUi).getId(),
                                nodeUi != null ? nodeUi.getSourceProfileId() : null)) {
                            break;
                        }
                    } else {
                        // Running through the iterator without a hit leaves profileUi null, which
                        // drops the source suffix.
                        profileUi = null;
                        break;
                    }
                }
                ProfileUi profileUi2 = (ProfileUi) profileUi;
                String sourceName = profileUi2 != null ? profileUi2.getName() : null;
                if (nodeUi != null && sourceName != null) {
                    targetLabel = nodeUi.getName() + " (" + sourceName + ")";
                } else if (nodeUi != null) {
                    targetLabel = nodeUi.getName();
                }
            } else if (ordinal == 4) {
                Iterator it2 = this.$profiles.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        profileUi = it2.next();
                        if (m8.k_2.a(((ProfileUi) profileUi).getId(), (String) this.$selectedTargetId$delegate.getValue())) {
                            break;
                        }
                    } else {
                        profileUi = null;
                        break;
                    }
                }
                ProfileUi profileUi3 = (ProfileUi) profileUi;
                if (profileUi3 != null) {
                    targetLabel = profileUi3.getName();
                }
            }
            // Any target left unresolved falls back to the click-to-select resource string.
            if (targetLabel == null) {
                targetLabel = a5.a_2.s((s0.o_2) obj, -176272687, R.string.app_rules_click_to_select, (s0.o_2) obj, false);
            } else {
                ((s0.o_2) obj).U(-176290078);
                ((s0.o_2) obj).p(false);
            }
            String targetTitle = n9.l_2.J(R.string.app_rules_select_target, (s0.o_2) obj);
            boolean modeChanged = ((s0.o_2) obj).f(this.$outboundMode$delegate);
            Context context = this.$context;
            // The non-short-circuit | makes all three checks run every time, even when an earlier
            // one is already true.
            boolean invalidated = modeChanged | ((s0.o_2) obj).h(context)
                    | ((s0.o_2) obj).h(this.$profiles);
            Object onSelectTarget = ((s0.o_2) obj).L();
            if (invalidated || onSelectTarget == constructorMarker) {
                // RuleSetSaveAction in mode 1 backs the target row; it receives the context, the
                // profiles, and the mode, node, profile, rule and clear states.
                onSelectTarget =
                        new RuleSetSaveAction(context, this.$profiles, this.$outboundMode$delegate, this.$nodeIdState$delegate, this.$profileIdState$delegate, this.$ruleState$delegate, this.$clearState$delegate, 1);
                ((s0.o_2) obj).d0(onSelectTarget);
            }
            ItemRowHelper.ClickableItem(targetTitle, targetLabel, (l8.a_2) onSelectTarget, null, (s0.o_2) obj, 0);
            ((s0.o_2) obj).p(false);
        } else {
            ((s0.o_2) obj).U(-1210782525);
            ((s0.o_2) obj).p(false);
        }
        // Items section: a column holding the header row and then either the hint box or the list.
        // It is built on the plain modifier rather than scrollModifier, and it repeats the same
        // node set-up sequence with its own keyHash.
        y.s_2 listPolicy = y.q_2.a(y.j.c, alignment, (s0.o_2) obj, 0);
        int keyHash2 = ((s0.o_2) obj).P;
        a1.f_2 applier2 = ((s0.o_2) obj).m();
        e1.q_2 modifierPortal2 = e1.a_2.c(modifier, (s0.o_2) obj);
        d2.n_2 factory2 = d2.i_2.b;
        ((s0.o_2) obj).Y();
        if (((s0.o_2) obj).O) {
            ((s0.o_2) obj).l(factory2);
        } else {
            ((s0.o_2) obj).g0();
        }
        d2.h_2 setCompositeKeyHash2 = d2.i_2.e;
        s0.d_2.U(listPolicy, setCompositeKeyHash2, (s0.o_2) obj);
        d2.h_2 setCompositeKeyHash3 = d2.i_2.d;
        s0.d_2.U(applier2, setCompositeKeyHash3, (s0.o_2) obj);
        d2.h_2 setCompositeKeyHash4 = d2.i_2.f;
        if (((s0.o_2) obj).O || !m8.k_2.a(((s0.o_2) obj).L(), Integer.valueOf(keyHash2))) {
            a5.a_2.l(keyHash2, (s0.o_2) obj, keyHash2, setCompositeKeyHash4);
        }
        s0.d_2.U(modifierPortal2, d2.i_2.c, (s0.o_2) obj);
        e1.q_2 boxWeight = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f);
        // Header row holding the counted title and the add button.
        y.q0_2 rowPolicy = y.p0_2.a(y.j.g, e1.b_2.n, (s0.o_2) obj, 54);
        int keyHash3 = ((s0.o_2) obj).P;
        a1.f_2 applier3 = ((s0.o_2) obj).m();
        e1.q_2 modifierPortal3 = e1.a_2.c(boxWeight, (s0.o_2) obj);
        ((s0.o_2) obj).Y();
        if (((s0.o_2) obj).O) {
            ((s0.o_2) obj).l(factory);
        } else {
            ((s0.o_2) obj).g0();
        }
        s0.d_2.U(rowPolicy, setCompositeKeyHash2, (s0.o_2) obj);
        s0.d_2.U(applier3, setCompositeKeyHash3, (s0.o_2) obj);
        if (((s0.o_2) obj).O || !m8.k_2.a(((s0.o_2) obj).L(), Integer.valueOf(keyHash3))) {
            a5.a_2.l(keyHash3, (s0.o_2) obj, keyHash3, setCompositeKeyHash4);
        }
        s0.d_2.U(modifierPortal3, d2.i_2.c, (s0.o_2) obj);
        String tabTitle = n9.l_2.J(R.string.app_rules_tabs_individual, (s0.o_2) obj);
        List items = this.$individualItems;
        // The title gets the item count appended; for example, three items give the title followed
        // by " (3)".
        String tabLabel = tabTitle + " (" + items.size() + ")";
        long fontSize = n0.c_2.w(13);
        p0.g5_2.b(tabLabel, null, ((p0.w0_2) ((s0.o_2) obj).k(
                p0.y0_2.a)).s, fontSize, r2.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, null, (s0.o_2) obj, 199680, 0, 131026);
        Object onAdd = ((s0.o_2) obj).L();
        if (onAdd == constructorMarker) {
            // The add button is wired to $removeState$delegate through StateUpdateAction mode 1,
            // built only once.
            onAdd = new StateUpdateAction(this.$removeState$delegate, 1);
            ((s0.o_2) obj).d0(onAdd);
        }
        p0.w3_2.i((l8.a_2) onAdd, null, false, null, null, null, AppRuleContent.addButtonContent,
                (s0.o_2) obj, 805306374, 510);
        ((s0.o_2) obj).p(true);
        // An empty list shows a hint box sized through boxSize and tinted from ErrorColor.boxTint,
        // with the click-to-add text inside; no list is composed.
        if (items.isEmpty()) {
            ((s0.o_2) obj).U(-1240643078);
            e1.q_2 boxSize = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), 60);
            e1.q_2 boxModifier = androidx.compose.foundation.a_2.b(b5.t_2.o(
                    boxSize, e0.e_2.a(12)), l1.u_2.b(0.3f, ErrorColor.boxTint),
                    l1.m0.a);
            b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
            int keyHash4 = ((s0.o_2) obj).P;
            a1.f_2 applier4 = ((s0.o_2) obj).m();
            e1.q_2 modifierPortal4 = e1.a_2.c(boxModifier, (s0.o_2) obj);
            ((s0.o_2) obj).Y();
            if (((s0.o_2) obj).O) {
                ((s0.o_2) obj).l(factory);
            } else {
                ((s0.o_2) obj).g0();
            }
            s0.d_2.U(boxPolicy, setCompositeKeyHash2, (s0.o_2) obj);
            s0.d_2.U(applier4, setCompositeKeyHash3, (s0.o_2) obj);
            if (((s0.o_2) obj).O || !m8.k_2.a(((s0.o_2) obj).L(), Integer.valueOf(keyHash4))) {
                a5.a_2.l(keyHash4, (s0.o_2) obj, keyHash4, setCompositeKeyHash4);
            }
            s0.d_2.U(modifierPortal4, d2.i_2.c, (s0.o_2) obj);
            p0.g5_2.b(n9.l_2.J(R.string.app_groups_click_to_add, (s0.o_2) obj), null,
                    ErrorColor.hintText, n0.c_2.w(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, (s0.o_2) obj, 3456, 0, 131058);
            ((s0.o_2) obj).p(true);
            ((s0.o_2) obj).p(false);
        } else {
            ((s0.o_2) obj).U(-1240063998);
            y.g_2 spaceBy2 = new y.g_2(8);
            // The UiActionHandler for list items is rebuilt when the items list or the
            // selected-state holder reports a change, so rows are built from the current list.
            boolean itemsChanged = ((s0.o_2) obj).h(items);
            s0.s0_2 mutableState = this.$selectedState$delegate;
            boolean invalidated2 = itemsChanged | ((s0.o_2) obj).f(mutableState);
            Object itemContent = ((s0.o_2) obj).L();
            if (invalidated2 || itemContent == constructorMarker) {
                itemContent = new UiActionHandler(items, 6, mutableState);
                ((s0.o_2) obj).d0(itemContent);
            }
            // List entries are spaced 8 apart.
            n0.c_2.e(null, null, null, spaceBy2, null, null, false, (l8.c_2) itemContent, (s0.o_2) obj, 24576);
            ((s0.o_2) obj).p(false);
        }
        ((s0.o_2) obj).p(true);
        ((s0.o_2) obj).p(true);
        return x7.m_2.a;
    }
}
