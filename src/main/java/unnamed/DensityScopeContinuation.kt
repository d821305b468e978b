/*
 * Density conversions go almost entirely to the owning pointer-input node, while the object also
 * acts as the continuation of a handler block. awaitPointer suspends and records the pass and the
 * suspended continuation, and runWithTimeout can fail that stored continuation from a timer
 * coroutine. When the handler block finishes, resumeWith unregisters this scope from the owner's
 * handler list under the owner's lock, then forwards the result to the waiting caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// Pointer-awaiting scope that delegates density conversions to its owner node
// and resumes the waiting caller when it completes.
class DensityScopeContinuation(
    @JvmField val owner: PointerInputNode,
    @JvmField val resultContinuation: CancellableContinuation<Any?>
) : Density, Continuation<Any?> {
    /**
     * Last continuation suspended in awaitPointer; the timeout path fails it, and it stays null
     * until the first wait.
     */
    @JvmField
    var continuation: CancellableContinuation<Any?>? = null
    @JvmField
    val delegate: PointerInputNode = owner
    /**
     * Pass requested by the most recent awaitPointer call.
     */
    @JvmField
    var pointerType: PointerPass = PointerPass.Main
    @JvmField
    val emptyContext: EmptyCoroutineContext = EmptyCoroutineContext

    override fun pxToSp(value: Float): Long = this.delegate.pxToSp(value)

    override fun toDpSize(size: Long): Long = this.delegate.toDpSize(size)

    override fun intToDp(value: Int): Float = this.delegate.intToDp(value)

    /**
     * Uses the delegate's density directly, e.g. density 2 turns 10 into 20, and toDp turns 20
     * back into 10.
     */
    override fun toPx(value: Float): Float = this.delegate.density() * value

    override fun toDp(value: Float): Float = value / this.delegate.density()

    override fun textUnitToPx(value: Long): Float = this.delegate.textUnitToPx(value)

    /**
     * Suspends until something resumes the stored continuation, so the result comes from that
     * resume and not from this method.
     */
    suspend fun awaitPointer(pass: PointerPass): Any? =
        suspendCancellableCoroutine { cont ->
            this.pointerType = pass
            continuation = cont
        }

    override fun roundToPx(value: Float): Int = this.delegate.roundToPx(value)

    override fun density(): Float = this.delegate.density()

    // Half of the gap between the minimum touch target and the node size, packed as two floats.
    fun computeCenterOffset(): Long {
        val owner = this.owner
        val touchSize = owner.toSize(NodeLookup.layoutNode(owner).viewConfiguration.minimumTouchTargetSize())
        val size = owner.size
        // Each half is clamped at zero, e.g. a 48 by 48 target on a 40 by 30 node gives 4
        // horizontally and 9 vertically.
        val horizontal = Math.max(0f, Float.fromBits((touchSize shr 32).toInt()) - (size shr 32).toInt()) / 2f
        val vertical = Math.max(0f, Float.fromBits((touchSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2f
        // Packs the horizontal float bits into the high 32 bits and the vertical bits into the low
        // 32 bits.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun getRootNode(): ViewConfig =
        NodeLookup.layoutNode(this.owner).viewConfiguration

    suspend fun runWithTimeout(timeMillis: Long, block: suspend DensityScopeContinuation.() -> Any?): Any? {
        // A zero or negative timeout fails any pending wait at once, before the block starts.
        if (timeMillis <= 0L) {
            continuation?.resumeWithException(TimedOutCancellationException(timeMillis))
        }
        // The timer runs in the owner's scope, separately from the block, and can interrupt only a
        // wait that is suspended in awaitPointer.
        val job = this.owner.coroutineScope().launch {
            // Fails the pending pointer wait once the timeout elapses.
            delay(timeMillis)
            continuation?.resumeWithException(TimedOutCancellationException(timeMillis))
        }
        try {
            return block(this)
        } finally {
            // Cancelling in finally stops the timer from firing once the block has returned or
            // thrown.
            job.cancel(Cancellations.finished)
        }
    }

    /**
     * Only the timeout exception becomes null; any other failure still propagates.
     */
    suspend fun runWithTimeoutOrNull(timeMillis: Long, block: suspend DensityScopeContinuation.() -> Any?): Any? {
        try {
            return runWithTimeout(timeMillis, block)
        } catch (e: TimedOutCancellationException) {
            return null
        }
    }

    override val context: CoroutineContext
        get() = this.emptyContext

    override fun toSize(size: Long): Long = this.delegate.toSize(size)

    override fun fontScale(): Float = this.delegate.fontScale()

    override fun textUnitToDp(value: Long): Float = this.delegate.textUnitToDp(value)

    /**
     * The scope has to leave the owner's handler list before the caller resumes; the lock guards
     * that list.
     */
    override fun resumeWith(result: Result<Any?>) {
        val owner = this.owner
        synchronized(owner.lock) {
            owner.handlers.remove(this)
        }
        this.resultContinuation.resumeWith(result)
    }

    override fun dpToSp(value: Float): Long = this.delegate.dpToSp(value)
}
