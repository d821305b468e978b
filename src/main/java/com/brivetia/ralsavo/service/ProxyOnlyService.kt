package com.brivetia.ralsavo.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import app.network.CommandManager
import app.proxyonly.ProxyOnlyErrorReporter
import app.proxyonly.collectLastErrors
import app.proxyonly.collectRunningConfigs
import app.proxyonly.generateConfigAndStart
import app.proxyonly.startProxyOnly
import app.proxyonly.stopCommandServer
import app.proxyonly.VpnNotificationFactory
import app.util.ProxyOnlyNotification
import app.ralsavo.remote.PreferenceStore
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.VpnStateStore
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.OverrideOptions
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.SystemProxyStatus
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The proxy-only service: the core runs without a TUN and serves the mixed inbound on the proxy
 * port of the settings. START runs the core with the generated config at config_path (after
 * waiting for the port to be free), STOP closes it and leaves the foreground. The state goes to the
 * IPC hub (STARTING, RUNNING, STOPPING, STOPPED) and a failed start to [lastErrorFlow] with the
 * core's error.
 */
class ProxyOnlyService : Service(), PlatformInterface {
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The platform side the core is given; the proxy-only core opens no TUN. */
    val platformInterface: PlatformInterface get() = this

    @Volatile
    var commandServer: CommandServer? = null

    @Volatile
    var startJob: Job? = null

    @Volatile
    var cleanupJob: Job? = null

    @Volatile
    var isStopping = false

    @Volatile
    var stopSelfRequested = false

    @Volatile
    var currentConfigPath: String? = null

    @Volatile
    var activePort = DEFAULT_PORT

    val lastNotificationUpdateAtMs = AtomicLong(0L)

    /** The traffic the core carries, recorded under the node in use (the traffic statistics). */
    val trafficRecorder = NodeTrafficRecorder(this)

    /** The running core's logs and status client (its lines go to the logs screen, its traffic to [trafficRecorder]). */
    val commandManager = CommandManager { trafficRecorder.onStatus(it.uplinkTotal, it.downlinkTotal) }

    private val notificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    private val handler = object : CommandServerHandler {
        override fun serviceStop() {
            Log.i(TAG, "core asked to stop")
            stopCore(restart = false)
        }

        override fun serviceReload() {
            currentConfigPath?.let { path -> serviceScope.launch { restartCore(path) } }
        }

        override fun writeDebugMessage(message: String?) {
            if (!message.isNullOrBlank()) Log.d(TAG, message)
        }

        override fun getSystemProxyStatus(): SystemProxyStatus? = null

        override fun setSystemProxyEnabled(enabled: Boolean) = Unit
    }

