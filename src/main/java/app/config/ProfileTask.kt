/*
 * Wraps several unrelated suspend jobs in one callable type so they can be passed wherever a
 * suspend function with a single receiver argument is expected. Each secondary constructor
 * captures its arguments in a closure. `invoke` hands the receiver to that closure unchanged.
 * Bodies that need a `CoroutineScope` or `FlowCollector` cast the receiver, so the caller must
 * supply the matching kind. The private functions below do the work: logging a DNS pre-resolve,
 * importing a profile into `ConfigRepository` with cleanup on failure, saving or importing an
 * outbound and then toasting and navigating back, and turning settings or snapshot changes into
 * emitted values.
 */
package app.config

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavController
import app.dns.DnsResolver
import app.tasks.OutboundSaveTask
import app.util.ToastHelper
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.UpdateStatus
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importFromSubscription
import com.brivetia.ralsavo.repository.normalizeImportedContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Suspend block run with a receiver (a coroutine scope or a flow collector).
 * Each constructor selects one unit of work: DNS pre-resolve, profile import
 * from content, animator scale observation, parallel host resolving, node
 * import and snapshot state observation.
 */
class ProfileTask private constructor(
    private val body: suspend (Any?) -> Any?
) : suspend (Any?) -> Any? {

    /**
     * The receiver is ignored; the job only brackets `preResolve` with the two callbacks.
     */
    constructor(
        onStart: () -> Unit,
        profileName: String,
        profileDetail: String,
        onFinish: () -> Unit,
        preResolve: suspend () -> Boolean
    ) : this(body = { preResolveDns(onStart, profileName, profileDetail, onFinish, preResolve) })

    /**
     * The receiver is ignored; `invoke` returns the `Result<ProfileUi>` produced by
     * `importFromContent`.
     */
    constructor(
        onProgress: (String) -> Unit,
        repository: ConfigRepository,
        content: String,
        name: String,
        type: ProfileType
    ) : this(body = { importFromContent(onProgress, repository, content, name, type) })

    /**
     * Must be invoked with a `FlowCollector<Float>` receiver; each element received on `changes`
     * produces one emission.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        changes: ReceiveChannel<*>,
        context: Context
    ) : this({ receiver ->
        @Suppress("UNCHECKED_CAST")
        (receiver as FlowCollector<Float>).emitAnimatorScale(resolver, uri, observer, changes, context)
    })

    /**
     * Must be invoked with a `CoroutineScope` receiver; the result is the list of per-tag task
     * results, in the same order as `tags`.
     */
    constructor(
        tags: List<String>,
        semaphore: Semaphore,
        lookup: Map<*, *>,
        resolver: DnsResolver,
        targets: List<*>,
        results: ConcurrentHashMap<*, *>
    ) : this({ receiver ->
        (receiver as CoroutineScope).resolveAll(tags, semaphore, lookup, resolver, targets, results)
    })

    /**
     * `completion` is accepted but never read.
     */
    constructor(
        profile: ProfileUi,
        repository: ConfigRepository,
        outbound: Outbound,
        context: Context,
        successMessage: String,
        navController: NavController,
        @Suppress("UNUSED_PARAMETER") completion: Any?
    ) : this(body = { importNode(profile, repository, outbound, context, successMessage, navController) })

    /**
     * Same shape as the node-import constructor, but writes the outbound into the existing profile
     * `profileId`.
     */
    constructor(
        repository: ConfigRepository,
        profileId: String,
        outbound: Outbound,
        context: Context,
        successMessage: String,
        navController: NavController,
        @Suppress("UNUSED_PARAMETER") completion: Any?
    ) : this(body = { saveOutbound(repository, profileId, outbound, context, successMessage, navController) })

    /**
     * Must be invoked with a `FlowCollector<Any?>` receiver; the flow does not finish on its own.
     */
    constructor(block: () -> Any?) : this({ receiver ->
        @Suppress("UNCHECKED_CAST")
        (receiver as FlowCollector<Any?>).emitOnSnapshotChange(block)
    })

    override suspend fun invoke(receiver: Any?): Any? = body(receiver)
}

