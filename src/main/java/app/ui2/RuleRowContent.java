/*
 * Draws one row of a lazy list for the item at the given index, with switchId choosing between a
 * node row (ids 0 and 1) and a custom rule row (any other id). The same four constructor objects
 * are read as different types depending on the branch: for node rows they are the selected key
 * string and two callbacks, for rule rows they are state holders for the node list, the profile
 * list and a click state. A node row compares a "profileId::name" key with the selected key to
 * pick its background, icon and tint. A rule row turns the rule's outbound mode and value into a
 * label by searching the node and profile lists, then hands a summary string and a remembered
 * action to AppRulesKt.RuleSummary.
 */
package app.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;

import app.dispatch.ComposeNodeLinker;

import java.util.Iterator;
import java.util.List;

import p0.g5_2;
import p0.l5_2;
import p0.m5_2;

import app.ui.rules.AppRulesKt;
import app.ui.rules.CustomRuleSelectAction;

/**
 * Lazy list item content: cases 0 and 1 draw a selectable node row, the default case draws a custom rule row.
 */
public final class RuleRowContent extends m8.l_2 implements l8.g_2 {
    /**
     * Fixed at construction and read once per call of m; 0 and 1 draw the same node row and differ
     * only in their integer keys and the id handed to ClickAction, while every other value draws a
     * rule row.
     */
    public final int switchId;
    /**
     * Read with List.get(index), so each index passed to m must lie inside the list; entries must
     * be NodeUi for ids 0 and 1 and CustomRule otherwise, or the casts in m throw
     * ClassCastException.
     */
    public final java.util.List items;
    /**
     * In node rows this is cast to String and compared with each row's key; in rule rows it is
     * cast to s0.z1_2 and its value is read as the list of NodeUi searched for NODE outbounds.
     */
    public final Object selectedKey;
    /**
     * In node rows this is the l8.c_2 given to ClickAction; in rule rows it is an s0.z1_2 whose
     * value is the list of ProfileUi searched by profile id.
     */
    public final Object onSelect;
    /**
     * In node rows this is the l8.a_2 given to ClickAction; in rule rows it is the s0.s0_2 given
     * to CustomRuleSelectAction.
     */
    public final Object onClick;

    /**
     * The branch id comes last; the four objects are stored untyped, so their types are checked
     * only when m casts them for the chosen branch.
     */
    public RuleRowContent(java.util.List items, Object selectedKey, Object onSelect, Object onClick, int id) {
        super(4);
        this.switchId = id;
        this.items = items;
        this.selectedKey = selectedKey;
        this.onSelect = onSelect;
        this.onClick = onClick;
    }