    override fun onCreate() {
        super.onCreate()
        serviceScope.launch { collectLastErrors(this@ProxyOnlyService) }
        serviceScope.launch { collectRunningConfigs(this@ProxyOnlyService) }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                startForegroundNotification()
                val path = intent.getStringExtra(EXTRA_CONFIG_PATH) ?: currentConfigPath
                if (path == null) {
                    // no config yet: generate it; the START that follows carries its path
                    isStarting = true
                    serviceScope.launch { generateConfigAndStart(this@ProxyOnlyService) }
                } else if (isRunning || isStarting) {
                    serviceScope.launch { restartCore(path) }
                } else {
                    startCore(path)
                }
            }
            ACTION_STOP -> {
                stopSelfRequested = true
                if (commandServer == null && startJob == null) {
                    finishStop()
                } else {
                    stopCore(restart = false)
                }
            }
        }
        return START_NOT_STICKY
    }

    /** Starts the core with the config file at [configPath]. */
    fun startCore(configPath: String) {
        currentConfigPath = configPath
        isStarting = true
        stopSelfRequested = false
        // a new start forgets the last one's error
        reportError(null)
        trafficRecorder.reset()
        notifyRemoteState(ServiceState.STARTING)
        startJob = serviceScope.launch {
            startProxyOnly(this@ProxyOnlyService, configPath)
            if (isRunning) runCatching { commandManager.start() }.onFailure { Log.w(TAG, "logs client: ${it.message}") }
        }
    }

    /** Stops the core: closes the command server (after a pending start), waits for the port, stops the service. */
    fun stopCore(restart: Boolean) {
        synchronized(this) {
            if (isStopping) return
            isStopping = true
            stopSelfRequested = !restart
        }
        notifyRemoteState(ServiceState.STOPPING)
        commandManager.close()
        val pendingStart = startJob
        val server = commandServer
        commandServer = null
        cleanupJob = serviceScope.launch {
            stopCommandServer(pendingStart, server, activePort, this@ProxyOnlyService)
            PreferenceStore.setRuntimeMode(RuntimeMode.NONE)
            VpnStateStore.clearRuntimeState(true)
            notifyRemoteState(ServiceState.STOPPED)
            Log.i(TAG, "proxy-only core stopped")
        }
    }

    /** Stops the core; with [stopSelf] the service ends too, otherwise it stays for a restart. */
    fun stopVpn(stopSelf: Boolean) = stopCore(!stopSelf)

    /** Waits until the last stop's cleanup has finished. */
    suspend fun waitForCleanupJob() {
        cleanupJob?.join()
    }

    private suspend fun restartCore(configPath: String) {
        val server = commandServer
        if (server == null) {
            withContext(Dispatchers.Main) { startCore(configPath) }
            return
        }
        try {
            currentConfigPath = configPath
            server.startOrReloadService(File(configPath).readText(), OverrideOptions().apply { autoRedirect = false })
            reportError(null)
            notifyRemoteState(ServiceState.RUNNING)
        } catch (e: Exception) {
            val wasRunning = isRunning
            reportError("Failed to reload proxy-only: ${e.javaClass.simpleName}: ${e.message}")
            isRunning = wasRunning
        }
    }

    private fun finishStop() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        isRunning = false
        notifyRemoteState(ServiceState.STOPPED)
    }

    /** True when nothing listens on [port] on loopback. */
    fun isPortAvailable(port: Int): Boolean =
        try {
            ServerSocket(port, 1, InetAddress.getLoopbackAddress()).use { true }
        } catch (e: Exception) {
            false
        }

    /** Polls [port] until it is free; false after [timeoutMs]. */
    suspend fun waitForPortAvailable(port: Int, timeoutMs: Long = PORT_WAIT_TIMEOUT_MS): Boolean {
        val deadline = SystemClock.elapsedRealtime() + timeoutMs
        while (true) {
            if (isPortAvailable(port)) return true
            if (SystemClock.elapsedRealtime() >= deadline) return false
            delay(PORT_POLL_MS)
        }
    }

    /**
     * Publishes [state] (by default the one the flags give) to the IPC hub; while an error is
     * recorded and the core does not run, the error (the start failed, whatever the flags say yet).
     */
    fun notifyRemoteState(state: ServiceState = currentState()) {
        val error = _lastErrorFlow.value
        if (state != ServiceState.RUNNING && !error.isNullOrBlank()) {
            RalsaVoIpcHub.publishError(null, error)
        } else {
            RalsaVoIpcHub.publish(state, null, if (state == ServiceState.RUNNING) "proxy 127.0.0.1:$activePort" else state.name.lowercase())
        }
    }

    private fun currentState(): ServiceState = when {
        isStopping -> ServiceState.STOPPING
        isRunning -> ServiceState.RUNNING // a core that runs while its start finishes (isStarting is cleared last)
        isStarting -> ServiceState.STARTING
        else -> ServiceState.STOPPED
    }

    fun updateTileState() {
        VpnTileService.refreshTile(applicationContext)
    }

    /** Redraws the notification; unless [force], at most once a second. */
    fun requestNotificationUpdate(force: Boolean) {
        val now = SystemClock.elapsedRealtime()
        if (!force && now - lastNotificationUpdateAtMs.get() < NOTIFICATION_INTERVAL_MS) return
        lastNotificationUpdateAtMs.set(now)
        updateNotification()
    }

    fun updateNotification() {
        if (isRunning || isStarting) notificationManager.notify(NOTIFICATION_ID, buildNotification())
    }

    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = VpnNotificationFactory.createProxyChannel() // the first commit's silent proxy channel
            VpnNotificationFactory.disableChannelSound(channel)
            notificationManager.createNotificationChannel(channel)
        }
        startForeground(NOTIFICATION_ID, buildNotification())
    }

    /** The first commit's proxy-only notification (AppUtils.n): ongoing, opens the app. */
    private fun buildNotification(): Notification = ProxyOnlyNotification.n(this)

    override fun onDestroy() {
        commandManager.close()
        commandServer?.let { server ->
            runCatching { server.closeService() }
            server.close()
            commandServer = null
            isRunning = false
            PreferenceStore.setRuntimeMode(RuntimeMode.NONE)
            VpnStateStore.clearRuntimeState(true)
            notifyRemoteState(ServiceState.STOPPED)
        }
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        const val TAG = "ProxyOnlyService"
        const val ACTION_START = "com.brivetia.ralsavo.START"
        const val ACTION_STOP = "com.brivetia.ralsavo.STOP"
        const val EXTRA_CONFIG_PATH = "config_path"
        private const val NOTIFICATION_ID = 11
        private const val DEFAULT_PORT = 2080
        private const val PORT_WAIT_TIMEOUT_MS = 3_000L
        private const val PORT_POLL_MS = 100L
        private const val NOTIFICATION_INTERVAL_MS = 1_000L

        @JvmStatic
        @Volatile
        var isRunning = false

        @JvmStatic
        @Volatile
        var isStarting = false

        @JvmField
        val _lastErrorFlow = MutableStateFlow<String?>(null)

        @JvmStatic
        val lastErrorFlow: StateFlow<String?> get() = _lastErrorFlow

        /** Records the error of the last start (null clears it); a failed start is published to the app. */
        @JvmStatic
        fun reportError(message: String?) {
            ProxyOnlyErrorReporter.reportError(null, message)
            if (!message.isNullOrBlank()) {
                isRunning = false
                isStarting = false // the failed start is over once reported: the next START starts afresh, not a reload
                RalsaVoIpcHub.publishError(null, message)
            }
        }

        @JvmStatic
        fun setLastError(message: String?) = reportError(message)
    }
}
