/*
 * Runs many small one-argument callbacks through a single class. Each instance stores a case
 * number, a receiver and one captured value, and invoke switches on the case number to pick the
 * body to run. The branches map indexes to span-size pairs and place children in layout scopes,
 * with optional item animations. Others register and unregister callbacks and lifecycle observers,
 * release session connections and frame callbacks, handle keys and focus, merge selections into
 * semantics spans, build context menus and set navigation pop-up targets. Several branches return
 * a SwitchedCallback built from the same receiver and captured value under a different case
 * number. The three fields are final, so each instance always runs the same branch.
 */
package app.background;

import android.content.ClipDescription;
import android.content.Context;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.p0_2;

import app.callbacks.ActionCallback;
import app.callbacks.ComposeFunction1;
import app.callbacks.SuspendFunction2;

import app.checks.Preconditions;

import app.collection.WeakList;

import app.composable.ComposableLambda;

import app.core.Pair;
import app.core.Unit;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineScopes;
import app.coroutines.internal.ServiceScope;

import app.drag.DragController;

import app.errors.CoroutineErrors;

import app.focus.FocusCarrier;

import app.functions.FunctionBase;
import app.functions.ObjectChecks;

import app.geometry.PackedOffset;
import app.geometry.PackedValue;

import app.graphics.ItemLayoutInfo;

import app.input.ConnectionHolder;

import app.interaction.InteractionTracker;

import app.key.ConnectionUtils;
import app.key.KeyEventWrapper;

import app.layout.LayoutScope;
import app.layout.Placeable;

import app.config.RuleMapper;

import app.math.ConstraintsFactory;

import app.menu.MenuBuilder;
import app.menu.MenuOwner;

import app.modifier.Modifier;
import app.modifier.ScrollMetrics;

import app.ui.lists.GifDecoderFactory;
import app.navhost.ListState;

import app.navigation.ComposeOwner;
import app.navigation.NavEvent;
import app.navigation.NavLifecycleObserver;
import app.navigation.NavState;
import app.navigation.ProfileFilter;
import app.navigation.ProfileInfo;
import app.navigation.ResolvedProfile;
import app.navigation.ScreenState;

import app.node.TextEditor;

import app.offset.OffsetUtils;

import app.pointer.DragEvent;

import app.popup.PopupResult;
import app.popup.PositionPopup;
import app.popup.PositionProvider;

import app.richtext.SelectionUpdate;
import app.richtext.TextFieldState;
import app.richtext.TextFieldUtils;
import app.richtext.TextLayoutResult;
import app.richtext.TextSelection;
import app.richtext.TextSpanProvider;

import app.runtime.ComposeScope;
import app.runtime.IntState;
import app.runtime.MutableState;
import app.runtime.MutableState2;
import app.runtime.SnapshotState;

import app.sequences.Sequences;

import app.session.ConnectionFactory;
import app.session.ConnectionSession;

import app.ralsavo.delay.ItemAnimBlock;
import app.ralsavo.delay.ItemAnimState;
import app.ralsavo.delay.ObserverSet;
import app.ralsavo.delay.SwitchedCallback;

import app.textfield.ToggleListener;
import app.flow.ToggleParams;

import app.tile.ChildRegistry;
import app.tile.ClipboardHolder;
import app.tile.ClipboardSource;
import app.tile.ConfigCallbacks;
import app.tile.FocusHandler;
import app.tile.FocusTarget;
import app.tile.FrameCallback;
import app.tile.FrameWaiter;
import app.tile.LifecycleCallback;
import app.tile.LifecycleHolder;
import app.tile.LifecycleObserver;
import app.tile.MemoryCallbacks;
import app.tile.SessionChannel;
import app.tile.ViewSessionScope;

import app.ui.FocusUtils;
import app.ui.InputHolder;
import app.ui.LayoutHost;
import app.ui.PlacementHolder;
import app.ui.SelectionMode;
import app.ui.SemanticsBuilder;
import app.ui.TextFlag;
import app.ui.TextLayoutInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui2.ValueMapper;

