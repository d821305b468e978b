/*
 * Waits out the delay, then under the owner's lock checks that this coroutine is still the owner's
 * active job and that power saving is allowed, and clears the job. A second locked step sets the
 * state to POWER_SAVING only if it is not already set. The wake and wifi locks are released
 * outside the lock, and only by the coroutine that made that change.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Enters power saving mode after the configured delay, releasing the wake lock and wifi lock.
 */
internal class PowerSaveEnterAction(
    private val delayMillis: Long,
    private val owner: BackgroundPowerManager,
) {
    suspend fun CoroutineScope.enterPowerSaving() {
        delay(delayMillis)

        val selfJob = coroutineContext[Job]
        val shouldEnter = synchronized(owner.lock) {
            // Stale coroutine: a newer job may have replaced this one during the delay,
            // then we should bow out.
            if (owner.activeJob !== selfJob) return@synchronized false

            owner.activeJob = null
            owner.canEnterPowerSaving()
        }

        if (!shouldEnter) return

        // The state may have become POWER_SAVING between the two locked sections, so this step
        // re-checks it and hands back the host only to the caller that set it.
        val (entered, host) = synchronized(owner.lock) {
            if (owner.powerState == PowerState.POWER_SAVING) {
                Pair(false, null)
            } else {
                owner.powerState = PowerState.POWER_SAVING
                Pair(true, owner.host)
            }
        }

        if (entered) {
            host?.let { releaseLocks(it.service.coreManager) }
            owner.logState("Entered power saving mode")
        }
    }

    /**
     * Errors are logged and not rethrown, so powerState stays POWER_SAVING even if a release
     * throws partway.
     */
    private fun releaseLocks(coreManager: CoreManager) {
        try {
            coreManager.powerSaving = true
            coreManager.wakeLock?.let { if (it.isHeld) it.release() }
            coreManager.wakeLock = null
            coreManager.wifiLock?.let { if (it.isHeld) it.release() }
            coreManager.wifiLock = null
            Log.i("CoreManager", "Entered power saving mode: WakeLock and WifiLock released")
        } catch (e: Throwable) {
            Log.w(RalsaVoService.TAG, "[PowerSaving] Failed to release locks", e)
        }
    }

}
