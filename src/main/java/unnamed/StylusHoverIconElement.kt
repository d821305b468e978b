/*
 * Describes a hover icon modifier that always uses the stylus pointer icon and carries only the
 * touch bounds as its own value. create builds a node from both, and update reuses an existing
 * node, changing its icon only when it differs and refreshing it only while hovering.
 */
package unnamed

class StylusHoverIconElement(val icon: RouteSpec?) : NodeElement() {

    override fun create(): ElementNode {
        val pointerIcon = PaintFactory.stylusPointerIcon
        return HoverIconNode(pointerIcon, this.icon)
    }

    override fun update(node: ElementNode) {
        val hoverNode: HoverIconBaseNode = node as HoverIconNode
        val pointerIcon = PaintFactory.stylusPointerIcon
        if (hoverNode.pointerIcon != pointerIcon) {
            hoverNode.pointerIcon = pointerIcon
            if (hoverNode.hovering) {
                hoverNode.refreshIcon()
            }
        }
        hoverNode.touchBounds = this.icon
    }

    /**
     * Equality rests on icon alone, matching hashCode, which adds the icon's hash, or 0 for null,
     * to a fixed part.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is StylusHoverIconElement) {
                val element = other
                val pointerIcon = PaintFactory.stylusPointerIcon
                if (pointerIcon == pointerIcon && this.icon == element.icon) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val s = MiscUtils.hashBoolean(1022 * 31, 31, false)
        val bounds = this.icon
        return s + (bounds?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "StylusHoverIconModifierElement(icon=" + PaintFactory.stylusPointerIcon + ", overrideDescendants=false, touchBoundsExpansion=" + this.icon + ")"
    }
}