private suspend fun preResolveDns(
    onStart: () -> Unit,
    profileName: String,
    profileDetail: String,
    onFinish: () -> Unit,
    preResolve: suspend () -> Boolean
) {
    // `onStart` runs before anything else, and `onFinish` runs whether `preResolve` returns true,
    // returns false or throws, because the throw is caught here.
    onStart()
    Log.d("ConfigRepository", "Background DNS pre-resolve started for profile $profileName$profileDetail")
    val success = runCatching { preResolve() }.getOrElse { e ->
        Log.w("ConfigRepository", "Background DNS pre-resolve crashed for profile $profileName$profileDetail", e)
        false
    }
    if (success) {
        Log.d("ConfigRepository", "Background DNS pre-resolve completed for profile $profileName$profileDetail")
    } else {
        Log.d("ConfigRepository", "Background DNS pre-resolve failed for profile $profileName$profileDetail")
    }
    onFinish()
}

private suspend fun importFromContent(
    onProgress: (String) -> Unit,
    repository: ConfigRepository,
    content: String,
    name: String,
    type: ProfileType
): Result<ProfileUi> {
    // Declared outside `try` so the `catch` block can see it; it stays null until the id is
    // generated, so a failure before that point leaves nothing to remove.
    var profileId: String? = null
    return try {
        val context = repository.context
        onProgress(context.getString(R.string.common_loading))
        val normalized = repository.normalizeImportedContent(content)
        // Subscription URLs are handed off entirely, and that call's `Result` is returned as is.
        if (ConfigRepository.looksLikeSubscriptionUrlForImport(normalized)) {
            return repository.importFromSubscription(name, normalized, 0, false, null, null, onProgress)
        }
        // A null parse returns a failure without throwing, so the `catch` cleanup is not reached.
        val parsed = repository.configParser.parse(normalized)
            ?: return Result.failure(Exception(context.getString(R.string.profiles_parse_failed)))
        onProgress(context.getString(R.string.profiles_extracting_nodes, 0, 0))
        val id = UUID.randomUUID().toString()
        profileId = id
        val config = repository.deduplicateTags(parsed)
        val nodes = repository.extractNodesFromConfig(config, id, onProgress)
        // Returns before the config file is written; this `return` sits inside `try`, so `catch`
        // does not run.
        if (nodes.isEmpty()) {
            return Result.failure(Exception(repository.context.getString(R.string.nodes_no_valid_found)))
        }
        // The config is written to file first. Then it is cached, its nodes are registered under
        // the id, and the combined node lists are rebuilt. Only after that is the profile appended
        // and persisted.
        repository.writeConfigFile(config, id)
        val profile = ProfileUi(
            id,
            name,
            type,
            null,
            System.currentTimeMillis(),
            true,
            updateStatus = UpdateStatus.Idle
        )
        repository.cacheConfig(config, id)
        repository.profileNodes[id] = nodes
        repository.updateAllNodesAndGroups()
        repository._profiles.update { it + profile }
        repository.saveProfiles()
        // The first profile imported while none is active becomes the active one.
        if (repository.activeProfileId.value == null) {
            repository.setActiveProfile(id, null)
        }
        onProgress(repository.context.getString(R.string.profiles_import_success, nodes.size.toString()))
        Result.success(profile)
    } catch (e: Exception) {
        // Drop files of a half-imported profile
        profileId?.let { repository.removeProfileData(it) }
        // Any exception thrown after the id is assigned also removes that profile's stored data
        // before the failure is returned.
        Log.e("ConfigRepository", "Failed to import profile from content", e)
        Result.failure(e)
    }
}

