/*
 * Supplies composable content as a function of a composer and change flags. Variant 1 wraps a
 * remembered variant 0 instance in a provider that sets NodeInit.local to true. Variant 0 builds a
 * modifier from a remembered semantics block, a remembered PopupCallback pointer handler and an
 * alpha value. It then emits one layout node whose content is the function held in valueState.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val modifier: AttachableView,
    val valueState: MutableBoolState,
    val variant: Int,
) : (Any?, Any?) -> Any? {

    /**
     * p1 must be a ComposerHandle and p2 a Number of change flags; when shouldExecute is false,
     * both variants skip to the group end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Each rememberedValue call reads the next slot, so the order of semantics
                    // block, drag listener and measure policy must stay fixed; EMPTY marks a slot
                    // not yet filled.
                    var semanticsBlock = composer.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (semanticsBlock === empty) {
                        semanticsBlock = SharedLambdas.semanticsBlock
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semantics = SemanticsModifiers.semantics(
                        ModifierRoot.Default,
                        false,
                        semanticsBlock as Function1<*, *>,
                    )
                    val viewChanged = composer.changed(modifier)
                    var customDragListener = composer.rememberedValue()
                    // The PopupCallback is rebuilt on first composition or whenever modifier
                    // changed, so it always wraps the current AttachableView.
                    if (viewChanged || customDragListener === empty) {
                        customDragListener = PopupCallback(modifier, 1)
                        composer.updateRememberedValue(customDragListener)
                    }
                    // Alpha is 1f when modifier can calculate its position and 0f otherwise.
                    val content = ComposableFunctions.alpha(
                        PointerInputBuilder.pointerInput(semantics, customDragListener as Function1<*, *>),
                        if (modifier.canCalculatePosition) 1f else 0f,
                    )

                    val value = valueState.value as (Any?, Any?) -> Any?
                    var policy = composer.rememberedValue()
                    if (policy === empty) {
                        policy = OverlayMeasurePolicy.instance
                        composer.updateRememberedValue(policy)
                    }
                    val measurePolicy = policy as LayoutPolicy
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materializedModifier = BoxWrapperManager.materialize(composer, content)
                    val factory = ComposeNodeCompanion.factory
                    composer.startReusableNode()
                    // A node is created from the factory while inserting; otherwise the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in this order, with initialize before the modifier. The
                    // content lambda then runs with flags 0 before endNode closes the node.
                    NodeUpdater.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeNodeCompanion.setLocals)
                    NodeUpdater.set(composer, keyHash, ComposeNodeCompanion.setKeyHash)
                    NodeUpdater.execute(composer, ComposeNodeCompanion.initialize)
                    NodeUpdater.set(composer, materializedModifier, ComposeNodeCompanion.setModifier)
                    value.invoke(composer, 0)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p1 as ComposerHandle
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The content is a variant 0 instance remembered under key 1022273628, built
                    // with the same modifier and valueState.
                    LocalProviders.provide(
                        NodeInit.local.provides(true),
                        ComposableLambdas.remember(
                            1022273628,
                            ComposeContentLambda(modifier, valueState, 0),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
