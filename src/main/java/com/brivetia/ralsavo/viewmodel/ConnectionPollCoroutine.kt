/*
 * Polls the shared service state after a service start until the service reports running or a
 * non-blank error appears, and there is no other exit except cancellation of the coroutine. On
 * running it sets Connected, calls onConnected and returns. On an error it shows the error for
 * three seconds and then clears the status message. If neither has happened after one second, it
 * launches a single ConnectCoroutine in the view model scope and stores it in connectJob.
 */
package com.brivetia.ralsavo.viewmodel

import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.ipc.RalsaVoRemote as ServiceState
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ConnectionPollCoroutine(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connectionState = viewModel.connectionState
        val statusMessage = viewModel.statusMessage
        val startTime = System.currentTimeMillis()
        var connectTriggered = false
        val retryDelayMs = 1000L
        while (true) {
            if (ServiceState.isRunning.value) {
                connectionState.value = ConnectionState.Connected
                viewModel.onConnected()
                return
            }
            val error = ServiceState.lastError.value
            // An error takes the Error state and breaks out of the loop, so the message is cleared
            // below. The running branch returns and leaves the message as it is.
            if (error != null && !error.isBlank()) {
                connectionState.value = ConnectionState.Error
                statusMessage.value = error
                delay(3000L)
                break
            }
            val elapsed = System.currentTimeMillis() - startTime
            // The flag allows only one connect launch per poll. With 200 ms polls, elapsed first
            // reaches 1000 ms on about the sixth check.
            if (!connectTriggered && elapsed >= retryDelayMs) {
                connectTriggered = true
                statusMessage.value = viewModel.application.getString(R.string.connection_connecting)
                // Any earlier connect job is cancelled first, so at most one job stored in
                // connectJob is running.
                viewModel.connectJob?.cancel(null)
                viewModel.connectJob = viewModel.viewModelScope.launch(block = ConnectCoroutine(viewModel, 3))
            }
            // Poll fast at first, then back off
            val delayMs = if (elapsed < 10_000) 200L else if (elapsed < 60_000) 1000L else 5000L
            // For example, elapsed 5 s waits 200 ms, elapsed 30 s waits 1000 ms, and elapsed 90 s
            // waits 5000 ms.
            delay(delayMs)
        }
        statusMessage.value = null
    }
}
