/*
 * Emits one of three Compose layout nodes, chosen by variant. Variant 0 is a dialog container box
 * constrained by sizeIn with bounds 280 and 560, labelled through semantics with a title from
 * resources. Variant 1 is a full-width item row with padding, a minimum height, fixed spacing and
 * row semantics. Any other variant is a clipped box showing a ripple indication. The first two
 * follow the same node protocol. They build the modifier and measure policy, start a reusable
 * node, and create it or reuse the existing one. Next they push the measure policy, locals, key
 * hash and modifier into the node, then run the slot content and end the node. Skippable calls
 * jump to the group end instead.
 */
package unnamed

import android.content.Context

class ComposableContent2(
    private val variant: Int,
    private val data: Any?,
    ) : (Any?, Any?) -> Any? {

        override operator fun invoke(p1: Any?, p2: Any?): Any? {
            // Every modifier chain in all three variants starts from this empty modifier.
            val modifier = ModifierChain.EMPTY
            if (variant == 0) {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val slots = data as DialogSlots
                // The second argument is true unless the low two bits of changed are exactly 2.
                // Together with bit 0 it decides between running the body and skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.consume(AndroidLocals.CONFIGURATION)
                    val title = (composer.consume(AndroidLocals.CONTEXT) as Context).resources
                        .getString(com.brivetia.ralsavo.R.string.m3c_dialog)
                    val sized = ModifierFactory.sizeIn(slots.modifier as UiModifier, 280.0f, 0.0f, 560.0f, 10)
                    // The semantics lambda is cached in the slot table and rebuilt only when the
                    // title changed or no value has been stored yet.
                    val titleChanged = composer.changed(title)
                    var semanticsBlock = composer.rememberedValue()
                    if (titleChanged || semanticsBlock === ComposerSentinel.EMPTY) {
                        semanticsBlock = DialogTitleSemantics(title, 2)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // The size constraints are applied before the semantics, so the label covers
                    // the constrained box.
                    val boxModifier = sized.then(
                        SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<*, *>)
                    )
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.BOX_ALIGNMENT, true)
                    val keyHash = ComposeSupport.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    // When inserting, a new node is built from the constructor; on recomposition
                    // the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only for a new node or when the stored value
                    // differs, which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    (slots.content as ComposableBlock).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            } else if (variant == 1) {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val slots = data as ItemRowSlots
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier is built inside out: fill the width, add the slot padding,
                    // enforce a minimum height of ItemDefaults.MIN_HEIGHT, then attach the row
                    // semantics.
                    val rowModifier = SemanticsModifiers.semantics(
                        ModifierFactory.heightIn(
                            Composables.padding(ModifierFactory.fillMaxWidth(modifier, 1.0f), slots.padding),
                            ItemDefaults.MIN_HEIGHT,
                            0.0f,
                            2
                        ),
                        false,
                        RowSemantics(1)
                    )
                    val spacing = ItemDefaults.SPACING
                    // Children are spaced by ItemDefaults.SPACING, and HorizontalAlign(0)
                    // positions them within the row.
                    val arrangement = SpacedArrangement(spacing, HorizontalAlign(0))
                    val verticalAlignment = Alignments.ROW_ALIGNMENT
                    val content = slots.content
                    val measurePolicy = RowLayouts.measurePolicy(arrangement, verticalAlignment, composer, 54)
                    val keyHash = ComposeSupport.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    // The row content receives the row scope, so it runs as the row's children.
                    content.invoke(RowContentScope.INSTANCE, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            } else {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The layoutId "indicatorRipple" lets a parent layout find this box by id. The
                    // box is clipped to the indicator shape, and its ripple is driven by the
                    // interactions in data.
                    BoxLayouts.box(
                        IndicationModifiers.indication(
                            ComposeSupport.clip(
                                LayoutIdModifiers.layoutId(modifier, "indicatorRipple"),
                                ShapeResolver.resolve(IndicatorTokens.SHAPE, composer)
                            ),
                            data as InteractionChannel,
                            Ripples.ripple(false, 0.0f, 7)
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
}
