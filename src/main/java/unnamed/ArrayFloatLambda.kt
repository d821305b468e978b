/*
 * Draw callback over fixed color stops. Variant 0 passes true to BrushUtils.drawStops, any other
 * variant passes false, and the second argument is converted to Float.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ArrayFloatLambda(
    val stops: Array<Stop>,
    val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Number, Any?> {

    override fun invoke(p1: Any?, p2: Number): Any? =
        if (variant == 0) BrushUtils.drawStops(p1 as DrawScope, true, stops, p2.toFloat())
        else BrushUtils.drawStops(p1 as DrawScope, false, stops, p2.toFloat())
}
