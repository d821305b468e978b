/*
 * Renders one of four Compose screen bodies from a single three-argument callback, with the
 * integer kind fixed by whichever constructor built the instance. Each constructor stores its
 * arguments in the same nine generic fields, and f casts them back to the types its branch
 * expects, so what a field holds depends on kind. Kind 2 lays out a scrolling column of setting
 * cards for the outbound held in outboundState. For its common-settings card it creates a kind 1
 * instance, which resolves and edits the outbound's detour, detour tag and fast-open flag. Kind 0
 * shows a padded list whose rows come from ListContentLambda. Kind 3 shows a header card followed
 * by a centered indicator, an error message with an action button, or a grid built by
 * SelectionLambda.
 */
package app.ui.rules;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.ui.lists.ListContentLambda;
import app.ui2.ActionLambda;
import app.ui2.ItemRowHelper;
import app.ui2.ScreenContentLambda3;
import app.ui2.SelectionLambda;
import app.ui2.SettingsContent;
import app.ui2.StateSetter;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.ServiceViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Instances are passed where an l8.f_2 callback is expected; the receiver, composer and
 * changed-bits arguments of f arrive as Object and each branch casts them to its own types.
 */
public final class ProbeStrategy implements l8.f_2 {
    /**
     * Selects the branch in f. The List/Set constructor sets 3 (the default case), the all-state
     * constructor sets 0, the Outbound-first constructor sets 1 and the constructor taking a
     * NodeUi sixth sets 2.
     */
    public final int kind;
    /**
     * This and the eight fields below are shared slots whose meaning changes with kind. For
     * example, node holds the state read as nodeState in kind 0, the Outbound being edited in kind
     * 1, the current NodeUi in kind 2 and the error-message state in kind 3.
     */
    public final Object node;
    public final s0.s0_2 outboundState;
    /**
     * Holds the item List in kind 3, a plain state in kinds 0 and 2, and the node-list state
     * searched for the detour target in kind 1.
     */
    public final Object detourState;
    public final s0.z1_2 profilesState;
    /**
     * Holds the selected-item Set in kind 3 and the fallback node-list state in kind 1, used when
     * the primary list is empty.
     */
    public final Object nodesState;
    public final Object nodeUi;
    /**
     * Holds the Boolean state that switches kind 3 to its centered indicator. In kind 1 it
     * supplies the own profile id when the current node has none, and kinds 0 and 2 only pass it
     * on.
     */
    public final s0.z1_2 sourceProfileIdState;
    public final Object contextState;
    public final Object extraState;

    /**
     * Builds the kind 3 variant. detourState carries the grid items, nodesState the selected set,
     * nodeUi the RuleSetViewModel, contextState the Context, extraState the ServiceViewModel and
     * node the error-message state.
     */
    public ProbeStrategy(List detourState, s0.s0_2 profilesState, Set nodesState, RuleSetViewModel nodeUi,
            Context contextState, s0.s0_2 outboundState, s0.s0_2 sourceProfileIdState, s0.s0_2 node,
            ServiceViewModel extraState) {
        this.kind = 3;
        this.detourState = detourState;
        this.profilesState = profilesState;
        this.nodesState = nodesState;
        this.nodeUi = nodeUi;
        this.contextState = contextState;
        this.outboundState = outboundState;
        this.sourceProfileIdState = sourceProfileIdState;
        this.node = node;
        this.extraState = extraState;
    }

    /**
     * Builds the kind 0 variant. Every slot except nodeUi holds a state, and kind 0 hands all of
     * them to ListContentLambda together with the view model.
     */
    public ProbeStrategy(s0.s0_2 profilesState, s0.s0_2 sourceProfileIdState, s0.s0_2 node, RuleSetViewModel nodeUi,
            s0.s0_2 outboundState, s0.s0_2 detourState, s0.s0_2 nodesState, s0.s0_2 contextState,
            s0.s0_2 extraState) {
        this.kind = 0;
        this.profilesState = profilesState;
        this.sourceProfileIdState = sourceProfileIdState;
        this.node = node;
        this.nodeUi = nodeUi;
        this.outboundState = outboundState;
        this.detourState = detourState;
        this.nodesState = nodesState;
        this.contextState = contextState;
        this.extraState = extraState;
    }

