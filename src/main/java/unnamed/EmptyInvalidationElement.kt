/*
 * One shared modifier element that always creates the same kind of InvalidationNode. Equality is
 * identity and the hash is constant.
 */
package unnamed

object EmptyInvalidationElement : ModifierNodeElement<InvalidationNode>() {
    override fun create(): InvalidationNode {
        return InvalidationNode(0, null, 15)
    }

    override fun update(node: InvalidationNode) {
        // Stateless element: nothing to update.
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 1739042953
    }
}
