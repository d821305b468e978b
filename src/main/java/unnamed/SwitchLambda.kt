/*
 * Packs many small one-argument callbacks into one Function1 class: caseIndex picks the behavior
 * and captured holds the one value that behavior closes over. invoke casts both p and captured to
 * the types the chosen case expects, so an index paired with the wrong capture fails with
 * ClassCastException. The cases cover inset and cutout rulers, resource lookups, coroutine
 * launching and cancellation, Lab color clamping, traversal that unlinks nodes, canvas clipping,
 * graphics-layer setup, semantics properties and collection toString guards. Any index not listed
 * falls to the continuation-cancelling branch.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Applies the converter p to the captured holder's current value.
                return (p as ValueConverter).convert((captured as ValueHolder).value)
            }
            1 -> {
                val vr = p as RulerScope
                val view = (captured as ViewHost).view
                // Rulers are provided only while at least one inset animation is running;
                // otherwise this case does nothing.
                if (view.insetsListener.animations.count() > 0) {
                    InsetsRulers.baseRuler
                    val insets = vr.coordinates().size()
                    val values = view.insetsListener.insetsValues
                    // size() packs two 32-bit values into a long: the high half goes to j and the
                    // low half to k. Example: 0x00000438_00000780 gives j = 1080 and k = 1920.
                    val j = (insets shr 32).toInt()
                    val k = (insets and 0xFFFFFFFFL).toInt()
                    // For each inset type it provides the current insets, then the source and
                    // target insets only while that type animates, then the max insets.
                    for (type in InsetsRulers.insetTypes) {
                        val t = values.lookup(type)!! as InsetsState
                        InsetsRulers.provideRulers(vr, (type as InsetTypeRulers).rulers, t.insets, j, k)
                        if (t.isAnimating.value as Boolean) {
                            InsetsRulers.provideRulers(vr, t.sourceRulers, t.sourceInsets, j, k)
                            InsetsRulers.provideRulers(vr, t.targetRulers, t.targetInsets, j, k)
                        }
                        InsetsRulers.provideRulers(vr, type.maxRulers, t.maxInsets, j, k)
                    }
                    val rects = view.insetsListener.cutoutRects
                    if (rects.isNotEmpty()) {
                        val rulers = view.insetsListener.cutoutRulers
                        val content = rects.content
                        val count = rects.size
                        // Each cutout rect is paired with the ruler set at the same index, and all
                        // four of its edges are provided.
                        for (i in 0 until count) {
                            val rectState = content[i] as MutableValue
                            val rectRulers = rulers.get(i) as RectRulers
                            val rect = rectState.value as Rect
                            vr.provide(rectRulers.left(), rect.left)
                            vr.provide(rectRulers.top(), rect.top)
                            vr.provide(rectRulers.right(), rect.right)
                            vr.provide(rectRulers.bottom(), rect.bottom)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val update = p as ResourceEntry
                return (captured as Lookup).find(update.key)
            }
            3 -> {
                return ResourceMapper.resolve(p as ResourceEntry, captured as Resources)
            }
            4 -> {
                (captured as EventSink).dispatch(p as UiEvent)
                return Unit
            }
            5 -> {
                // Equality test of p against the captured value, using p's equals.
                return p == captured
            }
            6 -> {
                val r = p as NodeEvent
                val node: NodeBase = captured as LaunchingNode
                // A detached node gets no coroutine, so the event is dropped.
                if (node.isAttached) {
                    node.coroutineScope().launch(
                        block = NodeCoroutine(node, r, null, 8) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            7 -> {
                val velocity = p as LabColor
                // Lightness and alpha are clamped to 0..1 and the two color axes to -0.5..0.5,
                // then the color is built in Lab space and converted to the captured space.
                // Example: lightness 1.2 and greenRed -0.8 become 1.0 and -0.5.
                val width = velocity.lightness
                val borderWidth = velocity.greenRed
                return PackedColor(
                    PackedColor.convert(
                        ComposeUtil.color(
                            width.coerceIn(0.0f, 1.0f),
                            borderWidth.coerceIn(-0.5f, 0.5f),
                            velocity.blueYellow.coerceIn(-0.5f, 0.5f),
                            velocity.alpha.coerceIn(0.0f, 1.0f),
                            ColorSpaces.labSpace
                        ),
                        captured as TargetColorSpace
                    )
                )
            }
            8 -> {
                // Only a non-null throwable cancels the signal; a null argument leaves it alone.
                if ((p as Throwable?) != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }
            9 -> {
                // p is only cast; the returned lambda depends on the captured owner alone.
                p as ContentScope
                return OwnerLambda(5, captured as ContentOwner)
            }
            10 -> {
                val modifierElement = p as LinkedTraversalNode
                // A detached node cuts off its subtree. Otherwise the delegate is visited through
                // a new case-10 visitor, which descends further only if it answers
                // ContinueTraversal. After that, this element's delegate and parentDelegate are
                // cleared.
                if (!modifierElement.node.isAttached) {
                    return TraversalDecision.SkipSubtreeAndContinueTraversal
                } else {
                    val linked = modifierElement.delegate
                    if (linked != null) {
                        val child = linked as LinkedTraversalNode
                        val visitor = SwitchLambda(10, captured as LinkedHolder)
                        if (visitor.invoke(child) == TraversalDecision.ContinueTraversal) {
                            UiUtils.visitDescendants(child, visitor)
                        }
                    }
                    modifierElement.delegate = null
                    modifierElement.parentDelegate = null
                    return TraversalDecision.ContinueTraversal
                }
            }
            11 -> {
                // compareAndSet lets only the call that flips pending from false to true send, so
                // while the flag stays true further calls send nothing.
                if (Signals.pending.compareAndSet(false, true)) {
                    (captured as Channel<Unit>).trySend(Unit)
                }
                return Unit
            }
            12 -> {
                val scope = p as DrawScope
                val layerNode = captured as GraphicsLayerNode
                val layoutCoordinates = layerNode.clipPath
                // Clipping needs all three conditions: clip enabled, the path ready and a non-null
                // clipPath; otherwise the content draws unclipped.
                if (layerNode.clip && layerNode.pathReady && layoutCoordinates != null) {
                    val drawContext = scope.context()
                    val savedSize = drawContext.getSize()
                    drawContext.canvas().save()
                    try {
                        ((drawContext.holder as LinkedHolder).target as CanvasContext).canvas().clip(layoutCoordinates, 1)
                        layerNode.drawContent(scope)
                    } finally {
                        drawContext.canvas().restore()
                        ComposeHelpers.restoreSize(drawContext, savedSize)
                    }
                } else {
                    layerNode.drawContent(scope)
                }
                return Unit
            }
            13 -> {
                val scope = p as DrawScope
                val host = captured as LayerDrawHost
                val canvas = scope.context().canvas()
                // drawBlock is optional; when it is null nothing is drawn.
                host.drawBlock?.invoke(canvas, scope.context().layer as GraphicsLayerNode)
                return Unit
            }
            14 -> {
                val scope = p as AppliedState
                val observer = captured as ApplyObserver
                // apply always runs before the optional onApplied hook.
                observer.apply(scope)
                observer.onApplied?.invoke(scope)
                return Unit
            }
            15 -> {
                val loader = p as InputSession
                // The session's connection is closed and cleared before the session is removed
                // from the manager.
                val connection = loader.connection
                if (connection != null) {
                    connection.closeConnection()
                    loader.connection = null
                }
                val manager = captured as SessionManager
                val sessions = manager.sessions
                val content = sessions.content
                val count = sessions.size
                var index = 0
                // Linear search for the first entry equal to loader; index ends at -1 if none
                // matches. Example: sessions [a, loader] gives index 1.
                while (true) {
                    if (index >= count) {
                        index = -1
                        break
                    }
                    if ((content[index] as SessionEntry) == loader) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    sessions.removeAt(index)
                }
                // onEmpty fires whenever the list is empty afterwards, including when loader was
                // not in it.
                if (sessions.size == 0) {
                    manager.onEmpty.invoke()
                }
                return Unit
            }
            16 -> {
                p as Throwable?
                (captured as PendingFuture).cancel(false)
                return Unit
            }
            17 -> {
                (captured as ElementVector).add(p as Item)
                return true
            }
            18 -> {
                // Returns "(this)" when the element is the collection itself, so printing a
                // collection that contains itself does not recurse; cases 19 and 21 do the same
                // for sets and maps.
                return if (p !== captured as ItemList) p.toString() else "(this)"
            }
            19 -> {
                return if (p !== captured as ItemSet) p.toString() else "(this)"
            }
            20 -> {
                (captured as DrawDelegate).draw(p as DrawScope)
                return Unit
            }
            21 -> {
                return if (p !== captured as ItemMap) p.toString() else "(this)"
            }
            22 -> {
                val receiver = p as SemanticsReceiver
                val roleHolder = captured as RoleHolder
                SemanticsProps.assign(receiver, roleHolder.value)
                return Unit
            }
            23 -> {
                val receiver = p as SemanticsReceiver
                val text = captured as String
                // The string is stored as a one-element list under the semantics key.
                receiver.set(SemanticsKeys.stringListKey, listOf(text))
                return Unit
            }
            24 -> {
                (p as MutableList<Any?>).add((captured as ValueProvider).invoke() as Float)
                return true
            }
            25 -> {
                val layer = p as LayerScope
                val shadow = captured as ShadowStyle
                // Elevation scales with density: a density of 2.0 gives 6.0.
                layer.setShadowElevation(layer.getDensity() * 3.0f)
                layer.setShape(shadow.shape)
                layer.setClip(shadow.clip)
                layer.setAmbientShadowColor(shadow.ambientColor)
                layer.setSpotShadowColor(shadow.spotColor)
                return Unit
            }
            26 -> {
                val layer = p as LayerScope
                val style = captured as LayerStyleNode
                layer.setScaleX(style.scaleX)
                layer.setScaleY(style.scaleY)
                layer.setAlpha(style.alpha)
                // Whatever the style holds, translation is forced to zero and compositing strategy
                // to 0, and the effect and color filter are reset.
                layer.setTranslationX(0.0f)
                layer.setTranslationY(0.0f)
                layer.setShadowElevation(style.shadowElevation)
                layer.setRotationX(style.rotationX)
                layer.setRotationY(style.rotationY)
                layer.setRotationZ(style.rotationZ)
                layer.setShape(style.shape)
                layer.setClip(style.clip)
                layer.resetEffect()
                layer.setAmbientShadowColor(style.ambientShadowColor)
                layer.setSpotShadowColor(style.spotShadowColor)
                layer.setCompositingStrategy(0)
                layer.setBlendMode(style.blendMode)
                layer.clearColorFilter()
                return Unit
            }
            else -> {
                // Any other index cancels a pending continuation with the cause (null allowed) and
                // always clears the field.
                val cause = p as Throwable?
                val state = captured as AwaitingState
                val continuation = state.continuation
                if (continuation != null) {
                    continuation.cancel(cause)
                }
                state.continuation = null
                return Unit
            }
        }
    }
}
