/*
 * Starts the root foreground service with the config path and route request id from the intent,
 * waiting the given delay. Variant 0 goes through the helper; other variants call the service
 * directly.
 */
package unnamed

import android.content.Intent
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService

class RootServiceStartAction(
    private val service: RootTransparentForegroundService,
    private val intent: Intent?,
    private val variant: Int
) {
    suspend fun run(delayMillis: Long) {
        when (variant) {
            0 -> {
                // Variant 0 requires a non-null intent, since the non-null assertion throws
                // otherwise.
                val configPath = intent!!.getStringExtra("config_path")
                val requestId = intent.getStringExtra("app_route_request_id") ?: ""
                ForegroundServiceHelper.runWithConfig(service, configPath, requestId, delayMillis)
            }
            else -> {
                // A null intent gives a null config path and an empty request id.
                val configPath = intent?.getStringExtra("config_path")
                val requestId = intent?.getStringExtra("app_route_request_id") ?: ""
                service.startWithConfig(delayMillis, configPath, requestId)
            }
        }
    }
}