    /**
     * Takes the item scope, a boxed index, the composer and a boxed changed mask; returns x7.m_2.a
     * when the row is drawn or skipped, and null on the paths that call m1.n_2.j or m1.n_2.y.
     */
    @Override
    public final Object m(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        int switchId = this.switchId;
        ia.c_2 shape = l1.m0.a;
        e1.n_2 modifierCompanion = e1.n_2.a;
        x7.m_2 unit = x7.m_2.a;
        Object onClick = this.onClick;
        s0.n0_2 emptyValue = s0.l_2.a;
        Object onSelect = this.onSelect;
        Object selectedKey = this.selectedKey;
        java.util.List items = this.items;
        // Bit used for the scope slot of the dirty mask when composer.f(itemScope) returns false;
        // 4 is used when it returns true.
        int sameFlag = 2;
        switch (switchId) {
            case 0:
                {
                    z.c_2 itemScope = (z.c_2) scope;
                    int index = ((Number) indexArg).intValue();
                    s0.o_2 composer = (s0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    l8.a_2 clickAction = (l8.a_2) onClick;
                    l8.c_2 selectAction = (l8.c_2) onSelect;
                    int dirty;
                    // The scope bits (mask 6) come from the caller when set; otherwise they are
                    // filled here, so changed = 0 with composer.f false gives dirty = 2.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    // 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and 146 is 0x92; since this code
                    // only adds 2, 4, 16 or 32, bit 0x80 must already be in changed. Example:
                    // changed = 0x80, composer.f false gives 0x82, composer.d false adds 16 for
                    // 0x92, and 0x92 & 0x93 = 146, so composer.C() alone decides whether
                    // composer.P() runs instead of drawing.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.C()) {
                        composer.P();
                    } else {
                        NodeUi node = (NodeUi) items.get(index);
                        composer.U(-1103375599);
                        // The key joins profile id and name, e.g. profile "p1" and node "Alpha"
                        // give "p1::Alpha", so nodes with the same name in different profiles get
                        // different keys.
                        String nodeKey = node.getSourceProfileId() + "::" + node.getName();
                        // String.equals returns false for null, so a null selectedKey leaves every
                        // row unselected; the cast throws if selectedKey holds a non-String
                        // object.
                        boolean selected = nodeKey.equals((String) selectedKey);
                        e1.q_2 fillModifier = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                        long bgColor;
                        // Selected rows get a background from l1.u_2.b with 0.1 and the scheme's a
                        // colour; other rows use l1.u_2.f. Each branch passes its own distinct
                        // integer to composer.U.
                        if (selected) {
                            composer.U(-728319600);
                            bgColor = l1.u_2.b(0.1F, ((p0.w0_2) composer.k(p0.y0_2.a)).a);
                            composer.p(false);
                        } else {
                            composer.U(-728318647);
                            composer.p(false);
                            bgColor = l1.u_2.f;
                        }
                        e1.q_2 backgroundModifier = androidx.compose.foundation.a_2.b(fillModifier, bgColor, shape);
                        // The non-short-circuit | makes all three composer.f calls run on every
                        // pass; with || the later calls would be skipped once an earlier one
                        // returned true, changing the sequence of calls made on the composer.
                        boolean keyChanged = composer.f(selectAction) | composer.f(nodeKey) | composer.f(clickAction);
                        Object remembered = composer.L();
                        // The cached ClickAction is kept unless one of its three inputs was
                        // reported changed or the slot still holds emptyValue, in which case a new
                        // one is built and stored with composer.d0.
                        if (keyChanged || remembered == emptyValue) {
                            remembered = new ClickAction(selectAction, nodeKey, clickAction, 0);
                            composer.d0(remembered);
                        }
                        // Modifiers are chained in the order fill width, background, click, then
                        // padding 12 horizontal and 10 vertical, each call wrapping the result of
                        // the previous one.
                        e1.q_2 clickModifier = androidx.compose.foundation.a_2.e(backgroundModifier, false, null, (l8.a_2) remembered, 7);
                        // Reused for the vertical padding and for the width of the spacer between
                        // icon and text.
                        float spacing = 10;
                        e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(clickModifier, 12, spacing);
                        e1.h_2 centerVertically = e1.b_2.n;
                        // Row: selection icon, spacer, then name and group in a weighted column
                        y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
                        // The key hash is read before the node is emitted and written through
                        // ComposeNodeLinker.setIfChanged only when composer.O is true or the value
                        // returned by composer.L() differs from it.
                        int rowKeyHash = composer.P;
                        a1.f_2 rowLocals = composer.m();
                        e1.q_2 rowModifier = e1.a_2.c(paddedModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        // Branches on composer.O: true passes nodeFactory to composer.l, false
                        // calls composer.g0; the column below repeats the same test.
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        d2.h_2 setPolicy = d2.i_2.e;
                        // Policy, locals, key hash and modifier are applied in this order through
                        // s0.d_2.U with the d2.i_2 setters, and the column reuses the same four
                        // setters in the same order.
                        s0.d_2.U(rowPolicy, setPolicy, composer);
                        d2.h_2 setLocals = d2.i_2.d;
                        s0.d_2.U(rowLocals, setLocals, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), rowKeyHash)) {
                            ComposeNodeLinker.setIfChanged(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        d2.h_2 setModifier = d2.i_2.c;
                        s0.d_2.U(rowModifier, setModifier, composer);
                        // Selection picks both the icon and its tint: the scheme's a field when
                        // selected, its s field otherwise, with one shared composer.p(false) after
                        // either branch.
                        r1.e_2 icon = selected ? n0.a_2.q() : n0.b_2.x();
                        long iconTint;
                        if (selected) {
                            composer.U(597839625);
                            iconTint = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                        } else {
                            composer.U(597840882);
                            iconTint = ((p0.w0_2) composer.k(p0.y0_2.a)).s;
                        }
                        composer.p(false);
                        // The icon has a null description and is sized with 20 through
                        // androidx.compose.foundation.layout.b_2.m.
                        p0.z1_2.b(icon, null, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 20), iconTint, composer, 432, 0);
                        // Horizontal gap of spacing (10) between the icon and the text column.
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifierCompanion, spacing), composer);
                        if (1.0F > 0.0) {
                            // Weight 1 with fill set to true lets the text column take the width
                            // that remains after the 20 icon and the 10 spacer.
                            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                            // The column gets its own policy, key hash, locals and modifier, set
                            // up with the same steps as the row above it.
                            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                            int columnKeyHash = composer.P;
                            a1.f_2 columnLocals = composer.m();
                            e1.q_2 columnModifier = e1.a_2.c(weightElement, composer);
                            composer.Y();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.g0();
                            }
                            s0.d_2.U(columnPolicy, setPolicy, composer);
                            s0.d_2.U(columnLocals, setLocals, composer);
                            if (composer.O || !m8.k_2.a(composer.L(), columnKeyHash)) {
                                ComposeNodeLinker.setIfChanged(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            s0.d_2.U(columnModifier, setModifier, composer);
                            // The name uses typography field j and colour q; the group below uses
                            // field l and colour s and passes 1 where the name passes 0, with
                            // different trailing flag values.
                            String name = node.getName();
                            s0.a2 typographyLocal = m5_2.a;
                            m2.i0_2 titleStyle = ((l5_2) composer.k(typographyLocal)).j;
                            s0.a2 colorSchemeLocal = p0.y0_2.a;
                            g5_2.b(name, null, ((p0.w0_2) composer.k(colorSchemeLocal)).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                    composer, 0, 0, 65530);
                            String group = node.getGroup();
                            m2.i0_2 bodyStyle = ((l5_2) composer.k(typographyLocal)).l;
                            g5_2.b(group, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, bodyStyle,
                                    composer, 0, 3072, 57338);
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            m1.n_2.j("invalid weight 1.0; must be greater than zero");
                            unit = null;
                        }
                    }
                    // unit is still x7.m_2.a after the skip or a full draw; it becomes null only
                    // in the weight error branch.
                    return unit;
                }
            case 1:
                {
                    // Same drawing steps as case 0 with different integer keys and id 1 passed to
                    // ClickAction; a change to one node row usually needs the same change in the
                    // other.
                    z.c_2 itemScope = (z.c_2) scope;
                    int index = ((Number) indexArg).intValue();
                    s0.o_2 composer = (s0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    l8.a_2 clickAction = (l8.a_2) onClick;
                    l8.c_2 selectAction = (l8.c_2) onSelect;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : sameFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.C()) {
                        composer.P();
                    } else {
                        NodeUi node = (NodeUi) items.get(index);
                        composer.U(-773783396);
                        String nodeKey = node.getSourceProfileId() + "::" + node.getName();
                        boolean selected = nodeKey.equals((String) selectedKey);
                        e1.q_2 fillModifier = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                        long bgColor;
                        if (selected) {
                            composer.U(1914711717);
                            bgColor = l1.u_2.b(0.1F, ((p0.w0_2) composer.k(p0.y0_2.a)).a);
                            composer.p(false);
                        } else {
                            composer.U(1914712670);
                            composer.p(false);
                            bgColor = l1.u_2.f;
                        }
                        e1.q_2 backgroundModifier = androidx.compose.foundation.a_2.b(fillModifier, bgColor, shape);
                        boolean keyChanged = composer.f(selectAction) | composer.f(nodeKey) | composer.f(clickAction);
                        Object remembered = composer.L();
                        if (keyChanged || remembered == emptyValue) {
                            // The trailing 1 is the only argument that differs from the
                            // ClickAction built in case 0.
                            remembered = new ClickAction(selectAction, nodeKey, clickAction, 1);
                            composer.d0(remembered);
                        }
                        e1.q_2 clickModifier = androidx.compose.foundation.a_2.e(backgroundModifier, false, null, (l8.a_2) remembered, 7);
                        float spacing = 10;
                        e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(clickModifier, 12, spacing);
                        e1.h_2 centerVertically = e1.b_2.n;
                        y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
                        int rowKeyHash = composer.P;
                        a1.f_2 rowLocals = composer.m();
                        e1.q_2 rowModifier = e1.a_2.c(paddedModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 nodeFactory = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        d2.h_2 setPolicy = d2.i_2.e;
                        s0.d_2.U(rowPolicy, setPolicy, composer);
                        d2.h_2 setLocals = d2.i_2.d;
                        s0.d_2.U(rowLocals, setLocals, composer);
                        d2.h_2 setKeyHash = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), rowKeyHash)) {
                            ComposeNodeLinker.setIfChanged(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        d2.h_2 setModifier = d2.i_2.c;
                        s0.d_2.U(rowModifier, setModifier, composer);
                        r1.e_2 icon = selected ? n0.a_2.q() : n0.b_2.x();
                        long iconTint;
                        if (selected) {
                            composer.U(-1506194218);
                            iconTint = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                        } else {
                            composer.U(-1506192961);
                            iconTint = ((p0.w0_2) composer.k(p0.y0_2.a)).s;
                        }
                        composer.p(false);
                        p0.z1_2.b(icon, null, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 20), iconTint, composer, 432, 0);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifierCompanion, spacing), composer);
                        if (1.0F > 0.0) {
                            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                            int columnKeyHash = composer.P;
                            a1.f_2 columnLocals = composer.m();
                            e1.q_2 columnModifier = e1.a_2.c(weightElement, composer);
                            composer.Y();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.g0();
                            }
                            s0.d_2.U(columnPolicy, setPolicy, composer);
                            s0.d_2.U(columnLocals, setLocals, composer);
                            if (composer.O || !m8.k_2.a(composer.L(), columnKeyHash)) {
                                ComposeNodeLinker.setIfChanged(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            s0.d_2.U(columnModifier, setModifier, composer);
                            String name = node.getName();
                            s0.a2 typographyLocal = m5_2.a;
                            m2.i0_2 titleStyle = ((l5_2) composer.k(typographyLocal)).j;
                            s0.a2 colorSchemeLocal = p0.y0_2.a;
                            g5_2.b(name, null, ((p0.w0_2) composer.k(colorSchemeLocal)).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                    composer, 0, 0, 65530);
                            String group = node.getGroup();
                            m2.i0_2 bodyStyle = ((l5_2) composer.k(typographyLocal)).l;
                            g5_2.b(group, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, bodyStyle,
                                    composer, 0, 3072, 57338);
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            m1.n_2.j("invalid weight 1.0; must be greater than zero");
                            unit = null;
                        }
                    }
                    return unit;
                }
            default:
                {
                    // The rule row runs the same dirty-mask check as the node rows but never reads
                    // onSelect as a callback.
                    z.c_2 itemScope = (z.c_2) scope;
                    int index = ((Number) indexArg).intValue();
                    s0.o_2 composer = (s0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.C()) {
                        composer.P();
                    } else {
                        // A non-CustomRule entry at this index throws ClassCastException here.
                        CustomRule rule = (CustomRule) items.get(index);
                        composer.U(2074496164);
                        // Statements inside the render block end either in return unit or in break
                        // render, which falls through to the null result below.
                        RuleSetOutboundMode outboundMode = rule.getOutboundMode();
                        render: {
                            // Rules without an explicit mode fall back to their outbound tag
                            if (outboundMode == null) {
                                OutboundTag outbound = rule.getOutbound();
                                // Only DIRECT, BLOCK and PROXY map to a mode; any other tag calls
                                // m1.n_2.y() and leaves the block, and a null tag makes the enum
                                // switch throw NullPointerException.
                                switch (outbound) {
                                    case DIRECT:
                                        outboundMode = RuleSetOutboundMode.DIRECT;
                                        break;
                                    case BLOCK:
                                        outboundMode = RuleSetOutboundMode.BLOCK;
                                        break;
                                    case PROXY:
                                        outboundMode = RuleSetOutboundMode.PROXY;
                                        break;
                                    default:
                                        m1.n_2.y();
                                        break render;
                                }
                            }
                            String outboundValue = rule.getOutboundValue();
                            // Both lists are read from their state holders once per call, so the
                            // label reflects the lists current at this pass; the casts throw if
                            // the fields hold other types.
                            Iterable nodes = (List) ((s0.z1_2) selectedKey).getValue();
                            Iterable profiles = (List) ((s0.z1_2) onSelect).getValue();
                            composer.U(2069495148);
                            String outboundLabel;
                            // Each case produces outboundLabel and balances its own calls on the
                            // composer before leaving the switch; every case but the last falls
                            // through to the summary after it.
                            switch (outboundMode) {
                                case DIRECT:
                                    outboundLabel = ComposeNodeLinker.stringResource(composer, 214987928, R.string.outbound_tag_direct, composer, false);
                                    composer.p(false);
                                    break;
                                case BLOCK:
                                    outboundLabel = ComposeNodeLinker.stringResource(composer, 214990551, R.string.outbound_tag_block, composer, false);
                                    composer.p(false);
                                    break;
                                case PROXY:
                                    outboundLabel = ComposeNodeLinker.stringResource(composer, 214993143, R.string.outbound_tag_proxy, composer, false);
                                    composer.p(false);
                                    break;
                                case NODE:
                                    composer.U(-1925047306);
                                    // A null value skips straight to the not-selected text below;
                                    // otherwise the value goes through u8.j.h0 and, if that
                                    // returns false, is split on "::".
                                    if (outboundValue != null && !u8.j.h0(outboundValue)) {
                                        composer.U(-1928756394);
                                        composer.p(false);
                                        // The value is either "profileId::nodeName" or a bare node id or name
                                        List parts = u8.j.s0(outboundValue, new String[]{"::"}, 2, 2);
                                        NodeUi node;
                                        // Two parts require both the source profile id and the
                                        // name to match, and the first node in list order that
                                        // matches wins.
                                        if (parts.size() == 2) {
                                            String sourceProfileId = (String) parts.get(0);
                                            String nodeName = (String) parts.get(1);
                                            Iterator iterator = nodes.iterator();
                                            while (true) {
                                                Object candidate;
                                                if (iterator.hasNext()) {
                                                    candidate = iterator.next();
                                                    NodeUi candidateNode = (NodeUi) candidate;
                                                    if (!m8.k_2.a(candidateNode.getSourceProfileId(), sourceProfileId)
                                                            || !m8.k_2.a(candidateNode.getName(), nodeName)) {
                                                        continue;
                                                    }
                                                } else {
                                                    candidate = null;
                                                }
                                                node = (NodeUi) candidate;
                                                break;
                                            }
                                        } else {
                                            // Without a separator the id is tried first and the
                                            // name only if no id matches; for a value "Alpha"
                                            // where no node has id "Alpha", the first node named
                                            // "Alpha" is used.
                                            Iterator iterator = nodes.iterator();
                                            Object candidate;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    candidate = null;
                                                    break;
                                                }
                                                candidate = iterator.next();
                                            } while (!m8.k_2.a(((NodeUi) candidate).getId(), outboundValue));
                                            node = (NodeUi) candidate;
                                            if (node == null) {
                                                Iterator nameIterator = nodes.iterator();
                                                while (true) {
                                                    Object byName;
                                                    if (nameIterator.hasNext()) {
                                                        byName = nameIterator.next();
                                                        if (!m8.k_2.a(((NodeUi) byName).getName(), outboundValue)) {
                                                            continue;
                                                        }
                                                    } else {
                                                        byName = null;
                                                    }
                                                    node = (NodeUi) byName;
                                                    break;
                                                }
                                            }
                                        }
                                        // Finds the profile whose id matches the node's source
                                        // profile id; when no node was found the ids are compared
                                        // with null instead.
                                        Iterator iterator = profiles.iterator();
                                        Object candidate;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                        } while (!m8.k_2.a(((ProfileUi) candidate).getId(),
                                                node != null ? node.getSourceProfileId() : null));
                                        ProfileUi profile = (ProfileUi) candidate;
                                        String profileName;
                                        if (profile != null) {
                                            profileName = profile.getName();
                                        } else {
                                            profileName = null;
                                        }
                                        // Both a node and a profile name are needed: node "Alpha"
                                        // in profile "Home" gives "Alpha (Home)"; a missing node,
                                        // a missing profile or a null profile name gives the
                                        // not-selected text.
                                        if (node != null && profileName != null) {
                                            composer.U(215015273);
                                            composer.p(false);
                                            outboundLabel = node.getName() + " (" + profileName + ")";
                                        } else {
                                            outboundLabel = ComposeNodeLinker.stringResource(composer, 215016411, R.string.app_rules_not_selected, composer, false);
                                        }
                                        composer.p(false);
                                        composer.p(false);
                                        break;
                                    }
                                    // Reached when outboundValue is null or u8.j.h0 returned true,
                                    // so the row shows the not-selected text.
                                    outboundLabel = ComposeNodeLinker.stringResource(composer, -1925026784, R.string.app_rules_not_selected, composer, false);
                                    composer.p(false);
                                    composer.p(false);
                                    break;
                                case PROFILE:
                                    {
                                        composer.U(-1924328230);
                                        // The profile whose id matches outboundValue supplies the
                                        // label; if none matches or its name is null, the
                                        // unknown-profile text is used instead.
                                        Iterator iterator = profiles.iterator();
                                        Object candidate;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                        } while (!m8.k_2.a(((ProfileUi) candidate).getId(), outboundValue));
                                        ProfileUi profile = (ProfileUi) candidate;
                                        if (profile != null) {
                                            outboundLabel = profile.getName();
                                        } else {
                                            outboundLabel = null;
                                        }
                                        if (outboundLabel == null) {
                                            outboundLabel = ComposeNodeLinker.stringResource(composer, 215020862, R.string.app_rules_unknown_profile, composer, false);
                                        } else {
                                            composer.U(215019560);
                                            composer.p(false);
                                        }
                                        composer.p(false);
                                        composer.p(false);
                                        break;
                                    }
                                // Modes other than the five handled cases call m1.n_2.y() and
                                // leave the render block, so the row returns null.
                                default:
                                    composer.U(214987357);
                                    composer.p(false);
                                    m1.n_2.y();
                                    break render;
                            }
                            // Joins the mode's display text and the label with " - ", e.g. a mode
                            // text "Node" and label "Alpha (Home)" give "Node - Alpha (Home)".
                            String summary = n9.l_2.J(outboundMode.getDisplayNameRes(), composer) + " - " + outboundLabel;
                            // The CustomRuleSelectAction is rebuilt only when composer.f(rule)
                            // returns true or the slot holds emptyValue; otherwise the stored one
                            // is reused.
                            boolean ruleChanged = composer.f(rule);
                            Object remembered = composer.L();
                            if (ruleChanged || remembered == emptyValue) {
                                remembered = new CustomRuleSelectAction(rule, (s0.s0_2) onClick, 1);
                                composer.d0(remembered);
                            }
                            // RuleSummary receives the rule, the computed summary and the
                            // remembered action, then the row returns x7.m_2.a.
                            AppRulesKt.RuleSummary(rule, summary, (l8.a_2) remembered, composer, 0);
                            composer.p(false);
                            return unit;
                        }
                        // Reached only through break render, after m1.n_2.y() has been called.
                        unit = null;
                    }
                    return unit;
                }
        }
    }
}
