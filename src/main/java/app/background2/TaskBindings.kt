package app.background2

import android.app.Application
import androidx.room.RoomDatabase
import com.brivetia.ralsavo.database.ProfileDao
import com.brivetia.ralsavo.database.ProfileDaoImpl
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importProfileContent
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The names TaskContinuation's app bodies use: the config repository is their ProfileManager, the node test view
// model their NodesViewModel.

/**
 * Runs [block] on [completion] as the compiled call of a suspend function returning a Result: the bare value (or
 * failure) when it returns at once; when it suspends, [completion] is resumed with the boxed Result.
 */
@Suppress("UNCHECKED_CAST")
fun startResultCall(completion: Continuation<*>, block: suspend () -> Result<Any?>): Any? {
    val returned = block.startCoroutineUninterceptedOrReturn(completion as Continuation<Result<Any?>>)
    return if (returned === COROUTINE_SUSPENDED) returned else (returned as x7.h_2).d
}

/** A custom profile's nodes: those of the node ids [links] that exist. */
@Suppress("UNCHECKED_CAST")
fun ConfigRepository.Companion.collectNodes(manager: ConfigRepository, links: List<*>, completion: Continuation<*>): Any? =
    suspend { withContext(Dispatchers.Default) { links.mapNotNull { manager.getNodeById(it as String) } } }
        .startCoroutineUninterceptedOrReturn(completion as Continuation<List<NodeUi>>)

/** The nodes of [config] as profile [profileId]'s, read off the main thread; [onProgress] gets the steps' texts. */
@Suppress("UNCHECKED_CAST")
fun ConfigRepository.Companion.extractNodes(
    manager: ConfigRepository, config: RalsaVoConfig, profileId: String, onProgress: (String) -> Unit, completion: Continuation<*>,
): Any? = suspend { withContext(Dispatchers.Default) { manager.extractNodesFromConfig(config, profileId, onProgress) } }
    .startCoroutineUninterceptedOrReturn(completion as Continuation<List<NodeUi>>)

/** Imports [url] (a subscription address or shared content) as a profile [name] of [type]: the profile, or the failure. */
fun ConfigRepository.Companion.importProfile(
    repository: ConfigRepository, url: String, name: String, type: ProfileType, onProgress: (String) -> Unit, completion: Continuation<*>,
): Any? = startResultCall(completion) { importProfileContent(repository, url, name, type, onProgress) }

/** The outbounds of [nodes] in their profiles' configs. */
fun ConfigRepository.extractOutbounds(nodes: List<*>): List<Outbound> = nodes.mapNotNull { getOutboundByNodeId((it as NodeUi).id) }

fun ConfigRepository.prepareConfig(config: RalsaVoConfig): RalsaVoConfig = normalizeConfig(config)

fun ConfigRepository.saveConfig(config: RalsaVoConfig, profileId: String) = writeConfigFileOrThrow(profileId, config)

fun ConfigRepository.buildNodes(config: RalsaVoConfig, profileId: String): List<NodeUi> = extractNodesFromConfig(config, profileId)

fun ConfigRepository.refreshAllNodes() = updateAllNodesAndGroups()

fun ConfigRepository.refreshActiveNodes(profileId: String, selectedNodeId: String?, nodes: List<NodeUi>) =
    applyActiveProfileNodes(profileId, nodes, selectedNodeId)

fun ConfigRepository.deleteProfileData(profileId: String) = rollbackTransientProfileFile(profileId)

/** The latencies last measured, by node id. */
val ConfigRepository.nodeLatencies: Map<String, Long> get() = savedNodeLatencies

/** How many collectors watch every profile's node list now. */
val ConfigRepository.nodeObservers: AtomicInteger get() = AtomicInteger(_allNodes.subscriptionCount.value)

/** The database of the profile table. */
val ProfileDao.database: RoomDatabase get() = (this as ProfileDaoImpl).database

/** The node list as shown (filtered and sorted). */
val NodeTestViewModel.nodes: z8.y_2<*> get() = sortedNodes

/** The sort order of the node list. */
val NodeTestViewModel.sortType: z8.y_2<*> get() = nodesView

/** The order of the custom sort (node ids). */
val NodeTestViewModel.nodeOrder: z8.o0_2<*> get() = selectedNodeState

/** While a test runs: the nodes done and the nodes tested. */
val NodeTestViewModel.testProgress: z8.o0_2<*> get() = resultState

/** The ids of the nodes under test. */
val NodeTestViewModel.testingNodeIds: z8.o0_2<*> get() = progressState

val NodeTestViewModel.isTesting: z8.o0_2<*> get() = testingFlag

var NodeTestViewModel.testJob: w8.s1_2?
    get() = job
    set(value) {
        job = value
    }

val NodeTestViewModel.application: Application get() = b

fun NodeTestViewModel.applySortType(type: NodeSortType) = setSortType(type)

/** A message for the node screen (its event channel). */
fun NodeTestViewModel.emitMessage(message: String) = setSearchQuery(message)
