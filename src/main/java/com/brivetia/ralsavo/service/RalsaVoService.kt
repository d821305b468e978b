package com.brivetia.ralsavo.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.format.Formatter
import android.util.Log
import app.config.AppLogger
import app.network.VpnRuntimeState
import app.proxyonly.ServiceHost
import app.proxyonly.VpnNotificationFactory
import app.proxyonly.performHotReload
import app.ralsavo.remote.RuntimeMarker
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.DataPlaneReadinessSnapshot
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.repository.SettingsRepository
import io.raybox.raybox.PlatformInterface
import io.raybox.raybox.StatusMessage
import io.raybox.raybox.StringIterator
import io.raybox.raybox.TunOptions
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.BackgroundPowerManager
import unnamed.BackgroundPowerSavingUpdater
import unnamed.CommandManager
import unnamed.CoreManager
import unnamed.ForeignVpnMonitor
import unnamed.RalsaVoServiceHost
import unnamed.ScreenStateManager

/**
 * The VPN service. START runs the core with the generated config at config_path; the core's tun
 * inbound gets its TUN from [openTun] through VpnService.Builder. The service stays in the
 * foreground with a notification that shows the live speed, and publishes its state to the IPC
 * hub (STARTING, RUNNING, STOPPING, STOPPED, or the core's error). STOP stops it, UPDATE_SETTING
 * reloads the running core with the config file again, or, for the key show_notification_speed,
 * shows or hides the speed in the notification.
 */
class RalsaVoService : ServiceHost(), PlatformInterface {
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val coreManager = CoreManager(this) { serviceScope.launch { stopService() } }
    override val commandManager = CommandManager(::onStatus)

    @Volatile
    var currentUploadSpeed = 0L

    @Volatile
    var currentDownloadSpeed = 0L

    @Volatile
    var showNotificationSpeed = true

    @Volatile
    override var isStopping = false

    @Volatile
    var vpnInterface: ParcelFileDescriptor? = null

    /** Traffic stalls: reset once the idle connections are closed after one (app.config.BackgroundTask kind 4). */
    val trafficMonitor = app.vpn.TrafficMonitor()

    /** Screen, doze and power saving run on the main thread. */
    val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val screenStateManager = ScreenStateManager(this, mainScope)

    val backgroundPowerManager = BackgroundPowerManager(RalsaVoServiceHost(this), mainScope)

    /** The power-saving delay from the settings, as read at start. */
    @Volatile
    var backgroundPowerSavingThresholdMs = Long.MAX_VALUE

    /** The node the core reports in use, and the one a switch asked for until the core reports it. */
    @Volatile
    var realTimeNodeName: String? = null

    @Volatile
    var pendingNodeName: String? = null

    /** Set while openTun builds the TUN: the foreign-VPN monitor (NetworkMonitorCallback kind 0) skips our own. */
    val isConnectingTun = java.util.concurrent.atomic.AtomicBoolean(false)

    /** The watch on the network under the TUN, started with the core (the core's default interface monitor). */
    val platformInterfaceImpl by lazy { app.network.PlatformInterfaceImpl(this) }

    /** The session of the running VPN (a new one each start) and the watch on VPN networks it registers for it. */
    @Volatile
    var activeVpnSessionId = 0L

    val foreignVpnMonitor = ForeignVpnMonitor(this)

    private val notificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    /** The traffic the core carries, recorded under the node in use (the traffic statistics). */
    val trafficRecorder = NodeTrafficRecorder(this)

