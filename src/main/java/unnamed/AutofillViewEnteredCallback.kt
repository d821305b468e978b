/*
 * Four numeric bounds are converted to Ints, and the Android AutofillManager is told that the
 * virtual child childId of the host view has been entered within that rectangle.
 */
package unnamed

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class AutofillViewEnteredCallback(val host: ViewContentCaptureHost, val childId: Int) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(left: Any?, top: Any?, right: Any?, bottom: Any?): Any? {
        val leftValue = (left as Number).toInt()
        val topValue = (top as Number).toInt()
        val rightValue = (right as Number).toInt()
        val bottomValue = (bottom as Number).toInt()
        val owner = host
        val holder = owner.autofillHolder
        val view = owner.hostView
        // Rect takes left, top, right and bottom in that order, so the arguments must arrive that
        // way; for example, (10, 20, 110, 70) is a box 100 wide and 50 tall.
        val rect = Rect(leftValue, topValue, rightValue, bottomValue)
        (holder.manager as AutofillManager).notifyViewEntered(view, childId, rect)
        return Unit
    }
}
