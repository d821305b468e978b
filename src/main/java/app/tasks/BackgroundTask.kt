/*
 * Runs one deferred job picked by the integer kind. Each branch casts the untyped target to the
 * receiver it expects, and a kind that does not match its target fails with a ClassCastException
 * at that cast. Kinds 0 through 6 each have their own branch, and any other kind falls to the
 * timeout branch. The delay calls suspend the caller's coroutine, so steps that come after a delay
 * happen later on whatever dispatcher the caller runs.
 */
package app.tasks

import android.os.SystemClock
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import app.config.AppLogger
import app.control.ServiceControl
import app.proxyonly.ProxyOnlyServiceHost
import com.brivetia.ralsavo.service.ServiceState
import app.state.ServiceStateRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.VpnTileService
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The meaning of value depends on kind: a duration in ms for 0, 2, 3, 4 and the timeout branch, an
 * argument handed to finishStop for 5, and the packed bits of an Offset for 6.
 */
class BackgroundTask(
    private val kind: Int,
    private val value: Long,
    private val target: Any?
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val timer = target as SwapTimer
                timer.clock.delayFor(value)
            }
            1 -> {
                val logger = target as AppLogger
                // The version is read before the first 200 ms wait, so entries added during that
                // wait count as new and trigger another round.
                var lastSeen = logger.version.get()
                delay(200)

                // Publish the buffered entries, repeating while new ones keep arriving
                while (true) {
                    val snapshot = synchronized(logger.buffer) { y7.k_2.x0(logger.buffer) }
                    logger.logs.k(null, snapshot)
                    val current = logger.version.get()
                    // While writes keep arriving, publishing repeats at most once per 200 ms
                    // instead of once per write.
                    if (current != lastSeen) {
                        lastSeen = current
                        delay(200)
                        continue
                    }
                    logger.flushScheduled.set(false)
                    // After clearing the flag, the loop continues only if the version moved and
                    // this compareAndSet wins; if the flag was already set again, the loop stops.
                    if (logger.version.get() != current && logger.flushScheduled.compareAndSet(false, true)) {
                        lastSeen = logger.version.get()
                        delay(200)
                        continue
                    }
                    break
                }
            }
            2 -> {
                val viewModel = target as DashboardViewModel
                delay(value)
                if (ServiceStateRepository.instance.state.value == ServiceState.STOPPED) {
                    viewModel.onServiceStopped()
                }
                // Cleared whether or not the service was still stopped.
                viewModel.pendingJob = null
            }
            3 -> {
                val service = target as ProxyOnlyService
                delay(value)
                // Timestamp recorded before the update call.
                service.lastNotificationUpdateAtMs.set(SystemClock.elapsedRealtime())
                service.updateNotification()
            }
            4 -> {
                val service = target as ProxyOnlyServiceHost
                delay(value)
                service.getLastRemoteStateUpdateAtMs().set(SystemClock.elapsedRealtime())
                service.notifyRemoteStateNow()
            }
            5 -> {
                val service = target as VpnTileService
                try {
                    // getOrThrow turns a failed Result into an exception for the catch below.
                    ServiceControl.stop(service).getOrThrow()
                    withContext(Dispatchers.Main) {
                        service.updateTile()
                    }
                    delay(250L)
                    withContext(Dispatchers.Main) {
                        service.finishStop(value)
                    }
                } catch (e: Exception) {
                    Log.e("VpnTileService", "Stop service failed", e)
                    service.handleStartFailure("Stop service failed: ${e.message}")
                }
            }
            6 -> {
                val animatable = target as Animatable<Offset, AnimationVector2D>
                animatable.animateTo(Offset(value), j0.z_2.d)
            }
            else -> {
                val handler = target as x1.z_2
                // For value 0 the call gets -1 and returns immediately.
                delay(value - 1)
                delay(1)
                // Fail the pending awaiter once the timeout has elapsed
                val awaiter = handler.f
                // Nothing is resumed when no awaiter is set.
                if (awaiter != null) {
                    awaiter.resumeWithException(x1.j(value))
                }
            }
        }
    }
}
