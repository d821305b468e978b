/*
 * The two dashboard jobs its confirm dialogs start (app.ui.rules.ConfirmAction): kind 5 tests the
 * latency of every node of the active profile, kind 6 updates every subscription (ConnectionMonitorTask kind 0).
 * Results and failures go to the view model's message flows, which the dashboard shows as toasts.
 */
package com.brivetia.ralsavo.viewmodel

import android.util.Log
import com.brivetia.ralsavo.repository.NodeLatencyTestAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ConnectionMonitorTask

class ViewModelCoroutine(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 6) ConnectionMonitorTask(viewModel, 0)() else testLatency()
    }

    private suspend fun testLatency() {
        viewModel.pingInProgress.value = true
        try {
            NodeLatencyTestAction(viewModel.configRepository, null, false, null).run()
        } catch (e: Exception) {
            Log.e(TAG, "Latency test failed", e)
            viewModel.latencyError.value = e.message ?: e.javaClass.simpleName
        } finally {
            viewModel.pingInProgress.value = false
        }
    }

    private companion object {
        const val TAG = "DashboardViewModel"
    }
}
