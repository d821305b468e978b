/*
 * Builds a suspend pointer block that repeats pointer passes until it can store a verdict in
 * result and return. It stores a release of the first candidate when every candidate is hovered
 * and disabled, a fixed status result when status is 2, and a cancel when any candidate is ready
 * or outside the padded bounds. A Final pass that finds a ready candidate also cancels; otherwise
 * it waits on firstPass again.
 */
package unnamed

import kotlin.jvm.internal.Ref

fun pressTrackingBlock(
    firstPass: SearchMode,
    result: Ref.ObjectRef<Any?>
): suspend PointerInputChangeSearchScope.() -> Unit = block@{
    var latest = awaitPointer(firstPass)
    while (true) {
        val candidates = latest.candidates

        if (candidates.all { it.isHoveredAndDisabled() }) {
            result.element = PressReleased(candidates[0])
            return@block
        }

        // Checked only after the all-hovered test, so that test wins when both hold.
        if (latest.status == 2) {
            result.element = PressStatusResult
            return@block
        }

        for (candidate in candidates) {
            val ready = candidate.isReady()
            val alreadyAttached = ready || candidate.isOutsideBounds(droneController.boundsSize, extendedPadding())
            if (alreadyAttached) {
                result.element = PressCanceled
                return@block
            }
        }

        // Second look at the same event in the Final pass, so a candidate that is ready there
        // still cancels.
        val finalSearch = awaitPointer(SearchMode.Final)
        val afterFullTurn = finalSearch.candidates
        for (candidate in afterFullTurn) {
            if (candidate.isReady()) {
                result.element = PressCanceled
                return@block
            }
        }

        latest = awaitPointer(firstPass)
    }
}
