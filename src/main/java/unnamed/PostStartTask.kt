/*
 * Runs one of nine suspend bodies, chosen by an integer kind that the constructor overloads fix
 * along with up to three untyped slots and a long. invoke casts each slot to the type its branch
 * expects, so a kind paired with slots of other types fails with a ClassCastException at call
 * time. Only kinds 4 and 5 read the invoke argument. Kind 6 is the longest path: it waits for an
 * earlier job, then publishes the command server and client and launches follow-up work, checking
 * after each stage that its generation is still current.
 */
package unnamed

import android.util.Log
import android.view.textclassifier.TextClassifier
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import io.raybox.raybox.CommandServer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Suspend block shared by several call sites; [kind] selects which body runs. */
class PostStartTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val value: Long,
) : suspend (Any?) -> Unit {

    /**
     * Puts the service in first, the job in second, the tag in third and the generation in value,
     * which is the layout the kind 6 branch casts back.
     */
    constructor(job: Job?, service: RalsaVoService, generation: Long, tag: String) :
        this(6, service, job, tag, generation)

    /**
     * Leaves first null, so it only suits kinds that never read first; the bus lands in third,
     * where kinds 0 and 8 expect it.
     */
    constructor(target: Any?, value: Long, bus: EventBus?, kind: Int) :
        this(kind, null, target, bus, value)

    /**
     * The only public overload that fills first, which kinds 1, 2 and 7 need.
     */
    constructor(owner: Any?, value: Long, second: Any?, third: Any?, kind: Int) :
        this(kind, owner, second, third, value)

    constructor(second: Any?, third: Any?, value: Long, kind: Int) :
        this(kind, null, second, third, value)

    /**
     * value is fixed at 0L because kind 5 takes its long from the invoke argument instead.
     */
    constructor(service: RootTransparentForegroundService, primary: String, secondary: String) :
        this(5, service, primary, secondary, 0L)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?) {
        when (kind) {
            0 -> emitAfterJoin(second as Job, value, third as EventBus)
            1 -> runBranch1(first as CommandManagerUtils, value, second as AppTaskCoroutine, third as () -> Unit)
            2 -> runBranch2(first as CommandManagerUtils, value, second as CommandServer, third as String)
            3 -> runBranch3(second as AnimationController, third as AnimationHandle, value)
            // this block receives the classifier as its argument
            4 -> runBranch4(second as ConfigLoader, third as CharSequence, value, arg as TextClassifier)
            // this block receives the long value as its argument
            5 -> runBranch5(
                first as RootTransparentForegroundService,
                second as String,
                third as String,
                (arg as Number).toLong(),
            )
            6 -> runPostStart(first as RalsaVoService, second as Job?, value, third as String)
            7 -> runBranch7(first as PendingActionOwner, second as SuspendCallback, third as CallbackPayload)
            else -> runBranch8(second as ValueCell, value, third as EventBus?)
        }
    }

    /**
     * The events are emitted only after the job finishes. The end event wraps the start event, so
     * a receiver can pair them, and start is always emitted before end.
     */
    private suspend fun emitAfterJoin(job: Job, time: Long, bus: EventBus) {
        job.join()
        val start = StartEvent(time)
        val end = EndEvent(start)
        bus.emit(start)
        bus.emit(end)
    }

    private suspend fun runBranch1(manager: CommandManagerUtils, value: Long, task: AppTaskCoroutine, callback: () -> Unit) {
        manager.execute(value, task, callback)
    }

    private suspend fun runBranch2(manager: CommandManagerUtils, value: Long, server: CommandServer, name: String) {
        CommandServerBinding.bind(manager, value, server, name)
    }

    private suspend fun runBranch3(controller: AnimationController, handle: AnimationHandle, offset: Long) {
        val animation = controller.animation
        try {
            var spec = handle
            // While the animation is already running, a handle that is not a
            // ContinuousAnimationHandle is replaced by AnimationDefaults.handle.
            if (animation.isRunningState.value) {
                spec = if (spec is ContinuousAnimationHandle) spec else AnimationDefaults.handle
            }
            if (!animation.isRunningState.value) {
                // When idle, the animation first snaps to the offset, so the target computed next
                // combines the offset with the snapped value.
                animation.snapTo(PackedOffset(offset))
                controller.onSnap()
            }
            val target = PackedOffset.combine(animation.currentValue().packed, offset)
            controller.animation.animateTo(PackedOffset(target), spec, block = AnimationStep(2, target, controller))
            // These resets run only when animateTo returns normally; a CancellationException skips
            // them and leaves both flags unchanged.
            controller.setRunning(false)
            controller.scheduled = false
        } catch (e: CancellationException) {
            // a cancelled animation ends quietly
        }
    }

    private suspend fun runBranch4(loader: ConfigLoader, text: CharSequence, value: Long, classifier: TextClassifier) {
        ConfigLoader.classify(loader, text, value, classifier)
    }

    private suspend fun runBranch5(service: RootTransparentForegroundService, primary: String, secondary: String, value: Long) {
        RootServiceTasks.start(service, primary, secondary, value)
    }

    private suspend fun runPostStart(service: RalsaVoService, job: Job?, generation: Long, tag: String) {
        // The finally block runs on every early return below, on a thrown exception and on
        // cancellation.
        try {
            // A null job means there is nothing to wait for.
            job?.join()
            // Each isCurrent check ends the run early once its generation is no longer current, so
            // a superseded run stops at that point.
            if (!PostStartSteps.isCurrent(service, generation)) {
                return
            }
            val manager = service.commandManager
            // The server is read while holding manager.lock.
            val server = synchronized(manager.lock) { manager.commandServer }
            if (server != null) {
                try {
                    BoxWrapperManager.server = server
                    Log.i("BoxWrapperManager", "BoxWrapperManager initialized")
                } catch (e: Exception) {
                    Log.e("BoxWrapperManager", "Failed to init BoxWrapperManager", e)
                    // If the assignment throws, the field is set back to null and the run goes on.
                    BoxWrapperManager.server = null
                }
            }
            // This line is logged even when no server was found.
            Log.i(RalsaVoService.TAG, "BoxWrapperManager initialized")
            // A failure result is only logged; the run continues to the next generation check.
            service.commandManager.startCommandClients(null).exceptionOrNull()?.let {
                Log.e(RalsaVoService.TAG, "Failed to start Command Clients", it)
            }
            if (!PostStartSteps.isCurrent(service, generation)) {
                return
            }
            val clientManager = service.commandManager
            CommandClientHolder.client = synchronized(clientManager.lock) { clientManager.commandClient }
            PostStartSteps.applyArgument(service, PostStartSteps.resolveArgument(service, tag))
            if (!PostStartSteps.isCurrent(service, generation)) {
                return
            }
            // The follow-up task is launched on the IO dispatcher and not awaited, so the
            // completion log below can appear before that task finishes.
            service.serviceScope.launch(Dispatchers.IO, block = ServiceFollowUpTask(service))
            Log.i(RalsaVoService.TAG, "VPN post-start tasks completed")
        } finally {
            // only the run of the current generation clears the job reference
            if (service.postStartGeneration.get() == generation) {
                service.postStartJob = null
            }
        }
    }

    private suspend fun runBranch7(owner: PendingActionOwner, callback: SuspendCallback, payload: CallbackPayload) {
        // A pending action, if one is set, runs before the payload is delivered.
        owner.pendingAction?.invoke()
        callback.deliver(payload)
    }

    private suspend fun runBranch8(state: ValueCell, time: Long, bus: EventBus?) {
        // Example: the state holds a start event with time 100 and the call passes 200. A cancel
        // event for the old start is emitted and the cell is cleared, then StartEvent(200) is
        // emitted and stored. With a null bus, only the cell is updated.
        val previous = state.value as StartEvent?
        if (previous != null) {
            val cancel = CancelEvent(previous)
            bus?.emit(cancel)
            state.value = null
        }
        val start = StartEvent(time)
        bus?.emit(start)
        state.value = start
    }
}
