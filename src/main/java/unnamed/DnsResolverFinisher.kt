/*
 * Finishes at most once: only the first caller wins the compare-and-set on done and runs its
 * action. It then resumes the continuation if it is still active, and later calls do nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DnsResolverFinisher(
    private val done: AtomicBoolean,
    private val continuation: CancellableContinuation<Unit>
) : (() -> Unit) -> Unit {
    override fun invoke(appendOnly: () -> Unit) {
        if (done.compareAndSet(false, true)) {
            appendOnly()
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
