package unnamed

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

    @Volatile
    var isStopping = false

    /** The settings the running config was made with, as the last reload read them. */
    @Volatile
    var currentSettings: AppSettings? = null

    val instanceLock = Any()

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
            server.start()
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

    fun stop() {
        synchronized(instanceLock) {
            isStopping = true
            val server = commandServer ?: return
            commandServer = null
            runCatching { server.closeService() }.onFailure { Log.w(TAG, "closeService failed: ${it.message}") }
            server.close()
            Log.i(TAG, "core stopped")
        }
    }

    private companion object {
        const val TAG = "CoreManager"
    }
}
