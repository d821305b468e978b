/*
 * A single Function1 type serves many small one-argument callbacks. Each instance captures two
 * values, first and second, and a caseIndex that picks which body runs when invoke receives its
 * argument. The branches cover unrelated jobs: removing registry entries, attaching scope nodes,
 * matching names, appending an outbound and navigating, building list items, drawing overlays over
 * content, dispatching key and rotary events, grid span measurement, saveable-state bookkeeping
 * and placing measured items. Each branch casts the captured values and the argument to the types
 * it expects, so a caseIndex paired with the wrong operands fails with a ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.PerAppVpnPolicy
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.ConfigRepositoryPart6Kt
import com.brivetia.ralsavo.repository.ConfigRepositoryPart8Kt
import com.brivetia.ralsavo.repository.ConfigRepositoryStatics1Kt
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import kotlin.text.StringsKt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.future.FutureKt
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CompletableFuture

/**
 * caseIndex is fixed at construction and selects the branch; what first and second must be depends
 * entirely on that index.
 */
class SwitchLambda1(val caseIndex: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val branch = caseIndex
        // i serves as a 0-or-1 flag in the matching and event branches and as a loop counter in
        // the grid and placement branches; every branch that uses it starts from 0.
        var i = 0
        val secondValue = second
        val firstValue = first
        when (branch) {
            0 -> {
                val registry = firstValue as EntryRegistry
                val entry = secondValue as RegistryEntry
                registry.remove(entry)
                return Unit
            }
            1 -> {
                val binding = firstValue as ScopeBinding
                val callback = secondValue as ScopeBindingCallback
                val node = arg as ScopeNode
                binding.target.attach(node, callback)
                return Unit
            }
            2 -> {
                // The result is true when the name is in the exact set; otherwise it is true only
                // if StringsKt.b0 returns true for the name and some entry of the list. For
                // example, set {"a"} with name "a" returns true without touching the list, and an
                // empty list skips the loop and yields false.
                val set = firstValue as Set<String>
                val list = secondValue as List<String>?
                val name = arg as String
                if (!set.contains(name)) {
                    if (list != null && !list.isEmpty()) {
                        val iterator = list!!.iterator()
                        // The loop advances until b0 matches; running out of entries returns with
                        // i still 0, while a match leaves the loop and sets i to 1.
                        do {
                            if (!iterator.hasNext()) {
                                return i != 0
                            }
                        } while (!StringsKt.b0(name, iterator.next()))
                        i = 1
                    }
                } else {
                    i = 1
                }
                return i != 0
            }
            3 -> {
                val editorState = firstValue as ProfileEditorState
                val controller = secondValue as RouteController
                val outbound = arg as Outbound
                val flow: MutableStateFlow<List<Outbound>> = editorState.outbounds
                // This is a compareAndSet retry loop, so the append is atomic: if another writer
                // changed the list between the read and the swap, the read is repeated and neither
                // append is lost.
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(value, value + outbound)) {
                        break
                    }
                }
                // Navigation to the profiles route happens only after the outbound has been
                // stored.
                RouteNavigator.navigate(controller, "profiles")
                return Unit
            }
            4 -> {
                val group = firstValue as AppGroup
                val map = secondValue as Map<*, *>
                val builder = arg as ItemListBuilder
                // At most the first eight apps become items. For example, a group of 11 apps shows
                // 8 items plus the footer added below, and a group of exactly 8 shows no footer.
                val list = group.apps.take(8)
                val keySelector = KeySelectorLambda(22)
                val size = list.size
                // The key, type and content lambdas all capture the same truncated list, so item
                // indices line up across them.
                val itemKey = ItemKeyLambda(2, keySelector, list)
                val itemType = ItemTypeLambda(list, 1)
                val itemContent = ItemContentLambda(list, map, 0)
                builder.addItems(size, itemKey, itemType, ComposableBlock(itemContent, true, 802480018))
                // The footer check uses the full app count, not the truncated list.
                if (group.apps.size > 8) {
                    val footer = GroupFooterLambda(0, group)
                    ItemListBuilder.addItemDefault(builder, null, ComposableBlock(footer, true, -727371733), 3)
                }
                return Unit
            }
            5 -> {
                val jobHolder = firstValue as JobHolder
                val completionHolder = secondValue as CompletionHolder
                // This branch cancels and clears any pending task, then completes and clears the
                // waiting deferred so anything suspended on it resumes. Because both fields are
                // cleared, a second call does nothing.
                val task = jobHolder.pendingTask
                task?.cancel()
                jobHolder.pendingTask = null
                val completion: CompletableDeferred<Unit>? = completionHolder.completion
                completion?.complete(Unit)
                completionHolder.completion = null
                return Unit
            }
            6 -> {
                val path = firstValue as DrawPath
                val brush = secondValue as FillBrush
                val scope = arg as ContentDrawingScope
                // drawContent runs first, so the path is painted over the node's own content
                // rather than under it.
                scope.drawContent()
                DrawingScope.drawPathDefault(scope, path, brush, 0.0f, null, 60)
                return Unit
            }
            7 -> {
                val outline = firstValue as OutlinePathHolder
                val brush = secondValue as FillBrush
                val scope = arg as ContentDrawingScope
                // This works like case 6, but the path is read from the holder at draw time, so a
                // path replaced after this lambda was built is still used.
                scope.drawContent()
                DrawingScope.drawPathDefault(scope, outline.path, brush, 0.0f, null, 60)
                return Unit
            }
            8 -> {
                val handle = firstValue as ListenerHandle
                val listener = secondValue as RegisteredListener
                (handle.owner as ListenerOwner).unregister(listener)
                return Unit
            }
            9 -> {
                val keyEvent = firstValue as KeyEventData
                val ref = secondValue as Ref.BooleanRef
                // The shared BooleanRef records whether any node so far handled the event and
                // stays true once set. The return value is its inverse, so the walk continues only
                // while nothing has handled the event. For example, ref false and handled true
                // sets ref to true and returns false.
                val handled = (arg as InputEventNode).dispatchKeyEvent(keyEvent)
                if (ref.element || handled) {
                    i = 1
                }
                ref.element = i != 0
                return (i xor 1) != 0
            }
            10 -> {
                val rotaryEvent = firstValue as RotaryEventData
                val ref = secondValue as Ref.BooleanRef
                // This uses the same flag logic as case 9, for rotary events.
                val handled = (arg as InputEventNode).dispatchRotaryEvent(rotaryEvent)
                if (ref.element || handled) {
                    i = 1
                }
                ref.element = i != 0
                return (i xor 1) != 0
            }
            // Cases 11 to 13 pass the captured values and the argument, in that order, to
            // ConfigRepository helpers and return their result.
            11 -> return ConfigRepositoryPart6Kt.matchesPerAppPolicy(firstValue as PerAppVpnPolicy, secondValue as ConfigRepository, arg as String)
            12 -> return ConfigRepositoryPart8Kt.matchesNodeName(firstValue as String, secondValue as ConfigRepository, arg as NodeUi)
            13 -> return ConfigRepositoryStatics1Kt.collectOutbound(firstValue as Set<*>, secondValue as LinkedHashSet<*>, arg as Outbound)
            14 -> {
                val indication = firstValue as IndicationState
                val brush = secondValue as FillBrush
                val scope = arg as ContentDrawingScope
                scope.drawContent()
                // The highlight rectangle is drawn over the content only while the indication is
                // pressed or hovered; either state alone is enough.
                if ((indication.pressedState.getValue() as Boolean) || (indication.hoveredState.getValue() as Boolean)) {
                    DrawingScope.drawRectDefault(scope, brush, 0L, 0L, 0.0f, null, null, 0, 126)
                }
                return Unit
            }
            15 -> {
                val bitmap = firstValue as Bitmap
                val cropBounds: ValueHolder = secondValue as MutableValueHolder
                val scope = arg as DrawingScope
                // The high 32 bits of the packed size, read back as a float, give the width that
                // is passed to drawMascot along with the current crop bounds.
                MascotDrawing.drawMascot(CanvasInterop.nativeCanvas(scope.drawContext().canvas()), bitmap, cropBounds.getValue() as MascotCropBounds, java.lang.Float.intBitsToFloat((scope.size() shr 32).toInt()))
                return Unit
            }
            16 -> {
                val binding = firstValue as LayoutScopeBinding
                val callback = secondValue as LayoutScopeCallback
                val node = arg as ScopeNode
                binding.target.attach(node, callback)
                return Unit
            }
            17 -> {
                val item = firstValue as MeasuredItem
                val settings = secondValue as LayerSettings
                val scope = arg as ItemPlacementScope
                // The item is placed at offset zero using the layer's zIndex.
                ItemPlacementScope.placeDefault(scope, item, 0L, settings.zIndex, 2)
                return Unit
            }
            18 -> {
                val registry = firstValue as EntryRegistry
                val waiter = secondValue as RegistryWaiter
                registry.remove(waiter)
                return Unit
            }
            // Cases 19 and 20 hand their operands to the library functions called here and return
            // their result as is.
            19 -> return FutureKt.d(firstValue as CompletableFuture<*>, secondValue as Deferred<*>, arg as Throwable?)
            20 -> return HandlerContext.t(firstValue as HandlerContext, secondValue as DelayedTask, arg as Throwable?)
            21 -> {
                val start = firstValue as Ref.IntRef
                val end = secondValue as Ref.IntRef
                val result = arg as MatchResult
                // start keeps the first match's start because it is set only while still -1. end
                // is overwritten by every match, so after all matches the pair spans from the
                // first match's start to one past the last match's end. For example, matches at
                // 2..4 and 7..9 give start 2 and end 10.
                if (start.element == -1) {
                    start.element = result.range.first
                }
                end.element = result.range.last + 1
                return ""
            }
            22 -> {
                val tracker = firstValue as EntryTracker
                val entry = secondValue as TrackedEntry
                // The entry is added and the tracker marked active, and the returned DisposeAction
                // captures the same tracker and entry.
                tracker.entries.add(entry)
                tracker.active.setValue(java.lang.Boolean.TRUE)
                return DisposeAction(1, tracker, entry)
            }
            23 -> {
                val scope = secondValue as ContentDrawingScope
                scope.drawContent()
                return Unit
            }
            24 -> {
                val layer = firstValue as LayerState
                val block = secondValue as Function1<Any?, Any?>
                val scope = arg as DrawingScope
                // The previous layer is saved and restored in finally, so the context gets its
                // layer back even if block throws; otherwise later drawing would keep targeting
                // this layer.
                val previousLayer = scope.drawContext().layer()
                scope.drawContext().setLayer(layer)
                try {
                    block.invoke(scope)
                } finally {
                    scope.drawContext().setLayer(previousLayer)
                }
                return Unit
            }
            25 -> {
                val spanProvider = firstValue as SpanLayoutProvider
                val measureProvider: LineMeasureProvider = secondValue as GridLineMeasureProvider
                val config = spanProvider.lineConfiguration(arg as Int)
                var itemIndex = config.firstItemIndex
                val list = ArrayList<Any?>((config.spans).size)
                val size = config.spans.size
                var slot = 0
                // This builds one (item index, constraints) pair per span in the line. Item
                // indices count up from the line's first item, and slot advances by each span, so
                // each child's constraints start at its own slot. For example, firstItemIndex 6
                // with spans [1, 2] gives (6, constraints(0, 1)) and (7, constraints(1, 2)).
                while (i < size) {
                    val span = (config.spans[i] as ItemSpan).packedValue.toInt()
                    val boxedIndex = itemIndex
                    val constraints = measureProvider.childConstraints(slot, span)
                    list.add(boxedIndex to PackedConstraints(constraints))
                    itemIndex++
                    slot += span
                    i++
                }
                return list
            }
            26 -> {
                val measureProvider: LineMeasureProvider = firstValue as GridLineMeasureProvider
                val itemProvider = secondValue as MeasuredItemProvider
                val itemIndex = arg as Int
                val spanProvider = measureProvider.spanLayoutProvider
                val slotsPerLine = spanProvider.slotsPerLine
                val span = spanProvider.spanOf(itemIndex)
                // One item is measured as if it started at slot 0, with constraints sized by its
                // span and the provider's spacing.
                return itemProvider.getAndMeasure(itemIndex, measureProvider.childConstraints(0, span), 0, span, itemProvider.spacing)
            }
            27 -> {
                val holder = firstValue as SaveableHolder
                // The captured key is registered as active, and the returned DisposeAction
                // captures both the holder and the key.
                holder.activeKeys.add(secondValue)
                return DisposeAction(2, holder, secondValue)
            }
            28 -> {
                val owner = firstValue as StateRegistryOwner
                val factory = secondValue as StateRegistryFactory
                val map = arg as Map<*, *>
                // The argument map becomes the initial content of the new SaveableHolder.
                return SaveableHolder(owner, map, factory)
            }
            else -> {
                val list = firstValue as List<*>
                val input = secondValue as PlacementInput
                val scope = arg as ItemPlacementScope
                // collectPlacements may return null, and then nothing is placed. Each pair
                // supplies an item and an optional position function, and a null position places
                // the item at packed offset 0.
                val placements = ChartDataFactory.collectPlacements(list, input.items)
                if (placements != null) {
                    val size = placements.size
                    while (i < size) {
                        val pair = placements[i] as Pair<*, *>
                        val item = pair.component1() as MeasuredItem
                        val position = pair.component2() as Function0<*>?
                        ItemPlacementScope.placeAt(scope, item, if (position != null) (position.invoke() as PackedPosition).packedValue else 0L)
                        i++
                    }
                }
                return Unit
            }
        }
    }
}
