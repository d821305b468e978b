/*
 * Packs many unrelated zero-argument callbacks into one class. The constructor stores a captured
 * object and an integer kind, and invoke() switches on that kind, casts the captured object to the
 * type that branch expects and runs its action. The branches cover layout, draw and semantics
 * invalidation, observer notification, composition-local refresh, and small factories for holders,
 * states, sizes, input connections and an image loader. Each branch works only from the captured
 * object and static helpers, so an instance is tied to one action for its whole life. A kind
 * paired with a captured object of the wrong type fails with ClassCastException when invoked.
 */
package androidx.lifecycle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import lazyitems.SaveableStoreHolder;

import state.ScrollValueState;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;

public final class p0_2 extends internal.FunctionBase implements callbacks.ActionCallback {
    /**
     * Selects the branch of invoke(): values 0 to 28 each have their own case, and any other value
     * reaches the default branch, which treats f as a Context.
     */
    public final int e;
    /**
     * The captured object; the runtime type it must have depends entirely on e.
     */
    public final Object f;
    public p0_2(Object captured, int kind) { super(0); this.e = kind; this.f = captured; }
    /**
     * Fixes the kind at 23, whose branch invokes the wrapped callback and turns an
     * SSLPeerUnverifiedException into an empty list.
     */
    public p0_2(callbacks.ActionCallback captured) { super(0); this.e = 23; this.f = (internal.FunctionBase) captured; }

