package com.brivetia.ralsavo.manager

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.util.Log
import app.ralsavo.remote.RuntimeMarker
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.generateConfigFileResultForStart
import com.brivetia.ralsavo.repository.getLastConfigGenerationError
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.service.manager.VpnStopInitiator
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Starts, stops and toggles the core services from outside the dashboard (the home-screen shortcut,
 * the quick-settings tile): a start reads the capture mode of the settings, generates the config
 * and starts the service of that mode with the config path; a stop sends STOP to the service that
 * runs.
 */
object VpnServiceManager {
    private const val TAG = "VpnServiceManager"
    private const val ACTION_START = "com.brivetia.ralsavo.START"
    private const val ACTION_STOP = "com.brivetia.ralsavo.STOP"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Held while profiles are imported; a config is generated only outside an import. */
    private val importMutex = Mutex()

    fun getImportMutex(): Mutex = importMutex

    /** True while a core service runs or starts. */
    fun isRunning(): Boolean =
        RuntimeMarker.isActive() || RalsaVoService.isRunning || RalsaVoService.isStarting ||
            ProxyOnlyService.isRunning || ProxyOnlyService.isStarting ||
            RootTransparentForegroundService.isRunning

    /** Stops the running core, or starts one for the settings' capture mode. */
    fun toggleVpn(context: Context) {
        val app = context.applicationContext
        if (isRunning()) {
            stopVpn(app, VpnStopInitiator.QUICK_SETTINGS).onFailure { Log.e(TAG, "toggle: stop failed", it) }
        } else {
            scope.launch { startFromSettings(app).onFailure { Log.e(TAG, "toggle: start failed: ${it.message}") } }
        }
    }

    /** Generates the config for the settings' capture mode and starts its service. */
    suspend fun startFromSettings(context: Context): Result<Unit> {
        val settings = SettingsRepository.getInstance(context).settings.first()
        val mode = settings.resolvedTrafficCaptureMode()
        if (mode == TrafficCaptureMode.VPN && VpnService.prepare(context) != null) {
            return Result.failure(IllegalStateException("VPN permission not granted"))
        }
        val repository = ConfigRepository.getInstance(context)
        val result = importMutex.withLock { repository.generateConfigFileResultForStart(proxyOnly = mode == TrafficCaptureMode.PROXY_ONLY) }
            ?: return Result.failure(IllegalStateException(repository.getLastConfigGenerationError() ?: "config generation failed"))
        return startVpn(context, mode, result.path, result.requestId)
    }

    /** Starts the service of [mode] in the foreground with the config at [configPath]. */
    fun startVpn(
        context: Context,
        mode: TrafficCaptureMode,
        configPath: String,
        configRequestId: String = "",
        allowConcurrentStart: Boolean = false,
    ): Result<Unit> = runCatching {
        check(allowConcurrentStart || !(RalsaVoService.isStarting || ProxyOnlyService.isStarting)) { "a start is already running" }
        val intent = Intent(context, serviceFor(mode))
            .setAction(ACTION_START)
            .putExtra("config_path", configPath)
            .putExtra("app_route_request_id", configRequestId)
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
        Log.i(TAG, "start $mode with $configPath")
    }

    /** Sends STOP to each service that runs or starts. */
    fun stopVpn(context: Context, initiator: VpnStopInitiator): Result<Unit> = runCatching {
        val marked = RuntimeMarker.getCurrentMode()
        val services = buildList {
            if (marked == RuntimeMode.VPN || RalsaVoService.isRunning || RalsaVoService.isStarting) add(RalsaVoService::class.java)
            if (marked == RuntimeMode.PROXY || ProxyOnlyService.isRunning || ProxyOnlyService.isStarting) add(ProxyOnlyService::class.java)
            if (RootTransparentForegroundService.isRunning) add(RootTransparentForegroundService::class.java)
        }
        for (service in services) {
            context.startService(Intent(context, service).setAction(ACTION_STOP))
        }
        Log.i(TAG, "stop requested by $initiator")
    }

    private fun serviceFor(mode: TrafficCaptureMode): Class<*> = when (mode) {
        TrafficCaptureMode.VPN -> RalsaVoService::class.java
        TrafficCaptureMode.PROXY_ONLY -> ProxyOnlyService::class.java
        TrafficCaptureMode.ROOT_TRANSPARENT -> RootTransparentForegroundService::class.java
    }
}
