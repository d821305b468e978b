/*
 * An Android ViewModel for the node list screen. It exposes repository state (nodes, profiles,
 * active ids, the auto-selection flag) and settings as flows, and sends filter and sort changes to
 * NodeFilterState. Derived flows use stateIn with WhileSubscribed(5000), so upstream collection
 * stops five seconds after the last collector leaves. Loading, selection and error state live in
 * StateFlows, while one-off messages go through a buffered SharedFlow.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.isProfileAutoSelectionEnabled
import com.brivetia.ralsavo.repository.setAllNodesUiActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class AutoSelectViewModel(application: Application) : AndroidViewModel(application)
{
    private val repository = ConfigRepository.getInstance(application)
    private val settingsRepository = SettingsRepository.getInstance(application)
    private val nodeFilterState = NodeFilterState.get(application)

    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoading.asStateFlow()

    var refreshJob: Job? = null

    private val _selectedNodeIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedNodeIdsFlow: StateFlow<Set<String>> = _selectedNodeIds.asStateFlow()

    private val _pendingMessage = MutableStateFlow<String?>(null)
    val pendingMessageFlow: StateFlow<String?> = _pendingMessage.asStateFlow()

    /**
     * Holds NodeFilterState's sort type, used below only as a trigger for recombination.
     */
    private val profileAutoSelectionFlow = nodeFilterState.nodeSortType

    private val activeNodeFlow = nodeFilterState.nodeFilter

    /**
     * Carries the node-list column count from settings, not nodes. It starts at 1 until the first
     * settings value arrives.
     */
    val filteredNodesFlow: StateFlow<Int> =
        settingsRepository.settings
            .map { it.nodeListColumns }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
    val nodesFlow = repository.nodes

    /**
     * Recombines whenever the nodes, sort type, filter or custom order changes, but returns the
     * node list untouched. Because the StateFlow skips values equal to its current one, a sort or
     * filter change alone does not deliver a new list.
     */
    val groupedNodesFlow =
        kotlinx.coroutines.flow.combine(
            repository.nodes,
            profileAutoSelectionFlow,
            activeNodeFlow,
            nodeFilterState.customNodeOrder
        ) { nodes, _, _, _ ->
            nodes
        }.flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val allNodesFlow =
        kotlinx.coroutines.flow.combine(
            repository.allNodes,
            profileAutoSelectionFlow,
            activeNodeFlow
        ) { nodes, _, _ ->
            nodes
        }.flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val allNodesRaw = repository.allNodes

    val profilesFlow = repository.profiles

    val activeProfileIdFlow = repository.activeProfileId

    val activeNodeIdFlow = repository.activeNodeId

    /**
     * True only when the map holds exactly true for the active profile id. A missing id gives
     * false. The initial value is read synchronously so collectors see the current flag before
     * combine first emits.
     */
    val autoSelectEnabledFlow =
        combine(activeProfileIdFlow, repository.profileAutoSelections) { profileId, selections ->
            selections[profileId] == true
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            repository.isProfileAutoSelectionEnabled(activeProfileIdFlow.value)
        )

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * Extra buffer of 8 lets tryEmit succeed without suspending. Messages emitted while nobody
     * collects are lost, and once 8 wait on a slow collector, tryEmit returns false and the
     * message is dropped.
     */
    private val messageEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val messageEventsFlow: SharedFlow<String> = messageEvents.asSharedFlow()

    private fun emitMessage(message: String)
    {
        messageEvents.tryEmit(message)
    }

    fun setAllNodesUiActive(active: Boolean)
    {
        repository.setAllNodesUiActive(active)
    }

    /**
     * The confirmation is emitted without waiting for the launched filter update to finish.
     */
    fun applyFilter(filter: NodeFilter)
    {
        viewModelScope.launch {
            nodeFilterState.updateFilter(filter)
        }
        val app = getApplication<Application>()
        emitMessage(app.getString(R.string.nodes_filter_applied))
    }

    fun applySort(sortType: NodeSortType)
    {
        viewModelScope.launch {
            nodeFilterState.updateSortType(sortType)
        }
    }

    /**
     * Passes only target to onResult, from a coroutine in viewModelScope. If the scope is already
     * cancelled, the callback never runs.
     */
    fun launchNodeAction(
        target: String,
        option: String? = null,
        detail: String? = null,
        onResult: (Any?) -> Unit
    ) {
        viewModelScope.launch {
            onResult(target)
        }
    }

    /**
     * The IPv6 string is chosen only when ipv6Count is above zero. For example, 5, 2, 0 selects
     * the plain string with two arguments.
     */
    private fun formatTestCompleteStats(
        app: Application,
        successCount: Int,
        failureCount: Int,
        ipv6Count: Int
    ): String {
        return when {
            ipv6Count > 0 -> app.getString(R.string.nodes_test_complete_stats_v6, successCount, failureCount, ipv6Count)
            else -> app.getString(R.string.nodes_test_complete_stats, successCount, failureCount)
        }
    }
}
