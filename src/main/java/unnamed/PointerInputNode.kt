/*
 * Bridges pointer events to suspended handler coroutines: each awaitPointerEventScope call
 * registers a continuation in handlerQueue, and each onPointerEvent starts the handler job once,
 * then resumes the waiting handlers whose pass matches. handlerQueue is guarded by synchronizing
 * on pointerHandlers, which is the same object, while pendingHandlers is a snapshot copied under
 * that lock and cleared after every dispatch. rawDensity holds the last event that still had an
 * unreleased pointer. Reset, cancel and detach all cancel the job, and onCancelPointerInput uses
 * rawDensity to replay a release.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerInputNode(
    @JvmField var key1: Any?,
    @JvmField var key2: Any?,
    @JvmField var eventHandler: PointerInputEventHandler
) : ModifierNode2(), Callback2, ScreenDensity, PointerListener {
    @JvmField var rawDensity: PointerEventBatch? = null
    @JvmField var reqWidth: Job? = null
    @JvmField var currentChanges: PointerEventBatch = PointerInputDefaults.emptyEvent
    @JvmField val handlerQueue = CommandQueue<DensityScopeContinuation>(arrayOfNulls(16))

    /** Same queue as [handlerQueue]; also used as its lock. */
    @JvmField val pointerHandlers: CommandQueue<DensityScopeContinuation> = handlerQueue
    @JvmField val pendingHandlers = CommandQueue<DensityScopeContinuation>(arrayOfNulls(16))
    @JvmField var lastUptime = 0L

    override fun onReset() {
        cancelPointerJob()
    }

    override fun onPointerEvent(pointerEvent: PointerEventBatch, pass: PointerPass, uptime: Long) {
        lastUptime = uptime
        if (pass == PointerPass.Initial) {
            currentChanges = pointerEvent
        }
        // The job is launched undispatched on the first event, or on the first event after
        // cancelPointerJob cleared it, so its block starts running before this event is dispatched
        // below.
        if (reqWidth == null) {
            @Suppress("UNCHECKED_CAST")
            reqWidth = getCoroutineScope().launch(
                start = CoroutineStart.UNDISPATCHED,
                block = SuspendBlock(this, null, 21) as suspend CoroutineScope.() -> Unit
            )
        }
        dispatchChanges(pointerEvent, pass)
        // The event is kept unless every change is released.
        var lastEvent: PointerEventBatch? = pointerEvent
        val changes = pointerEvent.changes
        val size = changes.size
        var i = 0
        while (true) {
            // Reaching the end means every change was released, so nothing is kept to cancel
            // later; e.g. two changes that are both released leave rawDensity null.
            if (i >= size) {
                lastEvent = null
                break
            }
            if (!PointerChanges.isReleased(changes[i])) {
                break
            }
            i++
        }
        rawDensity = lastEvent
    }

    suspend fun awaitPointerEventScope(block: suspend DensityScopeContinuation.() -> Any?): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val densityScopeContinuation = DensityScopeContinuation(this@PointerInputNode, continuation)
            // Adding to the queue and starting the block share the lock that dispatchChanges takes
            // for its snapshot, so a snapshot never falls between the two steps.
            synchronized(pointerHandlers) {
                handlerQueue.add(densityScopeContinuation)
                block.createCoroutine(densityScopeContinuation, densityScopeContinuation).resume(Unit)
            }
            @Suppress("UNCHECKED_CAST")
            continuation.invokeOnCancellation(SwitchLambda(27, densityScopeContinuation) as (Throwable?) -> Unit)
        }

    /** Resumes every waiting handler registered for [pass]; the main pass runs in reverse order. */
    fun dispatchChanges(pointerEvent: PointerEventBatch, pass: PointerPass) {
        synchronized(pointerHandlers) {
            // Handlers are resumed from this copy outside the lock; the copy is cleared in
            // finally, so a throwing resume never leaves stale handlers for the next dispatch.
            pendingHandlers.addAll(pendingHandlers.size, handlerQueue)
        }
        try {
            when (pass) {
                PointerPass.Initial, PointerPass.Final -> {
                    val content = pendingHandlers.content
                    val size = pendingHandlers.size
                    for (i in 0 until size) {
                        val handler = content[i] as DensityScopeContinuation
                        if (pass == handler.pointerType) {
                            val current = handler.continuation
                            if (current != null) {
                                // Clearing the continuation before resuming leaves it null unless
                                // the handler suspends again, so later dispatches skip a handler
                                // that is no longer waiting.
                                handler.continuation = null
                                current.resume(pointerEvent)
                            }
                        }
                    }
                }
                PointerPass.Main -> {
                    // The Main pass runs from the newest registration to the oldest; the bound
                    // check skips the loop entirely when size exceeds the backing array.
                    var i = pendingHandlers.size - 1
                    val content = pendingHandlers.content
                    if (i < content.size) {
                        while (i >= 0) {
                            val handler = content[i] as DensityScopeContinuation
                            if (pass == handler.pointerType) {
                                val current = handler.continuation
                                if (current != null) {
                                    handler.continuation = null
                                    current.resume(pointerEvent)
                                }
                            }
                            i--
                        }
                    }
                }
            }
        } finally {
            pendingHandlers.clear()
        }
    }

    fun cancelPointerJob() {
        val job = reqWidth
        if (job != null) {
            // Cancelling with this cause and then clearing reqWidth lets the next onPointerEvent
            // launch a fresh job.
            job.cancel(InputResetCancellation("Pointer input was reset", 2))
            reqWidth = null
        }
    }

    override fun onCancel() {
        cancelPointerJob()
    }

    override fun getDensity(): Float {
        return NodeHelper.requireLayoutNode(this).density.getDensity()
    }

    override fun getFontScale(): Float {
        return NodeHelper.requireLayoutNode(this).density.getFontScale()
    }

    override fun onDetach() {
        cancelPointerJob()
    }

    /** Replays the last event with every pointer released while one of them was still pressed. */
    override fun onCancelPointerInput() {
        val lastChanges = rawDensity
        if (lastChanges != null) {
            val changes = lastChanges.changes
            val size = changes.size
            for (i in 0 until size) {
                // Only the first pressed change triggers the replay, and the method returns after
                // it; with no pressed change, nothing is dispatched and rawDensity is kept.
                if (changes[i].pressed) {
                    val cancelChanges = ArrayList<ConnectionSnapshot>(changes.size)
                    val size2 = changes.size
                    for (j in 0 until size2) {
                        val change = changes[j]
                        // Each copy keeps the change's id, uptime, position, pressure and type,
                        // with false as the fourth argument and the old pressed flag passed twice
                        // further on.
                        cancelChanges.add(
                            ConnectionSnapshot(
                                change.id, change.uptimeMillis, change.position, false, change.pressure,
                                change.uptimeMillis, change.position, change.pressed, change.pressed, change.type,
                                0L, 1.0f, 0L
                            )
                        )
                    }
                    val cancelEvent = PointerEventBatch(cancelChanges, null)
                    currentChanges = cancelEvent
                    // The replay goes through all three passes in order, with currentChanges set
                    // first; rawDensity is then cleared, so a second cancel does nothing.
                    dispatchChanges(cancelEvent, PointerPass.Initial)
                    dispatchChanges(cancelEvent, PointerPass.Main)
                    dispatchChanges(cancelEvent, PointerPass.Final)
                    rawDensity = null
                    return
                }
            }
        }
    }
}