    /**
     * Builds the kind 1 variant that kind 2 creates for its common-settings card. The argument
     * order there puts the node-list state into detourState, the fallback list into nodesState,
     * the selected-detour state into contextState and the selector-visibility state into
     * extraState.
     */
    public ProbeStrategy(Outbound node, s0.s0_2 outboundState, s0.s0_2 detourState, s0.z1_2 profilesState,
            s0.s0_2 nodesState, NodeUi nodeUi, s0.z1_2 sourceProfileIdState, s0.s0_2 contextState,
            s0.s0_2 extraState) {
        this.kind = 1;
        this.node = node;
        this.outboundState = outboundState;
        this.detourState = detourState;
        this.profilesState = profilesState;
        this.nodesState = nodesState;
        this.nodeUi = nodeUi;
        this.sourceProfileIdState = sourceProfileIdState;
        this.contextState = contextState;
        this.extraState = extraState;
    }

    /**
     * Builds the kind 2 variant. The NodeUi goes into node, and the state later forwarded as kind
     * 1's selector-visibility flag goes into nodeUi.
     */
    public ProbeStrategy(s0.s0_2 outboundState, s0.s0_2 detourState, s0.s0_2 nodesState, s0.s0_2 profilesState,
            s0.s0_2 contextState, NodeUi node, s0.s0_2 sourceProfileIdState, s0.s0_2 extraState,
            s0.s0_2 nodeUi) {
        this.kind = 2;
        this.outboundState = outboundState;
        this.detourState = detourState;
        this.nodesState = nodesState;
        this.profilesState = profilesState;
        this.contextState = contextState;
        this.node = node;
        this.sourceProfileIdState = sourceProfileIdState;
        this.extraState = extraState;
        this.nodeUi = nodeUi;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        e1.n_2 modifier = e1.n_2.a;
        // Marker compared with each L result below. A match, or a true f/h check on the inputs,
        // makes the branch build a new callback and store it with d0; otherwise the earlier
        // instance is reused.
        s0.n0_2 empty = s0.l_2.a;
        x7.m_2 unit = x7.m_2.a;
        switch (this.kind) {
            case 0: {
                s0.z1_2 nodeState = (s0.z1_2) this.node;
                RuleSetViewModel viewModel = (RuleSetViewModel) this.nodeUi;
                s0.s0_2 detour = (s0.s0_2) this.detourState;
                s0.s0_2 nodes = (s0.s0_2) this.nodesState;
                s0.s0_2 context = (s0.s0_2) this.contextState;
                s0.s0_2 extra = (s0.s0_2) this.extraState;
                y.k0 contentPadding = (y.k0) receiver;
                s0.o_2 composer = (s0.o_2) composerArg;
                int changed = (Integer) changedArg;
                // If bits 1 and 2 of changed are clear, 4 or 2 is ORed in depending on
                // f(contentPadding), and the result is masked with 0x13. For changed = 16 with f
                // false, this gives 18 & 0x13 = 18, so the body is skipped when C() is true. With
                // f true it gives 20 & 0x13 = 16, so the list is rendered.
                if ((((changed & 6) == 0 ? changed | (composer.f(contentPadding) ? 4 : 2) : changed) & 0x13) == 18
                        && composer.C()) {
                    composer.P();
                } else {
                    // Starts from the FillElement b_2.c and applies the incoming contentPadding
                    // through a_2.i.
                    e1.q_2 listModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.b_2.c, contentPadding);
                    float padding = 16;
                    WeakHashMap insetsHolders = y.y0_2.u;
                    // The bottom padding adds 16 to the value obtained through y.c_2.b(...).c().
                    // If that call yields 24, the list gets 16 on left, top and right and 40 at
                    // the bottom.
                    float bottomPadding = y.c_2.b(y.b_2.e(composer).e, composer).c() + padding;
                    y.l0 listPadding = new y.l0(padding, padding, padding, bottomPadding);
                    y.b_2 defaultArrangement = y.j.a;
                    y.g_2 itemSpacing = new y.g_2(padding);
                    s0.z1_2 profiles = this.profilesState;
                    boolean profilesChanged = composer.f(profiles);
                    s0.z1_2 sourceProfileId = this.sourceProfileIdState;
                    // Only profiles, sourceProfileId, nodeState and viewModel are checked. The
                    // other states captured by ListContentLambda therefore come from the instance
                    // built earlier until one of these four triggers a rebuild.
                    boolean anyChanged = profilesChanged | composer.f(sourceProfileId) | composer.f(nodeState)
                            | composer.h(viewModel);
                    Object listContent = composer.L();
                    if (anyChanged || listContent == empty) {
                        listContent = new ListContentLambda(this.outboundState, profiles, viewModel, sourceProfileId,
                                nodeState, detour, nodes, context, extra, 1);
                        composer.d0(listContent);
                    }
                    // Passes the cached lambda as the list content, together with the padding and
                    // the 16-unit spacing between items.
                    n0.c_2.d(listModifier, null, listPadding, false, itemSpacing, null, null, false,
                            (l8.c_2) listContent, composer, 24576, 234);
                }
                return unit;
            }
            case 1: {
                Outbound outbound = (Outbound) this.node;
                s0.z1_2 nodeListState = (s0.s0_2) this.detourState;
                s0.z1_2 fallbackNodesState = (s0.s0_2) this.nodesState;
                NodeUi currentNode = (NodeUi) this.nodeUi;
                s0.s0_2 selectedDetourState = (s0.s0_2) this.contextState;
                s0.s0_2 showSelectorState = (s0.s0_2) this.extraState;
                s0.o_2 composer = (s0.o_2) composerArg;
                int changed = (Integer) changedArg;
                // For changed = 16 (bit 16 set, bit 1 clear) the body may be skipped when C() is
                // true; changed = 17 always renders.
                if ((changed & 0x11) == 16 && composer.C()) {
                    composer.P();
                } else {
                    // This localized text becomes the label when no detour is stored, or when the
                    // stored value fails the h0 check.
                    String noneText = n9.l_2.J(R.string.common_none, composer);
                    String detour = outbound.getDetour();
                    NodeUi detourNode;
                    // A null detour, or one that fails the h0 check, resolves to no node and skips
                    // all three searches.
                    if (detour != null && !u8.j.h0(detour)) {
                        // A detour is stored either as "profileId::name", as a node id or as a node name
                        List parts = u8.j.s0(detour, new String[]{"::"}, 2, 2);
                        // For "p1::Tokyo" a node must match both source profile id "p1" and name
                        // "Tokyo". The loop stops at the first match, and a miss leaves detourNode
                        // null.
                        if (parts.size() == 2) {
                            String profileId = (String) parts.get(0);
                            String nodeName = (String) parts.get(1);
                            detourNode = null;
                            Iterator iterator = ((List) nodeListState.getValue()).iterator();
                            while (iterator.hasNext()) {
                                NodeUi candidate = (NodeUi) iterator.next();
                                if (m8.k_2.a(candidate.getSourceProfileId(), profileId)
                                        && m8.k_2.a(candidate.getName(), nodeName)) {
                                    detourNode = candidate;
                                    break;
                                }
                            }
                        } else {
                            // Without two parts, an id match is tried across the whole list first,
                            // and a name match only if none is found. A node whose id equals the
                            // stored string therefore wins over a node that merely has that name.
                            detourNode = null;
                            Iterator iterator = ((List) nodeListState.getValue()).iterator();
                            while (iterator.hasNext()) {
                                NodeUi candidate = (NodeUi) iterator.next();
                                if (m8.k_2.a(candidate.getId(), detour)) {
                                    detourNode = candidate;
                                    break;
                                }
                            }
                            if (detourNode == null) {
                                Iterator byName = ((List) nodeListState.getValue()).iterator();
                                while (byName.hasNext()) {
                                    NodeUi candidate = (NodeUi) byName.next();
                                    if (m8.k_2.a(candidate.getName(), detour)) {
                                        detourNode = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        detourNode = null;
                    }
                    String currentDetour = outbound.getDetour();
                    s0.z1_2 profiles = this.profilesState;
                    String detourLabel;
                    // Label rules: for node "Tokyo" whose profile is named "Home" the label is
                    // "Tokyo (Home)". With no matching profile, or a profile name failing h0, it
                    // is just "Tokyo". A stored detour that resolves to nothing is shown as the
                    // raw stored string.
                    if (currentDetour != null && !u8.j.h0(currentDetour)) {
                        if (detourNode != null) {
                            ProfileUi profile = null;
                            Iterator iterator = ((List) profiles.getValue()).iterator();
                            while (iterator.hasNext()) {
                                ProfileUi candidate = (ProfileUi) iterator.next();
                                if (m8.k_2.a(candidate.getId(), detourNode.getSourceProfileId())) {
                                    profile = candidate;
                                    break;
                                }
                            }
                            String profileName;
                            if (profile != null) {
                                profileName = profile.getName();
                            } else {
                                profileName = null;
                            }
                            if (profileName != null && !u8.j.h0(profileName)) {
                                detourLabel = detourNode.getName() + " (" + profileName + ")";
                            } else {
                                detourLabel = detourNode.getName();
                            }
                        } else {
                            detourLabel = outbound.getDetour();
                            if (detourLabel == null) {
                                detourLabel = noneText;
                            }
                        }
                    } else {
                        detourLabel = noneText;
                    }
                    // An empty primary list is treated like a missing one, so candidates then come
                    // from the list in fallbackNodesState.
                    List nodes = (List) nodeListState.getValue();
                    if (nodes.isEmpty()) {
                        nodes = null;
                    }
                    List source = nodes == null ? (List) fallbackNodesState.getValue() : nodes;
                    // Every node except the one being edited can act as detour
                    ArrayList candidates = new ArrayList<>();
                    Iterator iterator = source.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        NodeUi candidate = (NodeUi) item;
                        // A node is left out only when its name equals the outbound's tag and its
                        // profile id equals the editing node's own id. If currentNode or its
                        // profile id is null, sourceProfileIdState supplies that id. A node with
                        // the same name from another profile stays selectable.
                        if (m8.k_2.a(candidate.getName(), outbound.getTag())) {
                            String sourceProfileId = candidate.getSourceProfileId();
                            String ownProfileId;
                            if (currentNode == null || (ownProfileId = currentNode.getSourceProfileId()) == null) {
                                ownProfileId = (String) this.sourceProfileIdState.getValue();
                            }
                            if (m8.k_2.a(sourceProfileId, ownProfileId)) {
                                continue;
                            }
                        }
                        candidates.add(item);
                    }
                    String selectedKey;
                    // Rebuilds the key in the same "profileId::name" form that the two-part branch
                    // above matches; it stays null when the detour did not resolve.
                    if (detourNode != null) {
                        selectedKey = detourNode.getSourceProfileId() + "::" + detourNode.getName();
                    } else {
                        selectedKey = null;
                    }
                    String proxyTitle = n9.l_2.J(R.string.node_detail_detour_proxy, composer);
                    String proxySubtitle = n9.l_2.J(R.string.node_detail_detour_proxy_subtitle, composer);
                    r1.e_2 proxyIcon = n0.d_2.p();
                    // The click callback captures the selected key and the two selector states,
                    // and is rebuilt whenever the f check on selectedKey is true.
                    boolean keyChanged = composer.f(selectedKey);
                    Object onProxyClick = composer.L();
                    if (keyChanged || onProxyClick == empty) {
                        onProxyClick = new ProviderKeyImpl(selectedKey, selectedDetourState, showSelectorState, 0);
                        composer.d0(onProxyClick);
                    }
                    ItemRowHelper.ClickableSettingItem(proxyTitle, proxySubtitle, proxyIcon, detourLabel, false,
                            (l8.a_2) onProxyClick, null, composer, 0, 80);
                    // The selector opens only while the visibility state is true. Each path opens
                    // a group under its own U key, and both are closed by the single p(false)
                    // after this if/else.
                    if ((Boolean) showSelectorState.getValue()) {
                        composer.U(-989750560);
                        List profileList = (List) profiles.getValue();
                        String selectedDetour = (String) selectedDetourState.getValue();
                        Object onSelect = composer.L();
                        // Built only when the slot returns the empty marker, because this
                        // StateSetter captures nothing but the selected-detour state object.
                        if (onSelect == empty) {
                            onSelect = new StateSetter(selectedDetourState, 20);
                            composer.d0(onSelect);
                        }
                        // The confirm callback captures the outbound, the selected-detour state,
                        // outboundState and the visibility state. It is rebuilt when outboundState
                        // or the outbound instance fails its check.
                        boolean confirmChanged = composer.f(this.outboundState) | composer.h(outbound);
                        Object onConfirm = composer.L();
                        if (confirmChanged || onConfirm == empty) {
                            onConfirm = new ActionLambda(outbound, selectedDetourState, this.outboundState,
                                    showSelectorState);
                            composer.d0(onConfirm);
                        }
                        Object onDismiss = composer.L();
                        if (onDismiss == empty) {
                            onDismiss = new BooleanStateSetter(showSelectorState, 23);
                            composer.d0(onDismiss);
                        }
                        AppRuleContent.GroupedNodeList(profileList, candidates, selectedDetour, (l8.c_2) onSelect,
                                (l8.a_2) onConfirm, (l8.a_2) onDismiss, composer, 199680);
                    } else {
                        composer.U(-1029060017);
                    }
                    composer.p(false);
                    String tagTitle = n9.l_2.J(R.string.node_detail_detour_tag, composer);
                    String detourTag = outbound.getDetour();
                    // The tag row shows the raw stored detour string, or an empty string when it
                    // is null, next to the resolved label shown by the proxy row.
                    String tagValue = detourTag == null ? "" : detourTag;
                    r1.e_2 tagIcon = n0.d_2.p();
                    String tagSubtitle = n9.l_2.J(R.string.node_detail_detour_tag_subtitle, composer);
                    boolean tagChanged = composer.f(this.outboundState) | composer.h(outbound);
                    Object onTagChange = composer.L();
                    if (tagChanged || onTagChange == empty) {
                        // Tag edits and the fast-open switch below use separate OutboundSetter
                        // instances, created with 2 and 3 respectively; each is rebuilt on the
                        // same outboundState/outbound checks.
                        onTagChange = new OutboundSetter(outbound, this.outboundState, 2);
                        composer.d0(onTagChange);
                    }
                    ItemRowHelper.EditableTextItem(tagTitle, tagValue, (l8.c_2) onTagChange, tagIcon, tagSubtitle,
                            composer, 0, 0);
                    String fastOpenTitle = n9.l_2.J(R.string.node_detail_tcp_fast_open, composer);
                    // The switch is on only when getTcpFastOpen equals Boolean.TRUE; a null or
                    // false value both show it off.
                    boolean fastOpen = m8.k_2.a(outbound.getTcpFastOpen(), Boolean.TRUE);
                    r1.e_2 fastOpenIcon = n9.l_2.p();
                    boolean fastOpenChanged = composer.f(this.outboundState) | composer.h(outbound);
                    Object onFastOpenChange = composer.L();
                    if (fastOpenChanged || onFastOpenChange == empty) {
                        onFastOpenChange = new OutboundSetter(outbound, this.outboundState, 3);
                        composer.d0(onFastOpenChange);
                    }
                    ItemRowHelper.SwitchSettingItem(fastOpenTitle, null, fastOpenIcon, fastOpen,
                            (l8.c_2) onFastOpenChange, composer, 0, 2);
                }
                return unit;
            }
            case 2: {
                s0.s0_2 detour = (s0.s0_2) this.detourState;
                s0.s0_2 nodes = (s0.s0_2) this.nodesState;
                s0.s0_2 context = (s0.s0_2) this.contextState;
                NodeUi currentNode = (NodeUi) this.node;
                s0.s0_2 extra = (s0.s0_2) this.extraState;
                s0.s0_2 nodeUiState = (s0.s0_2) this.nodeUi;
                y.k0 contentPadding = (y.k0) receiver;
                s0.o_2 composer = (s0.o_2) composerArg;
                int changed = (Integer) changedArg;
                // Uses the same skip test as kind 0.
                if ((((changed & 6) == 0 ? changed | (composer.f(contentPadding) ? 4 : 2) : changed) & 0x13) == 18
                        && composer.C()) {
                    composer.P();
                } else {
                    // Applies contentPadding to the FillElement and passes the result through
                    // n0.c_2.S with n0.c_2.L(composer); 16 units of padding are added next.
                    e1.q_2 scrollModifier = n0.c_2.S(androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.b_2.c, contentPadding), n0.c_2.L(composer));
                    float padding = 16;
                    e1.q_2 columnModifier = y.c_2.f(androidx.compose.foundation.layout.a_2.j(scrollModifier, padding));
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    // Inline column setup. The key hash, locals and materialized modifier are
                    // captured before Y, l is called when O is true and g0 otherwise, and then the
                    // measure policy, locals and modifier are written through s0.d_2.U. The key
                    // hash is written only when O is true or the slot value differs.
                    int keyHash = composer.P;
                    a1.f_2 compositionLocals = composer.m();
                    e1.q_2 materializedModifier = e1.a_2.c(columnModifier, composer);
                    d2.n_2 nodeConstructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(compositionLocals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materializedModifier, d2.i_2.c, composer);
                    s0.s0_2 outboundStateRef = this.outboundState;
                    Outbound outbound = (Outbound) outboundStateRef.getValue();
                    // With no outbound, a single card with emptyNodeContent is drawn and all typed
                    // sections are omitted.
                    if (outbound == null) {
                        composer.U(-1894377062);
                        ItemRowHelper.SettingsGroupCard(null, null, AppRuleContent.emptyNodeContent, composer, 384, 3);
                        composer.p(false);
                    } else {
                        composer.U(-1893370585);
                        // The type string decides which optional sections follow. "trojan" gets
                        // transport, TLS and mux; "shadowsocks" gets transport and mux but no TLS;
                        // "wireguard" or "ssh" get none of the three.
                        String type = outbound.getType();
                        ItemRowHelper.SettingsGroupCard(null, null,
                                a1.h_2.b(-89371813, new OutboundLambda(outbound, outboundStateRef, 2), composer),
                                composer, 384, 3);
                        // A 16-unit spacer separates each pair of consecutive cards.
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, padding), composer);
                        NodeScreens.PaddedText(n9.l_2.J(R.string.node_detail_server_settings, composer), composer, 0);
                        ItemRowHelper.SettingsGroupCard(null, null,
                                a1.h_2.b(-2111720942, new SettingsContent(type, outbound, outboundStateRef, detour, 3),
                                        composer),
                                composer, 384, 3);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, padding), composer);
                        // Each optional section opens a group under its own U key. All three else
                        // paths share one key, and the p(false) after each if/else closes
                        // whichever group was opened.
                        if (n0.c_2.F(new String[]{"vmess", "vless", "trojan", "shadowsocks"}).contains(type)) {
                            composer.U(-1891956520);
                            NodeScreens.PaddedText(n9.l_2.J(R.string.node_detail_transport_settings, composer),
                                    composer, 0);
                            ItemRowHelper.SettingsGroupCard(null, null,
                                    a1.h_2.b(-172959690, new OutboundLambda(outbound, outboundStateRef, 0), composer),
                                    composer, 384, 3);
                        } else {
                            composer.U(-1907869161);
                        }
                        composer.p(false);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, padding), composer);
                        // TLS is offered for every type except the three listed, so types outside
                        // both lists still get a TLS card.
                        if (!n0.c_2.F(new String[]{"wireguard", "ssh", "shadowsocks"}).contains(type)) {
                            composer.U(-1882509580);
                            NodeScreens.PaddedText(n9.l_2.J(R.string.node_detail_tls_settings, composer), composer, 0);
                            ItemRowHelper.SettingsGroupCard(null, null,
                                    a1.h_2.b(-835292115, new TlsSettingsLambda(outbound, type, outboundStateRef),
                                            composer),
                                    composer, 384, 3);
                        } else {
                            composer.U(-1907869161);
                        }
                        composer.p(false);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, padding), composer);
                        if (n0.c_2.F(new String[]{"vmess", "vless", "trojan", "shadowsocks"}).contains(type)) {
                            composer.U(-1873653903);
                            NodeScreens.PaddedText(n9.l_2.J(R.string.node_detail_mux_settings, composer), composer, 0);
                            ItemRowHelper.SettingsGroupCard(null, null,
                                    a1.h_2.b(91462638, new OutboundLambda(outbound, outboundStateRef, 1), composer),
                                    composer, 384, 3);
                        } else {
                            composer.U(-1907869161);
                        }
                        composer.p(false);
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, padding), composer);
                        NodeScreens.PaddedText(n9.l_2.J(R.string.node_detail_common_settings, composer), composer, 0);
                        // The common-settings card hosts a nested kind 1 instance. Its argument
                        // order maps nodes to the node-list slot, context to the fallback list,
                        // extra to the selected-detour slot and nodeUiState to the
                        // selector-visibility slot.
                        ItemRowHelper.SettingsGroupCard(null, null,
                                a1.h_2.b(-1184966189, new ProbeStrategy(outbound, outboundStateRef, nodes,
                                        this.profilesState, context, currentNode, this.sourceProfileIdState, extra,
                                        nodeUiState), composer),
                                composer, 384, 3);
                        // A final 32-unit spacer follows. The p(false) after it closes the group
                        // from the non-null branch, and the p(true) outside the if/else closes the
                        // column begun with Y.
                        y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 32), composer);
                        composer.p(false);
                    }
                    composer.p(true);
                }
                return unit;
            }
            default: {
                List items = (List) this.detourState;
                Set selectedItems = (Set) this.nodesState;
                RuleSetViewModel viewModel = (RuleSetViewModel) this.nodeUi;
                Context context = (Context) this.contextState;
                s0.z1_2 errorState = (s0.z1_2) this.node;
                ServiceViewModel serviceViewModel = (ServiceViewModel) this.extraState;
                y.k0 contentPadding = (y.k0) receiver;
                s0.o_2 composer = (s0.o_2) composerArg;
                int changed = (Integer) changedArg;
                // This alignment centers both the indicator box and the error box below.
                e1.i_2 center = e1.b_2.h;
                if ((((changed & 6) == 0 ? changed | (composer.f(contentPadding) ? 4 : 2) : changed) & 0x13) == 18
                        && composer.C()) {
                    composer.P();
                } else {
                    // Uses the same node setup sequence as kind 2, but without scrolling or extra
                    // padding on the outer column.
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.c;
                    e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, contentPadding);
                    y.d_2 topArrangement = y.j.c;
                    y.s_2 columnPolicy = y.q_2.a(topArrangement, e1.b_2.p, composer, 0);
                    int keyHash = composer.P;
                    a1.f_2 compositionLocals = composer.m();
                    e1.q_2 materializedModifier = e1.a_2.c(paddedModifier, composer);
                    d2.n_2 nodeConstructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    d2.h_2 setMeasurePolicy = d2.i_2.e;
                    s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
                    d2.h_2 setCompositionLocals = d2.i_2.d;
                    s0.d_2.U(compositionLocals, setCompositionLocals, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                    }
                    d2.h_2 setModifier = d2.i_2.c;
                    s0.d_2.U(materializedModifier, setModifier, composer);
                    float padding = 16;
                    // The header card is always drawn first with 16 units of padding; only the
                    // content under it changes.
                    ItemRowHelper.SettingsGroupCard(androidx.compose.foundation.layout.a_2.j(modifier, padding), null,
                            a1.h_2.b(-2109423098, new ScreenContentLambda3(this.outboundState, 8), composer),
                            composer, 390, 2);
                    // Branch order matters: a true Boolean state shows the indicator even when an
                    // error is also set, and the grid appears only when neither applies.
                    if ((Boolean) this.sourceProfileIdState.getValue()) {
                        composer.U(1277919000);
                        // The box fills the available space and centers its single child; its own
                        // node setup follows the outer column's pattern.
                        b2.f0_2 boxPolicy = y.n_2.e(center, false);
                        int boxKeyHash = composer.P;
                        a1.f_2 boxLocals = composer.m();
                        e1.q_2 boxModifier = e1.a_2.c(fillMaxSize, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(boxPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(boxLocals, setCompositionLocals, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), boxKeyHash)) {
                            a5.a_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        s0.d_2.U(boxModifier, setModifier, composer);
                        p0.r3_2.b(null, ((p0.w0_2) composer.k(p0.y0_2.a)).a, 0.0F, 0L, 0, composer, 0, 29);
                        // Closes the box node and then the group from U(1277919000), in that
                        // order.
                        composer.p(true);
                        composer.p(false);
                    } else if (errorState.getValue() != null) {
                        composer.U(1278168705);
                        // The message comes from the same state just found non-null; a null value
                        // would become an empty string.
                        String error = (String) errorState.getValue();
                        String message = error == null ? "" : error;
                        b2.f0_2 boxPolicy = y.n_2.e(center, false);
                        int boxKeyHash = composer.P;
                        a1.f_2 boxLocals = composer.m();
                        e1.q_2 boxModifier = e1.a_2.c(fillMaxSize, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(boxPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(boxLocals, setCompositionLocals, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), boxKeyHash)) {
                            a5.a_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        s0.d_2.U(boxModifier, setModifier, composer);
                        // Nests a column inside the centered box, so the message text and the
                        // action button stack vertically.
                        y.s_2 errorColumnPolicy = y.q_2.a(topArrangement, e1.b_2.q, composer, 48);
                        int errorKeyHash = composer.P;
                        a1.f_2 errorLocals = composer.m();
                        e1.q_2 errorModifier = e1.a_2.c(modifier, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(errorColumnPolicy, setMeasurePolicy, composer);
                        s0.d_2.U(errorLocals, setCompositionLocals, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), errorKeyHash)) {
                            a5.a_2.l(errorKeyHash, composer, errorKeyHash, setKeyHash);
                        }
                        s0.d_2.U(errorModifier, setModifier, composer);
                        p0.g5_2.b(message, null, ((p0.w0_2) composer.k(p0.y0_2.a)).w, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 131066);
                        // The button action wraps the ServiceViewModel and is rebuilt when
                        // h(serviceViewModel) is true.
                        boolean viewModelChanged = composer.h(serviceViewModel);
                        Object onErrorAction = composer.L();
                        if (viewModelChanged || onErrorAction == empty) {
                            onErrorAction = new ServiceStopAction(serviceViewModel, 1);
                            composer.d0(onErrorAction);
                        }
                        p0.w3_2.b((l8.a_2) onErrorAction, null, false, null, null, null, null, null,
                                AppRuleContent.errorActionContent, composer, 805306368, 510);
                        // Closes the inner column, then the box, then the group from
                        // U(1278168705).
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.U(1278784117);
                        // The grid uses a0.b_2 built from 300, the same inset-based bottom padding
                        // as kind 0, and 12-unit spacing in both directions.
                        a0.b_2 gridColumns = new a0.b_2(300);
                        e1.q_2 gridModifier = y.t_2.a(modifier);
                        WeakHashMap insetsHolders = y.y0_2.u;
                        float bottomPadding = y.c_2.b(y.b_2.e(composer).e, composer).c() + padding;
                        y.l0 gridPadding = new y.l0(padding, padding, padding, bottomPadding);
                        float spacing = 12;
                        y.g_2 itemSpacing = new y.g_2(spacing);
                        y.g_2 lineSpacing = new y.g_2(spacing);
                        boolean itemsChanged = composer.h(items);
                        s0.z1_2 profiles = this.profilesState;
                        // Grid content is rebuilt when any of the items, profiles, selected set,
                        // view model or Context fails its check, or when the slot is empty.
                        boolean anyChanged = itemsChanged | composer.f(profiles) | composer.h(selectedItems)
                                | composer.h(viewModel) | composer.h(context);
                        Object gridContent = composer.L();
                        if (anyChanged || gridContent == empty) {
                            gridContent = new SelectionLambda(items, selectedItems, viewModel, context, profiles);
                            composer.d0(gridContent);
                        }
                        a.a_2.a(gridColumns, gridModifier, null, gridPadding, lineSpacing, itemSpacing, null, false,
                                (l8.c_2) gridContent, composer, 1769472);
                        composer.p(false);
                    }
                    // Closes the outer column begun before the header card; every branch above has
                    // already closed its own nodes and group.
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