/**
 * A one-argument function whose body is chosen by {@code caseId}.
 */
public final class SwitchedLambda extends FunctionBase implements ComposeFunction1 {
    /**
     * Picks the branch in invoke. A value that matches no listed case falls to the default branch,
     * which indexes the captured list and maps the element through the receiver.
     */
    public final int caseId;
    /**
     * The main object a branch works on. Its expected type depends on caseId and is cast inside
     * the branch, so a receiver that does not match its case fails with ClassCastException only
     * when invoke runs.
     */
    public final Object receiver;
    /**
     * The second value, fixed at construction. Like receiver, its expected type differs per
     * branch.
     */
    public final Object captured;

    public SwitchedLambda(Object receiver, int caseId, Object captured) {
        // Arity 1 is passed to FunctionBase, matching the single parameter of invoke.
        super(1);
        this.caseId = caseId;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * p1 is cast to the type the chosen branch needs. Branches that only have side effects return
     * Unit.INSTANCE; the others return a list, a Boolean, a callback object or a freshly built
     * object.
     */
    @Override
    public final Object invoke(Object p1) {
        // Declared outside the switch because case 20 assigns it inside a do-while loop and reads
        // it in the loop condition.
        ProfileInfo currentProfile;
        switch (caseId) {
            case 0:
                // Case 0: lineFor gives a first index and a list of span sizes. Each span gets a
                // consecutive key starting at that index, plus constraints taken from a running
                // offset. For example, first index 5 and sizes [2, 3] yield keys 5 and 6, with
                // spanConstraints(0, 2) and then spanConstraints(2, 3).
                int rawIndex = ((Number) p1).intValue();
                GeneratedConfig mapped = ((ConnectionViewModel) receiver).lineFor(rawIndex);
                int displayIndex = mapped.firstIndex;
                List specs = (List) mapped.spans;
                // Sized to the number of spans because exactly one pair is added per span; an
                // empty span list returns an empty list.
                ArrayList result = new ArrayList(specs.size());
                SubscriptionRepository storage = (SubscriptionRepository) captured;
                int specCount = specs.size();
                int byteOffset = 0;
                for (int i = 0; i < specCount; i++) {
                    int sizeBytes = (int) ((SpanSize) specs.get(i)).value;
                    int key = displayIndex;
                    long size = storage.spanConstraints(byteOffset, sizeBytes);
                    Object sizeObj = new PackedValue(size);
                    result.add(new Pair(key, sizeObj));
                    displayIndex++;
                    // The offset grows only after it has been used, so each span's constraints
                    // start where the previous span ended.
                    byteOffset += sizeBytes;
                }
                return result;
            case 1:
                // Case 1: places every placeable of every item in the receiver list.
                LayoutScope scope1 = (LayoutScope) p1;
                ArrayList placeables = (ArrayList) receiver;
                int countA = placeables.size();
                for (int j = 0; j < countA; j++) {
                    RuleSetOutboundModeMap device = (RuleSetOutboundModeMap) placeables.get(j);
                    device.getClass();
                    List group = device.placeables;
                    // Integer.MIN_VALUE marks an item whose position has not been computed yet.
                    // Reaching such an item reports an illegal state and leaves the branch with
                    // null, so no later item is placed.
                    if (device.position == Integer.MIN_VALUE) {
                        CoroutineErrors.illegalState("position() should be called first");
                        return null;
                    }
                    int groupCount = group.size();
                    for (int k = 0; k < groupCount; k++) {
                        Placeable unit = (Placeable) group.get(k);
                        // The lower bound is the item's minOffset minus this placeable's height;
                        // the upper bound is maxOffset. Both are compared with the coordinate held
                        // in the low 32 bits of the packed offsets.
                        int nodeCount = device.minOffset - unit.height;
                        int afterAnchor = device.maxOffset;
                        long target = device.offset;
                        // The animation is looked up by the placeable's index within the item and
                        // by the item key. A null result means the placeable is placed without a
                        // layer.
                        ItemAnimState exitAnim = device.animator.animationFor(k, device.key);
                        ItemLayoutInfo nodeTimeout;
                        if (exitAnim != null) {
                            // The animated position is the target offset plus the animation's
                            // current placement delta.
                            long packed1 = PackedOffset.plus(target, ((PackedOffset) exitAnim.placementDelta.getValue()).packedValue);
                            int v18 = (int) (target & 4294967295L);
                            // The animation block is launched only while the animation is in
                            // progress and when the start and animated coordinates lie on the same
                            // side outside the bounds. For example, with a lower bound of -40, a
                            // start of -50 and an animated value of -45, both are at or below -40,
                            // so the block is launched.
                            if ((v18 <= nodeCount && ((int) (packed1 & 4294967295L)) <= nodeCount || v18 >= afterAnchor && ((int) (packed1 & 4294967295L)) >= afterAnchor) && ((Boolean) exitAnim.inProgress.getValue()).booleanValue()) {
                                ServiceScope activityClass = exitAnim.scope;
                                CoroutineScopes.launch(3, null, new ItemAnimBlock(exitAnim, null, 1), activityClass);
                            }
                            // From here on, the animation's layer and the animated offset replace
                            // the plain target.
                            nodeTimeout = exitAnim.layer;
                            target = packed1;
                        } else {
                            nodeTimeout = null;
                        }
                        long deleteGroup = target;
                        // visualOffset is added after the animation delta. The sum is written back
                        // to the animation as finalOffset, so the animation holds the offset the
                        // placeable is actually placed at.
                        long d = PackedOffset.plus(deleteGroup, device.visualOffset);
                        if (exitAnim != null) {
                            exitAnim.finalOffset = d;
                        }
                        // With a layer, the placeable's own positionOffset is added and it is
                        // placed through prepare and placeWithLayer. Without one, placeRelative
                        // gets the offset unchanged.
                        if (nodeTimeout != null) {
                            long c = PackedOffset.plus(d, unit.positionOffset);
                            scope1.getClass();
                            LayoutScope.prepare(scope1, unit);
                            unit.placeWithLayer(c, 0.0f, nodeTimeout);
                        } else {
                            LayoutScope.placeRelative(scope1, unit, d);
                        }
                    }
                }
                ((MutableState) captured).getValue();
                return Unit.INSTANCE;
            case 2:
                // Case 2: removes the captured item from the set at once and returns a
                // SwitchedCallback with case 0 holding the same set and item.
                ComposeScope observers = (ComposeScope) p1;
                ObserverSet set = (ObserverSet) receiver;
                set.items.remove(captured);
                return new SwitchedCallback(set, 0, captured);
            case 3:
                Modifier it = (Modifier) p1;
                TextEditor recyclerView = (TextEditor) receiver;
                // The captured modifier is chained after the incoming one, so it comes last in the
                // new chain that is set on the editor.
                Modifier newChain = it.then((Modifier) captured);
                recyclerView.setModifier(newChain);
                return Unit.INSTANCE;
            case 4:
                ComposeScope scope = (ComposeScope) p1;
                PositionPopup current = (PositionPopup) receiver;
                // The provider is set before updatePosition so the new position is computed with
                // it; each call returns a new PopupResult.
                current.setPositionProvider((PositionProvider) captured);
                current.updatePosition();
                return new PopupResult();
            case 5:
                LayoutScope scope2 = (LayoutScope) p1;
                // Case 5: places the receiver at packed origin (0, 0) plus its own positionOffset,
                // using the captured metrics' zIndex as the z value and no layer.
                Placeable p = (Placeable) receiver;
                float c2 = ((ScrollMetrics) captured).zIndex;
                scope2.getClass();
                long d2 = ConstraintsFactory.pack(0, 0);
                LayoutScope.prepare(scope2, p);
                p.placeAt(PackedOffset.plus(d2, p.positionOffset), c2, null);
                return Unit.INSTANCE;
            case 6:
                ComposeScope scope3 = (ComposeScope) p1;
                Context ctx = (Context) receiver;
                Context app = ctx.getApplicationContext();
                ConfigCallbacks callbacks = (ConfigCallbacks) this.captured;
                // Case 6: the callbacks are registered on the application context, not on ctx
                // itself. The returned case 2 callback keeps both ctx and the callbacks.
                app.registerComponentCallbacks(callbacks);
                return new SwitchedCallback(ctx, 2, callbacks);
            case 7:
                ComposeScope scope4 = (ComposeScope) p1;
                Context ctx2 = (Context) receiver;
                Context appCtx = ctx2.getApplicationContext();
                MemoryCallbacks memCb = (MemoryCallbacks) captured;
                // Case 7: the same pattern as case 6, with memory callbacks and a case 3 callback.
                appCtx.registerComponentCallbacks(memCb);
                return new SwitchedCallback(ctx2, 3, memCb);
            case 8:
                CoroutineScope sessionScope = (CoroutineScope) p1;
                ConnectionFactory factory = (ConnectionFactory) receiver;
                ViewSessionScope scopeOwner = (ViewSessionScope) this.captured;
                // Case 8: each call builds a new SessionChannel from the factory, paired with a
                // wrapper around the captured scope owner.
                SessionChannel chan = new SessionChannel(factory, new p0_2(scopeOwner, 14));
                return chan;
            case 9:
                Throwable unused = (Throwable) p1;
                SessionChannel chan2 = (SessionChannel) receiver;
                // Case 9: the disposed flag, the closing of connections and the clearing of the
                // list all happen under the channel lock, so other code that holds that lock sees
                // them as one step.
                synchronized (chan2.lock) {
                    chan2.disposed = true;
                    WeakList conns = chan2.connections;
                    int count = conns.size;
                    // Only the first size entries of the backing array are read. Cleared weak
                    // references and holders without a connection are skipped. Each open
                    // connection is closed and then detached from its holder.
                    if (count > 0) {
                        Object[] elements = conns.content;
                        int index = 0;
                        do {
                            Object ref = elements[index];
                            ConnectionHolder holder = (ConnectionHolder) ((WeakReference) ref).get();
                            if (holder != null) {
                                ConnectionSession sess = holder.connection;
                                if (sess != null) {
                                    sess.closeConnection();
                                    holder.connection = null;
                                }
                            }
                            index++;
                        } while (index < count);
                    }
                    // The list is emptied whether or not any connection was closed.
                    chan2.connections.clear();
                }
                ((ViewSessionScope) captured).owner.state.reset();
                return Unit.INSTANCE;
            case 10:
                Throwable unused2 = (Throwable) p1;
                ChildRegistry slot = (ChildRegistry) receiver;
                FrameCallback callback = (FrameCallback) captured;
                Object slotLock = slot.lock;
                synchronized (slotLock) {
                    // Case 10: the frame callback is removed from the registry's list while
                    // holding the registry's own lock.
                    slot.callbacks.remove(callback);
                }
                return Unit.INSTANCE;
            case 11:
                Throwable unused3 = (Throwable) p1;
                FrameWaiter scheduler = (FrameWaiter) receiver;
                FrameCallback callback2 = (FrameCallback) captured;
                Choreographer choreographer = (Choreographer) scheduler.choreographer;
                // Case 11: the captured frame callback is removed from the scheduler's
                // Choreographer. The Throwable argument is not read.
                choreographer.removeFrameCallback(callback2);
                return Unit.INSTANCE;
            case 12:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) p1;
                SuspendFunction2 callback3 = (SuspendFunction2) captured;
                LifecycleObserver targetFragment = (LifecycleObserver) receiver;
                // Case 12: does nothing once the observer is disposed. Otherwise the content is
                // always stored. On the first call the observer also records the lifecycle and
                // registers on it. On later calls the content is applied at once only when the
                // lifecycle state is at least CREATED.
                if (!targetFragment.disposed) {
                    Lifecycle lifecycle = lifecycleHolder.owner.getLifecycle();
                    targetFragment.content = callback3;
                    if (targetFragment.lifecycle == null) {
                        targetFragment.lifecycle = lifecycle;
                        lifecycle.addObserver(targetFragment);
                    } else if (((LifecycleRegistry) lifecycle).d.compareTo(Lifecycle.State.CREATED) >= 0) {
                        targetFragment.composition.setContent(new ComposableLambda(-2000640158, new LifecycleCallback(targetFragment, callback3, 1), true));
                    }
                }
                return Unit.INSTANCE;
            case 13:
                long offset = ((OffsetUtils) p1).packedValue;
                MutableState layoutState = (MutableState) receiver;
                // Case 13: does nothing until a layout result exists. Then the packed offset is
                // turned into a position by the result's paragraphs and handed to the captured
                // callback.
                TextLayoutResult result2 = (TextLayoutResult) layoutState.getValue();
                if (result2 != null) {
                    ComposeFunction1 callback4 = (ComposeFunction1) captured;
                    callback4.invoke(result2.paragraphs.offsetAt(offset));
                }
                return Unit.INSTANCE;
            case 14:
                KeyEvent event = ((KeyEventWrapper) p1).nativeEvent;
                SelectionMode mode = ((TextLayoutInfo) receiver).selectionMode();
                // Case 14: the key counts as handled only in Selection mode, with key code 4 and
                // event type 1. In that case the selection is cleared with deselect(null), and the
                // Boolean result reports whether the key was used.
                boolean handled = mode == SelectionMode.Selection
                        && event.getKeyCode() == 4
                        && ConnectionUtils.eventType(event) == 1;
                if (handled) {
                    ToggleParams barrier = (ToggleParams) captured;
                    barrier.deselect(null);
                }
                return handled;
            case 15:
                LayoutScope scope8 = (LayoutScope) p1;
                // Case 15: placements come from the receiver list and the captured holder's
                // position provider. A null list places nothing.
                List list = FocusUtils.placeholderPlacements((List) receiver, (ActionCallback) ((PlacementHolder) captured).positionProvider);
                if (list == null) {
                    return Unit.INSTANCE;
                }
                int items = list.size();
                for (int m = 0; m < items; m++) {
                    Pair pair = (Pair) list.get(m);
                    Placeable width = (Placeable) pair.first;
                    ActionCallback location = (ActionCallback) pair.second;
                    // Each offset is computed when the child is placed; a pair without a callback
                    // is placed at packed 0.
                    long x = location != null ? ((PackedOffset) location.invoke()).packedValue : 0L;
                    LayoutScope.place(scope8, width, x);
                }
                return Unit.INSTANCE;
            case 16:
                KeyEvent event2 = ((KeyEventWrapper) p1).nativeEvent;
                FocusCarrier state = (FocusCarrier) receiver;
                InputDevice device6 = event2.getDevice();
                // Case 16: only events from a non-virtual device that supports source 513, with
                // event type 2 and a source other than 257, go on to key matching. All other
                // events return false.
                boolean consumed =
                        device6 != null && device6.supportsSource(513)
                                && !device6.isVirtual()
                                && ConnectionUtils.eventType(event2) == 2
                                && event2.getSource() != 257;
                if (!consumed) {
                    return false;
                }
                // Four key codes each pass a different direction number to the focus state, and
                // the result of that call becomes the return value. Key 23 shows the keyboard when
                // one is present and is always reported as consumed. Any other key returns false.
                if (FocusUtils.isKey(19, event2)) {
                    consumed = ((androidx.compose.ui.focus.b_2) state).d(5);
                } else if (FocusUtils.isKey(20, event2)) {
                    consumed = ((androidx.compose.ui.focus.b_2) state).d(6);
                } else if (FocusUtils.isKey(21, event2)) {
                    consumed = ((androidx.compose.ui.focus.b_2) state).d(3);
                } else if (FocusUtils.isKey(22, event2)) {
                    consumed = ((androidx.compose.ui.focus.b_2) state).d(4);
                } else if (FocusUtils.isKey(23, event2)) {
                    TextLayoutInfo isEditing = (TextLayoutInfo) captured;
                    FocusTarget target2 = isEditing.keyboard;
                    if (target2 != null) {
                        ((FocusHandler) target2).show();
                    }
                    consumed = true;
                } else {
                    consumed = false;
                }
                return consumed;
            case 17:
                ComposeScope scope11 = (ComposeScope) p1;
                MutableState observerOwner = (MutableState) receiver;
                InteractionTracker listener = (InteractionTracker) captured;
                // Case 17: returns a case 4 callback holding the state and the interaction
                // tracker.
                return new SwitchedCallback(observerOwner, 4, listener);
            case 18:
                SemanticsBuilder builder = (SemanticsBuilder) p1;
                // Case 18: the base selection is always taken. Flag bits 1, 2 and 4 add the
                // primary, secondary and tertiary selections, in that order. A null part is
                // skipped by the merge chain. For example, flags 5 merge base, primary and then
                // tertiary.
                IntState startingKeyFlags = ((InputHolder) captured).flags;
                TextFieldState state2 = (TextFieldState) receiver;
                SelectionUpdate sem = (SelectionUpdate) ((TextSpanProvider) state2.spanSource).current();
                TextSelection anchorSelection = sem != null ? sem.base : null;
                SelectionUpdate sel = (startingKeyFlags.getIntValue() & 1) != 0 ? ((TextSpanProvider) state2.spanSource).current() : null;
                TextSelection focusSelection = sel != null ? sel.primary : null;
                TextSelection merged = anchorSelection != null ? anchorSelection.merge(focusSelection) : focusSelection;
                SelectionUpdate cursor = (startingKeyFlags.getIntValue() & 2) != 0 ? ((TextSpanProvider) state2.spanSource).current() : null;
                TextSelection cursorSelection = cursor != null ? cursor.secondary : null;
                TextSelection offsetRange = merged != null ? merged.merge(cursorSelection) : cursorSelection;
                SelectionUpdate caret = (startingKeyFlags.getIntValue() & 4) != 0 ? ((TextSpanProvider) state2.spanSource).current() : null;
                TextSelection caretSelection = caret != null ? caret.tertiary : null;
                TextSelection spanRange = offsetRange != null ? offsetRange.merge(caretSelection) : caretSelection;
                // The merged selection is added as a span over start to end of the state; nothing
                // is added when every part is null.
                if (spanRange != null) {
                    int start = state2.start;
                    int end = state2.end;
                    builder.text.addSpan(spanRange, start, end);
                }
                return Unit.INSTANCE;
            case 19:
                LayoutScope scope12 = (LayoutScope) p1;
                // Case 19: anchors with fixed offsets are placed first, then the captured pairs
                // whose offsets come from callbacks (0 when there is none). Either list may be
                // null and is then skipped.
                List anchors = (List) receiver;
                if (anchors != null) {
                    int anchorCount = anchors.size();
                    for (int n = 0; n < anchorCount; n++) {
                        Pair pair2 = (Pair) anchors.get(n);
                        Placeable offsetX = (Placeable) pair2.first;
                        long node = ((PackedOffset) pair2.second).packedValue;
                        LayoutScope.place(scope12, offsetX, node);
                    }
                }
                List list2 = (List) captured;
                if (list2 != null) {
                    int items2 = list2.size();
                    for (int m2 = 0; m2 < items2; m2++) {
                        Pair pair3 = (Pair) list2.get(m2);
                        Placeable widthPx = (Placeable) pair3.first;
                        ActionCallback action = (ActionCallback) pair3.second;
                        long x2 = action != null ? ((PackedOffset) action.invoke()).packedValue : 0L;
                        LayoutScope.place(scope12, widthPx, x2);
                    }
                }
                return Unit.INSTANCE;
            case 20:
                NavEvent event3 = (NavEvent) p1;
                ComposeOwner activity2 = (ComposeOwner) captured;
                event3.getClass();
                NavState nav = event3.target;
                // Case 20: enter and exit animations are cleared for every event. Only a
                // ResolvedProfile receiver goes further.
                nav.enterAnim = 0;
                nav.exitAnim = 0;
                ProfileInfo deviceInfo = (ProfileInfo) receiver;
                if (!(deviceInfo instanceof ResolvedProfile)) {
                    return Unit.INSTANCE;
                }
                int capacity = ProfileInfo.DEFAULT_KIND;
                // Walks the receiver and the profiles reached from it. If any matches the parent
                // of the current entry's destination, the branch returns without setting a pop-up
                // target.
                Iterator editor = Sequences.generate(deviceInfo, ProfileFilter.PARENT_STEP).iterator();
                ProfileInfo profile;
                do {
                    if (!editor.hasNext()) {
                        int capacity2 = ResolvedProfile.GRAPH_KIND;
                        // When nothing matched, the graph is walked with the start step and its
                        // last element becomes the pop-up target. An empty walk fails with
                        // "Sequence is empty." and returns null.
                        Iterator overlay = Sequences.generate(activity2.getGraph(), ProfileFilter.START_STEP).iterator();
                        if (overlay.hasNext()) {
                            Object uniqueId = overlay.next();
                            // Keeps overwriting so that only the final element of the walk is
                            // used.
                            while (overlay.hasNext()) {
                                Object s = overlay.next();
                                uniqueId = s;
                            }
                            ProfileInfo latest = (ProfileInfo) uniqueId;
                            event3.popUpToId = latest.id;
                            event3.popUpToSet = true;
                            break;
                        } else {
                            Preconditions.fail("Sequence is empty.");
                            return null;
                        }
                    }
                    profile = (ProfileInfo) editor.next();
                    // The current entry is read again on every step; an empty stack compares the
                    // profile with null.
                    ScreenState indicator = (ScreenState) activity2.currentEntry.peek();
                    if (indicator != null) {
                        currentProfile = indicator.destination;
                    } else {
                        currentProfile = null;
                    }
                } while (!ObjectChecks.areEqual(profile, currentProfile != null ? currentProfile.parent : null));

                return Unit.INSTANCE;
            case 21:
                DragEvent event4 = (DragEvent) p1;
                DragController btn = (DragController) receiver;
                long delta = event4.position;
                Preconditions logInstance = (Preconditions) captured;
                ToggleParams current2 = (ToggleParams) btn.manager;
                // Case 21: selection is updated from the drag position only when editing is
                // enabled, the text is non-empty and layout info with a result exists. The same
                // condition decides whether the event is consumed.
                boolean deviceAddress = current2.isEnabled() && current2.currentValue().text.content.length() != 0
                        && current2.layoutInfo != null && current2.layoutInfo.layoutResult() != null;
                if (deviceAddress) {
                    btn.updateSelection(current2.currentValue(), delta, false, logInstance);
                }
                if (deviceAddress) {
                    event4.consume();
                }
                return Unit.INSTANCE;
            case 22:
                MenuBuilder it2 = (MenuBuilder) p1;
                ToggleParams menuState = (ToggleParams) receiver;
                SnapshotState menuOwner = menuState.editable;
                // Case 22: true when the selection is collapsed. Items 1 and 2 need a non-empty
                // selection, and item 1 also needs the editable state to be true.
                boolean canChange = (TextFieldUtils.isCollapsed(menuState.currentValue().selection));
                MenuOwner presenter2 = (MenuOwner) captured;
                boolean copyEnabled = !canChange && ((Boolean) menuOwner.getValue()).booleanValue();
                ToggleListener copyTask = new ToggleListener(presenter2, menuState, 0);
                MenuBuilder.addItem(it2, new TextFlag(1), copyEnabled, copyTask);
                boolean pasteAllowed = !canChange;
                ToggleListener menuListener = new ToggleListener(presenter2, menuState, 1);
                MenuBuilder.addItem(it2, new TextFlag(2), pasteAllowed, menuListener);
                boolean onLayoutAction = false;
                boolean isOwner = ((Boolean) menuOwner.getValue()).booleanValue();
                // Item 3 is enabled only when editable, a clipboard exists and its primary clip
                // description has a text MIME type; otherwise it stays false.
                if (isOwner) {
                    ClipboardSource clipboardSource = menuState.clipboard;
                    if (clipboardSource != null) {
                        ClipDescription description = ((ClipboardHolder) clipboardSource).manager.getPrimaryClipDescription();
                        onLayoutAction = description != null ? description.hasMimeType("text/*") : false;
                    }
                }
                ToggleListener onLayoutAction2 = new ToggleListener(presenter2, menuState, 2);
                MenuBuilder.addItem(it2, new TextFlag(3), onLayoutAction, onLayoutAction2);
                // Item 4 is enabled unless the selection's length already equals the text length.
                boolean allSelected = TextFieldUtils.getLength(menuState.currentValue().selection) != menuState.currentValue().text.content.length();
                ToggleListener allTask = new ToggleListener(presenter2, menuState, 3);
                MenuBuilder.addItem(it2, new TextFlag(4), allSelected, allTask);
                return Unit.INSTANCE;
            case 23:
                ComposeScope session2 = (ComposeScope) p1;
                ComposeOwner activityClass2 = (ComposeOwner) receiver;
                LifecycleOwner owner = (LifecycleOwner) captured;
                activityClass2.getClass();
                owner.getClass();
                NavLifecycleObserver listener2 = activityClass2.lifecycleObserver;
                // Case 23: the observer moves only when the owner has changed. It is removed from
                // the old owner's lifecycle, if any, and added to the new one, so the same owner
                // never gets a second registration.
                if (!owner.equals(activityClass2.lifecycleOwner)) {
                    LifecycleOwner semManager = activityClass2.lifecycleOwner;
                    if (semManager != null) {
                        Lifecycle semLifecycle = semManager.getLifecycle();
                        if (semLifecycle != null) {
                            semLifecycle.removeObserver(listener2);
                        }
                    }
                    activityClass2.lifecycleOwner = owner;
                    owner.getLifecycle().addObserver(listener2);
                }
                return new ListState(0);
            case 24:
                ComposeScope scope14 = (ComposeScope) p1;
                MutableState2 accessToken = (MutableState2) receiver;
                GifDecoderFactory route = (GifDecoderFactory) captured;
                // Case 24: returns a case 7 callback holding the state and the captured factory.
                return new SwitchedCallback(accessToken, 7, route);
            case 25:
                // Cases 25 to 27 and the default: p1 is the index into the captured list, and an
                // index out of range makes List.get throw. The element is passed to the receiver's
                // invoke.
                int idx2 = ((Number) p1).intValue();
                RuleMapper mapper2 = (RuleMapper) receiver;
                Object sub = ((List) captured).get(idx2);
                return mapper2.invoke(sub);
            case 26:
                int idx3 = ((Number) p1).intValue();
                RuleMapper mapper3 = (RuleMapper) receiver;
                Object rule = ((List) captured).get(idx3);
                return mapper3.invoke(rule);
            case 27:
                int idx4 = ((Number) p1).intValue();
                ValueMapper mapper4 = (ValueMapper) receiver;
                Object mappings3 = ((List) captured).get(idx4);
                return mapper4.invoke(mappings3);
            default:
                int idx = ((Number) p1).intValue();
                RuleMapper mapper = (RuleMapper) receiver;
                Object rule2 = ((List) captured).get(idx);
                return mapper.invoke(rule2);
        }
    }

    public SwitchedLambda(LayoutHost layout, TextFieldState state, InputHolder startingKeyFlags) {
        super(1);
        // Builds the case 18 branch directly, with the text field state as receiver and the flag
        // holder as captured.
        this.caseId = 18;
        this.receiver = state;
        this.captured = startingKeyFlags;
    }
}
