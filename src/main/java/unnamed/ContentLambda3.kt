/*
 * Runs as a composable body that either skips or emits one layout node. That node's modifier
 * stacks surface styling and click handling on the given modifier, and its children come from
 * content.
 */
package unnamed

// 构建带表面样式的可点击容器，并在其中放入 content
class ContentLambda3(
    val modifier: ElementModifier,
    val color: ShapeSpec,
    val rippleRadius: Long,
    val rippleColor: Float,
    val border: BorderSpec,
    val multiRipple: Boolean,
    val interactionSource: InteractionTracker,
    val enabled: Boolean,
    val onLongClick: Function0<*>,
    val shadowElevation: Float,
    val content: ComposableContent,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The low two bits of changed decide skipping. For changed = 2 the second argument is
        // false, and shouldRun may then send control to skipRemaining.
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            val m1 = modifier.chain(EmptyModifierElement.instance)
            val surfaceColor = SurfaceStyles.resolveColor(rippleRadius, rippleColor, composer)
            val density = composer.consume(CompositionKeys.density)
            // shadowElevation is converted to pixels with the density read from the composition,
            // so elevationPx follows the screen density.
            val elevationPx = (density as PixelDensity).toPixels(shadowElevation)
            val m3 = SurfaceStyles.applySurface(m1, color, surfaceColor, border, elevationPx)
            val indication = IndicationFactory.create(false, 0.0f, 7)
            // Click handling wraps the already styled m3, so it covers the whole surface chain.
            val clickable = ModifierUtils.wrap(
                ClickModifiers.clickable(m3, multiRipple, interactionSource, indication, enabled, null, onLongClick),
            )
            val measurePolicy = BoxPolicies.measurePolicy(LayoutConstants.defaultAlignment, true)
            val keyHash = CompositeKeys.currentHash(composer)
            val locals = composer.currentLocals()
            val materialized = ModifierUtils.materialize(composer, clickable)
            val factory = NodeOps.nodeFactory
            composer.startNode()
            // A fresh node is created only while inserting. On recomposition the existing node is
            // reused and only updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
            NodeUpdates.set(composer, locals, NodeOps.setLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged hash costs no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdates.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(composer, materialized, NodeOps.setModifier)
            // content runs between startNode and endNode, so the nodes it emits become children of
            // this node.
            content.invoke(composer, 0)
            composer.endNode(true)
        } else {
            composer.skipRemaining()
        }
        return Unit
    }
}