    @Override
    public final Object invoke() {
        switch (this.e) {
            // q0_2 passes an instance of this kind, built from its owner, to the ServiceLock whose
            // value it later reads as an r0_2.
            case 0: { return o0_2.i((b1_2) this.f);
            }
            case 1: { lazyitems.LazyItemNode itemNode = ((androidx.compose.foundation.lazy.layout.a_2) this.f).j;
                // The item node can be absent, and in that case nothing is redrawn.
                if (itemNode != null) {
                    nodes.LayoutNodeUtils.invalidateDraw(itemNode);
                }
                return Unit.INSTANCE;
            }
            case 2: { saveable.SaveableStore store = (saveable.SaveableStore) this.f;
                collections.EmptyMapHolder emptyMap = collections.EmptyMapHolder.INSTANCE;
                return new SaveableStoreHolder(store, emptyMap);
            }
            case 3: { saveable.SaveableValueHolder holder = (saveable.SaveableValueHolder) this.f;
                saveable.ValueSaver saver = holder.saver;
                Object value = holder.value;
                // A null value counts as uninitialised, so the save is skipped and
                // throwIllegalState is reached instead; null is returned only if that helper
                // returns normally.
                if (value != null) return saver.save(holder, value);
                errors.CoroutineErrors.throwIllegalState("Value should be initialized");
                return null;
            }
            case 4: { layout.SubcomposeState hostState = ((layout.SubcomposeHost) this.f).getState();
                nodes.TreeNode root = hostState.root;
                // The entry count of the root's local map acts as the hash. When it differs from
                // the hash recorded in the state, every slot is flagged for forced recomposition.
                int hash = ((vectors.LocalMap) root.getLocalMap()).entries.count;
                if (hostState.compositionHash != hash) {
                    Iterator it = hostState.slots.entrySet().iterator();
                    while (it.hasNext()) ((layout.SlotInfo) ((Map.Entry) it.next()).getValue()).forceRecompose = true;
                    // A remeasure is requested only when none is already pending, which avoids
                    // duplicate requests.
                    if (!root.delegate.measurePending) nodes.TreeNode.requestRemeasure(root, false, 7);
                }
                return Unit.INSTANCE;
            }
            // The whole notification pass repeats for as long as drainChanges returns true, so
            // work it reports is delivered before this branch returns.
            case 5: { do {
                    observers.ObserverRegistry registry = (observers.ObserverRegistry) this.f;
                    // The scopes vector serves as the lock. Java monitors are reentrant, so a
                    // nested call from inside onChanged on the same thread would get in; the
                    // sending flag makes such a call skip delivery.
                    synchronized (registry.scopes) {
                        if (!registry.sending) {
                            registry.sending = true;
                            try {
                                vectors.ItemVector scopes = registry.scopes;
                                int scopeCount = scopes.size;
                                if (scopeCount > 0) {
                                    Object[] scopeArray = scopes.content;
                                    int index = 0;
                                    do {
                                        observers.ScopeEntry scopeEntry = (observers.ScopeEntry) scopeArray[index];
                                        scatter.HashedSet invalidated = scopeEntry.invalidated;
                                        callbacks.ComposeFunction1 onChanged = scopeEntry.onChanged;
                                        Object[] members = invalidated.elements;
                                        long[] metadata = invalidated.metadata;
                                        // The metadata array holds one long for every eight slots.
                                        // With a length of 3, lastGroup is 1, so groups 0 and 1
                                        // are scanned; a length below 2 skips the scan entirely.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            // Walk the metadata words eight slots at a time, visiting occupied slots only.
                                            while (true) {
                                                long word = metadata[group];
                                                // A word for which the masked expression equals the
                                                // constant is skipped as a whole; any other word is
                                                // scanned byte by byte.
                                                if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                    // Gives 8 while group is below lastGroup and 7 on
                                                    // the last group. For group 1 and lastGroup 1 the
                                                    // difference is 0, its complement is -1, the
                                                    // unsigned shift yields 1, and 8 - 1 = 7.
                                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                                    for (int slot = 0; slot < slotCount; slot++) {
                                                        // A low byte below 128 marks an occupied slot, and
                                                        // its member at index group*8+slot is passed to
                                                        // onChanged.
                                                        if ((255 & word) < 128) {
                                                            onChanged.call(members[(group << 3) + slot]);
                                                        }
                                                        // Moves the next slot's byte into the low position
                                                        // for the next test.
                                                        word >>= 8;
                                                    }
                                                    // Only the last group is partial, so the scan stops
                                                    // once it has been processed.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // The set is cleared after its members are notified, so
                                        // each invalidation is delivered once per pass.
                                        invalidated.clear();
                                        index++;
                                    } while (index < scopeCount);
                                }
                            } finally {
                                // Resetting in finally means an exception thrown from onChanged
                                // cannot leave later passes skipped.
                                registry.sending = false;
                            }
                        }
                    }
                } while (observers.ObserverRegistry.drainChanges((observers.ObserverRegistry) this.f));
                return Unit.INSTANCE;
            }
            case 6: { locals.LocalManager manager = (locals.LocalManager) this.f;
                vectors.ItemVector removedKeys = manager.removedKeys;
                vectors.ItemVector removedNodes = manager.removedNodes;
                vectors.ItemVector insertedKeys = manager.insertedKeys;
                manager.invalidateScheduled = false;
                // Consumers found through both lists are collected here, so each distinct consumer
                // is refreshed only once, even when several nodes or keys reach it.
                HashSet hashSet = new HashSet();
                vectors.ItemVector insertedNodes = manager.insertedNodes;
                int insertedCount = insertedNodes.size;
                if (insertedCount > 0) {
                    Object[] insertedArray = insertedNodes.content;
                    int insertedIndex = 0;
                    do {
                        nodes.TreeNode node = (nodes.TreeNode) insertedArray[insertedIndex];
                        // insertedKeys is read in step with insertedNodes by index, so the two
                        // vectors must stay the same length.
                        locals.LocalKey key = (locals.LocalKey) insertedKeys.content[insertedIndex];
                        modifier.NodeBase head = (modifier.NodeBase) node.nodes.head;
                        // Detached heads are skipped, but their entries are still cleared below
                        // along with the rest.
                        if (head.attached) {
                            locals.LocalManager.invalidateConsumers(head, key, hashSet);
                        }
                        insertedIndex++;
                    } while (insertedIndex < insertedCount);
                }
                insertedNodes.clear();
                insertedKeys.clear();
                int removedCount = removedNodes.size;
                if (removedCount > 0) {
                    Object[] removedArray = removedNodes.content;
                    int removedIndex = 0;
                    do {
                        // removedKeys pairs with removedNodes by index in the same way, and each
                        // removed entry must be a ConsumerNode.
                        modifier.NodeBase removed = (nodes.ConsumerNode) removedArray[removedIndex];
                        locals.LocalKey key = (locals.LocalKey) removedKeys.content[removedIndex];
                        if (removed.attached) {
                            locals.LocalManager.invalidateConsumers(removed, key, hashSet);
                        }
                        removedIndex++;
                    } while (removedIndex < removedCount);
                }
                removedNodes.clear();
                removedKeys.clear();
                Iterator it2 = hashSet.iterator();
                while (it2.hasNext()) ((nodes.ConsumerNode) it2.next()).refreshConsumer();
                return Unit.INSTANCE;
            }
            case 7: { popup.PopupWindowView popupView = (popup.PopupWindowView) this.f;
                layout.TextLayout coordinates = popup.PopupWindowView.getParentCoordinates(popupView);
                // Returns true only when the parent coordinates exist and are attached and the
                // popup content size is known. A missing parent gives false without the size being
                // read.
                return (coordinates != null && coordinates.isAttached()) && popupView.getPopupContentSize_bOM6tXw() != null;
            }
            case 8: { toggle.ToggleNode toggleNode = (toggle.ToggleNode) this.f;
                // Passes the negated value to the callback instead of changing the field directly.
                toggleNode.onValueChange.call(!toggleNode.value);
                return Unit.INSTANCE;
            }
            case 9: { nodes.DelegateState delegateState = ((nodes.TreeNode) this.f).delegate;
                nodes.MeasurePass measurePass = delegateState.measurePass;
                measurePass.needsRelayout = true;
                nodes.LookaheadPass lookaheadPass = delegateState.lookaheadPass;
                // The lookahead pass is optional, so only the main measure pass is sure to be
                // flagged.
                if (lookaheadPass != null) {
                    lookaheadPass.needsRelayout = true;
                }
                return Unit.INSTANCE;
            }
            case 10: { nodes.MeasurePass pass = (nodes.MeasurePass) this.f;
                nodes.DelegateState delegateState = pass.delegate;
                nodes.TreeNode node = delegateState.node;
                // The place order counter restarts at zero before the children are placed again.
                delegateState.nextPlaceOrder = 0;
                {
                    vectors.ItemVector v = delegateState.node.getChildren();
                    {
                        Object[] children = v.content;
                        int index = 0;
                        int remaining = v.size;
                        for (;;) {
                            int left = remaining - 1;
                            if (remaining > 0) {
                                nodes.MeasurePass child = ((nodes.TreeNode) children[index]).delegate.measurePass;
                                // Each child's order is saved and then reset to Integer.MAX_VALUE,
                                // so after placement any child still at that value was not placed
                                // in this pass.
                                child.previousPlaceOrder = child.placeOrder;
                                child.placeOrder = Integer.MAX_VALUE;
                                child.isPlaced = false;
                                if (child.usageState == 2) child.usageState = 3;
                                index++;
                                remaining = left;
                            } else {
                                break;
                            }
                        }
                    }
                }
                {
                    vectors.ItemVector v2 = node.getChildren();
                    {
                        Object[] children = v2.content;
                        int index = 0;
                        int remaining = v2.size;
                        for (;;) {
                            int left = remaining - 1;
                            if (remaining > 0) {
                                ((nodes.TreeNode) children[index]).delegate.measurePass.alignment.usedDuringLayout = false;
                                index++;
                                remaining = left;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Placement must run between the resets above and the comparisons below; moving it
                // would compare stale orders.
                pass.getInnerCoordinator().getMeasureResult().placeChildren();
                {
                    vectors.ItemVector v3 = node.getChildren();
                    {
                        Object[] children = v3.content;
                        int index = 0;
                        int remaining = v3.size;
                        for (;;) {
                            int left = remaining - 1;
                            if (remaining > 0) {
                                nodes.TreeNode child = (nodes.TreeNode) children[index];
                                // A changed order triggers reorder handling on the parent. For
                                // example, a previous order of 2 against a current MAX_VALUE both
                                // reorders the parent and marks the child as not placed.
                                if (child.delegate.measurePass.previousPlaceOrder != child.getPlaceOrder()) {
                                    node.onOrderChanged();
                                    node.invalidateOrder();
                                    if (child.getPlaceOrder() == Integer.MAX_VALUE) {
                                        child.delegate.measurePass.markNotPlaced();
                                    }
                                }
                                index++;
                                remaining = left;
                            } else {
                                break;
                            }
                        }
                    }
                }
                {
                    vectors.ItemVector v4 = node.getChildren();
                    {
                        Object[] children = v4.content;
                        int index = 0;
                        int remaining = v4.size;
                        for (;;) {
                            int left = remaining - 1;
                            if (remaining > 0) {
                                nodes.AlignmentState alignment = ((nodes.TreeNode) children[index]).delegate.measurePass.alignment;
                                // Records this pass's alignment use, which was reset to false
                                // before placement, so the next pass can compare against it.
                                alignment.previousUsedDuringLayout = alignment.usedDuringLayout;
                                index++;
                                remaining = left;
                            } else {
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: { nodes.DelegateState delegateState = (nodes.DelegateState) this.f;
                // Remeasures with the constraints stored from the last measurement.
                delegateState.getOuterCoordinator().measure(delegateState.lastConstraints);
                return Unit.INSTANCE;
            }
            case 12: { nodes.Coordinator wrapped = ((nodes.Coordinator) this.f).wrapped;
                // Only the wrapped coordinator's layer is invalidated, and nothing happens when no
                // coordinator is wrapped.
                if (wrapped != null) wrapped.invalidateLayer();
                return Unit.INSTANCE;
            }
            case 13: { callbacks.ComposeFunction1 block = (callbacks.ComposeFunction1) this.f;
                // The scope is static and shared, so block writes into state that is common to all
                // coordinators. The outline is then rebuilt from the shape, size, layout direction
                // and density as they stand after block has run.
                graphics.LayerScope layerScope = nodes.Coordinator.sharedLayerScope;
                block.call(layerScope);
                layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density);
                return Unit.INSTANCE;
            }
            // Cancels the parent scope with a null cause.
            case 14: { coroutines.CoroutineScopes.cancel(((app.tile.ViewSessionScope) this.f).parentScope, null);
                return Unit.INSTANCE;
            }
            case 15: { ((session.SessionSlot) this.f).current = null;
                return Unit.INSTANCE;
            }
            case 16: { content.Content value = (content.Content) this.f;
                return value;
            }
            case 17: { interaction.InteractionState interactionState = (interaction.InteractionState) this.f;
                interaction.IdleInteraction idle = interaction.IdleInteraction.INSTANCE;
                // Resets the observable state to the idle singleton.
                interactionState.state.setValue(idle);
                return Unit.INSTANCE;
            }
            case 18: { app.ui.TextLayoutInfo textLayoutInfo = (app.ui.TextLayoutInfo) this.f;
                return textLayoutInfo.compute();
            }
            case 19: { gestures.ScrollAxis axis = (gestures.ScrollAxis) this.f;
                Object defaultState = ScrollValueState.DEFAULT;
                return new ScrollValueState(axis, 0.0f);
            }
            case 20: { geometry.SizeSpec spec = (geometry.SizeSpec) this.f;
                // Width and height are packed into a single long, which is then wrapped as a size.
                long packed = packing.PackedValues.pack(spec.width, spec.height);
                return new geometry.PackedSize(packed);
            }
            // Allocates an entry array of the same length as the captured element array; every
            // slot starts as null.
            case 21: { return new entries.Entry[((elements.Element[]) this.f).length];
            }
            case 22: { return (List) this.f;
            }
            case 23: {
                try {
                    // The wrapped Kotlin lambda may throw this checked exception without declaring it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Only SSLPeerUnverifiedException is turned into an empty list; any other
                    // exception reaches the caller.
                    return (List) ((callbacks.ActionCallback) (internal.FunctionBase) this.f).invoke();
                } catch (SSLPeerUnverifiedException ignored) {
                    return collections.EmptyListHolder.INSTANCE;
                }
            }
            case 24: { Object systemService = ((View) ((input.InputMethodHolder) this.f).view).getContext().getSystemService("input_method");
                // getClass() throws NullPointerException here if no input method service is
                // returned, which happens before the cast.
                systemService.getClass();
                return (InputMethodManager) systemService;
            }
            // Creates a basic input connection on the view with fullEditor set to false.
            case 25: { return new BaseInputConnection(((input.InputConnectionFactory) this.f).view, false);
            }
            case 26: { textnodes.TextNode textNode = (textnodes.TextNode) this.f;
                // Dropping the layout cache forces a new text layout. Semantics, measurement and
                // draw are then invalidated in that order, and TRUE is returned.
                textNode.layoutCache = null;
                nodes.LayoutNodeUtils.invalidateSemantics(textNode);
                nodes.LayoutNodeUtils.invalidateMeasurement(textNode);
                nodes.LayoutNodeUtils.invalidateDraw(textNode);
                return Boolean.TRUE;
            }
            case 27: { textnodes.AnnotatedTextNode annotatedTextNode = (textnodes.AnnotatedTextNode) this.f;
                // Does the same as the previous case, for the annotated text node.
                annotatedTextNode.layoutCache = null;
                nodes.LayoutNodeUtils.invalidateSemantics(annotatedTextNode);
                nodes.LayoutNodeUtils.invalidateMeasurement(annotatedTextNode);
                nodes.LayoutNodeUtils.invalidateDraw(annotatedTextNode);
                return Boolean.TRUE;
            }
            case 28: { app.navigation.ComposeOwner composeOwner = (app.navigation.ComposeOwner) this.f;
                Context context = composeOwner.context;
                owner.Config config = composeOwner.config;
                // Both getClass() calls throw NullPointerException when context or config is null.
                context.getClass();
                config.getClass();
                return new owner.OwnerState();
            }
            // Every kind outside 0 to 28 ends up here, so f must be a Context.
            default: { return app.util.AppUtils.createImageLoader((Context) this.f);
            }
        }
}

}
