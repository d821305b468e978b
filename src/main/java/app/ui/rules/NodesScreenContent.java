/*
 * Lays out the nodes screen body for the scaffold padding passed to f, reading and writing the
 * state objects handed to the constructor. f opens an outer node built on fillMaxSize, a
 * pointer-input block and the nested-scroll scope, adds a header row with the nodes_title string
 * and two p0.w3_2.g calls, then BooleanStateUtil.FilterBar, an androidx.compose.animation.a_2.b
 * block driven by whether pendingResult holds a value, a spacer, and a box that hands
 * NodeListContent to n0.c_2.d. The callbacks it creates write into selection, expanded, showDialog
 * and searchText. Each Y call is matched by a later p(true) in nested order, so adding or removing
 * a node needs both.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.FillElement;

import app.ui.components.NodeListContent;
import app.ui2.StateSetter;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.NodeUi;

import java.util.Iterator;
import java.util.List;

public final class NodesScreenContent implements l8.f_2 {
    public final s0.s0_2 expanded;
    public final s0.s0_2 filter;
    public final s0.z1_2 groups;
    public final s0.z1_2 listState;
    public final i4.a0_2 navigator;
    public final s0.z1_2 nodes;
    public final s0.s0_2 onDismiss;
    public final s0.z1_2 pendingResult;
    public final s0.s0_2 query;
    public final b9.e_2 repository;
    /**
     * Passed with the pointer-input modifier to androidx.compose.ui.input.nestedscroll.a_2.a, so
     * it is attached to the outer node.
     */
    public final SwipeStateConnection scope;
    public final s0.s0_2 searchText;
    public final s0.z1_2 selectedId;
    public final s0.s0_2 selection;
    public final s0.z1_2 sortMode;
    public final z.r_2 sortState;
    public final s0.s0_2 showDialog;
    public final com.brivetia.ralsavo.viewmodel.NodeTestViewModel viewModel;

    public NodesScreenContent(SwipeStateConnection scope, s0.s0_2 query, s0.s0_2 filter, s0.s0_2 selection, s0.z1_2 listState, s0.s0_2 expanded, s0.s0_2 searchText, s0.s0_2 showDialog, s0.z1_2 nodes, s0.z1_2 groups, s0.z1_2 selectedId, s0.z1_2 pendingResult, z.r_2 sortState, s0.z1_2 sortMode, com.brivetia.ralsavo.viewmodel.NodeTestViewModel viewModel, i4.a0_2 navigator, b9.e_2 repository, s0.s0_2 onDismiss) {
        this.scope = scope;
        this.query = query;
        this.filter = filter;
        this.selection = selection;
        this.listState = listState;
        this.expanded = expanded;
        this.searchText = searchText;
        this.showDialog = showDialog;
        this.nodes = nodes;
        this.groups = groups;
        this.selectedId = selectedId;
        this.pendingResult = pendingResult;
        this.sortState = sortState;
        this.sortMode = sortMode;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.repository = repository;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object f(Object object, Object object2, Object object3) {
        y.k0 scaffoldPadding = (y.k0) object;
        s0.o_2 $composer = (s0.o_2) object2;
        int $changed = (Integer) object3;
        // When the bits of $changed masked by 6 are clear, the result gains 4 if
        // composer.f(scaffoldPadding) is true and 2 if false; otherwise $changed is kept as is.
        // For example $changed 0 with f false gives 2.
        int $dirty = ($changed & 6) == 0 ? $changed | ($composer.f(scaffoldPadding) ? 4 : 2) : $changed;
        x7.m_2 unit = x7.m_2.a;

        // When $dirty masked by 19 equals 18 and C returns true, f calls P and returns unit,
        // skipping everything below; $dirty 18 meets the mask test, $dirty 4 does not.
        if (($dirty & 19) == 18 && $composer.C()) {
            $composer.P();
            return unit;
        }

        FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.c;
        Object pointerInputBlock = $composer.L();
        s0.n0_2 empty = s0.l_2.a;
        // The PointerInputBlock over query and filter is built only when L returns the s0.l_2.a
        // sentinel, and is then stored with d0; otherwise the object L returned is reused. The
        // same pattern guards each callback below.
        if (pointerInputBlock == empty) {
            pointerInputBlock = new PointerInputBlock(query, filter, null, 0);
            $composer.d0(pointerInputBlock);
        }
        e1.q_2 modifierA = x1.w.a(fillMaxSize, unit, (l8.e_2) pointerInputBlock);
        // Only the fourth padding value, scaffoldPadding.c(), is non-zero, so the scaffold padding
        // is applied on that one side alone.
        e1.q_2 modifierN = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.input.nestedscroll.a_2.a(modifierA, scope, null), 0.0F, 0.0F, 0.0F, scaffoldPadding.c(), 7);
        y.s_2 measurePolicyColumnPolicy = y.q_2.a(y.j.c, e1.b_2.p, $composer, 0);
        int hashCode = $composer.P;
        a1.f_2 owner = $composer.m();
        e1.q_2 modifierMaterialize = e1.a_2.c(modifierN, $composer);
        d2.j.a.getClass();
        d2.n_2 constructor = d2.i_2.b;
        // Each layout node here follows the same steps: Y, then l(constructor) when O is true or
        // g0 when it is false, then U with the measure policy, the owner and the materialized
        // modifier; the hash read from the P field goes through a5.a_2.l only when O is true or L
        // differs from it.
        $composer.Y();
        if ($composer.O) {
            $composer.l(constructor);
        } else {
            $composer.g0();
        }
        d2.h_2 setMeasurePolicy = d2.i_2.e;
        s0.d_2.U(measurePolicyColumnPolicy, setMeasurePolicy, $composer);
        d2.h_2 setOwner = d2.i_2.d;
        s0.d_2.U(owner, setOwner, $composer);
        d2.h_2 setter = d2.i_2.f;
        if ($composer.O || !m8.k_2.a($composer.L(), hashCode)) {
            a5.a_2.l(hashCode, $composer, hashCode, setter);
        }
        d2.h_2 setModifier = d2.i_2.c;
        s0.d_2.U(modifierMaterialize, setModifier, $composer);
        e1.n_2 modifierCompanion = e1.n_2.a;
        e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
        // The same 16 is used for the header padding, the filter bar's horizontal padding and the
        // list's side padding.
        float padding = 16;
        e1.q_2 headerPadding = androidx.compose.foundation.layout.a_2.j(fillWidth, padding);
        e1.h_2 centerVertically = e1.b_2.n;
        y.q0_2 measurePolicyRowPolicy = y.p0_2.a(y.j.g, centerVertically, $composer, 54);
        int hashCode2 = $composer.P;
        a1.f_2 owner2 = $composer.m();
        e1.q_2 headerModifier = e1.a_2.c(headerPadding, $composer);
        $composer.Y();
        if ($composer.O) {
            $composer.l(constructor);
        } else {
            $composer.g0();
        }
        s0.d_2.U(measurePolicyRowPolicy, setMeasurePolicy, $composer);
        s0.d_2.U(owner2, setOwner, $composer);
        if ($composer.O || !m8.k_2.a($composer.L(), hashCode2)) {
            a5.a_2.l(hashCode2, $composer, hashCode2, setter);
        }
        s0.d_2.U(headerModifier, setModifier, $composer);
        String string = n9.l_2.J(R.string.nodes_title, $composer);
        m2.i0_2 textStyle = ((p0.l5_2) $composer.k(p0.m5_2.a)).e;
        r2.k_2 semiBold = r2.k_2.i;
        p0.g5_2.b(string, null, ((p0.w0_2) $composer.k(p0.y0_2.a)).o, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 196608, 0, 65498);
        y.q0_2 measurePolicyRowPolicy2 = y.p0_2.a(y.j.a, centerVertically, $composer, 48);
        int hashCode3 = $composer.P;
        a1.f_2 owner3 = $composer.m();
        e1.q_2 iconsRowModifier = e1.a_2.c(modifierCompanion, $composer);
        $composer.Y();
        if ($composer.O) {
            $composer.l(constructor);
        } else {
            $composer.g0();
        }
        s0.d_2.U(measurePolicyRowPolicy2, setMeasurePolicy, $composer);
        s0.d_2.U(owner3, setOwner, $composer);
        if ($composer.O || !m8.k_2.a($composer.L(), hashCode3)) {
            a5.a_2.l(hashCode3, $composer, hashCode3, setter);
        }
        s0.d_2.U(iconsRowModifier, setModifier, $composer);
        Object rememberedValue4 = $composer.L();
        if (rememberedValue4 == empty) {
            // Index 29 falls to the default case of BooleanStateSetter, so invoking this writes
            // TRUE into selection.
            rememberedValue4 = new BooleanStateSetter(selection, 29);
            $composer.d0(rememberedValue4);
        }
        p0.w3_2.g((l8.a_2) rememberedValue4, null, false, null, a1.h_2.b(234719213, new NodesScreenContent2(listState, 0), $composer), $composer, 196614, 30);
        Object rememberedValue5 = $composer.L();
        if (rememberedValue5 == empty) {
            rememberedValue5 = new StateSetterAction(expanded, 0);
            $composer.d0(rememberedValue5);
        }
        p0.w3_2.g((l8.a_2) rememberedValue5, null, false, null, AppRulesKt.expandIconContent, $composer, 196614, 30);
        $composer.p(true);
        $composer.p(true);
        s0.s0_2 searchText2 = searchText;
        // The current searchText value goes to FilterBar as its first argument, with
        // StateSetter(searchText, 21) as its second.
        String value = (String) searchText2.getValue();
        Object value2 = $composer.L();
        if (value2 == empty) {
            value2 = new StateSetter(searchText2, 21);
            $composer.d0(value2);
        }
        l8.c_2 composeFunction1 = (l8.c_2) value2;
        s0.s0_2 showDialog2 = showDialog;
        boolean value3 = (Boolean) showDialog2.getValue();
        Object rememberedValue6 = $composer.L();
        if (rememberedValue6 == empty) {
            rememberedValue6 = new StateSetterAction(showDialog2, 1);
            $composer.d0(rememberedValue6);
        }
        l8.a_2 onToggleDialog = (l8.a_2) rememberedValue6;
        // nodeCount and groupCount are the sizes of the current nodes and groups lists, read again
        // each time f runs.
        int nodeCount = ((List) nodes.getValue()).size();
        int groupCount = ((List) groups.getValue()).size();
        // Looks up the node whose id is the selected one.
        Iterator iterator = ((List) nodes.getValue()).iterator();
        Object selectedNode;
        // The loop leaves selectedNode null when no id matches, including when nodes is empty;
        // otherwise the first node for which m8.k_2.a returns true against selectedId's value
        // wins, so displayName is null only with no match or when getDisplayName returns null.
        do {
            if (!iterator.hasNext()) {
                selectedNode = null;
                break;
            }
            selectedNode = iterator.next();
        } while (!m8.k_2.a(((NodeUi) selectedNode).getId(), (String) selectedId.getValue()));
        NodeUi ui = (NodeUi) selectedNode;
        String displayName = ui != null ? ui.getDisplayName() : null;
        BooleanStateUtil.FilterBar(value, composeFunction1, value3, onToggleDialog, nodeCount, groupCount, displayName,
                androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding, 0.0F, 2), $composer, 12586032);
        s0.z1_2 pendingResult2 = pendingResult;
        // The first argument is true exactly while pendingResult holds a non-null value;
        // StateContent(pendingResult, 3) is the content passed in.
        androidx.compose.animation.a_2.b(pendingResult2.getValue() != null, null, r.a0_2.d(null, 3).a(r.a0_2.c(null, 15)),
                r.a0_2.e(null, 3).a(r.a0_2.h(null, 15)), null, a1.h_2.b(-626832550, new StateContent(pendingResult2, 3), $composer), $composer, 1600518);
        float spacing = 12;
        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacing), $composer);
        FillElement fillMaxSize2 = androidx.compose.foundation.layout.b_2.c;
        b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.d, false);
        int hashCode4 = $composer.P;
        a1.f_2 owner4 = $composer.m();
        e1.q_2 boxModifier = e1.a_2.c(fillMaxSize2, $composer);
        d2.j.a.getClass();
        d2.n_2 constructor2 = d2.i_2.b;
        $composer.Y();
        if ($composer.O) {
            $composer.l(constructor2);
        } else {
            $composer.g0();
        }
        s0.d_2.U(boxPolicy, d2.i_2.e, $composer);
        s0.d_2.U(owner4, d2.i_2.d, $composer);
        d2.h_2 setter4 = d2.i_2.f;
        if ($composer.O || !m8.k_2.a($composer.L(), hashCode4)) {
            a5.a_2.l(hashCode4, $composer, hashCode4, setter4);
        }
        s0.d_2.U(boxModifier, d2.i_2.c, $composer);
        // The values 16, 12, 16 and 88 are passed to y.l0 in that order.
        y.l0 contentPadding = new y.l0(padding, spacing, padding, 88);
        y.b_2 arrangementTop = y.j.a;
        y.g_2 itemSpacing = new y.g_2(spacing);
        // NodeListContent is rebuilt when any of selectedId, sortMode, viewModel, navigator or
        // repository reports a change through f or h, or when L returns the sentinel; groups and
        // onDismiss are passed in but take no part in this check.
        boolean changed = $composer.f(selectedId);
        changed = changed | $composer.f(sortMode);
        changed = changed | $composer.h(viewModel);
        changed = changed | $composer.h(navigator);
        changed = changed | $composer.h(repository);
        Object listContent = $composer.L();
        if (changed || listContent == empty) {
            NodeListContent content = new NodeListContent(groups, selectedId, sortMode, viewModel, navigator, repository, onDismiss);
            $composer.d0(content);
            listContent = content;
        }
        // n0.c_2.d receives sortState, contentPadding, the 12-unit itemSpacing and listContent as
        // its functional argument.
        n0.c_2.d(null, sortState, contentPadding, false, itemSpacing, null, null, false, (l8.c_2) listContent, $composer, 24576, 233);
        // These two p(true) calls pair with the Y calls of the box and of the outer node, in that
        // order.
        $composer.p(true);
        $composer.p(true);
        return unit;
    }
}
