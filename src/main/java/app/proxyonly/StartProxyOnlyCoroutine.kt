/*
 * Starts the proxy-only core for a service from a config file path. Rule sets are prepared first.
 * Then the config is read, the proxy port is chosen from the settings and the code waits until
 * that port is free. Next a libbox command server is created and started, and the config is loaded
 * into it. Only after that is the running state published to the service flags, the tile, the
 * preferences and the shared state store. Any failure reports an error and stops the service on
 * the main thread. Whatever the outcome, the finally block clears the starting flag and the start
 * job.
 */
package app.proxyonly

import com.brivetia.ralsavo.service.ServiceState
import android.os.SystemClock
import android.util.Log
import app.command.CommandHandler
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.repository.SettingsRepository as ServiceManager
import app.core.ConfigAugmentor
import app.network2.KernelHttpClient
import app.network2.notifyProcessVpnStateChanged
import app.ralsavo.remote.PreferenceStore
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.VpnTileService
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OverrideOptions
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun startProxyOnly(service: ProxyOnlyService, config: String) {
    try {
        val resolver = RuleSetRepository.getInstance(service)
        // Rule-set preparation is best effort and never blocks startup
        runCatching {
            resolver.ensureRuleSets(false, false) {}
        }

        // Check config file exists
        val configFile = File(config)
        if (!configFile.exists()) {
            ProxyOnlyService.reportError("Config file not found: $config")
            // stopSelf is called on the main thread. The return that follows still runs the
            // finally block, so isStarting is cleared here too.
            withContext(Dispatchers.Main) { service.stopSelf() }
            return
        }

        val configContent = configFile.readText(Charsets.UTF_8)

        // Falls back to the default port when the settings cannot be read
        val activePort = runCatching {
            runCatching { ConfigAugmentor.prepare(service) }
            val preferences = ServiceManager.getInstance(service)
            val settings = preferences.settings.first()
            settings.proxyPort
        }.getOrDefault(2080)
        service.activePort = activePort

        // A port of zero or below skips the availability check altogether.
        if (activePort > 0 && !service.isPortAvailable(activePort)) {
            Log.i("ProxyOnlyService", "Port $activePort in use, waiting for release...")
            val portWaitStart = SystemClock.elapsedRealtime()
            val released = service.waitForPortAvailable(activePort)
            val waited = SystemClock.elapsedRealtime() - portWaitStart
            if (released) {
                Log.i("ProxyOnlyService", "Port $activePort available after ${waited}ms")
            } else {
                val message = "Proxy port $activePort is unavailable after ${waited}ms"
                Log.e("ProxyOnlyService", message)
                ProxyOnlyService.reportError(message)
                withContext(Dispatchers.Main) {
                    service.stopSelf()
                }
                return
            }
        }

        val newServer = Libbox.newCommandServer(CommandHandler(), service.platformInterface)
        // The server is stored on the service before start() is called. This lets
        // stopCommandServer find and close it even if this coroutine fails or is cancelled partway
        // through.
        service.commandServer = newServer
        newServer.start()

        val options = OverrideOptions().apply {
            // Auto-redirect is turned off in proxy-only mode.
            setAutoRedirect(false)
        }

        newServer.startOrReloadService(configContent, options)

        ProxyOnlyService.isRunning = true
        notifyProcessVpnStateChanged(true)
        KernelHttpClient.onProxyStarted(service)
        VpnTileService.saveActiveState(service.applicationContext, true)
        PreferenceStore.setRuntimeMode(RuntimeMode.PROXY)
        VpnStateStore.updateRuntimeState(true, VpnStateStore.RuntimeStateSnapshot(mode = VpnStateStore.CoreMode.PROXY))
        VpnTileService.savePendingState(service.applicationContext, "")
        // Passing null clears any error left from an earlier failed start or stop.
        ProxyOnlyService.reportError(null)

        service.notifyRemoteState(ServiceState.RUNNING)
        service.updateTileState()
        service.requestNotificationUpdate(true)

    } catch (e: CancellationException) {
        // Cancelled start: only the state reset below is needed
    } catch (e: Exception) {
        val message = "Failed to start proxy-only: ${e.javaClass.simpleName}: ${e.message}"
        Log.e("ProxyOnlyService", message, e)
        ProxyOnlyService.reportError(message)
        withContext(Dispatchers.Main) {
            service.stopSelf()
        }
    } finally {
        // These fields are reset on every path. Without this reset, a later start would still see
        // isStarting set.
        ProxyOnlyService.isStarting = false
        service.startJob = null
    }
}