    override fun onCreate() {
        super.onCreate()
        // the IPC binder's hot reload reaches the service through it
        VpnRuntimeState.ralsaVoService = this
        screenStateManager.powerManager = backgroundPowerManager
        screenStateManager.register()
        RalsaVoIpcHub.backgroundPowerManager = backgroundPowerManager
        mainScope.launch { BackgroundPowerSavingUpdater(this@RalsaVoService)(this) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                startForegroundNotification()
                val path = intent.getStringExtra(EXTRA_CONFIG_PATH) ?: currentConfigPath
                if (path == null) {
                    reportError("No config path given")
                    stopSelf()
                } else {
                    currentConfigPath = path
                    serviceScope.launch { startCore(path) }
                }
            }
            ACTION_STOP -> serviceScope.launch { stopService() }
            ACTION_UPDATE_SETTING -> if (intent.getStringExtra("setting_key") == "show_notification_speed") {
                // the settings' switch (NotificationSpeedUpdate kind 12): only the notification changes
                showNotificationSpeed = intent.getBooleanExtra("setting_value_bool", true)
                requestNotificationUpdate(true)
            } else {
                serviceScope.launch { reloadCore() }
            }
        }
        return START_NOT_STICKY
    }

    private fun startCore(path: String) {
        isStarting = true
        val settings = SettingsRepository.getInstance(this).settings.value
        showNotificationSpeed = settings.showNotificationSpeed
        RalsaVoIpcHub.publish(ServiceState.STARTING, null, "starting")
        try {
            val config = File(path).readText()
            activeVpnSessionId = nextSessionId.incrementAndGet()
            // the data-plane readiness of the new session (the foreign-VPN watch's tasks fill it in)
            RalsaVoRemote.readiness.value = DataPlaneReadinessSnapshot(vpnSessionId = activeVpnSessionId)
            foreignVpnMonitor.register(RalsaVoServiceHost(this), activeVpnSessionId)
            trafficRecorder.reset()
            coreManager.start(config)
            platformInterfaceImpl.startDefaultInterfaceMonitor()
            coreManager.acquireLocks(this)
            commandManager.start(coreManager.commandServer)
            isRunning = true
            lastError = null
            RuntimeMarker.mark(RuntimeMode.VPN)
            VpnStateStore.updateRuntimeState(true, VpnStateStore.RuntimeStateSnapshot(mode = VpnStateStore.CoreMode.VPN))
            // what the VPN runs with, hashed as RestartVpnCoroutine compares it: a per-app or TUN change then restarts it
            VpnStateStore.mmkv().run {
                encode("last_app_mode", settings.appMode.name)
                encode("last_allowlist_hash", settings.vpnAllowlist.hashCode())
                encode("last_blocklist_hash", settings.vpnBlocklist.hashCode())
                encode("last_tun_settings_hash", (((settings.tunStack.name.hashCode() * 31 + settings.tunMtu) * 31 +
                    settings.autoRoute.hashCode()) * 31 + settings.strictRoute.hashCode()) * 31 + settings.tunRouteMode.ordinal)
            }
            RalsaVoIpcHub.publish(ServiceState.RUNNING, null, "running")
            Log.i(TAG, "VPN started with $path")
        } catch (e: Exception) {
            val message = e.message ?: e.javaClass.simpleName
            Log.e(TAG, "VPN start failed: $message", e)
            commandManager.close()
            coreManager.stop()
            platformInterfaceImpl.closeDefaultInterfaceMonitor(null)
            foreignVpnMonitor.unregister()
            closeTun()
            reportError(message)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        } finally {
            isStarting = false
        }
    }

    private suspend fun reloadCore() {
        val path = currentConfigPath ?: return
        performHotReload(File(path).readText())
    }

    override fun requestNotificationUpdate(force: Boolean) {
        if (isRunning) notificationManager.notify(NOTIFICATION_ID, buildNotification())
    }

    override fun requestRemoteStateUpdate(force: Boolean) {
        RalsaVoIpcHub.publish(if (isRunning) ServiceState.RUNNING else ServiceState.STOPPED, null, if (isRunning) "running" else "stopped")
    }

    override fun handleHotReloadFailure(message: String) {
        Log.e(TAG, message)
        lastError = message
        AppLogger.getInstance().log("ERROR [HotReload] $message")
    }

    override fun stopVpn(stopSelf: Boolean) = stopService(endService = stopSelf)

    override fun startVpn(configPath: String) {
        currentConfigPath = configPath
        startCore(configPath)
    }

    /** Stops the core, closes the TUN and, with [endService], leaves the foreground and ends the service. */
    fun stopService(endService: Boolean = true) {
        if (isStopping) return
        isStopping = true
        RalsaVoIpcHub.publish(ServiceState.STOPPING, null, "stopping")
        commandManager.close()
        coreManager.stop()
        platformInterfaceImpl.closeDefaultInterfaceMonitor(null)
        foreignVpnMonitor.unregister()
        closeTun()
        isRunning = false
        RuntimeMarker.mark(RuntimeMode.NONE)
        VpnStateStore.clearRuntimeState(true)
        currentUploadSpeed = 0L
        currentDownloadSpeed = 0L
        RalsaVoIpcHub.publish(ServiceState.STOPPED, null, "stopped")
        if (endService) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        isStopping = false
        Log.i(TAG, "VPN stopped")
    }

    private fun closeTun() {
        vpnInterface?.let { runCatching { it.close() } }
        vpnInterface = null
    }

    /** Opens the TUN the core's tun inbound describes and hands the core its descriptor. */
    override fun openTun(options: TunOptions): Int {
        val builder = Builder().setSession(getString(R.string.app_name)).setMtu(options.mtu)
        val inet4 = options.inet4Address
        while (inet4.hasNext()) {
            val prefix = inet4.next()
            builder.addAddress(InetAddress.getByName(prefix.address()), prefix.prefix())
        }
        val inet6 = options.inet6Address
        while (inet6.hasNext()) {
            val prefix = inet6.next()
            builder.addAddress(InetAddress.getByName(prefix.address()), prefix.prefix())
        }
        if (options.autoRoute) {
            builder.addRoute(InetAddress.getByName("0.0.0.0"), 0)
            builder.addRoute(InetAddress.getByName("::"), 0)
        }
        options.dnsServerAddress?.let { builder.addDnsServer(InetAddress.getByName(it)) }
        val included = options.includePackage.toList()
        if (included.isNotEmpty()) {
            included.forEach { runCatching { builder.addAllowedApplication(it) } }
        } else {
            (options.excludePackage.toList() + packageName).forEach {
                runCatching { builder.addDisallowedApplication(it) }
            }
        }
        isConnectingTun.set(true)
        val tun = try { builder.establish() } finally { isConnectingTun.set(false) } ?: throw IllegalStateException("VPN permission not granted")
        vpnInterface = tun
        return tun.fd
    }

    private fun StringIterator.toList(): List<String> {
        val out = mutableListOf<String>()
        while (hasNext()) out += next()
        return out
    }

    private fun onStatus(status: StatusMessage) {
        currentUploadSpeed = status.uplink
        currentDownloadSpeed = status.downlink
        trafficRecorder.onStatus(status.uplinkTotal, status.downlinkTotal)
        if (showNotificationSpeed && isRunning) {
            notificationManager.notify(NOTIFICATION_ID, buildNotification())
        }
    }

    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            // the silent channel of the first commit's factory; the channels of older versions go
            VpnNotificationFactory.deleteLegacyVpnChannel(notificationManager)
            VpnNotificationFactory.deleteVpnServiceChannel(notificationManager)
            val channel = VpnNotificationFactory.createVpnChannel()
            VpnNotificationFactory.setVpnChannelDescription(channel)
            VpnNotificationFactory.disableChannelSound(channel)
            VpnNotificationFactory.setPublicLockscreenVisibility(channel)
            notificationManager.createNotificationChannel(channel)
        }
        startForeground(NOTIFICATION_ID, buildNotification())
    }

    private fun buildNotification(): Notification {
        val launch = packageManager.getLaunchIntentForPackage(packageName)
            ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val open = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            VpnNotificationFactory.createServiceNotificationBuilder(this)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        builder.setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(open)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        if (showNotificationSpeed) {
            builder.setContentText(
                "↑ ${Formatter.formatShortFileSize(this, currentUploadSpeed)}/s  " +
                    "↓ ${Formatter.formatShortFileSize(this, currentDownloadSpeed)}/s"
            )
        }
        return builder.build()
    }

    override fun onRevoke() {
        serviceScope.launch { stopService() }
    }

    override fun onDestroy() {
        if (VpnRuntimeState.ralsaVoService === this) VpnRuntimeState.ralsaVoService = null
        if (coreManager.commandServer != null) {
            commandManager.close()
            coreManager.stop()
            closeTun()
            isRunning = false
            RuntimeMarker.mark(RuntimeMode.NONE)
            VpnStateStore.clearRuntimeState(true)
            RalsaVoIpcHub.publish(ServiceState.STOPPED, null, "stopped")
        }
        RalsaVoServiceHost(this).unregisterScreenReceiver()
        foreignVpnMonitor.unregister()
        if (RalsaVoIpcHub.backgroundPowerManager === backgroundPowerManager) RalsaVoIpcHub.backgroundPowerManager = null
        mainScope.cancel()
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        const val TAG = "RalsaVoService"
        const val ACTION_START = "com.brivetia.ralsavo.START"
        const val ACTION_STOP = "com.brivetia.ralsavo.STOP"
        const val ACTION_UPDATE_SETTING = "com.brivetia.ralsavo.UPDATE_SETTING"
        const val EXTRA_CONFIG_PATH = "config_path"
        private const val NOTIFICATION_ID = 1
        private val nextSessionId = java.util.concurrent.atomic.AtomicLong()

        @JvmStatic
        @Volatile
        var currentConfigPath: String? = null

        @JvmStatic
        @Volatile
        var isRunning = false

        @JvmStatic
        @Volatile
        var isStarting = false

        @JvmStatic
        @Volatile
        var lastError: String? = null

        /** Records a failed start and publishes it (STOPPED with the error) to the app. */
        @JvmStatic
        fun reportError(message: String) {
            lastError = message
            isRunning = false
            RalsaVoIpcHub.publishError(null, message)
        }
    }
}
