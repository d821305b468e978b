package unnamed

import com.brivetia.ralsavo.service.root.RootTransparentForegroundService

/** The root service's start from its START intent (RootServiceStartAction variant 0). */
object ForegroundServiceHelper {
    suspend fun runWithConfig(service: RootTransparentForegroundService, configPath: String?, requestId: String, delayMillis: Long) {
        service.startWithConfig(delayMillis, configPath, requestId)
    }
}
