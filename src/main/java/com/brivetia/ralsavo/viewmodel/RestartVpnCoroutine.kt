/*
 * Regenerates the config and applies it to the VPN, either by a kernel hot reload or by a full
 * restart. Settings are read once, and the config is generated off the main thread. Stored per-app
 * and TUN hashes from VpnStateStore are then compared with the current settings. Hot reload is
 * tried only when TUN is on, the service is running and neither comparison shows a change; every
 * other path, including a failed reload, ends in performFullRestart.
 */
package com.brivetia.ralsavo.viewmodel

import android.net.VpnService
import android.util.Log
import com.brivetia.ralsavo.R
import app.config.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.brivetia.ralsavo.ipc.RalsaVoRemote as ServiceStatus
import com.brivetia.ralsavo.ipc.VpnStateStore

/**
 * 重启 VPN 连接（可热重载时先尝试热重载，失败或不可用时完整重启）
 */
suspend fun DashboardViewModel.RestartVpnCoroutine() {
    val application = app
    val stack = statusMessage
    val connectionState = vpnPermissionNeeded
    val settings = AppContainer.getInstance(application).settings.first()

    // 1. 检查权限
    if (settings.tunEnabled && VpnService.prepare(application) != null) {
        // The restart returns here without building a config, so it must be called again once
        // permission is granted.
        connectionState.value = true // 请求 VPN 权限
        return
    }

    // 2. 重新构建配置
    val generatedConfig = withContext(Dispatchers.IO) {
        ServiceReadyCoroutine(application)
    }
    if (generatedConfig == null) {
        stack.value = application.getString(R.string.dashboard_config_generation_failed)
        // The failure message shows for two seconds, is cleared, and the restart is abandoned.
        delay(2000)
        stack.value = null
        return
    }

    val useTun = settings.tunEnabled

    // 分应用代理设置是否变更
    val appMode = settings.appMode.name
    val allowlist = settings.vpnAllowlist
    val blocklist = settings.vpnBlocklist
    val lastMode = VpnStateStore.mmkv().decodeString("last_app_mode", "") ?: ""
    val appModeChanged: Boolean
    // With no stored mode, per-app settings count as unchanged, so nothing forces a disconnect.
    if (lastMode.isEmpty()) {
        Log.d("VpnStateStore", "hasPerAppVpnSettingsChanged: lastMode is empty, returning false")
        appModeChanged = false
    } else {
        val lastAllowHash = VpnStateStore.mmkv().decodeInt("last_allowlist_hash", 0)
        val lastBlockHash = VpnStateStore.mmkv().decodeInt("last_blocklist_hash", 0)
        // A null list hashes to 0, which matches the default used when decoding the stored hash.
        val currentAllowHash = allowlist?.hashCode() ?: 0
        val currentBlockHash = blocklist?.hashCode() ?: 0
        // A difference in any one of mode, allowlist hash or blocklist hash marks the settings as
        // changed.
        appModeChanged = !(lastMode == appMode && lastAllowHash == currentAllowHash && lastBlockHash == currentBlockHash)
        Log.d(
            "VpnStateStore",
            "hasPerAppVpnSettingsChanged: lastMode=" + lastMode + ", appMode=" + appMode + ", lastAllowHash=" + lastAllowHash +
                ", currentAllowHash=" + currentAllowHash + ", changed=" + appModeChanged
        )
    }

    val isRunning = ServiceStatus.isRunning
    Log.d("DashboardViewModel", "restartVpn: useTun=" + settings.tunEnabled + ", isRunning=" + isRunning.value)
    // take(100) keeps the log line bounded.
    Log.d(
        "DashboardViewModel",
        "restartVpn: currentMode=" + settings.appMode.name + ", allowlist=" + settings.vpnAllowlist.take(100) +
            ", blocklist=" + settings.vpnBlocklist.take(100)
    )

    // TUN 设置是否变更
    val tunStack = settings.tunStack.name
    val tunMtu = settings.tunMtu
    val autoRoute = settings.autoRoute
    val strictRoute = settings.strictRoute
    val tunRouteMode = settings.tunRouteMode.ordinal
    val lastTunHash = VpnStateStore.mmkv().decodeInt("last_tun_settings_hash", 0)
    val tunSettingsChanged: Boolean
    // A stored value of 0 is read as "no previous hash" and treated as unchanged.
    if (lastTunHash == 0) {
        Log.d("VpnStateStore", "hasTunSettingsChanged: no previous hash, returning false")
        tunSettingsChanged = false
    } else {
        // Fields are combined with the multiplier 31 in a fixed order, and Int overflow wraps. For
        // example, raising tunMtu by 1 shifts the result by 31³ = 29791.
        val currentTunHash =
            (((tunStack.hashCode() * 31 + tunMtu) * 31 + autoRoute.hashCode()) * 31 + strictRoute.hashCode()) * 31 + tunRouteMode
        tunSettingsChanged = lastTunHash != currentTunHash
        Log.d(
            "VpnStateStore",
            "hasTunSettingsChanged: lastHash=" + lastTunHash + ", currentHash=" + currentTunHash + ", changed=" + tunSettingsChanged
        )
    }

    // Either change needs the tunnel rebuilt, so hot reload is skipped.
    val needDisconnectFirst = appModeChanged || tunSettingsChanged

    // 3. 尝试热重载 (如果适用)
    if (useTun && isRunning.value && !needDisconnectFirst) {
        Log.i("DashboardViewModel", "Settings are hot-reloadable, attempting kernel hot reload")
        val success = tryHotReload(generatedConfig.configPath)
        if (success) {
            Log.i("DashboardViewModel", "Hot reload succeeded, settings applied without VPN reconnection")
            return
        }
        // Falls through to the full restart below, which also runs when TUN is off or the service
        // is not running.
        Log.w("DashboardViewModel", "Hot reload failed, falling back to full restart")
    } else if (needDisconnectFirst) {
        Log.i("DashboardViewModel", "Full restart required: perAppChanged=" + appModeChanged + ", tunChanged=" + tunSettingsChanged)
    }

    // 4. 完整重启
    performFullRestart(application, generatedConfig.configPath, useTun, appModeChanged)
}
