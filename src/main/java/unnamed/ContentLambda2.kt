/*
 * Holds three composable content blocks, selected by $id. Block 0 fades its content inside a box
 * as an AnimatedScope's transition changes between visibility states. Block 1 only runs the
 * content. Any other id launches a remembered view effect before running the content with its
 * scope. Each block first asks the composer whether to execute or skip to the group end. Objects
 * are cached with rememberedValue and rebuilt only when their key changed or when the slot still
 * holds the empty sentinel.
 */
package unnamed

import android.view.View

class ContentLambda2(
    private val `$content`: ComposableContent,
    private val `$id`: Int
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val empty = ComposerSentinel.empty
        when (`$id`) {
            0 -> {
                val scope = p1 as AnimatedScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit under mask 6 is set, the scope is compared here, and 4 is
                // recorded if it changed or 2 if not. Bit 8 selects changedInstance instead of
                // changed for that comparison.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    changed = changed or if (scopeChanged) 4 else 2
                }
                // shouldExecute gets bit 1 and whether the bits under 0x13 differ from 18. For
                // example, changed = 2 gives 2 and 0x13 = 2, which is not 18, so the second
                // argument is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val transition = scope.transition()
                    val converter = FloatConverters.vectorConverter
                    val seeking = transition.isSeeking()
                    val stateHolder = transition.stateHolder
                    var initialState: Any?
                    if (!seeking) {
                        composer.startReplaceGroup(1666573488)
                        val transitionChanged = composer.changed(transition)
                        initialState = composer.rememberedValue()
                        if (transitionChanged || initialState === empty) {
                            // Read the current state without recording a snapshot read
                            val snapshot = SnapshotOps.currentSnapshot()
                            val readObserver = snapshot?.readObserver()
                            val previous = SnapshotOps.enterNonObservable(snapshot)
                            try {
                                initialState = stateHolder.currentState()
                            } finally {
                                SnapshotOps.restoreObservable(snapshot, previous, readObserver)
                            }
                            composer.updateRememberedValue(initialState)
                        }
                        composer.endGroup(false)
                    } else {
                        // While seeking, an empty replace group keeps the group structure, and the
                        // state is read fresh on every pass.
                        composer.startReplaceGroup(1666827533)
                        composer.endGroup(false)
                        initialState = stateHolder.currentState()
                    }
                    val initial = initialState as VisibilityState
                    composer.startReplaceGroup(-61245845)
                    // Visible maps to alpha 1.0 and any other state to 0.0. The target below uses
                    // the same mapping.
                    val initialAlpha = if (initial == VisibilityState.Visible) 1.0f else 0.0f
                    composer.endGroup(false)
                    val targetChanged = composer.changed(transition)
                    var targetState = composer.rememberedValue()
                    if (targetChanged || targetState === empty) {
                        // Target and segment are derived states built from TransitionStateReader
                        // with selectors 2 and 3. Each is remembered per transition, so it is not
                        // rebuilt on every pass.
                        targetState = StateFactories.derivedOf(TransitionStateReader(transition, 2))
                        composer.updateRememberedValue(targetState)
                    }
                    val target = (targetState as ReadableState).value as VisibilityState
                    composer.startReplaceGroup(-61245845)
                    val targetAlpha = if (target == VisibilityState.Visible) 1.0f else 0.0f
                    composer.endGroup(false)
                    val segmentChanged = composer.changed(transition)
                    var segmentState = composer.rememberedValue()
                    if (segmentChanged || segmentState === empty) {
                        segmentState = StateFactories.derivedOf(TransitionStateReader(transition, 3))
                        composer.updateRememberedValue(segmentState)
                    }
                    val segment = (segmentState as ReadableState).value as TransitionSegment
                    composer.startReplaceGroup(334969177)
                    // The tween length is 240 when the segment's target is Visible and 180
                    // otherwise. The arguments 6 and null are passed unchanged.
                    val spec = AnimationSpecs.tween(if (segment.targetState() == VisibilityState.Visible) 240 else 180, 6, null)
                    composer.endGroup(false)
                    // Creates an animated alpha that runs from initialAlpha to targetAlpha along
                    // the transition, using the float vector converter.
                    val alpha = TransitionAnimations.createAnimation(
                        transition, initialAlpha, targetAlpha, spec, converter, composer, 196608
                    )
                    val base = ModifierDefaults.empty
                    val alphaChanged = composer.changed(alpha)
                    var layerBlock = composer.rememberedValue()
                    // The layer block that reads alpha is rebuilt only when the alpha object
                    // changes, which keeps the layer modifier stable between passes.
                    if (alphaChanged || layerBlock === empty) {
                        layerBlock = LayerBlock(alpha, 4)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val modifier = LayerModifiers.withLayer(base, layerBlock as Function1<Any?, Unit>)
                    val measurePolicy = BoxPolicies.policyFor(Alignments.defaultAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierSupport.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emits the box node: a new node is created while inserting, otherwise the
                    // existing one is reused. Its measure policy, locals, key hash and modifier
                    // are set before the content runs inside it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.reconcile(composer, NodeSetters.reconcileBlock)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    `$content`.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // This block never compares p1. It only checks bit 1 and whether the bits under
                // 0x11 differ from 16.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    `$content`.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as ContentScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val view = composer.consume(ViewLocals.view) as View
                    // A different View instance gets a new ViewEffect. The view is also handed to
                    // Effects.launched together with that effect.
                    val viewChanged = composer.changedInstance(view)
                    var effect = composer.rememberedValue()
                    if (viewChanged || effect === empty) {
                        effect = ViewEffect(view, null, 0)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.launched(composer, view, effect as Function2<Any?, Any?, Any?>)
                    // Only the bits of changed under mask 0xe are forwarded to the content,
                    // together with the scope.
                    `$content`.invoke(scope, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
