/*
 * Packs many small suspend tasks into one class. Each instance holds up to three captured values
 * and an integer selector, and invoke dispatches on that selector to one private routine, which
 * casts the captured values to the types it needs. The routines cover worker foreground info, flow
 * collection, swipe and bring-into-view scrolling, profile and node refreshes, file import, status
 * messages, runtime diagnostics, traffic stats, snapshot sync, gesture loops, VPN recovery and
 * ripple indication. Only some routines read the scope argument, casting it to a coroutine or
 * pointer scope. A selector paired with captured values of the wrong types fails only as a cast
 * exception when invoke runs.
 */
package app.dispatch

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.q_2
import androidx.work.CoroutineWorker

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ImportOptions
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import com.brivetia.ralsavo.viewmodel.NodesViewModel
import com.brivetia.ralsavo.viewmodel.ProfilesViewModel
import com.brivetia.ralsavo.viewmodel.RuntimeConfigTask
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel
import com.brivetia.ralsavo.viewmodel.TrafficStatsCoroutine
import com.brivetia.ralsavo.viewmodel.TrafficStatsUiState
import com.brivetia.ralsavo.viewmodel.TrafficViewModel

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import app.animation.Animator
import app.animation.MotionSpec
import app.animation.TransitionSeeker
import app.callback.CancellationCallback
import app.data.ConfigRepository
import app.config.DataExportRepository
import app.config.GeneratedConfig
import app.data.NodeCatalog
import app.data.NodeDeleteTask
import app.data.NodeLookupTask
import app.data.ProfileRepository
import app.data.RepositoryTask
import app.data.StateEmitTask
import app.data.TrafficRepository
import app.detect.GestureLoops
import app.drag.DragDetector
import app.files.UriReadTask
import app.flow.InteractionCollector
import app.geometry.Bounds
import app.gesture.SlopConfiguration
import app.gesture.SwipeFrameListener
import app.gesture.SwipeState
import app.handlers.StateCallback
import app.indication.IndicationNode
import app.indication.RippleAnimation
import app.indication.RippleNode
import app.interaction.Interaction
import app.interaction.InteractionSource
import app.measure.Measurer
import app.nav.StackEntry
import app.node.NodeHandle
import app.node.NodeOps
import app.notice.Notices
import app.platform.ControllerWatchTask
import app.platform.SnapshotSyncState
import app.pointer.PointerScope
import app.press.PressTarget
import app.probe.LinkProber
import app.dns2.ResetMode
import app.recovery.FallbackAction
import app.proxyonly.RecoveryRequest
import app.recovery.RecoveryTrigger
import app.recovery.VpnRecoveryManager
import app.relocation.RelocationBounds
import app.relocation.RelocationNode
import app.scroll.GestureDetectors
import app.scroll.ScrollRequest
import app.selection.SelectionHandle
import app.selection.StateValueReader
import app.snapshot.GlobalSnapshot
import app.snapshot.SnapshotRegistry
import app.spec.GestureTarget
import app.spec.WorkSpecRecord
import app.state.FloatValue
import app.state.MutableValue
import app.state.ValueHolder
import app.text.DragTracker
import app.text.ForwardingCollector
import app.text.SelectionDragTask
import app.toast.ToastTask
import app.units.DisplayDensity
import app.work.ConstraintListener
import app.work.ConstraintTracker
import app.work.LambdaFlow

/**
 * The three slots have no fixed meaning: each routine reads spilled, capturedB and capturedC as
 * different types, so the selector alone decides how they are interpreted.
 */
