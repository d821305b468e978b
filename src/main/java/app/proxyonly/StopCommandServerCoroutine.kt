/*
 * Stops the proxy-only core and tears down the service. It first waits for any start job to
 * finish, so it never races a half-built server. It then closes the libbox service and its command
 * server. If the port is positive, it waits up to 5000 ms for the port to be freed and reports an
 * error if that doesn't happen. After that, it removes the foreground notification, stops the
 * service and clears the running and tile state on the main thread. Last, it resets the stop
 * bookkeeping while holding the service's lock.
 */
package app.proxyonly

import android.app.Service
import android.os.SystemClock
import android.util.Log
import app.network2.notifyProcessVpnStateChanged
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.VpnTileService
import io.nekohasekai.libbox.CommandServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun stopCommandServer(startJob: Job?, commandServer: CommandServer?, port: Int, service: ProxyOnlyService) {
    try {
        // Waiting for the start job means the finally block in startProxyOnly has already run
        // before the server is looked up.
        startJob?.join()
    } catch (e: Exception) {
        Log.w("ProxyOnlyService", "Failed to join start job", e)
    }
    // A pending start stores its server on the service after the caller read it; that one is taken here.
    val commandServer = commandServer ?: service.commandServer?.also { service.commandServer = null }

    commandServer?.let { server ->
            Log.i("ProxyOnlyService", "Closing CommandServer...")
            val closeStart = SystemClock.elapsedRealtime()
            try {
                // The inner try makes sure a failing closeService still lets close() and the port
                // wait run.
                try {
                    server.closeService()
                } catch (e: Exception) {
                    Log.w("ProxyOnlyService", "Failed to close service: ${e.message}", e)
                }
                commandServer.close()
                if (port > 0) {
                    // The port wait uses the same closeStart baseline as the log lines. For
                    // example, if the port frees 300 ms after the close began, 300ms is logged.
                    val released = service.waitForPortAvailable(port, 5000L)
                    val elapsed = SystemClock.elapsedRealtime() - closeStart
                    if (released) {
                        Log.i("ProxyOnlyService", "CommandServer closed, port $port released in ${elapsed}ms")
                    } else {
                        val message = "Proxy port $port was not released after ${elapsed}ms"
                        Log.e("ProxyOnlyService", message)
                        ProxyOnlyService.reportError(message)
                    }
                } else {
                    val elapsed = SystemClock.elapsedRealtime() - closeStart
                    Log.i("ProxyOnlyService", "CommandServer closed in ${elapsed}ms")
                }
            } catch (e: Exception) {
                Log.w("ProxyOnlyService", "Failed to close CommandServer: ${e.message}", e)
            }
        }

    withContext(Dispatchers.Main) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)

        service.stopSelf()

        ProxyOnlyService.isRunning = false
        notifyProcessVpnStateChanged(false)
        VpnTileService.saveActiveState(service.applicationContext, false)
        VpnTileService.savePendingState(service.applicationContext, "")
    }

    // These three stop fields are reset together under the service object's own lock.
    synchronized(service) {
        service.isStopping = false
        service.stopSelfRequested = false
        service.cleanupJob = null
    }
}
