/*
 * Computes a popup position when invoked and stores it in resultRef. The holder's provider and
 * layout direction are read at call time, so the latest values are used.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PopupPositionLambda(
    val resultRef: Ref.LongRef,
    val positionHolder: PopupPositionHolder,
    val anchorBounds: AnchorBounds,
    val windowSize: Long,
    val popupSize: Long
) : () -> Unit {
    override fun invoke() {
        val positionProvider = positionHolder.positionProvider
        val parentLayoutDirection = positionHolder.parentLayoutDirection
        resultRef.element = positionProvider.calculatePosition(anchorBounds, windowSize, parentLayoutDirection, popupSize)
    }
}
