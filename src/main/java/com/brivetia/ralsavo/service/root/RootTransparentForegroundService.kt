/*
 * A foreground service that runs the libbox core in-process with auto-redirect on, as a root
 * transparent proxy. ACTION_START shows the notification first, then passes the intent to
 * RootServiceStartAction on the IO scope, while ACTION_STOP runs stopCore. startWithConfig
 * publishes STARTING to RalsaVoIpcHub, then RUNNING or an error, and stopCore publishes STOPPING
 * then STOPPED. commandServer and the companion isRunning flag are shared state that every stop,
 * failed start and destroy clears.
 */
package com.brivetia.ralsavo.service.root

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.service.ServiceState
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OverrideOptions
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.SystemProxyStatus
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.RootServiceStartAction
import rootshell.RootShell

/**
 * The root transparent-proxy mode: with root granted by the root shell, the core runs the generated
 * config with auto-redirect on, so the system's traffic is redirected into it without a VPN.
 * START (config_path, app_route_request_id) starts it, STOP stops it; the state goes to the IPC
 * hub, a refused root or a failed start as the error.
 */
class RootTransparentForegroundService : Service(), PlatformInterface {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the IO dispatcher suits
     * reading the config file and closing the server.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Volatile because it is written from IO threads and read again in onDestroy on the main
     * thread.
     */
    @Volatile
    var commandServer: CommandServer? = null

    /**
     * Callbacks the command server makes into this service; only a stop request has an effect, and
     * it is launched so the caller does not run the teardown itself.
     */
    private val handler = object : CommandServerHandler {
        override fun serviceStop() {
            serviceScope.launch { stopCore() }
        }

        override fun serviceReload() = Unit

        override fun writeDebugMessage(message: String?) {
            if (!message.isNullOrBlank()) Log.d(TAG, message)
        }

        // This mode manages no system proxy, so the status is null and enabling is ignored.
        override fun getSystemProxyStatus(): SystemProxyStatus? = null

        override fun setSystemProxyEnabled(enabled: Boolean) = Unit
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                // If the service was started with startForegroundService, the system requires
                // startForeground soon, so this comes before the slower start work.
                startForegroundNotification()
                serviceScope.launch { RootServiceStartAction(this@RootTransparentForegroundService, intent, 0).run(0L) }
            }
            ACTION_STOP -> serviceScope.launch { stopCore() }
        }
        return START_NOT_STICKY
    }

    /** After [delayMillis], checks root and starts the core with the config at [configPath]. */
    suspend fun startWithConfig(delayMillis: Long, configPath: String?, requestId: String) {
        // The delay runs before STARTING is published, so observers see no change while it lasts.
        delay(delayMillis)
        RalsaVoIpcHub.publish(ServiceState.STARTING, null, "starting")
        try {
            val path = configPath ?: throw IllegalStateException("No config path given")
            if (!RootShell.isRoot()) throw IllegalStateException("Root access is not granted")
            // Stored before start() so the catch block can close a server whose start or reload
            // threw.
            val server = Libbox.newCommandServer(handler, this)
            commandServer = server
            server.start()
            // The config file is passed as text, and the override turns auto-redirect on whatever
            // the file says.
            server.startOrReloadService(File(path).readText(), OverrideOptions().apply { autoRedirect = true })
            isRunning = true
            RalsaVoIpcHub.publish(ServiceState.RUNNING, null, "running")
            Log.i(TAG, "root transparent proxy started ($requestId)")
        } catch (e: Exception) {
            // An exception without a message is reported by its class name, e.g.
            // "IllegalArgumentException".
            val message = e.message ?: e.javaClass.simpleName
            Log.e(TAG, "root start failed: $message", e)
            commandServer?.let { runCatching { it.close() } }
            commandServer = null
            isRunning = false
            RalsaVoIpcHub.publishError(null, message)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    private fun stopCore() {
        // STOPPING and STOPPED are published even when no server exists, e.g. a stop that arrives
        // before any start.
        RalsaVoIpcHub.publish(ServiceState.STOPPING, null, "stopping")
        commandServer?.let { server ->
            runCatching { server.closeService() }
            // Each close runs in runCatching, so a failing closeService still lets close run and
            // STOPPED be published.
            runCatching { server.close() }
        }
        commandServer = null
        isRunning = false
        RalsaVoIpcHub.publish(ServiceState.STOPPED, null, "stopped")
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun startForegroundNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        startForeground(NOTIFICATION_ID, builder.setContentTitle(getString(R.string.app_name)).setSmallIcon(R.drawable.ic_notification).setOngoing(true).build())
    }

    /**
     * Clears the state without publishing STOPPED to the hub.
     */
    override fun onDestroy() {
        commandServer?.let { runCatching { it.close() } }
        commandServer = null
        isRunning = false
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "RootTransparentService"
        const val ACTION_START = "com.brivetia.ralsavo.START"
        const val ACTION_STOP = "com.brivetia.ralsavo.STOP"
        const val EXTRA_CONFIG_PATH = "config_path"
        const val EXTRA_REQUEST_ID = "app_route_request_id"
        private const val CHANNEL_ID = "ralsavo_vpn_service_silent"
        private const val NOTIFICATION_ID = 12

        /**
         * True only between a successful start and the next stop, failed start or destroy.
         */
        @JvmStatic
        @Volatile
        var isRunning = false
    }
}
