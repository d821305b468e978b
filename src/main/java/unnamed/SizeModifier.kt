/*
 * A modifier element that always gives its node SizeMode.Max with incoming constraints enforced,
 * whatever block holds. Node creation and update set the same two fields.
 */
package unnamed

internal class SizeModifier(@JvmField val block: Function1<*, *>) : ModifierNodeElement() {

    init {
        val mode = SizeMode.Min
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizeModifier) {
            return false
        }
        val mode = SizeMode.Min
        // The block is never compared, so any two instances are equal and share one constant hash.
        return true
    }

    override fun getModifierState(): ModifierNode {
        val mode = SizeMode.Max
        val node = ModifierNode2()
        node.mode = mode
        node.enforceIncoming = true
        return node
    }

    override fun hashCode(): Int {
        return true.hashCode() + SizeMode.Max.hashCode() * 31
    }

    override fun update(modifierNode: ModifierNode) {
        val node = modifierNode as ModifierNode2
        node.mode = SizeMode.Max
        node.enforceIncoming = true
    }
}
