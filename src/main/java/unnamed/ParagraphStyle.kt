/*
 * Holds paragraph attributes as one immutable value. Construction checks lineHeight, merging hands
 * both styles to rd2.a, and equality, hashing and the text form all cover the same nine fields.
 */
package unnamed

/**
 * Paragraph-level text style; [a] merges another style into this one.
 */
class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: xq3?,
    val platformStyle: bi2?,
    val lineHeightStyle: bo1?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: nr3?
) : de {

    /**
     * Unless lineHeight equals bs3.c, the number bs3.c reads from it must be zero or more. Because
     * the comparison is negated, NaN is also sent to nb1.b.
     */
    init {
        if (!bs3.a(lineHeight, bs3.c) && !(bs3.c(lineHeight) >= 0.0F)) {
            nb1.b("lineHeight can't be negative (" + bs3.c(lineHeight) + ")")
        }
    }

    /**
     * A null argument returns this same instance. Otherwise every field of other is passed, and
     * rd2.a decides how each one combines with this style.
     */
    fun a(other: ParagraphStyle?): ParagraphStyle {
        if (other == null) return this
        return rd2.a(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }

    /**
     * lineHeight is compared through bs3.a, as in the init check, while every other field uses ==,
     * so nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false
        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (!bs3.a(
                lineHeight,
                other.lineHeight
            )
        ) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        if (textMotion != other.textMotion) return false
        return true
    }

    /**
     * Fields are added in the same order as in equals, and the running total is multiplied by 31
     * after each one except the last; null fields add 0.
     */
    override fun hashCode(): Int {
        var result = textAlign.hashCode() * 31
        result = (result + textDirection.hashCode()) * 31
        result = (result + lineHeight.hashCode()) * 31
        result = (result + (textIndent?.hashCode() ?: 0)) * 31
        result = (result + (platformStyle?.hashCode() ?: 0)) * 31
        result = (result + (lineHeightStyle?.hashCode() ?: 0)) * 31
        result = (result + lineBreak.hashCode()) * 31
        result = (result + hyphens.hashCode()) * 31
        return result + (textMotion?.hashCode() ?: 0)
    }

    /**
     * The integer fields are rendered through their own formatters instead of as raw numbers.
     */
    override fun toString(): String {
        return "ParagraphStyle(" +
                "textAlign=${yn3.a(textAlign)}, " +
                "textDirection=${gp3.a(textDirection)}, " +
                "lineHeight=${bs3.d(lineHeight)}, " +
                "textIndent=${textIndent}, " +
                "platformStyle=${platformStyle}, " +
                "lineHeightStyle=${lineHeightStyle}, " +
                "lineBreak=${wn1.a(lineBreak)}, " +
                "hyphens=${n81.a(hyphens)}, " +
                "textMotion=${textMotion}" +
                ")"
    }
}
