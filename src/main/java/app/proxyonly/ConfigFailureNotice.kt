package app.proxyonly

import android.app.Service
import android.util.Log
import com.brivetia.ralsavo.service.ProxyOnlyService

/**
 * Ends a proxy-only start whose config could not be generated ([kind] 0: no file, 1: an error; the
 * error itself is already reported): the service leaves the foreground, tells the app it stopped
 * (with that error) and stops itself. Runs on the main thread.
 */
fun notifyConfigFailure(service: ProxyOnlyService, message: String?, kind: Int) {
    Log.w(ProxyOnlyService.TAG, "config generation failed (kind $kind)${message?.let { ": $it" } ?: ""}")
    ProxyOnlyService.isStarting = false
    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    service.notifyRemoteState()
    service.stopSelf()
}
