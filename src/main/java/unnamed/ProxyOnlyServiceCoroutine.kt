/*
 * Runs one of two service steps chosen by caseIndex: cases 0 to 3 all call ProxyRecovery.recover,
 * and any other value runs the prepare-restart step that wakes the core.
 */
package unnamed

import android.util.Log

import com.brivetia.ralsavo.service.ProxyOnlyService

internal class ProxyOnlyServiceCoroutine(
    private val service: ProxyOnlyService,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0, 1, 2, 3 -> ProxyRecovery.recover(service)
            else -> {
                try {
                    // When commandServer is null the wake is skipped but both lines are still
                    // logged; any exception is logged and not rethrown.
                    service.commandServer?.wake()
                    Log.i("ProxyOnlyService", "[PrepareRestart] Ensured core is awake")
                    Log.i("ProxyOnlyService", "[PrepareRestart] Complete")
                } catch (e: Exception) {
                    Log.e("ProxyOnlyService", "PrepareRestart error", e)
                }
            }
        }
    }
}
