package unnamed

import android.os.SystemClock
import android.util.Log
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Power saving of the running VPN: once the screen is off or the app is in the background for
 * [thresholdMs], the core's wake and wifi locks are released ([PowerSaveEnterAction]); the screen
 * coming on or the app coming back takes them again and wakes the core.
 */
class BackgroundPowerManager(
    val host: RalsaVoServiceHost,
    private val scope: CoroutineScope,
) {
    val lock = Any()

    /** The pending countdown to power saving. */
    var activeJob: Job? = null

    var powerState = PowerState.ACTIVE

    /** Long.MAX_VALUE: never. */
    @Volatile
    var thresholdMs = Long.MAX_VALUE

    @Volatile
    var isScreenOff = false

    @JvmField
    @Volatile
    var isAppInBackground = false

    /** elapsedRealtime when the app went to the background, 0 while in the foreground. */
    @JvmField
    @Volatile
    var backgroundSince = 0L

    /** elapsedRealtime when the app last came to the foreground, 0 before that. */
    @JvmField
    @Volatile
    var foregroundSince = 0L

    fun isInBackground(): Boolean = isScreenOff || isAppInBackground

    /** The app came back after [backgroundMs] in the background ([foregroundMs] since it last came). */
    fun recordForeground(backgroundMs: Long, foregroundMs: Long, reason: String, message: String) {
        foregroundSince = SystemClock.elapsedRealtime()
        logInfo("$message after ${backgroundMs / 1000}s in the background ($reason, ${foregroundMs / 1000}s since the last foreground)")
    }

    /** Applies the app state just recorded (the old IPC binder's name for [refreshState]). */
    fun persist() = refreshState()

    fun canEnterPowerSaving(): Boolean = isInBackground() && thresholdMs != Long.MAX_VALUE

    /** Follows a screen or app-lifecycle change. */
    fun updatePowerState() {
        if (isInBackground()) enterBackground() else exitPowerSaving()
    }

    fun refreshState() = updatePowerState()

    /** (Re)starts the countdown to power saving. */
    fun enterBackground() {
        synchronized(lock) {
            activeJob?.cancel()
            activeJob = null
            if (powerState == PowerState.POWER_SAVING || thresholdMs == Long.MAX_VALUE) return
            val action = PowerSaveEnterAction(thresholdMs, this)
            activeJob = scope.launch { with(action) { enterPowerSaving() } }
        }
        logState("Power saving in ${thresholdMs / 1000}s")
    }

    private fun exitPowerSaving() {
        val wasSaving = synchronized(lock) {
            activeJob?.cancel()
            activeJob = null
            val saving = powerState == PowerState.POWER_SAVING
            powerState = PowerState.ACTIVE
            saving
        }
        if (!wasSaving) return
        val service = host.service
        service.coreManager.powerSaving = false
        if (RalsaVoService.isRunning) {
            service.coreManager.acquireLocks(service)
            service.coreManager.commandServer?.wake()
        }
        logState("Exited power saving mode")
    }

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    fun log(message: String) = logInfo(message)

    fun logState(message: String) {
        Log.i(TAG, "$message (screenOff=$isScreenOff, background=$isAppInBackground, state=$powerState)")
    }

    companion object {
        private const val TAG = "BackgroundPowerManager"

        /** A new delay from the settings (0: never), applied to the running service's manager. */
        @JvmStatic
        fun updateDelay(delayMs: Long) {
            val manager = RalsaVoIpcHub.backgroundPowerManager ?: return
            manager.thresholdMs = if (delayMs <= 0L || delayMs == Long.MAX_VALUE) Long.MAX_VALUE else delayMs.coerceIn(300000L, 7200000L)
            if (manager.isInBackground()) manager.enterBackground()
        }
    }
}
