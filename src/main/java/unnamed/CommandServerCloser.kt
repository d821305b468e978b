/*
 * Shuts down a running command server on a coroutine, then runs the proxy-only cleanup on the main
 * thread. run() first clears DashboardUtils.boxWrapperManager. If serverRef holds a server, it
 * calls closeService() and then close(). When the port is positive, it waits up to 5000 ms for
 * that port to become available and logs the elapsed time. A port still held after the wait is
 * logged and passed to ServiceErrors.report.
 */
package unnamed

import com.brivetia.ralsavo.service.ProxyOnlyService
import io.raybox.raybox.CommandServer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

class CommandServerCloser(
    private val serverRef: Ref.ObjectRef<CommandServer?>,
    private val port: Int,
    private val service: ProxyOnlyService,
    private val errorReporter: ErrorReporter2,
) {

    suspend fun run() {
        DashboardUtils.boxWrapperManager = null
        android.util.Log.i("BoxWrapperManager", "BoxWrapperManager released")
        if (serverRef.element != null) {
            android.util.Log.i("ProxyOnlyService", "Closing CommandServer...")
            // elapsedRealtime is monotonic, so the elapsed figures are not affected by wall-clock
            // changes.
            val startTime = android.os.SystemClock.elapsedRealtime()
            try {
                val commandServer = serverRef.element
                try {
                    commandServer!!.closeService()
                } catch (e: Exception) {
                    android.util.Log.w("ProxyOnlyService", "Failed to close service: ${e.message}", e)
                }
                val commandServer2 = serverRef.element
                commandServer2!!.close()
                // A port of zero or below skips the wait, so only the close time is logged.
                if (port > 0) {
                    val released = service.waitForPortAvailable(port, 5000L)
                    val elapsed = android.os.SystemClock.elapsedRealtime() - startTime
                    if (released) {
                        android.util.Log.i("ProxyOnlyService", "CommandServer closed, port $port released in ${elapsed}ms")
                    } else {
                        val message = "Proxy port $port was not released after ${elapsed}ms"
                        android.util.Log.e("ProxyOnlyService", message)
                        ServiceErrors.report(errorReporter, service, message)
                    }
                } else {
                    val elapsed = android.os.SystemClock.elapsedRealtime() - startTime
                    android.util.Log.i("ProxyOnlyService", "CommandServer closed in ${elapsed}ms")
                }
            } catch (e: Exception) {
                // Closing errors are only logged, so the cleanup below still runs.
                android.util.Log.w("ProxyOnlyService", "Failed to close CommandServer: ${e.message}", e)
            }
        }
        // The cleanup runs whether or not a server existed or closing succeeded.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            ProxyOnlyCleanupAction(service, errorReporter).invoke()
        }
    }
}
