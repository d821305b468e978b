/*
 * Bridges callbacks from the proxy core into RalsaVoService: each override writes the reported
 * state into fields on the shared service object, then refreshes the tile or notification that
 * reads those fields. Work that suspends, such as stopping the service or restoring an auto group,
 * is launched on service.serviceScope so the callback returns at once. Tags reported by the core
 * are mapped to node names through ConfigRepository, following the selector choices recorded in
 * commandManager.groupSelections when a tag names a group rather than a node.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.ipc.DataPlaneController
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.resolveNodeNameFromOutboundTag
import com.brivetia.ralsavo.service.RalsaVoService
import kotlin.text.w
import kotlinx.coroutines.launch

/**
 * CommandListener 实现
 * 处理内核的状态变更和流量回调
 */
class RalsaVoCommandListener(val service: RalsaVoService) : CommandListener {
    override fun onServiceStop() {
        Log.i(RalsaVoService.TAG, "CommandManager: onServiceStop requested")
        // stopService runs in a coroutine on serviceScope rather than inline, so the callback
        // thread is not held during shutdown.
        service.serviceScope.launch { service.stopService() }
    }

    override fun onServiceReload() {
        Log.i(RalsaVoService.TAG, "CommandManager: onServiceReload requested")
    }

    override fun onServiceStateChanged(enabled: Boolean) {
        DataPlaneController.update { service.onCoreStateChanged(enabled) }
    }

    override fun onRealTimeNodeChanged(nodeName: String?) {
        service.realTimeNodeName = nodeName
        // 核心状态已变化，清除本地 pendingNodeName，避免 UI 与内核真值双写冲突
        if (nodeName == service.pendingNodeName) {
            service.pendingNodeName = null
        }
        TileController.refresh(service, false)
    }

    override fun onTrafficUpdate(snapshot: TrafficSnapshot2) {
        service.currentUploadSpeed = snapshot.uploadSpeed
        service.currentDownloadSpeed = snapshot.downloadSpeed

        // 记录有意义的流量时间戳 (用于自动故障转移决策)
        val totalSpeed = snapshot.uploadSpeed + snapshot.downloadSpeed
        // Upload and download are compared as a sum, so 10 up plus 20 down counts as 30 against
        // the threshold; quieter snapshots leave the last timestamp unchanged.
        if (totalSpeed >= RalsaVoService.AUTO_FAILOVER_MEANINGFUL_TRAFFIC_BPS) {
            service.lastMeaningfulTrafficAtMs = System.currentTimeMillis()
        }

        // 更新通知显示速度
        if (service.showNotificationSpeed) {
            refreshNotification()
        }
    }

    override fun onSelectorChanged(selector: String, selected: String) {
        // 检测自动组内的切换
        val activeAutoTag = service.activeAutoGroupTag
        // compareAndSet runs last, so the flag is claimed only when every other condition holds;
        // repeated callbacks during one restore launch a single coroutine, and the finally block
        // releases the flag even if the restore throws.
        if (activeAutoTag != null
            && service.autoFailoverOverrideActive
            && selector == activeAutoTag
            && service.autoGroupRestoreInFlight.compareAndSet(false, true)) {
            service.serviceScope.launch {
                try {
                    Log.i(RalsaVoService.TAG, "AutoFailover: user selected $selected, restoring auto group")
                    service.restoreAutoGroupSelectionFromOutbounds(reason = "user_selected")
                } finally {
                    service.autoGroupRestoreInFlight.set(false)
                }
            }
        }

        // 如果我们关注的 selector（通常是 PROXY）发生变化，通知 TileService
        if (selector.w("PROXY") && selected.isNotBlank()) {
            TileController.requestRefresh(service, "selector_callback")
        }
    }

    /**
     * 解析节点名称 (Tag 优先，供命令回调使用)
     */
    override fun resolveNodeName(tag: String?): String? {
        val repo = ConfigRepository.getInstance(service)

        // Null or blank tags return null before any lookup.
        if (tag.isNullOrBlank()) return null

        resolveNodeNameFromOutboundTag(repo, tag)?.let { return it }

        // 沿 selector 的选中链继续解析，最多 4 层
        var current: String = tag
        // The loop always makes four passes; when a group has no recorded selection or selects
        // itself, current does not move and later passes repeat the same lookup. Example: PROXY
        // selects auto, auto selects nodeA; with no names for PROXY or auto, the second pass
        // returns nodeA's name.
        for (i in 0 until 4) {
            val next = service.commandManager.groupSelections[current]
            if (next != null && !next.isBlank() && next != current) {
                resolveNodeNameFromOutboundTag(repo, next)?.let { return it }
                current = next
            }
        }
        return null
    }

    override fun refreshNotification() {
        ServiceController.updateNotification(service, false)
    }
}
