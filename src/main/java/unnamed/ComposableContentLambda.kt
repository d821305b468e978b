/*
 * Composable body that wraps content in a single box layout node and provides it an animated
 * content color. The palette sets the target color: collapsedColor when not expanded, otherwise
 * enabledColor or disabledColor depending on the enabled flag. Changes in that color animate with
 * animSpec.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ComposableContentLambda(
    val style: Palette,
    val capturedEnabled: Boolean,
    val capturedExpanded: Boolean,
    val animSpec: AnimationSpec,
    selected: Boolean,
    val content: ComposableContent,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as CompositionWriter
        val changed = (p2 as Number).toInt()
        // The body runs only when shouldExecute allows it, based on the low bit and on whether the
        // two low bits equal 2. Otherwise the whole group is skipped.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val color = StateFactory2.animateColor(
                if (!capturedExpanded) style.collapsedColor
                else if (capturedEnabled) style.enabledColor
                else style.disabledColor,
                animSpec, null, composer, 0, 12,
            )
            composer.startGroup(-634793532)
            composer.endGroup(false)
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.defaultAlignment, false)
            val keyHash = ComposeKeys.currentKey(composer)
            val locals = composer.currentLocals()
            val modifier = DashboardUtils.applyModifierWithGroup(composer, Dp.empty)
            val factory = NodeOps.factory
            composer.startNode()
            // The node is created only while inserting. On later passes the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
            Updaters.set(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, modifier, NodeOps.setModifier)
            val local = Colors.contentColor
            val packed = (color.value as Color2).packed
            // The animated color is unwrapped to its packed form and wrapped again. It is then
            // provided as contentColor while content composes.
            Locals.provide(local.provides(Color2(packed)), content, composer, 8)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
