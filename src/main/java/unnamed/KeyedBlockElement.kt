/*
 * Element that creates a node holding key and block, and on update points the existing node at the
 * new ones.
 */
package unnamed

class KeyedBlockElement(
    private val key: ElementKey,
    private val block: Function2<Any?, Any?, Any?>,
    private val value: Any,
) : ModifierNodeElement<ModifierNode<Any?>>() {
    override fun create(): ModifierNode<Any?> =
        NodeImpl().also { node ->
            node.key = key
            node.block = block
        }

    override fun update(node: ModifierNode<Any?>) {
        val impl = node as NodeImpl
        impl.key = key
        impl.block = block
    }

    /**
     * The hash uses only key and value, matching equals.
     */
    override fun hashCode(): Int = HashUtils.addBoolean(key.hashCode() * 31, 31, false) +
        value.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedBlockElement) return false
        // Key is compared by identity, and block is ignored, so a changed block alone does not
        // make elements differ.
        return key === other.key && value == other.value
    }
}
