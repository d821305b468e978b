/*
 * Renders one row of a lazy node list. For the given index it looks up the NodeUi, works out
 * whether the node is selected or connected, and builds five callbacks through NodeActionHandler,
 * NodeNavigateAction and NodeUiAction. The callbacks are cached in the composer per node id. A
 * per-row visibility flag starts false and drives a 300 ms fade and slide, and the results go to
 * ItemRowHelper.NodeItem with a placement animation. The nodes list, the two id states, the view
 * model, the navigator, the scope and the menu state are shared across all rows built from one
 * instance.
 */
package app.ui.rules;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import app.animation.AnimateUtils;
import app.animation.AnimationDefaults;
import app.animation.AnimationSpecs;
import app.animation.FrameSource;
import app.function.ActionCallback;
import app.function.SuspendFunction2;
import app.kotlin.FunctionBase;
import app.navigation.ComposeOwner;
import app.service.ServiceScope;
import app.ui.nodes.NodeNavigateAction;
import app.util.IntPairUtils;
import app.ui2.ItemRowHelper;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;

import java.util.List;
import java.util.Set;

public final class NodeListItemContent extends FunctionBase implements l8.g_2 {
    public final List nodes;
    public final s0.z1_2 selectedNodeId;
    public final s0.z1_2 connectedNodeIds;
    public final NodeTestViewModel nodeViewModel;
    public final ComposeOwner navigator;
    public final ServiceScope scope;
    public final s0.s0_2 menuState;