private suspend fun FlowCollector<Float>.emitAnimatorScale(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: ReceiveChannel<*>,
    context: Context
) {
    // Descendant URIs are not observed. Unregistering in `finally` detaches the observer when the
    // collector is cancelled or `changes` is closed.
    resolver.registerContentObserver(uri, false, observer)
    try {
        // Received values are ignored and act only as triggers. Nothing is emitted before the
        // first one arrives, and the read falls back to 1.0f if the setting is missing.
        for (ignored in changes) {
            emit(
                Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1.0f
                )
            )
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}

private suspend fun CoroutineScope.resolveAll(
    tags: List<String>,
    semaphore: Semaphore,
    lookup: Map<*, *>,
    resolver: DnsResolver,
    targets: List<*>,
    results: ConcurrentHashMap<*, *>
): List<*> {
    // Each tag gets its own `async` on the IO dispatcher; `awaitAll` keeps the order of `tags` and
    // rethrows the first failure.
    val resolved = tags.map { tag ->
        async(Dispatchers.IO, block = HostResolveTask(semaphore, lookup, tag, resolver, targets, results))
    }
    return resolved.awaitAll()
}

private suspend fun importNode(
    profile: ProfileUi,
    repository: ConfigRepository,
    outbound: Outbound,
    context: Context,
    successMessage: String,
    navController: NavController
) {
    runCatching {
        // The task's return value is dropped; only whether it throws matters.
        withContext(Dispatchers.IO, NodeImportTask(profile, repository, outbound))
        Unit
    }.onSuccess {
        // A blank success message skips the toast; the toast is given a handler on the main
        // looper.
        if (!successMessage.isBlank()) {
            ToastHelper.show(context, successMessage, Toast.LENGTH_LONG, Handler(Looper.getMainLooper()))
        }
        // Navigation back happens only on success (on the main thread); on failure the screen stays open.
        withContext(Dispatchers.Main) { navController.popBackStack() }
    }.onFailure { e ->
        val message = context.getString(R.string.profiles_import_failed, e.message ?: "")
        if (!message.isBlank()) {
            ToastHelper.show(context, message, Toast.LENGTH_LONG, Handler(Looper.getMainLooper()))
        }
    }
}

private suspend fun saveOutbound(
    repository: ConfigRepository,
    profileId: String,
    outbound: Outbound,
    context: Context,
    successMessage: String,
    navController: NavController
) {
    runCatching {
        // Same flow as `importNode`: exceptions raised in the success branch are not caught by
        // this `runCatching`.
        withContext(Dispatchers.IO, OutboundSaveTask(repository, profileId, outbound))
        Unit
    }.onSuccess {
        if (!successMessage.isBlank()) {
            ToastHelper.show(context, successMessage, Toast.LENGTH_LONG, Handler(Looper.getMainLooper()))
        }
        withContext(Dispatchers.Main) { navController.popBackStack() }
    }.onFailure { e ->
        val message = context.getString(R.string.profiles_import_failed, e.message ?: "")
        if (!message.isBlank()) {
            ToastHelper.show(context, message, Toast.LENGTH_LONG, Handler(Looper.getMainLooper()))
        }
    }
}

// Emits the block's value, then re-evaluates it whenever a snapshot write
// touches one of the state objects it read, emitting only changed values.
private suspend fun FlowCollector<Any?>.emitOnSnapshotChange(block: () -> Any?) {
    // Holds every state object the block read during its last evaluation.
    val readSet = MutableScatterSet<Any>()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    // Unbounded capacity, so `trySend` from the apply observer never fails for lack of room.
    val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
    // Registered before the first evaluation, so applies that land while it runs are still queued.
    val applyObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
        appliedChanges.trySend(changed)
    }
    try {
        // The read-only snapshot reports each read to `readObserver`, and `dispose` releases it
        // even if the block throws.
        var lastValue = Snapshot.takeSnapshot(readObserver).run {
            try {
                enter(block)
            } finally {
                dispose()
            }
        }
        emit(lastValue)
        while (true) {
            var found = false
            // Suspends for one batch of changes, then drains every queued batch without
            // suspending. For example, with three batches queued and only the second touching a
            // read object, `found` becomes true and the block runs once.
            var changedObjects = appliedChanges.receive()
            while (true) {
                found = found || readSet.any { changedObjects.contains(it) }
                changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
            }
            if (found) {
                // Cleared before re-running, so the set reflects only the latest evaluation's
                // reads.
                readSet.clear()
                val newValue = Snapshot.takeSnapshot(readObserver).run {
                    try {
                        enter(block)
                    } finally {
                        dispose()
                    }
                }
                // Compared with `equals`, so a re-evaluation that yields an equal value emits
                // nothing.
                if (newValue != lastValue) {
                    lastValue = newValue
                    emit(newValue)
                }
            }
        }
    } finally {
        // The loop never exits normally; this runs on cancellation or when `emit` throws.
        applyObserverHandle.dispose()
    }
}
