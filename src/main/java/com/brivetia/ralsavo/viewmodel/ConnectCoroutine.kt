/*
 * A connect attempt while a start waits for the service (ConnectionPollCoroutine launches it once
 * the service has not reported running within a second): binds the service IPC again and asks the
 * service for its state, so a service that runs but was not heard from is picked up.
 */
package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.ipc.RalsaVoRemote
import kotlinx.coroutines.CoroutineScope

class ConnectCoroutine(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RalsaVoRemote.ensureBound(viewModel.application)
        RalsaVoRemote.queryAndSyncState(viewModel.application)
    }
}
