/*
 * A reusable (Int, Int) -> Int that returns the smaller argument, shared through a single
 * companion instance.
 */
package unnamed

internal class IntMinFunction : (Int, Int) -> Int {
    override fun invoke(scrollableTabRowItemWidths: Int, currentItemWidth: Int): Int {
        return minOf(scrollableTabRowItemWidths, currentItemWidth)
    }

    companion object { val instance: IntMinFunction = IntMinFunction() }
}