@OptIn(InternalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class BackgroundTaskCoroutine(
    private val spilled: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
    private val selector: Int,
) {

    /**
     * Fixes selector 3, the bring-into-view routine, which reads the node from spilled, the handle
     * from capturedB and the bounds provider from capturedC.
     */
    constructor(node: RelocationNode, handle: NodeHandle, boundsProvider: () -> Any?) :
        this(node, handle, boundsProvider, 3)

    /**
     * Leaves spilled and capturedB null, which suits routines that read only capturedC, such as
     * selectors 4, 8, 11 and 12.
     */
    constructor(selector: Int, capturedC: Any?) : this(null, null, capturedC, selector)

    /**
     * Leaves spilled null, which suits routines that never read it, such as selectors 0, 1, 7, 9
     * and 23.
     */
    constructor(capturedB: Any?, capturedC: Any?, selector: Int) : this(null, capturedB, capturedC, selector)

    /**
     * Fixes selector 23, which runs the block and completes the deferred with its outcome.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) :
        this(null, deferred, block, 23)

    /**
     * Every routine returns Unit except selector 6, which returns the import Result. Any selector
     * outside 0 to 28 falls through to invokeLast.
     */
    suspend operator fun invoke(scope: Any?): Any? {
        return when (selector) {
            0 -> invokeForegroundInfo()
            1 -> invokeCollectFlow(scope)
            2 -> invokeRunNodeLoad()
            3 -> invokeRunSettingsSync()
            4 -> invokeRefreshProfiles()
            5 -> invokeRefreshNodes()
            6 -> invokeImportUri()
            7 -> invokeSwitchNode()
            8 -> invokeRunningConfig()
            9 -> invokeDeleteProfile()
            10 -> invokeDeleteProfileView()
            11 -> invokeLoadTrafficStats()
            12 -> invokeChannelConsume()
            13 -> invokeCollectStatus(scope)
            14 -> invokeStartRecovery(scope)
            15 -> invokeCollectAll()
            16 -> invokeForegroundRecovery()
            17 -> invokeNetworkRecovery()
            18 -> executeRecoveryLoop()
            19 -> invokeGatedTask(scope)
            20 -> invokeScopedTask(scope)
            21 -> resumeScrollUpdate()
            22 -> resumeMeasure()
            23 -> resumeTrySend(scope)
            24 -> resumeSaveOutbound()
            25 -> resumeNodeLoad()
            26 -> resumeImportUri()
            27 -> resumeWithLock()
            28 -> resumeGateCall(scope)
            else -> invokeLast(scope)
        }
    }

    /**
     * Reads the worker's foreground info and stores it in the future's delegate. An exception from
     * getForegroundInfo propagates, and in that case nothing is set.
     */
    private suspend fun invokeForegroundInfo(): Any? {
        val future = capturedB as JobFuture
        val worker = capturedC as CoroutineWorker
        future.delegate.set(worker.getForegroundInfo())
        return Unit
    }

    /**
     * Produces the channel flow's upstream in the given scope and re-emits every element into the
     * collector. It returns only after the produced channel has been fully drained.
     */
    private suspend fun invokeCollectFlow(scope: Any?): Any? {
        val collector = capturedB as FlowCollector<Any?>
        val flow = capturedC as ChannelFlow<Any?>
        collector.emitAll(flow.produceImpl(scope as CoroutineScope))
        return Unit
    }

    /**
     * Animates the swipe offset back to 0 using the captured spec and frame listener. settled
     * becomes true only if the animation finishes normally, while the finally clears the animating
     * flag even on cancellation.
     */
    private suspend fun invokeRunNodeLoad(): Any? {
        val state = spilled as SwipeState
        try {
            state.offset.animateTo(
                0f,
                capturedB as MotionSpec,
                block = SwipeFrameListener(capturedC as DisplayDensity, state, 1),
            )
            state.settled.value = true
        } finally {
            state.setAnimating(false)
        }
        return Unit
    }

    /**
     * Returns at once when the target bounds are null or already inside the viewport. Otherwise it
     * suspends until the queued request's continuation is resumed or cancelled.
     */
    private suspend fun invokeRunSettingsSync(): Any? {
        val node = spilled as RelocationNode
        val scroller = node.scroller
        val boundsProvider = RelocationBounds(node, capturedB as NodeHandle, capturedC as () -> Any?)
        val initial = boundsProvider.invoke() as Bounds?
        if (initial == null || scroller.isInView(initial, scroller.viewportSize)) {
            return Unit
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = ScrollRequest(boundsProvider, continuation)
            val queue = scroller.requestQueue
            val requests = queue.requests
            // Bounds are read again inside the suspension. If they have become null, the caller
            // resumes immediately and nothing is queued.
            val bounds = boundsProvider.invoke() as Bounds?
            if (bounds == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            continuation.invokeOnCancellation(CancellationCallback(queue, 25, request))
            // Queue behind the newest request whose bounds already contain the new ones.
            var inserted = false
            // Scans from the newest request back to the oldest, so the new request lands directly
            // after the most recent request whose bounds enclose it.
            var index = requests.size - 1
            while (index >= 0) {
                val existing = (requests.content[index] as ScrollRequest).currentBounds.invoke() as Bounds?
                if (existing != null) {
                    val overlap = bounds.intersect(existing)
                    // An intersection equal to the new bounds means the new rectangle lies wholly
                    // inside the existing one, for example (10,10,20,20) inside (0,0,100,100).
                    if (overlap == bounds) {
                        requests.add(index + 1, request)
                        inserted = true
                        break
                    }
                    if (overlap != existing) {
                        val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                        for (position in requests.size - 1..index) {
                            (requests.content[index] as ScrollRequest).continuation.cancel(cause)
                        }
                    }
                }
                index--
            }
            // When no queued request encloses the new bounds, the request goes to index 0.
            if (!inserted) {
                requests.add(0, request)
            }
            // Starts an animation only when none is running, so a single animation serves the
            // whole queue.
            if (!scroller.isAnimating) {
                scroller.startAnimation()
            }
        }
        return Unit
    }

    /**
     * Rebuilds the node list of every profile that has a config. Profiles without one are skipped
     * and keep their previous list. Publishing and the ready flag happen once, after the loop has
     * finished.
     */
    private suspend fun invokeRefreshProfiles(): Any? {
        val repository = capturedC as ProfileRepository
        for (profile in repository.profiles.value as List<ProfileUi>) {
            val config = repository.findConfig(profile.id) ?: continue
            val nodes = NodeCatalog.extractNodes(repository, config, profile.id) as List<NodeUi>
            // A cached latency overrides the node's own value. A node with no cached entry keeps
            // its latencyMs unchanged.
            repository.profileNodes[profile.id] = nodes.map { node ->
                val latency = repository.nodeLatencies[node.id] as Long?
                if (latency != null) node.copy(latencyMs = latency) else node
            }
        }
        repository.publishNodes()
        repository.nodesReady = true
        return Unit
    }

    /**
     * Single-profile variant of the refresh. If no config is found it returns without changing the
     * list or calling onProfileNodesLoaded.
     */
    private suspend fun invokeRefreshNodes(): Any? {
        val profileId = capturedB as String
        val repository = spilled as ProfileRepository
        val config = repository.findConfig(profileId) ?: return Unit
        val nodes = NodeCatalog.extractNodes(repository, config, profileId) as List<NodeUi>
        val withLatency = nodes.map { node ->
            val latency = repository.nodeLatencies[node.id] as Long?
            if (latency != null) node.copy(latencyMs = latency) else node
        }
        repository.profileNodes[profileId] = withLatency
        repository.onProfileNodesLoaded(profileId, capturedC as String, withLatency)
        // Publishes only while the pending-load counter is above zero.
        if (repository.pendingNodeLoads.get() > 0) {
            repository.publishNodes()
        }
        return Unit
    }

    /**
     * Validation, reading and importing run in that order. Any Exception from them is logged and
     * returned as Result.failure; otherwise the result of importContent is returned as is.
     */
    private suspend fun invokeImportUri(): Any? {
        val uri = capturedB as Uri
        val repository = spilled as DataExportRepository
        val result = try {
            DataExportRepository.validateSource(repository, uri)
            val content = DataExportRepository.readSource(repository, uri)
            repository.importContent(content, capturedC as ImportOptions)
        } catch (e: Exception) {
            Log.e("DataExportRepository", "Import from file failed", e)
            Result.failure(e)
        }
        return result
    }

    /**
     * Shows the success message for 1.5 seconds and then clears it.
     */
    private suspend fun invokeSwitchNode(): Any? {
        val viewModel = capturedB as DashboardViewModel
        val statusMessage = viewModel.statusMessage
        val message = viewModel.context.getString(R.string.node_switch_success, capturedC as String)
        statusMessage.value = message
        delay(1500L)
        // Clear only if no newer message replaced it meanwhile.
        if (statusMessage.value == message) {
            statusMessage.value = null
        }
        return Unit
    }

    /**
     * Builds the running-config report. The title is set before any work, and the finally
     * guarantees isLoading becomes false and configLoaded becomes true on success and on failure
     * alike.
     */
    private suspend fun invokeRunningConfig(): Any? {
        val viewModel = capturedC as RuntimeDiagnosticsViewModel
        val configText = viewModel.configText
        val configLoaded = viewModel.configLoaded
        val isLoading = viewModel.isLoading
        isLoading.value = true
        viewModel.configTitle.value = "Running Config (running_config.json)"
        try {
            // Generation runs on IO. A null or blank path produces the failure text and skips
            // every later read.
            val generated = withContext(Dispatchers.IO, RuntimeConfigTask(viewModel, 1)) as GeneratedConfig?
            val path = generated?.path
            if (path == null || path.isBlank()) {
                configText.value = "Failed to generate running config: no profile selected or generation failed."
            } else {
                // Reads the config from the generated path, then the settings, both on IO. The
                // report is built from both results.
                val config = withContext(Dispatchers.IO, q_2(viewModel, path, 5)) as RalsaVoConfig
                val settings = withContext(Dispatchers.IO, RuntimeConfigTask(viewModel, 7)) as AppSettings
                val source = RuntimeDiagnosticsViewModel.getActiveNetworkType(viewModel)
                val count = RuntimeDiagnosticsViewModel.computeTunMtu(viewModel, settings, source)
                val summary = RuntimeDiagnosticsViewModel.getTunStackLabel(viewModel, settings)
                viewModel.configText.value = RuntimeDiagnosticsViewModel.buildDiagnosticsReport(
                    viewModel, path, settings, config, source, count, summary,
                )
            }
        } catch (e: Exception) {
            configText.value = "Failed to read runtime config: " + e.message
        } finally {
            isLoading.value = false
            configLoaded.value = true
        }
        return Unit
    }

    /**
     * The display name is read before the delete runs on IO. When no node matches, the message
     * ends with an empty name after the colon.
     */
    private suspend fun invokeDeleteProfile(): Any? {
        val nodeId = capturedC as String
        val viewModel = capturedB as NodesViewModel
        val repository = viewModel.configRepository
        val name = repository.findNode(nodeId)?.displayName ?: ""
        withContext(Dispatchers.IO, NodeDeleteTask(repository, nodeId, 0))
        viewModel.showMessage(viewModel.context.getString(R.string.profiles_deleted) + ": " + name)
        return Unit
    }

    /**
     * Deletes the profile first, then shows the deletion message. The name is appended only when
     * it is non-null and non-blank.
     */
    private suspend fun invokeDeleteProfileView(): Any? {
        val name = capturedC as String?
        val viewModel = spilled as ProfilesViewModel
        val context = viewModel.context
        viewModel.profileRepository.deleteProfile(capturedB as String)
        if (name != null && !name.isBlank()) {
            viewModel.showMessage(context.getString(R.string.profiles_deleted) + ": " + name)
        } else {
            viewModel.showMessage(context.getString(R.string.profiles_deleted))
        }
        return Unit
    }

    /**
     * The period is captured before loading starts. The repositories are fetched on IO, and the
     * stats are computed on Default.
     */
    private suspend fun invokeLoadTrafficStats(): Any? {
        val viewModel = capturedC as TrafficViewModel
        val uiState = viewModel.uiState
        val period = uiState.value.period
        val trafficRepository = withContext(Dispatchers.IO, TrafficStatsCoroutine(viewModel, 2)) as TrafficRepository
        val configRepository = withContext(Dispatchers.IO, TrafficStatsCoroutine(viewModel, 1)) as ConfigRepository
        val stats = withContext(
            Dispatchers.Default,
            RepositoryTask(trafficRepository, period, configRepository, 2),
        ) as TrafficStatsUiState
        // Drop the result if another period was selected meanwhile.
        if (uiState.value.period == period) {
            uiState.value = stats
        }
        return Unit
    }

    /**
     * Handles every signal until the channel closes, resetting the sent flag each time before it
     * checks for changes.
     */
    private suspend fun invokeChannelConsume(): Any? {
        (capturedC as ReceiveChannel<Unit>).consumeEach {
            SnapshotSyncState.sent.set(false)
            // The modified set is checked under the registry lock. The global snapshot advances
            // outside the lock, and only when that set is non-null and non-empty.
            val hasChanges = synchronized(SnapshotRegistry.lock) {
                val modified = (SnapshotRegistry.currentGlobal.get() as GlobalSnapshot).modified
                modified != null && modified.isNotEmpty()
            }
            if (hasChanges) {
                SnapshotRegistry.advanceGlobal()
            }
        }
        return Unit
    }

    /**
     * Runs gesture detection in the pointer scope with a state callback over the captured value,
     * and returns when detection ends.
     */
    private suspend fun invokeCollectStatus(scope: Any?): Any? {
        GestureDetectors.detect(scope as PointerScope, StateCallback(capturedB as MutableValue, 13, capturedC))
        return Unit
    }

    /**
     * Runs the selection drag task as the body of a new coroutine scope, so it returns only after
     * every child the task launches has completed.
     */
    private suspend fun invokeStartRecovery(scope: Any?): Any? {
        coroutineScope(
            SelectionDragTask(scope as PointerScope, capturedB as DragTracker, capturedC as SelectionHandle, 0),
        )
        return Unit
    }

    /**
     * Builds one callback flow per controller that constrains the spec; controllers without a
     * constraint contribute no flow. The flows are combined, repeated values are dropped, and each
     * change is forwarded to the listener together with the spec.
     */
    private suspend fun invokeCollectAll(): Any? {
        val spec = capturedB as WorkSpecRecord
        val tracker = spilled as ConstraintTracker
        val flows = tracker.controllers
            .filter { it.hasConstraint(spec) }
            .map { controller -> callbackFlow(ControllerWatchTask(11, controller)) }
        LambdaFlow(flows.toList().toTypedArray(), 0)
            .distinctUntilChanged()
            .collect(ForwardingCollector(capturedC as ConstraintListener, 1, spec))
        return Unit
    }

    private suspend fun invokeForegroundRecovery(): Any? {
        val request = capturedC as RecoveryRequest
        val manager = capturedB as VpnRecoveryManager
        delay(manager.foregroundRecoveryGraceMs)
        // Waits out the grace period first. runCatching turns any exception from the 1500 ms probe
        // into a null result, which counts as a failed probe.
        val probe = runCatching { LinkProber.probe(manager, LinkProber.targets, 1500L) }.getOrNull()
        if (probe != null) {
            manager.logRecoveryEvent(
                "foreground_hard_fallback_skipped_probe_ok", request, ResetMode.HARD, false, true,
                "vpn_link_healthy_on_probe",
            )
        } else {
            // After a failed probe the evaluated state is always logged, and a hard-fallback
            // request is submitted unless that state says to skip.
            val state = manager.evaluateForegroundFallbackState()
            manager.logRecoveryEvent(state.event, request, ResetMode.HARD, false, state.skipFallback, state.reason)
            if (!state.skipFallback) {
                manager.submitRecoveryRequest(
                    RecoveryRequest(
                        RecoveryTrigger.APP_FOREGROUND, "app_foreground_hard_fallback", true,
                        SystemClock.elapsedRealtime(), false,
                    ),
                )
            }
        }
        return Unit
    }

    /**
     * Waits out the grace period, collects the signal and evaluates it. The outcome is always
     * logged, and an action is taken only when the fallback is not skipped.
     */
    private suspend fun invokeNetworkRecovery(): Any? {
        val mode = capturedB as ResetMode
        val manager = spilled as VpnRecoveryManager
        delay(manager.networkTypeChangedRecoveryGraceMs)
        val signal = manager.collectNetworkTypeChangedRecoverySignal()
        val state = manager.evaluateNetworkTypeChangedFallbackState(mode, signal)
        manager.logRecoveryEvent(state.event, capturedC as RecoveryRequest, mode, false, state.skipFallback, state.reason)
        if (!state.skipFallback) {
            when (state.action) {
                // A null action does nothing. HARD_FALLBACK submits a new request, and RESTART_VPN
                // restarts the service.
                null -> {}
                FallbackAction.HARD_FALLBACK -> manager.submitRecoveryRequest(
                    RecoveryRequest(
                        RecoveryTrigger.NETWORK_TYPE_CHANGED, "network_type_changed_hard_fallback", true,
                        SystemClock.elapsedRealtime(), false,
                    ),
                )
                FallbackAction.RESTART_VPN -> manager.restartVpnService("network_type_changed_unrecovered")
            }
        }
        return Unit
    }

    /**
     * The finally runs even if the fast recovery throws, so the in-flight flag is always cleared.
     */
    private suspend fun executeRecoveryLoop(): Any? {
        val manager = capturedB as VpnRecoveryManager
        try {
            manager.executeForegroundFastRecovery(capturedC as RecoveryRequest)
        } finally {
            // Run a request that arrived while this recovery was in flight.
            val pending = synchronized(manager) {
                manager.recoveryInFlight = false
                val request = manager.pendingRecoveryRequest
                manager.pendingRecoveryRequest = null
                request
            }
            if (pending != null) {
                manager.executeRecoveryRequest(pending)
            }
        }
        return Unit
    }

    /**
     * Derives the touch slop from the node's view configuration, then runs the gesture loop with a
     * drag detector.
     */
    private suspend fun invokeGatedTask(scope: Any?): Any? {
        val pointerScope = scope as PointerScope
        val viewConfiguration = NodeOps.requireNode(pointerScope).viewConfiguration
        val slop = SlopConfiguration(viewConfiguration)
        GestureLoops.run(pointerScope, DragDetector(capturedB as GestureTarget, slop, capturedC as DragTracker))
        return Unit
    }

    /**
     * Collects values read from the holder and forwards each one to the animator within the given
     * scope.
     */
    private suspend fun invokeScopedTask(scope: Any?): Any? {
        val values = LambdaFlow(StateEmitTask(StateValueReader(capturedB as ValueHolder, 1)))
        values.collect(ForwardingCollector(capturedC as Animator, 2, scope as CoroutineScope))
        return Unit
    }

    private suspend fun resumeScrollUpdate(): Any? {
        val entries = capturedB as MutableValue
        // Takes the second-to-last stack entry, so the list must hold at least two entries or the
        // index fails. Example: entries [A, B, C] give B.
        val previous = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as StackEntry
        (spilled as TransitionSeeker).seekTo((capturedC as FloatValue).floatValue, previous)
        return Unit
    }

    /**
     * Writes the measurement into the shared reference so the caller can read it after this
     * returns.
     */
    private suspend fun resumeMeasure(): Any? {
        val target = capturedB as Ref.ObjectRef<Any?>
        target.element = (capturedC as Measurer).measure()
        return Unit
    }

    /**
     * runCatching captures either the block's value or its exception, and the deferred is
     * completed with that outcome.
     */
    private suspend fun resumeTrySend(scope: Any?): Any? {
        val deferred = capturedB as CompletableDeferred<Any?>
        val block = capturedC as suspend CoroutineScope.() -> Any?
        deferred.completeWith(runCatching { block(scope as CoroutineScope) })
        return Unit
    }

    /**
     * Saves the outbound on IO and returns only after the save has finished.
     */
    private suspend fun resumeSaveOutbound(): Any? {
        withContext(
            Dispatchers.IO,
            RepositoryTask(spilled as ConfigRepository, capturedB as String, capturedC as Outbound, 1),
        )
        return Unit
    }

    /**
     * Looks up the value on IO. A null result leaves the captured state unchanged.
     */
    private suspend fun resumeNodeLoad(): Any? {
        val viewModel = spilled as NodesViewModel
        val nodeId = (capturedB as NodeUi).id
        val repository = viewModel.configRepository
        val value = withContext(Dispatchers.IO, NodeLookupTask(repository, nodeId, 1)) as String?
        if (value != null) {
            (capturedC as MutableValue).value = value
        }
        return Unit
    }

    /**
     * The size is read before the content, so an oversized file is rejected without its content
     * ever being read.
     */
    private suspend fun resumeImportUri(): Any? {
        val uri = capturedB as Uri
        val context = spilled as Context
        try {
            val size = withContext(Dispatchers.IO, UriReadTask(context, uri, 0)) as Number
            // Refuse files larger than 1 MiB.
            if (size.toLong() > 1048576L) {
                val message = context.getString(R.string.profiles_import_content_too_large)
                // A blank resource string means no toast is shown.
                if (message.isBlank()) {
                    return Unit
                }
                // Posts to the main looper's handler so the toast runs on the main thread,
                // whatever thread this code resumes on.
                Handler(Looper.getMainLooper()).post(ToastTask(context, message, 1))
                return Unit
            }
            val content = withContext(Dispatchers.IO, UriReadTask(context, uri, 1)) as String
            if (!content.isBlank()) {
                val lastPathSegment = uri.lastPathSegment
                val name = if (lastPathSegment != null) {
                    // Example: the segment "primary:Downloads/my.profile.json" becomes
                    // "my.profile.json" after the last slash, has no colon, and ends as
                    // "my.profile" once the part from the last dot is removed.
                    val baseName = lastPathSegment.substringAfterLast("/").substringAfterLast(":").substringBeforeLast(".")
                    if (!baseName.isBlank()) baseName else context.getString(R.string.profiles_file_import)
                } else {
                    context.getString(R.string.profiles_file_import)
                }
                ProfilesViewModel.importContent(capturedC as ProfilesViewModel, name, content)
                return Unit
            }
            // Blank content leads to the empty-file toast instead of an import.
            val message = context.getString(R.string.profiles_file_empty)
            if (message.isBlank()) {
                return Unit
            }
            Handler(Looper.getMainLooper()).post(ToastTask(context, message, 1))
            return Unit
        } catch (e: Exception) {
            // Any Exception from reading or importing produces the failure notice, which includes
            // the exception message.
            val message = context.getString(R.string.profiles_read_file_failed, e.message)
            if (!message.isBlank()) {
                Notices.post(context, message, 2, Handler(Looper.getMainLooper()))
            }
        }
        return Unit
    }

    /**
     * Plays the ripple animation. The finally removes the interaction and redraws even when the
     * animation is cancelled.
     */
    private suspend fun resumeWithLock(): Any? {
        val interaction = capturedC as Interaction
        val node = capturedB as RippleNode
        val activeInteractions = node.activeInteractions
        try {
            (spilled as RippleAnimation).animate()
        } finally {
            activeInteractions.remove(interaction)
            NodeOps.invalidateDraw(node)
        }
        return Unit
    }

    /**
     * Forwards every interaction from the source to the indication node until the flow ends or the
     * collection is cancelled.
     */
    private suspend fun resumeGateCall(scope: Any?): Any? {
        val interactions = (capturedB as InteractionSource).interactions
        interactions.collect(ForwardingCollector(capturedC as IndicationNode, 4, scope as CoroutineScope))
        return Unit
    }

    private suspend fun invokeLast(scope: Any?): Any? {
        // The list is created fresh on each call, so every collection starts empty.
        val collected = ArrayList<Any?>()
        val interactions = (capturedB as InteractionSource).interactions
        interactions.collect(InteractionCollector(collected, scope as CoroutineScope, capturedC as PressTarget, 1))
        return Unit
    }
}
