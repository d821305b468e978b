/*
 * Packs five unrelated suspend actions into one function object. Each constructor stores its
 * arguments into the nine untyped slots in its own order and fixes variant, and invoke casts the
 * slots back in that same order. The mapping differs per constructor: owner holds the store for
 * variant 0 but the latency map for variant 1. Any change to a constructor's argument order must
 * therefore be mirrored in the matching branch of invoke. Variants 0 and 1 write to the shared
 * store's profile maps and flows, variant 2 works through the router's service connection, and
 * variant 3 changes two Compose states that the caller passed in.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ralsavo.delay.ToastRunnable
import app.ralsavo.remote.PreferenceStore
import app.config.OutboundRouter
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.service.RalsaVoService
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several actions; [variant] selects which one runs:
 * 0 updates a profile from pasted content, 1 stores freshly parsed nodes with their latencies,
 * 2 hot-switches the running node, 3 runs an update and reports the outcome, 4 handles pointer input.
 */
class ConfigActionJob private constructor(
    private val variant: Int,
    private val owner: Any?,
    private val host: Any?,
    private val config: Any?,
    private val stringArg: Any?,
    private val secondaryArg: Any?,
    private val targetId: Any?,
    private val payload: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Slots: store goes to owner, content to secondaryArg, profileId to targetId; this variant's
     * result is a Result holding the updated profile or the failure.
     */
    constructor(content: String, store: AppSettingsStoreOwner, profileId: String) :
        this(0, store, null, null, null, content, profileId, null, null)

    /**
     * Slots: latencies go to owner, store to host, config to config, profileId to stringArg,
     * nodeId to secondaryArg, previousNodeId to targetId, latency to payload and nodeName to
     * extra.
     */
    constructor(
        store: AppSettingsStoreOwner,
        config: RalsaVoConfig,
        profileId: String,
        latencies: LinkedHashMap<String, Long>,
        nodeId: String?,
        latency: Long?,
        previousNodeId: String?,
        nodeName: String?,
    ) : this(1, latencies, store, config, profileId, nodeId, previousNodeId, latency, nodeName)

    /**
     * Slots: manager goes to owner, nodeName to config, nodeId to targetId and outboundTag to
     * payload.
     */
    constructor(manager: OutboundRouter, nodeId: String, outboundTag: String?, nodeName: String?) :
        this(2, manager, null, nodeName, null, null, nodeId, outboundTag, null)

    /**
     * Slots: context goes to owner, status to config, successStatus to stringArg, failureStatus to
     * secondaryArg, successMessage to targetId, failurePrefix to payload and busy to extra.
     */
    constructor(
        context: Context,
        successStatus: String,
        failureStatus: String,
        successMessage: String,
        failurePrefix: String,
        status: MutableState<String>,
        busy: MutableState<Boolean>,
    ) : this(3, context, null, status, successStatus, failureStatus, successMessage, failurePrefix, busy)

    /**
     * Slots: pointerScope goes to owner, node to host, source to config, controller to stringArg,
     * tracker to secondaryArg, firstAction to targetId and secondAction to payload.
     */
    constructor(
        node: v.w0_2,
        pointerScope: x1.a0_2,
        controller: f0.r1_2,
        tracker: k7.d2_2,
        firstAction: v.a0_2,
        secondAction: v.a0_2,
        source: b0.c0_2,
    ) : this(4, pointerScope, node, source, controller, tracker, firstAction, secondAction, null)

    /**
     * Variant 0 returns a Result; every other branch returns Unit, including the early returns in
     * variant 2.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            0 -> {
                val content = secondaryArg as String
                val store = owner as AppSettingsStoreOwner
                val profileId = targetId as String
                // Any exception thrown inside this block, including the require failures, becomes
                // a failed Result instead of propagating to the caller.
                runCatching {
                    require(!content.isBlank()) { store.context.getString(R.string.profiles_content_empty) }
                    // The profile must already be in the profiles flow, so an unknown id fails
                    // before any parsing.
                    val ui = store.profiles.value.firstOrNull { it.id == profileId }
                        ?: throw IllegalArgumentException("Profile not found")
                    // A null parse result is reported with the same parse-failed message as a
                    // config that yields no nodes.
                    val parsed = store.gson.fromJson(content, RalsaVoConfig::class.java)
                        ?: throw IllegalArgumentException(store.context.getString(R.string.profiles_parse_failed))
                    val cfg = store.normalizeConfig(parsed)
                    // Nodes are loaded before anything is written, so a config that yields no
                    // nodes is rejected without touching the file, the cache or the node maps.
                    val nodes = loadProfileNodes(store, cfg, profileId) { }
                    require(nodes.isNotEmpty()) { store.context.getString(R.string.profiles_parse_failed) }
                    // The file and cache are written first, then the per-profile node map, and
                    // updateAllNodes runs only after that map is replaced so it sees the new
                    // nodes.
                    store.saveConfigFile(cfg, profileId)
                    store.cacheConfig(cfg, profileId)
                    store.profileNodes[profileId] = nodes
                    store.updateAllNodes()
                    // Only the active profile has its visible nodes refreshed; null is passed as
                    // the second argument.
                    if (store.activeProfileId.value == profileId) {
                        store.applyActiveProfileNodes(profileId, null, nodes)
                    }
                    // lastUpdated is stamped with wall-clock milliseconds, and the copy replaces
                    // the entry with the same id inside an atomic flow update before the list is
                    // persisted.
                    val updated = ui.copy(lastUpdated = System.currentTimeMillis())
                    store.profiles.update { profiles ->
                        profiles.map { if (it.id == profileId) updated else it }
                    }
                    store.saveProfiles()
                    updated
                }
            }
            1 -> {
                val profileId = stringArg as String
                val store = host as AppSettingsStoreOwner
                // Nodes are re-extracted from the config, so the list order follows the config and
                // not the latency map.
                val parsed = extractNodes(store, config as RalsaVoConfig, profileId)
                val latencies = owner as LinkedHashMap<String, Long>
                val nodeId = secondaryArg as String?
                val latency = payload as Long?
                val list = parsed.map { node ->
                    val value = latencies[node.id] ?: if (node.id == nodeId) latency else null
                    if (value != null) node.copy(latencyMs = value) else node
                }
                // The list is stored for every profile but is pushed into store.nodes only when
                // this profile is active.
                store.profileNodes[profileId] = list
                store.updateAllNodes()
                val previousNodeId = targetId as String?
                val nodeName = extra as String?
                if (store.activeProfileId.value == profileId) {
                    store.nodes.value = list
                    // Keep the selection on the node with the same name after re-parsing
                    if (store.activeNodeId.value == previousNodeId) {
                        // The selection moves only if it still equals previousNodeId, so a
                        // selection changed meanwhile is kept; if no node has nodeName, the old id
                        // stays.
                        val match = list.firstOrNull { it.name == nodeName }
                        if (match != null) {
                            store.activeNodeId.value = match.id
                        }
                    }
                }
                store.saveProfiles()
                Unit
            }
            2 -> {
                val nodeId = targetId as String
                val manager = owner as OutboundRouter
                val context = manager.context
                // An explicit outboundTag takes precedence over the repository node's name as the
                // tag sent to the service.
                val repository = ConfigRepository.getInstance(context)
                val node = repository.getNodeById(nodeId)
                val tag = payload as String? ?: node?.name
                // With neither a tag nor a found node there is nothing to switch to, so the branch
                // logs and returns without saving a name.
                if (tag == null) {
                    Log.w(
                        "NodeSwitchManager",
                        "Hot switch failed: node not found $nodeId and no outboundTag provided",
                    )
                    return Unit
                }
                // The repository name is preferred and the passed nodeName is the fallback; the
                // chosen name is saved before the switch, so it remains saved even if the switch
                // fails.
                val nodeName = node?.name?.takeIf { !it.isBlank() }
                    ?: (config as String?)?.takeIf { !it.isBlank() }
                if (nodeName != null) {
                    PreferenceStore.saveSelectedNodeName(nodeName)
                }
                // A missing connection or service counts as a failed switch, because only an
                // explicit true result passes.
                val switched = manager.serviceConnection?.service?.hotSwitchNode(tag) == true
                if (!switched) {
                    Log.w("NodeSwitchManager", "Hot switch failed for $tag, falling back to restart")
                    // On failure the active name is cleared and the service is restarted with a
                    // START intent. The intent uses the pending fallback config path, or
                    // running_config.json in the service's files directory when none is pending.
                    manager.serviceConnection?.setActiveNodeName(null)
                    manager.serviceConnection?.let { connection ->
                        val service = connection.service
                        val configPath = service.pendingHotSwitchFallbackConfigPath
                            ?: File(service.filesDir, "running_config.json").absolutePath
                        val intent = Intent(context, RalsaVoService::class.java)
                        intent.action = "com.brivetia.ralsavo.START"
                        intent.putExtra("config_path", configPath)
                        if (nodeName != null) {
                            intent.putExtra("pending_node_name", nodeName)
                        }
                        manager.serviceConnection?.let { current ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                current.service.startForegroundService(intent)
                            } else {
                                current.service.startService(intent)
                            }
                        }
                    }
                    return Unit
                }
                Log.i("NodeSwitchManager", "Hot switch successful for $tag")
                // runCatching discards a failed repository selection, so the notification and
                // remote-state refreshes below still run.
                if (nodeName != null) {
                    manager.serviceConnection?.setActiveNodeName(nodeName)
                    runCatching { repository.selectNodeByName(nodeName) }
                }
                manager.serviceConnection?.service?.requestNotificationUpdate(true)
                manager.serviceConnection?.service?.requestRemoteStateUpdate(true)
                Unit
            }
            3 -> {
                val failurePrefix = payload as String
                val busy = extra as MutableState<Boolean>
                val status = config as MutableState<String>
                val context = owner as Context
                try {
                    // The callback writes each progress text into status, and the final status
                    // assignment below replaces it.
                    val success = ResourceUpdater.getInstance(context).update(true, true) { status.value = it }
                    status.value = if (success) stringArg as String else secondaryArg as String
                    // Success shows successMessage and failure shows failurePrefix alone; a blank
                    // message shows no toast, and the toast is posted to the main looper.
                    val message = if (success) targetId as String else failurePrefix
                    if (!message.isBlank()) {
                        Handler(Looper.getMainLooper()).post(ToastRunnable(context, message, Toast.LENGTH_LONG))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Example: prefix "Update failed" with exception message "timeout" gives
                    // status "Error: timeout" and a toast reading "Update failed: timeout".
                    status.value = "Error: ${e.message}"
                    val message = "$failurePrefix: ${e.message}"
                    if (!message.isBlank()) {
                        Handler(Looper.getMainLooper()).post(ToastRunnable(context, message, Toast.LENGTH_LONG))
                    }
                } finally {
                    // The one-second pause runs under NonCancellable so it completes even after
                    // cancellation, and busy is cleared only after it in every outcome.
                    withContext(NonCancellable) { delay(1000L) }
                    busy.value = false
                }
                Unit
            }
            else -> {
                // A v.w is built from the stored slots, node.s and a new m8.t_2, then passed
                // together with owner to n0.c_2.h.
                val node = host as v.w0_2
                try {
                    val state = node.s
                    n0.c_2.h(
                        owner as x1.a0_2,
                        v.w(
                            payload as v.a0_2,
                            m8.t_2(),
                            state,
                            stringArg as f0.r1_2,
                            config as b0.c0_2,
                            targetId as v.a0_2,
                            secondaryArg as k7.d2_2,
                            null,
                        ),
                    )
                } catch (e: CancellationException) {
                    // If node.w_2 is set, it receives v.n_2.a; the exception is rethrown only when
                    // the scope is no longer active, and otherwise the branch ends with Unit.
                    node.w_2?.q(v.n_2.a)
                    if (!scope.isActive) throw e
                }
                Unit
            }
        }
    }
}
