/*
 * Dispatches one-argument popup callbacks by flag. Flag 1 stores a new content size and asks for
 * relayout, flag 0 repositions from a parent, and any other flag runs a block on the popup's
 * handler thread.
 */
package unnamed

import android.os.Looper
import kotlin.jvm.internal.Lambda

class PopupCallback(val popup: PopupPositionHolder, val flag: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (flag) {
            1 -> {
                popup.setPopupContentSize_fhxjrPA(SizeUtils2((value as SizeUtils2).packedValue))
                popup.requestRelayout()
            }

            0 -> {
                val parent = value as eh1
                popup.updatePosition(parent.k()!!)
            }

            else -> {
                val block = value as () -> Unit
                // Runs directly on the popup's looper thread, otherwise posts to its handler
                if (popup.handler?.looper == Looper.myLooper()) {
                    block()
                } else {
                    // If handler is null, the block runs only on a thread with no looper, where
                    // both sides of the check are null. Otherwise nothing is posted.
                    popup.handler?.post(TaskRunnable(5, block))
                }
            }
        }
        return Unit
    }


}
