/*
 * Refreshes the dashboard connection state in two steps. It first shows the state the remote
 * service connection already holds. It then waits for IPC binding and applies the real state, or
 * Idle if binding never completes.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.ConnectionState
import kotlinx.coroutines.delay

internal suspend fun refreshStateCoroutine(viewModel: DashboardViewModel) {
    val context = viewModel.app

    RalsaVoRemote.ensureBound(context)

    val quickState = RalsaVoRemote.state.value
    viewModel.updateConnectionState(DashboardViewModel.mapServiceState(viewModel, quickState))
    DashboardViewModel.syncDerivedState(viewModel)

    // Phase 2: 等待 IPC 绑定完成，直到获取真实服务状态 (最多 8 秒)。
    var waitCount = 0
    // Polls 80 times at 100 ms each, which caps the wait at 8 seconds; the loop ends early once
    // bound.
    val maxWait = 80
    while (!RalsaVoRemote.isBound() && waitCount < maxWait) {
        delay(100)
        waitCount++
    }

    // 重新检查绑定状态。
    val ipcBound = RalsaVoRemote.isBound()

    if (ipcBound) {
        val finalState = RalsaVoRemote.state.value
        Log.i("DashboardViewModel", "refreshState Phase 2: state=$finalState, bound=true, retries=$waitCount")
        viewModel.updateConnectionState(DashboardViewModel.mapServiceState(viewModel, finalState))
    } else {
        // IPC 绑定超时，先标记为空闲，直到真实服务状态到达。
        Log.w("DashboardViewModel", "refreshState Phase 2: IPC not bound, showing idle until real service state arrives")
        viewModel.updateConnectionState(ConnectionState.Idle)
    }
}
