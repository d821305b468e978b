/*
 * Suspending predicate that is true only above zero, so zero and NaN give false.
 */
package unnamed

class PositiveValueCheck : suspend (Float) -> Boolean {

    override suspend fun invoke(started: Float): Boolean = started > 0.0f
}
