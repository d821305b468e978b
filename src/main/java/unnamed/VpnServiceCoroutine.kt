/*
 * Runs one of several delayed background jobs, chosen by a kind code fixed at construction. The
 * jobs are a profile update after two seconds, a debounced publish of a buffered list, a delayed
 * network lookup whose result goes to the main thread, and a quick settings VPN stop followed by
 * main-thread tile work. Each constructor stores its inputs in the shared target, trimmed and
 * value fields. invoke then casts target back to the type its kind expects.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.manager.VpnServiceManager
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.updateProfileForCurrentRun
import com.brivetia.ralsavo.service.VpnTileService
import com.brivetia.ralsavo.service.manager.VpnStopInitiator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Several background jobs sharing one class; [kind] selects which one runs.
 */
class VpnServiceCoroutine : suspend (CoroutineScope) -> Unit {
    private val kind: Int
    private val target: Any
    private val trimmed: String?
    private val value: Long

    /**
     * Kind 0 needs a ConfigRepository target and the profile text and id that the update receives
     * after the delay.
     */
    constructor(repository: ConfigRepository, trimmed: String, finalProfileId: Long) {
        kind = 0
        target = repository
        this.trimmed = trimmed
        value = finalProfileId
    }

    constructor(buffer: BufferedListState) {
        kind = 1
        target = buffer
        trimmed = null
        value = 0L
    }

    /**
     * Kind 2 expects a NetworkTracker target, and every other value here expects a VpnTileService.
     * A mismatched pairing fails the cast in invoke.
     */
    constructor(target: Any, value: Long, kind: Int) {
        this.kind = kind
        this.target = target
        trimmed = null
        this.value = value
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                delay(2000L)
                (target as ConfigRepository).updateProfileForCurrentRun(trimmed as String, value, ProfileUpdateCallback(22))
            }

            1 -> {
                val buffer = target as BufferedListState
                var version = buffer.version.get()
                delay(200L)
                // Publish snapshots until no new entries arrive between two publishes.
                while (true) {
                    // The copy is taken while holding the pending lock, so items receives a
                    // separate list rather than the mutable buffer itself.
                    val list = synchronized(buffer.pending) {
                        buffer.pending.toList()
                    }
                    buffer.items.value = list
                    val current = buffer.version.get()
                    // If there is no new version since the last snapshot, the flag is cleared. The
                    // job then stops unless the version moved again and this job wins the flag
                    // back. For example, reading version 5 both before and after the clear means
                    // return.
                    if (current == version) {
                        buffer.flushScheduled.set(false)
                        if (buffer.version.get() == current || !buffer.flushScheduled.compareAndSet(false, true)) {
                            return
                        }
                        version = buffer.version.get()
                        delay(200L)
                    } else {
                        delay(200L)
                        version = current
                    }
                }
            }

            2 -> {
                val tracker = target as NetworkTracker
                delay(300L)
                // The lookup uses the id held in value and happens only after the 300 ms wait. A
                // null result skips the main-thread step.
                val network = tracker.findNetwork(value)
                if (network != null) {
                    withContext(Dispatchers.Main, MainThreadTask(tracker, network, value))
                }
            }

            else -> {
                val service = target as VpnTileService
                try {
                    // getOrThrow turns a failed stop result into an exception, which sends it to
                    // the catch block and to handleStartFailure.
                    VpnServiceManager.stopVpn(service, VpnStopInitiator.QUICK_SETTINGS).getOrThrow()
                    withContext(Dispatchers.Main, TileServiceTask(service, 1))
                    delay(250L)
                    withContext(Dispatchers.Main, MainThreadTask(value, service))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("VpnTileService", "Stop service failed", e)
                    service.handleStartFailure("Stop service failed: " + e.message)
                }
            }
        }
    }
}
