/*
 * Reads the background power-saving delay from settings and stores it on the service. It then
 * gives the service's background power manager a clamped threshold, and calls enterBackground
 * again when that manager already reports being in background.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class BackgroundPowerSavingUpdater(
    private val service: RalsaVoService,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val delayMs =
            try {
                SettingsRepository.getInstance(service).settings.first().backgroundPowerSavingDelay.delayMs
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w(RalsaVoService.Companion.TAG, "Failed to read power saving delay setting, using default", e)
                BackgroundPowerSavingDelay.MINUTES_30.delayMs
            }

        // Stored unclamped; only the manager's threshold below is clamped.
        service.backgroundPowerSavingThresholdMs = delayMs

        // Long.MAX_VALUE means never and skips clamping, which would otherwise cap it at two
        // hours; a 1-minute setting, for example, becomes 5 minutes.
        val effectiveMs =
            if (delayMs == Long.MAX_VALUE) {
                Long.MAX_VALUE
            } else {
                // Clamp to between 5 minutes and 2 hours
                delayMs.coerceIn(
                    300000L,
                    7200000L,
                )
            }
        service.backgroundPowerManager.thresholdMs = effectiveMs
        Log.i(
            "BackgroundPowerManager",
            "Threshold updated to ${if (effectiveMs == Long.MAX_VALUE) "NEVER" else "${effectiveMs / 1000 / 60}min"}",
        )

        if (service.backgroundPowerManager.isInBackground()) {
            service.backgroundPowerManager.enterBackground()
        }
    }
}
