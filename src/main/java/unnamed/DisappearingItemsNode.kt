package unnamed

/**
 * Draws the layers of items that a lazy layout animator is animating out, beneath the node's own
 * content. Attaching registers the node as the animator's displaying node, so animator must be set
 * first. Detaching releases the animations and resets the key map and first visible index.
 */
internal class DisappearingItemsNode : Modifier.Node(), DrawModifierNode {
    lateinit var animator: LazyLayoutItemAnimator<*>

    override fun onAttach() {
        animator.displayingNode = this
    }

    override fun onDetach() {
        animator.releaseAnimations()
        animator.keyIndexMap = null
        animator.firstVisibleIndex = -1
    }

    override fun ContentDrawScope.draw() {
        animator.disappearingItems.fastForEach { info ->
            val layer = info.layer

            if (layer != null) {
                // Draw the layer at the item's final offset instead of where it was recorded
                val x = info.finalOffset.x.toFloat() - layer.topLeft.x
                val y = info.finalOffset.y.toFloat() - layer.topLeft.y

                translate(x, y) {
                    drawLayer(layer)
                }
            }
        }

        drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DisappearingItemsNode) {
            return false
        }

        return animator == other.animator
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
