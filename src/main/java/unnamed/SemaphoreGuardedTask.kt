/*
 * Runs one latency fetch while holding a semaphore permit, so the semaphore caps how many fetches
 * run at once.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SemaphoreGuardedTask(
    private val semaphore: Semaphore,
    private val profileId: Int,
    private val serverName: String,
    private val port: Int,
    private val cancelTimeoutMs: LatencyTestMethod2,
    private val onResult: (String, Long) -> Unit,
    private val name: String
) {
    suspend fun run() {
        semaphore.withPermit {
            // A result outside 0 through port is reported as -1.
            val latencyMs = PendingStats.fetchInBackground(profileId, serverName, port, cancelTimeoutMs).value
                .takeIf { it in 0..port }
                ?: -1L
            onResult(name, latencyMs)
        }
    }
}
