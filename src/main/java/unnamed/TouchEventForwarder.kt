/*
 * Forwards every MotionEvent to the owning TouchInteropFilter's onTouchEvent, whichever variant
 * was given.
 */
package unnamed

import android.view.MotionEvent

class TouchEventForwarder(
    private val owner: TouchInteropFilter,
    private val variant: Int
): (MotionEvent) -> Unit {
    override operator fun invoke(event: MotionEvent) {
        if (variant == 0) {
            owner.onTouchEvent(event)
        } else {
            owner.onTouchEvent(event)
        }
    }

}
