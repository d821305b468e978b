/*
 * Bundles six unrelated Compose callbacks into one Function1. kind picks the branch, and the
 * untyped fields host, target and holder are cast to whatever that branch needs. The branches draw
 * a host view onto a canvas, build a list entry, set layer alpha, scale and shadow from optional
 * states, resolve a scale for a transition mode, filter focus-search candidates, or run a draw
 * block against a temporarily redirected draw context. kind must be paired with fields of matching
 * types, and a mismatch only shows up as ClassCastException when invoke runs.
 */
package unnamed

import android.view.View

class ComposeScopeLambda : Function1<Any?, Any?> {

    /**
     * This constructor takes holder before target but passes them on as target, holder, so each
     * stored field still receives the argument of the same name.
     */
    constructor(
        host: HostView,
        holder: LayoutNodeRef,
        target: HostView,
    ) : this(host, target, holder, 0)

    constructor(
        host: Any?,
        target: Any?,
        holder: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.host = host
        this.holder = holder
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = p1 as DrawScope2
                val host = host as HostView
                val holder = holder as LayoutNodeRef
                val viewBlock = target as HostView
                val canvas = drawScope.drawContext().callbackSlot
                // Nothing is drawn for a GONE view. host.drawing is raised only around the draw,
                // and when the owner is not DebugOptions the flag is toggled without any drawing.
                if (host.view.visibility != View.GONE) {
                    host.drawing = true
                    val layoutNode = holder.owner as? DebugOptions
                    if (layoutNode != null) {
                        val androidCanvas = CanvasAdapter.toAndroidCanvas(canvas)
                        layoutNode.androidViewsHandler
                        viewBlock.draw(androidCanvas)
                    }
                    host.drawing = false
                }
                return Unit
            }
            1 -> {
                val scope = p1 as ListItemScope
                val listState = host as ItemStateList
                val clip = holder as ListState
                return ListEntry(listState, target, clip, 0)
            }
            2 -> {
                val scope = p1 as LayerScope
                val bySync = target as ValueState<*>?
                val byAsync = host as ValueState<*>?
                scope.alpha = if (byAsync != null) (byAsync.value as Number).toFloat() else 1.0f
                scope.scaleX = if (bySync != null) (bySync.value as Number).toFloat() else 1.0f
                scope.scaleY = if (bySync != null) (bySync.value as Number).toFloat() else 1.0f
                val byOrigin = holder as ValueState<*>?
                scope.shadowColor = if (byOrigin != null) (byOrigin.value as PackedValue).packedValue else PackedValue.DEFAULT
                return Unit
            }
            3 -> {
                val mode = p1 as TransitionMode
                val callback = target as Callback
                val transition = callback.transition
                val options = holder as Options
                // Ordinal 0 prefers the callback transition's scale and falls back to the options'
                // scale, and ordinal 2 reverses that order. Ordinal 1 takes the host value. Any
                // other ordinal is reported and returns null instead of a value.
                val value = when (mode.ordinal) {
                    0 -> {
                        transition.scale?.packedValue
                            ?: options.transition.scale?.packedValue
                    }
                    1 -> (host as PackedValue?)?.packedValue
                    2 -> {
                        options.transition.scale?.packedValue
                            ?: transition.scale?.packedValue
                    }
                    else -> {
                        ErrorReporter.report()
                        return null
                    }
                }
                // When every source lacks a scale, the result is PackedValue.DEFAULT, so this
                // branch never returns a wrapped null.
                return PackedValue(value ?: PackedValue.DEFAULT)
            }
            4 -> {
                val value = p1 as InvalidationNode?
                val host = host as InvalidationNode?
                if (value != host) {
                    if (value == (target as FocusRootHolder).root) {
                        ValueDispatcher.throwIllegalState("Focus search landed at the root.")
                        return null
                    }
                    return (holder as Function1<InvalidationNode?, Boolean>).invoke(value)
                }
                return false
            }
            else -> {
                val drawScope = p1 as DrawScope2
                val contentDrawScope = host as NodeDrawScope
                val originalDrawScope = contentDrawScope.scopeHolder
                val oldDrawNode = contentDrawScope.drawNode
                contentDrawScope.drawNode = target as DrawNode
                // The inner try restores the canvas and all five draw fields, and the outer try
                // restores drawNode, so both are put back even when the block throws.
                try {
                    val drawContext = drawScope.drawContext()
                    val incomingSlots = drawContext.layoutSlot
                    val incomingAnimations = drawContext.bindingSlot
                    val incomingBindings = drawContext.callbackSlot
                    val incomingTimeStamp = drawContext.dataTimestamp
                    val incomingPixelSize = drawContext.secondary as FloatAnimator?
                    val block = holder as Function1<NodeDrawScope, Unit>

                    val outgoing = originalDrawScope.holder
                    val outgoingSlots = outgoing.layoutSlot
                    val outgoingAnimations = outgoing.bindingSlot
                    val outgoingBindings = outgoing.callbackSlot
                    val outgoingTimeStamp = outgoing.dataTimestamp
                    val outgoingPixelSize = outgoing.secondary as FloatAnimator?

                    // Point the shared draw parameters at the incoming scope while the block runs
                    outgoing.layoutSlot = incomingSlots
                    outgoing.bindingSlot = incomingAnimations
                    outgoing.callbackSlot = incomingBindings
                    outgoing.dataTimestamp = incomingTimeStamp
                    outgoing.secondary = incomingPixelSize

                    // Pairing save here with restore in finally stops canvas transforms or clips
                    // applied by the block from leaking into later drawing.
                    incomingBindings.save()
                    try {
                        block.invoke(contentDrawScope)
                    } finally {
                        incomingBindings.restore()
                        outgoing.layoutSlot = outgoingSlots
                        outgoing.bindingSlot = outgoingAnimations
                        outgoing.callbackSlot = outgoingBindings
                        outgoing.dataTimestamp = outgoingTimeStamp
                        outgoing.secondary = outgoingPixelSize
                    }
                } finally {
                    contentDrawScope.drawNode = oldDrawNode
                }
                return Unit
            }
        }
    }

    val kind: Int
    val host: Any?
    val holder: Any?
    val target: Any?
}
