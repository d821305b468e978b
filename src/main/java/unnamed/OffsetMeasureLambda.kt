/*
 * Measures a child with the given constraints and lays it out using two values taken from the
 * placeable's x and y. In a lookahead pass those values are used only when selector maps the
 * offset source's current state value to true; otherwise both are 0. Outside lookahead they are
 * always used.
 */
package unnamed

import kotlin.jvm.functions.Function1

class OffsetMeasureLambda(
    val selector: Function1<Any?, Any?>,
    val offsetSource: LatencyResult2,
) : (MeasureScope2, MeasurableItem, ConstraintsValue) -> Any {

    override fun invoke(
        scope: MeasureScope2,
        measurable: MeasurableItem,
        constraints: ConstraintsValue,
    ): Any {
        val placeable = measurable.measure(constraints.value)
        var offset = 0L
        val source = offsetSource.state

        if (scope.isLookaheadPass()) {
            val mapped = selector.invoke(source.value) as Boolean
            if (mapped) {
                // x goes in the high 32 bits and y in the low 32 bits. For example, x=5, y=3 packs
                // to 0x0000000500000003. Masking y stops a negative y from filling the high half
                // with ones.
                offset = (placeable.x.toLong() shl 32) or (placeable.y.toLong() and 0xFFFFFFFFL)
            }
        } else {
            offset = (placeable.x.toLong() shl 32) or (placeable.y.toLong() and 0xFFFFFFFFL)
        }

        return MeasureScope2.placeLayout(
            scope,
            (offset shr 32).toInt(),
            (offset and 0xFFFFFFFFL).toInt(),
            OffsetLambda(placeable, 2),
        )
    }
}
