/*
 * The dashboard's view model. MainScreen creates it and the nav graph hands it to the dashboard
 * route (app/ui2's MainViewModel is the same role). It holds the connection state the service
 * reports over the IPC (RalsaVoRemote), the profiles, nodes and active ids of the config
 * repository, the traffic numbers while connected, the active node's ping and the status messages
 * the dashboard shows; start, stop and permission results go through it.
 *
 * Fields the Java screens and actions read directly are @JvmField, with the library types they
 * are read as (z8.o0_2 = MutableStateFlow, w8.m1_2 = Job).
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppSettingsStore
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.ConnectionStats
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ConnectionMonitorTask

class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    /** The application; named so as not to clash with AndroidViewModel.getApplication(). */
    @get:JvmName("application")
    val application: Application = application
    val app: Application get() = application
    val context: Context get() = application

    val configRepository: AppSettingsStore = AppSettingsStore.getInstance(application)
    @JvmField
    val repository: AppSettingsStore = configRepository
    /** The store of the active node (the node picker and the service's reports set it by name). */
    @JvmField
    val settingsRepository: AppSettingsStore = configRepository
    /** The app settings (the mode the service runs in). */
    val settings: SettingsRepository = SettingsRepository.getInstance(application)
    /** The config store under the name the dashboard's jobs use (ping, subscription update). */
    val settingsStore: AppSettingsStore get() = configRepository

    @JvmField
    val connectionState: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.Idle)
    val state: MutableStateFlow<ConnectionState> get() = connectionState

    @JvmField
    val connectionStats: z8.o0_2<ConnectionStats> = stateFlowOf(ConnectionStats())

    @JvmField
    val statusMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val statusMessages: MutableStateFlow<String?> get() = statusMessage

    /** Set when the VPN needs the user's consent; the dashboard then asks for it. */
    @JvmField
    val vpnPermission: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val vpnPermissionNeeded: MutableStateFlow<Boolean> get() = vpnPermission

    @JvmField
    val profiles: StateFlow<List<ProfileUi>> = configRepository.profiles
    @JvmField
    val nodes: StateFlow<List<NodeUi>> = configRepository.nodes
    @JvmField
    val activeProfileId: StateFlow<String?> = configRepository.activeProfileId
    @JvmField
    val activeNodeId: StateFlow<String?> = configRepository.activeNodeId
    val activeNodeFlow: StateFlow<String?> get() = activeNodeId

    /** The label (node name) the service runs on, as the service last reported it. */
    @JvmField
    val activeLabelState: z8.o0_2<String?> = stateFlowOf(null)

    /** The active node, by the name the dashboard shows. */
    @JvmField
    val activeNode = ActiveNode(configRepository.selectedNodeTag)

    @JvmField
    val activeNodePing: MutableStateFlow<Long?> = MutableStateFlow(null)

    /** True while a ping of the active node runs; the three names are the callers'. */
    @JvmField
    val pingInProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val pingingFlag: MutableStateFlow<Boolean> get() = pingInProgress
    @JvmField
    val isPingTesting: StateFlow<Boolean> = pingInProgress.asStateFlow()

    /** A profile chosen while connected, waiting for the switch to go through. */
    @JvmField
    val pendingProfile: MutableStateFlow<String?> = MutableStateFlow(null)

    /** The dashboard's first message line (a toast): the status messages of the start, the poll and the restart. */
    @JvmField
    val updateStatus: MutableStateFlow<String?> = statusMessage
    @JvmField
    val updateError: MutableStateFlow<String?> = MutableStateFlow(null)
    @JvmField
    val latencyError: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * The VPN consent request under the name the dashboard reads it (AppRulesKt: while it holds true, the
     * consent screen is shown, or the start goes on when consent is already given): the flag StartServiceCoroutine sets.
     */
    @JvmField
    val isOperationLocked: StateFlow<Boolean> = vpnPermission

    /** Monotonic deadline of a start in progress (see app.config.BackgroundTask kind 3). */
    var pendingDeadline: Long? = null
    var disconnectDeadline: Long? by ::pendingDeadline

    /** Set while a reconnect is waiting to run (a stop then gives it longer to settle). */
    var reconnectPending: Boolean = false

    /** True until the service has reported its state once after binding. */
    @JvmField
    var awaitingServiceState: Boolean = true

    @JvmField
    var statsJob: w8.m1_2? = null
    @JvmField
    var labelJob: w8.m1_2? = null
    @JvmField
    var pingJob: w8.m1_2? = null
    var startJob: Job? = null
    var connectJob: Job? = null
    var pendingJob: Job? = null

    init {
        val collectState = DashboardStateCollector(this, 2)
        val collectLabel = DashboardStateCollector(this, 3)
        viewModelScope.launch { RalsaVoRemote.state.collect(collectState) }
        viewModelScope.launch { RalsaVoRemote.activeLabel.collect(collectLabel) }
        viewModelScope.launch { refreshState() }
    }

    /** Binds the service IPC and takes the state it reports. */
    fun refreshState() {
        RalsaVoRemote.ensureBound(application)
        RalsaVoRemote.queryAndSyncState(application)
    }

    fun updateConnectionState(newState: ConnectionState) {
        val previous = connectionState.value
        connectionState.value = newState
        if (newState == ConnectionState.Connected && previous != ConnectionState.Connected) {
            onConnected()
        } else if (newState == ConnectionState.Idle && previous != ConnectionState.Idle) {
            onServiceStopped()
        }
    }

    /** The first state after binding has been applied: a start no longer waits for it. */
    fun onInitialStateApplied() {
        awaitingServiceState = false
    }

    /** The service runs: the start is over and traffic numbers are collected. */
    fun onConnected() {
        pendingDeadline = null
        statusMessage.value = null
        statsJob?.cancel(null)
        statsJob = viewModelScope.launch(block = StatsCoroutine(this, null)) as w8.m1_2
    }

    /** The service has stopped: no traffic, no ping. */
    fun onServiceStopped() {
        statsJob?.cancel(null)
        statsJob = null
        stopPing()
        activeNodePing.value = null
        connectionStats.value = ConnectionStats()
        if (connectionState.value != ConnectionState.Error) {
            connectionState.value = ConnectionState.Idle
        }
    }

    fun handleServiceStopped() = onServiceStopped()

    /** Starts the service of the settings' mode, as the dashboard's button does. */
    fun startConnection() {
        startJob?.cancel(null)
        startJob = viewModelScope.launch(block = StartServiceCoroutine(this))
    }

    /** Restarts the running service on a newly generated config (RestartVpnCoroutine: hot reload or full restart). */
    fun restartConnection() {
        viewModelScope.launch { RestartVpnCoroutine() }
    }

    /** The answer to the VPN consent dialog: granted starts the service, refused goes back to idle. */
    fun onVpnPermissionResult(granted: Boolean) = onPermissionResult(granted)

    fun onPermissionResult(granted: Boolean) {
        vpnPermission.value = false
        if (granted) {
            connectionState.value = ConnectionState.Connecting
            startJob?.cancel(null)
            startJob = viewModelScope.launch(block = StartServiceCoroutine(this))
        } else {
            connectionState.value = ConnectionState.Idle
        }
    }

    fun stopPing() {
        pingJob?.cancel(null)
        pingJob = null
        pingInProgress.value = false
    }

    fun showMessage(message: String) {
        statusMessage.value = message
    }

    fun setActiveProfile(profileId: String) {
        viewModelScope.launch { configRepository.setActiveProfile(profileId) }
    }

    /** Sends STOP to the service of the mode the settings run in. */
    fun stop() {
        startJob?.cancel(null)
        connectJob?.cancel(null)
        val service = if (settings.settings.value.vpnEnabled) RalsaVoService::class.java else ProxyOnlyService::class.java
        try {
            application.startService(Intent(application, service).setAction(ACTION_STOP))
        } catch (e: RuntimeException) {
            Log.w(TAG, "Failed to send stop to the service", e)
            connectionState.value = ConnectionState.Idle
        }
        // The settle-after-stop check: the state collector sees only the latest service state, so a
        // STOPPING and STOPPED that land together after a start that never ran look like no change
        // and would leave the dashboard on Disconnecting; once the service reads STOPPED, go idle.
        pendingJob?.cancel(null)
        pendingJob = viewModelScope.launch { ConnectionMonitorTask(this@DashboardViewModel, 3)() }
    }

    class ActiveNode(@JvmField val nameState: StateFlow<String?>)

    companion object {
        private const val TAG = "DashboardViewModel"
        const val ACTION_STOP = "com.brivetia.ralsavo.STOP"

        @JvmStatic
        fun stop(viewModel: DashboardViewModel) = viewModel.stop()

        @JvmStatic
        fun updateConnectionState(viewModel: DashboardViewModel, state: ConnectionState) = viewModel.updateConnectionState(state)

        @Suppress("UNCHECKED_CAST")
        private fun <T> stateFlowOf(value: T): z8.o0_2<T> = MutableStateFlow(value) as z8.o0_2<T>
    }
}
