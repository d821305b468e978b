package app.proxyonly

import android.util.Log
import app.config.AppContainer
import app.config.MappedSettingsFlow
import app.config.StateRepository
import app.network.VpnRuntimeState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Wakes up the core, drops the VPN's underlying network and waits briefly so that
 * apps notice the network interruption before the tunnel restarts.
 *
 * Errors are logged and not rethrown.
 *
 * **Side effects:**
 * - Calls setUnderlyingNetworks(null)
 */
suspend fun ServiceHost.performPrepareRestart() {
    try {
        Log.i("RalsaVoService", "[PrepareRestart] Step 1/3: Wake up core")
        // The core is woken before the network is dropped. The three steps run in this fixed
        // order.
        coreManager.wakeUpCore()
        Log.i("RalsaVoService", "[PrepareRestart] Step 2/3: Disconnect underlying network")
        setUnderlyingNetworks(null)
        Log.i("RalsaVoService", "[PrepareRestart] Step 3/3: Waiting for apps to process network change...")
        // A fixed 100 ms pause gives apps time to see the network change. Nothing checks whether
        // they actually did.
        delay(100)
        Log.i("RalsaVoService", "[PrepareRestart] Complete - apps should now detect network interruption")
    } catch (e: Exception) {
        // Any failure ends the sequence early and is only logged. The caller cannot tell that the
        // restart preparation failed.
        Log.e("RalsaVoService", "performPrepareRestart error", e)
    }
}

/**
 * Collects the shared VPN runtime state flow for this service. Never returns normally.
 */
suspend fun ServiceHost.watchVpnState() {
    VpnRuntimeState.sharedFlow.collect(ServiceFlowCollector(this, 0))
}

/**
 * Collects a mapped view of the app settings flow, skipping repeated values.
 *
 * @receiver the ServiceHost whose settings changes should be tracked
 */
suspend fun ServiceHost.watchAppSettings() {
    // distinctUntilChanged passes on only mapped values that differ from the previous one, so
    // repeated identical settings never reach the collector.
    val distinctSettings = MappedSettingsFlow(AppContainer.getInstance(this).settingsFlow, 4)
        .distinctUntilChanged()
    distinctSettings.collect(ServiceFlowCollector(this, 2))
}

/**
 * Collects the state repository's flow for this service. Never returns normally.
 *
 * @receiver the ServiceHost
 */
suspend fun ServiceHost.watchStateRepository() {
    val repository = StateRepository.getInstance(this)
    repository.stateFlow
        .collect(ServiceFlowCollector(this, 1))
}
