/*
 * Holds a clickable link annotation named by a tag with an optional style. Equality and hashing
 * use both fields, so the same tag with different styles gives unequal annotations.
 */
package unnamed

class ClickableLinkAnnotation(
    val tag: String,
    private val style: LinkStyles?
) : LinkAnnotationBase() {
    override fun getStyle(): LinkStyles? = style

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableLinkAnnotation) return false

        if (tag != other.tag) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result
        return result
    }

    /**
     * Only the tag is printed, so annotations differing in style print alike.
     */
    override fun toString() = "LinkAnnotation.Clickable(tag=$tag)"
}
