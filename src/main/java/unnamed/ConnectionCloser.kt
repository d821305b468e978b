package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.ClashConnection
import com.brivetia.ralsavo.model.ClashConnectionsResponse
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.google.gson.Gson
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The holder of the connections screen's state, under the name ConnectionsFlowCollector reads it by. */
typealias ConnectionsState = ConnectionCloser

/**
 * The active connections screen's view model: the connections the core's clash API lists (polled every 1.5 s while
 * [refreshEnabled], and on [refresh]), and closing one or all of them. The API's address and secret are those of
 * the running config (running_config.json under filesDir).
 */
class ConnectionCloser(application: Application) : AndroidViewModel(application) {
    val context: Context = application
    val gson = Gson()
    val tag = "ConnectionInfo"

    @Volatile
    var clashApiClient: ClashApiClient? = null

    /** Whether the list refreshes itself. */
    val refreshEnabled = MutableStateFlow(true)

    /** The last list fetched; dropped while the VPN is off. */
    @Volatile
    var cachedResponse: ClashConnectionsResponse? = null

    private val refreshRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Refresh requests, merged with the poll's ticks. */
    val flows: Flow<Boolean> = refreshRequests

    val snapshots: StateFlow<ConnectionsSnapshot?> =
        flow<Any?> { MergeCollectLambda(this@ConnectionCloser).invoke(this) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null) as StateFlow<ConnectionsSnapshot?>

    fun refresh() {
        refreshRequests.tryEmit(true)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled.value = enabled
    }

    /** The running config's clash API client, made on first use; null while there is none. */
    fun client(): ClashApiClient? {
        clashApiClient?.let { return it }
        try {
            val file = File(context.filesDir, "running_config.json")
            if (!file.exists()) return null
            val config = gson.fromJson(file.readText(), RalsaVoConfig::class.java)
            val clashApi = config.experimental?.clashApi?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val controller = clashApi.get("external_controller")?.asString
            if (controller.isNullOrBlank()) return null
            return ClashApiClient("http://$controller", clashApi.get("secret")?.asString).also { clashApiClient = it }
        } catch (e: Exception) {
            Log.e(tag, "Failed to read running config", e)
            return null
        }
    }

    fun closeConnection(connection: ClashConnection) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { client()?.closeConnection(connection.id) }.onFailure { Log.w(tag, "Failed to close connection", it) }
            refresh()
        }
    }

    fun closeAllConnections() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { client()?.closeAllConnections() }.onFailure { Log.w(tag, "Failed to close connections", it) }
            refresh()
        }
    }
}

/** What the connections screen shows: the last list, whether it refreshes itself, and whether the VPN runs. */
data class ConnectionsSnapshot(
    val response: ClashConnectionsResponse?,
    val refreshEnabled: Boolean,
    val running: Boolean,
)

/** Fetches the connections list (ConnectionsFlowCollector runs it on IO); null when it cannot be had. */
class ConnectionsFetchLambda(
    private val state: ConnectionsState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> ClashConnectionsResponse? {
    override suspend fun invoke(scope: CoroutineScope): ClashConnectionsResponse? {
        val response = try {
            state.client()?.getConnections()
        } catch (e: Exception) {
            Log.w(state.tag, "Failed to fetch connections", e)
            null
        }
        if (response != null) state.cachedResponse = response
        return response
    }
}

/** The poll's ticks: false every 1.5 s. */
class PollingLoop(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") label: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        while (true) {
            collector.emit(false)
            delay(1500)
        }
    }
}
