/*
 * Runs a single auto-connect attempt. It returns at once when the flag is already set or
 * auto-connect is off. Otherwise it binds the remote service and syncs its state. If the service
 * is already running or starting, it only sets the flag. If not, it checks the conditions again
 * after a pause and then launches ConnectionMonitorTask on the view model's scope.
 */
package unnamed

import android.content.Context
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自动连接后台任务。
 *
 * 等待远程服务绑定并同步状态：已在运行或启动中时只点亮开关，
 * 否则在满足条件时延迟后再次确认并发起连接。
 */
internal class AutoConnectWorker(
    private val appContext: Context,
    private val scope: DashboardViewModel,
    private val connectedFlag: ty1<Boolean>,
    private val settingsState: ty1<AppSettings>,
    private val connectionState: ty1<ConnectionState>,
) {

    suspend fun run() {
        // 已连接或未开启自动连接时快速退出
        if (connectedFlag.value || !settingsState.value.autoConnect) return

        RalsaVoRemote.ensureBound(appContext)
        // 等待绑定就绪（最多 5 次，每次 300ms），超时直接放弃
        repeat(5) {
            // Once bound, the remaining passes skip the delay, so an early bind costs no extra
            // sleep.
            if (!RalsaVoRemote.isBound()) delay(300)
        }
        // A missing binding or a failed state query ends the run and leaves connectedFlag
        // unchanged.
        if (!RalsaVoRemote.isBound() || !RalsaVoRemote.queryAndSyncState(appContext)) return

        if (RalsaVoRemote.isRunning.value || RalsaVoRemote.isStarting.value) {
            connectedFlag.value = true
            return
        }

        // 未连接，检查条件后延迟再确认一次，然后启动连接
        if (shouldAutoConnect(settingsState, connectionState)) {
            // After the pause the state is synced and checked again, since the service may have
            // started or the state may have left Idle.
            delay(1000)
            if (RalsaVoRemote.queryAndSyncState(appContext) &&
                shouldAutoConnect(settingsState, connectionState)
            ) {
                // Setting the flag before the launch makes any later run return at its first
                // check.
                connectedFlag.value = true
                ScopeProvider.scopeOf(scope)
                    .launch { ConnectionMonitorTask(scope, 5)() }
            }
        }
    }

    companion object {
        /**
         * 自动连接条件：设置开启 + 状态空闲 + 服务未运行且未在启动中。
         */
        fun shouldAutoConnect(
            settingsState: ty1<AppSettings>,
            connectionState: ty1<ConnectionState>,
        ): Boolean {
            // All four checks must hold, so autoConnect on with a non-Idle state still gives
            // false.
            val settings = settingsState.value
            return settings.autoConnect &&
                connectionState.value == ConnectionState.Idle &&
                !RalsaVoRemote.isRunning.value &&
                !RalsaVoRemote.isStarting.value
        }
    }
}
