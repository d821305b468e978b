package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.util.Log
import com.brivetia.ralsavo.model.AppSettings
import io.raybox.raybox.CommandServer
import io.raybox.raybox.CommandServerHandler
import io.raybox.raybox.OverrideOptions
import io.raybox.raybox.PlatformInterface
import io.raybox.raybox.Raybox
import io.raybox.raybox.SystemProxyStatus

/**
 * Owns the running core of the VPN service: one command server started with the generated config
 * (which binds its inbounds and asks the platform for the TUN), reloaded in place when the config
 * changes, and closed on stop. The core's stop and debug requests come back through [handler].
 */
class CoreManager(
    private val platform: PlatformInterface,
    private val onServiceStop: () -> Unit,
) {
    @Volatile
    var commandServer: CommandServer? = null

    /** The config the core runs, as it was last started or reloaded. */
    @Volatile
    var config: String? = null

    /** The command server of the running core, under generation A's names (app.network.CoreManager). */
    val server: CommandServer? get() = commandServer

    var instance: CommandServer?
        get() = commandServer
        set(value) {
            commandServer = value
        }

    @Volatile
    var isStopping = false

    /** The settings the running config was made with, as the last reload read them. */
    @Volatile
    var currentSettings: AppSettings? = null

    val instanceLock = Any()

    /** Set while the service saves power: the locks below are released. */
    @Volatile
    var powerSaving = false

    @Volatile
    var wakeLock: PowerManager.WakeLock? = null

    @Volatile
    var wifiLock: WifiManager.WifiLock? = null

    private val handler = object : CommandServerHandler {
        override fun serviceStop() {
            Log.i(TAG, "core asked to stop")
            onServiceStop()
        }

        override fun serviceReload() {
            Log.i(TAG, "core asked to reload")
            config?.let { runCatching { hotReload(it) } }
        }

        override fun writeDebugMessage(message: String?) {
            if (!message.isNullOrBlank()) Log.d(TAG, message)
        }

        override fun getSystemProxyStatus(): SystemProxyStatus? = null

        override fun setSystemProxyEnabled(enabled: Boolean) = Unit
    }

    /** Starts the core with [configContent]; throws with the core's error when it refuses it. */
    fun start(configContent: String) {
        synchronized(instanceLock) {
            isStopping = false
            val server = Raybox.newCommandServer(handler, platform)
            try {
                server.start()
            } catch (e: Exception) {
                runCatching { server.close() }
                throw e
            }
            commandServer = server
            try {
                server.startOrReloadService(configContent, OverrideOptions().apply { autoRedirect = false })
            } catch (e: Exception) {
                commandServer = null
                runCatching { server.close() }
                throw e
            }
            config = configContent
            Log.i(TAG, "core started")
        }
    }

    /** Applies [configContent] to the running core without tearing the service down. */
    fun hotReload(configContent: String): Boolean {
        val server = commandServer ?: return false
        server.startOrReloadService(configContent, OverrideOptions().apply { autoRedirect = false })
        config = configContent
        Log.i(TAG, "core reloaded")
        return true
    }

    /**
     * Reloads the running core with [configContent] (the callers always [force] it): success(true)
     * when it took it, success(false) when no core runs, failure with the core's error.
     */
    @Suppress("UNUSED_PARAMETER")
    fun hotReload(configContent: String, force: Boolean): Result<Boolean> = runCatching { hotReload(configContent) }

    /** Keeps the CPU and wifi awake for the running core. */
    fun acquireLocks(context: Context) {
        if (wakeLock == null) {
            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ralsavo:core").apply { acquire() }
        }
        if (wifiLock == null) {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            @Suppress("DEPRECATION")
            wifiLock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ralsavo:core").apply { acquire() }
        }
    }

    fun releaseLocks() {
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        wifiLock?.let { if (it.isHeld) it.release() }
        wifiLock = null
    }

    fun stop() {
        releaseLocks()
        synchronized(instanceLock) {
            isStopping = true
            val server = commandServer ?: return
            commandServer = null
            runCatching { server.closeService() }.onFailure { Log.w(TAG, "closeService failed: ${it.message}") }
            runCatching { server.close() }
            Log.i(TAG, "core stopped")
        }
    }

    private companion object {
        const val TAG = "CoreManager"
    }
}
