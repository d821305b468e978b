/*
 * What RestartVpnCoroutine (the dashboard's restart after a settings change) calls on DashboardViewModel
 * besides the config generation (ServiceReadyCoroutine): the kernel hot reload over the IPC and the full
 * restart (stop, wait for the stop, start with the new config).
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.util.Log
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** The generated config file's path. */
val ConfigRepository.ConfigGenerationResult.configPath: String get() = path

/**
 * Hands the new config to the running service's kernel over the IPC (GeneratedConfig kind 0, RalsaVoRemote's
 * hotReloadConfig); true when the service reports success (0).
 */
@Suppress("UNCHECKED_CAST")
suspend fun DashboardViewModel.tryHotReload(configPath: String): Boolean = withContext(Dispatchers.IO) {
    val reload = com.brivetia.ralsavo.viewmodel.GeneratedConfig(File(configPath).readText(), null, 0)
    withContext(Dispatchers.IO, reload as suspend CoroutineScope.() -> Any?) == 0
}

/** Stops the running service, waits (at most 8 s) until it has stopped, then starts it again on [configPath]. */
suspend fun DashboardViewModel.performFullRestart(application: Application, configPath: String, useTun: Boolean, perAppChanged: Boolean) {
    val serviceClass = if (useTun) RalsaVoService::class.java else ProxyOnlyService::class.java
    Log.i("DashboardViewModel", "performFullRestart: useTun=$useTun, perAppChanged=$perAppChanged")
    if (RalsaVoRemote.isRunning.value || RalsaVoRemote.isStarting.value) {
        application.startService(Intent(application, serviceClass).setAction(RalsaVoService.ACTION_STOP))
        withTimeoutOrNull(8000L) { RalsaVoRemote.isStopped.first { it } }
        delay(500L)
    }
    val intent = Intent(application, serviceClass)
        .setAction(RalsaVoService.ACTION_START)
        .putExtra(RalsaVoService.EXTRA_CONFIG_PATH, configPath)
        .putExtra("clean_cache", true)
    if (Build.VERSION.SDK_INT >= 26) application.startForegroundService(intent) else application.startService(intent)
}
