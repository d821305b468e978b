/*
 * Passes an elevation and a clip flag to a ShadowNode: create sets both on a new node and update
 * rewrites both on the kept one. Equality and hash use exactly these two values.
 */
package unnamed

class ShadowElement(
    val elevation: Float,
    val clip: Boolean,
) : ModifierNodeElement<ShadowNode>() {
    override fun create() = ShadowNode().also {
        it.elevation = elevation
        it.clip = clip
    }

    override fun update(node: ShadowNode) {
        node.elevation = elevation
        node.clip = clip
    }

    override fun hashCode(): Int = elevation.hashCode() * 31 + clip.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? ShadowElement ?: return false
        return elevation == otherElement.elevation && clip == otherElement.clip
    }
}
