/*
 * Describes a scroll-semantics node as a comparable element, so an equal element lets an existing
 * ScrollSemantics node be kept. createModifierNode builds the node from the four values, and
 * updateModifierNode copies them onto an existing node. It invalidates the node only when the
 * orientation or the scrollable flag changes.
 */
package unnamed

internal class FunctionModifierElement(
    val producer: () -> Any?,
    val modifierScope: LayoutNodeModifier,
    val sizeMode: Animatable,
    val enabled: Boolean
) : ModifierNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FunctionModifierElement) return false
        // producer and sizeMode compare by identity, so a new lambda or Animatable instance makes
        // the elements unequal even if it behaves the same.
        return producer === other.producer &&
                modifierScope == other.modifierScope &&
                sizeMode === other.sizeMode &&
                enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = producer.hashCode()
        result = 31 * result + modifierScope.hashCode()
        result = 31 * result + sizeMode.hashCode()
        result = HashCodes.mix(31 * result, 31, enabled)
        return result + false.hashCode()
    }

    override fun createModifierNode() = ScrollSemantics(producer, modifierScope, sizeMode, enabled)

    override fun updateModifierNode(node: ModifierNode) {
        node as ScrollSemantics
        // The provider and node are reassigned without invalidating; a change of enabled also
        // recomputes the scroll ranges before invalidating.
        node.valueProvider = producer
        node.node = modifierScope
        if (node.orientation !== sizeMode) {
            node.orientation = sizeMode
            AppIcons.invalidateNode(node)
        }
        if (node.isScrollable != enabled) {
            node.isScrollable = enabled
            node.initScrollRanges()
            AppIcons.invalidateNode(node)
        }
    }
}
