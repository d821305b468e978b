/*
 * Modifier element for lazy-list item animation that holds the fade-in, placement and fade-out
 * specs. f builds a new LazyLayoutAnimateItemNode with the three specs, and g copies them onto an
 * existing node. Equality and hashing use the same three specs, so two elements with equal specs
 * count as equal.
 */
package unnamed

class LazyLayoutAnimateItemElement(
    val fadeInSpec: gi3<*>,
    val placementSpec: gi3<*>,
    val fadeOutSpec: gi3<*>
) : ew1() {
    override fun f(): zv1 {
        val node = LazyLayoutAnimateItemNode()
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
        return node
    }

    override fun g(node: zv1) {
        // The cast assumes the node was built by f of this element type.
        val animateNode = node as LazyLayoutAnimateItemNode
        animateNode.fadeInSpec = fadeInSpec
        animateNode.placementSpec = placementSpec
        animateNode.fadeOutSpec = fadeOutSpec
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyLayoutAnimateItemElement) return false
        if (fadeInSpec != other.fadeInSpec) return false
        if (placementSpec != other.placementSpec) return false
        if (fadeOutSpec != other.fadeOutSpec) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination over the same three fields that equals compares,
        // which keeps the hash consistent with equality.
        var result = fadeInSpec.hashCode()
        result = 31 * result + placementSpec.hashCode()
        result = 31 * result + fadeOutSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "LazyLayoutAnimateItemElement(fadeInSpec=$fadeInSpec, placementSpec=$placementSpec, fadeOutSpec=$fadeOutSpec)"
    }
}
