/*
 * A text span that applies a DrawStyle to the paint each time text is drawn. The default style
 * switches the paint to fill. A StrokeStyle switches it to stroke and copies width, miter, join
 * and cap. Any other style reports an unmatched branch, and a null paint is left alone.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

public class StyleSpan public constructor(public val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    public override fun updateDrawState(paint: TextPaint?) {
        if (null != paint) {
            if (style == DefaultBlendMode) {
                paint.setStyle(Paint.Style.FILL)
            } else if (style is StrokeStyle) {
                paint.setStyle(Paint.Style.STROKE)
                val stroke = style as StrokeStyle
                paint.strokeWidth = stroke.width
                paint.strokeMiter = stroke.miter
                // Join codes 0, 1 and 2 map to miter, round and bevel, and any other value falls
                // back to miter. Cap codes follow the same pattern, falling back to butt.
                paint.strokeJoin = when (stroke.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                paint.strokeCap = when (stroke.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // Clears any path effect already set on the paint.
                paint.pathEffect = null
            } else {
                ErrorReporter.noBranchMatched()
            }
        }
    }

}
