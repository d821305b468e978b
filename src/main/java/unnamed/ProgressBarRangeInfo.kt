/*
 * Describes a progress value within a float range; it rejects NaN at construction and compares by
 * value.
 */
package unnamed

import kotlin.ranges.ClosedFloatingPointRange

class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>
) {

    init {
        // Only NaN is rejected; a current value outside the range is accepted.
        if (current.isNaN()) {
            Failures.throwIllegalArgument("current must not be NaN")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ProgressBarRangeInfo) {
            if (current == other.current && range == other.range) {
                return true
            }
        }
        return false
    }

    /**
     * Combines current and then range, the same two fields equals compares.
     */
    override fun hashCode(): Int {
        val result = current.hashCode() * 31
        return (range.hashCode() + result) * 31
    }

    /**
     * steps is always reported as 0, since this class has no steps field.
     */
    override fun toString(): String = "ProgressBarRangeInfo(current=$current, range=$range, steps=0)"

    companion object {
        /**
         * Shared zero instance with the single-point 0..0 range.
         */
        val NoProgress: ProgressBarRangeInfo =
            ProgressBarRangeInfo(
                current = 0f,
                range = 0f..0f
            )
    }
}
