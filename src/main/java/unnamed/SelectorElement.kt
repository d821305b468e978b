/*
 * Feeds an insets selector into a SelectorNode, which starts with InitialInsetsSelector until
 * create replaces it. Update acts only when the selector is a different instance, recomputes
 * insets if a source is known, and invalidates only when the insets changed. Equality ignores
 * factory.
 */
package unnamed

private class SelectorElement(
    val factory: Function1<*, *>,
    val selector: (InsetsSource) -> InsetsValues,
) : ModifierNodeElement<SelectorNode>() {
    override fun create(): SelectorNode = SelectorNode(InitialInsetsSelector).also { it.selector = selector }

    override fun update(node: SelectorNode) {
        if (node.selector !== selector) {
            node.selector = selector

            val source = node.source
            if (source != null) {
                val insets = selector(source)
                if (insets != node.insets) {
                    node.insets = insets
                    node.invalidate()
                }
            }
        }
    }

    override fun hashCode(): Int = selector.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectorElement) return false

        if (selector !== other.selector) return false

        return true
    }
}