    public NodeListItemContent(List list, s0.z1_2 selectedNodeId, s0.z1_2 connectedNodeIds, NodeTestViewModel nodeViewModel, ComposeOwner navigator, ServiceScope scope, s0.s0_2 menuState) {
        // Passes 4, which matches the four arguments that m takes.
        super(4);
        this.nodes = list;
        this.selectedNodeId = selectedNodeId;
        this.connectedNodeIds = connectedNodeIds;
        this.nodeViewModel = nodeViewModel;
        this.navigator = navigator;
        this.scope = scope;
        this.menuState = menuState;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        z.c_2 itemScope = (z.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        s0.o_2 composer = (s0.o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i2 = intValue2;
        // Each two-bit group in the incoming flags is filled only when the caller left it zero: 4
        // or 2 depending on composer.f(itemScope), and 32 or 16 depending on composer.d(index).
        if ((intValue2 & 6) == 0) {
            i2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((i2 & 0x30) == 0) {
            i2 |= composer.d(intValue) ? 32 : 16;
        }
        // Rendering is skipped only when bits 1, 4 and 7 are set and bit 0 is clear, and
        // composer.C() is true. For example, 128 | 2 | 16 = 146 can skip. If the index check gives
        // 32 instead, the masked value is 130, XOR 146 is 16, and the row is rendered.
        if (((i2 & 147) ^ 146) == 0 && composer.C()) {
            composer.P();
        } else {
            // The index must lie within nodes; otherwise List.get throws.
            NodeUi nodeUi = (NodeUi) this.nodes.get(intValue);
            // The U call opened here is paired with composer.p(false) at the end of this branch,
            // and both run on every rendering pass.
            composer.U(-996510098);
            // The selection comes from m8.k_2.a applied to the selected id state and this node's
            // id. The connected flag is plain set membership of the same id.
            boolean isSelected = m8.k_2.a((String) this.selectedNodeId.getValue(), nodeUi.getId());
            boolean contains = ((Set) this.connectedNodeIds.getValue()).contains(nodeUi.getId());
            boolean changed = composer.f(nodeUi.getId());
            Object rememberedValue = composer.L();
            NodeTestViewModel nodeTestViewModel = this.nodeViewModel;
            s0.n0_2 composeEmptyValue = s0.l_2.a;
            // Each callback is rebuilt when composer.f reports a different node id or when nothing
            // has been stored yet. This keeps callbacks from one node from being reused when the
            // same slot shows another node.
            if (changed || rememberedValue == composeEmptyValue) {
                // NodeActionHandler is created with variants 2, 1 and 0 for the first, fourth and
                // fifth callbacks. These three handlers share the view model and node.
                rememberedValue = new NodeActionHandler(nodeTestViewModel, nodeUi, 2);
                composer.d0(rememberedValue);
            }
            ActionCallback actionCallback = (ActionCallback) rememberedValue;
            boolean changed2 = composer.f(nodeUi.getId());
            Object rememberedValue2 = composer.L();
            if (changed2 || rememberedValue2 == composeEmptyValue) {
                rememberedValue2 = new NodeNavigateAction(this.navigator, 6, nodeUi);
                composer.d0(rememberedValue2);
            }
            ActionCallback actionCallback2 = (ActionCallback) rememberedValue2;
            boolean changed3 = composer.f(nodeUi.getId());
            Object rememberedValue3 = composer.L();
            if (changed3 || rememberedValue3 == composeEmptyValue) {
                // The scope is cast to b9.e_2, so a ServiceScope of any other type throws
                // ClassCastException here.
                rememberedValue3 = new NodeUiAction((b9.e_2) this.scope, nodeTestViewModel, nodeUi, this.menuState);
                composer.d0(rememberedValue3);
            }
            ActionCallback actionCallback3 = (ActionCallback) rememberedValue3;
            boolean changed4 = composer.f(nodeUi.getId());
            Object rememberedValue4 = composer.L();
            if (changed4 || rememberedValue4 == composeEmptyValue) {
                rememberedValue4 = new NodeActionHandler(nodeTestViewModel, nodeUi, 1);
                composer.d0(rememberedValue4);
            }
            ActionCallback actionCallback4 = (ActionCallback) rememberedValue4;
            boolean changed5 = composer.f(nodeUi.getId());
            Object rememberedValue5 = composer.L();
            if (changed5 || rememberedValue5 == composeEmptyValue) {
                rememberedValue5 = new NodeActionHandler(nodeTestViewModel, nodeUi, 0);
                composer.d0(rememberedValue5);
            }
            ActionCallback actionCallback5 = (ActionCallback) rememberedValue5;
            Object rememberedValue6 = composer.L();
            // Unlike the callbacks, the visibility state and its SuspendBlock are keyed only on
            // whether anything is stored yet, not on the node id.
            if (rememberedValue6 == composeEmptyValue) {
                rememberedValue6 = s0.d_2.M(Boolean.FALSE, s0.n0_2.i);
                composer.d0(rememberedValue6);
            }
            s0.s0_2 visibleState = (s0.s0_2) rememberedValue6;
            Object rememberedValue7 = composer.L();
            if (rememberedValue7 == composeEmptyValue) {
                rememberedValue7 = new SuspendBlock(0, null, visibleState);
                composer.d0(rememberedValue7);
            }
            // The SuspendBlock holding visibleState is passed to s0.d_2.g with x7.m_2.a as its
            // first argument.
            s0.d_2.g(x7.m_2.a, (SuspendFunction2) rememberedValue7, composer);
            // While visibleState is false, the row targets alpha 0 and a 50 offset. Once it turns
            // true, both animate over 300 ms to alpha 1 and offset 0.
            s0.z1_2 animateFloat = AnimateUtils.animateFloat(((Boolean) visibleState.getValue()).booleanValue() ? 1.0f : 0.0f, AnimationSpecs.tween$default(300, 0, null, 6), "alpha", composer, 3120, 20);
            s0.z1_2 animateFloat2 = AnimateUtils.animateFloat(((Boolean) visibleState.getValue()).booleanValue() ? 0.0f : 50.0f, AnimationSpecs.tween$default(300, 0, null, 6), "translateY", composer, 3120, 20);
            String displayName = nodeUi.getDisplayName();
            String protocolDisplay = nodeUi.getProtocolDisplay();
            Long latencyMs = nodeUi.getLatencyMs();
            long trafficUsed = nodeUi.getTrafficUsed();
            Object defaultSpec = AnimationDefaults.NONE;
            // The current alpha and offset values are read here on each pass and passed to a_2.b
            // together with the item-placement element, so the row fades and slides while the list
            // also animates its position.
            ItemRowHelper.NodeItem(displayName, protocolDisplay, latencyMs, isSelected, contains, trafficUsed, actionCallback, actionCallback2, actionCallback3, actionCallback4, actionCallback5, androidx.compose.ui.graphics.a_2.b(new LazyLayoutAnimateItemElement(null, AnimationSpecs.spring$default(0.0f, 400.0f, new FrameSource(IntPairUtils.pack(1, 1)), 1), null), 0.0f, 0.0f, ((Number) animateFloat.getValue()).floatValue(), ((Number) animateFloat2.getValue()).floatValue(), 0.0f, 0.0f, null, false, 131051), composer, 0, 0);
            composer.p(false);
        }
        return x7.m_2.a;
    }
}
