/*
 * Handles one drag update by calling change.a() and adding the low 32 bits of the offset, read as
 * a float, to both dragOffset and targetOffset. NodeNumbers.c then computes a speed from the
 * target, the min and max bounds, and 56 and 32 converted through density.G. A zero speed cancels
 * and clears the settle job. Otherwise a new sn2 coroutine is launched only when no active job
 * exists, so repeated events never start a second concurrent job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DragSettleAction(
    private val density: il0,
    private val scope: CoroutineScope,
    private val dragOffset: sd2,
    private val targetOffset: sd2,
    private val minOffset: sd2,
    private val maxOffset: sd2,
    private val settleJob: ty1,
    private val offsetState: ty1,
    private val animationSpec: hm1
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val change = p1 as yi2
        val offset = p2 as v82
        change.a()
        // 取偏移量的纵向分量（低 32 位）
        val dragDelta = Float.fromBits((offset.a and 0xffffffffL).toInt())
        dragOffset.h(dragOffset.g() + dragDelta)
        targetOffset.h(targetOffset.g() + dragDelta)
        val threshold = density.G(56.0f)
        val step = density.G(32.0f)
        val target = targetOffset.g()
        val min = minOffset.g()
        val max = maxOffset.g()
        val speed = NodeNumbers.c(
            target,
            min,
            max,
            threshold,
            step
        )

        if (speed == 0.0f) {
            val job = settleJob.value as Job?
            job?.cancel()
            settleJob.value = null
        } else {
            val job = settleJob.value as Job?

            if (job == null || !job.isActive) {
                val block = sn2(offsetState, threshold, step, animationSpec, targetOffset, minOffset, maxOffset, dragOffset, null)
                settleJob.value = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
            }
        }
        return Unit
    }
}
