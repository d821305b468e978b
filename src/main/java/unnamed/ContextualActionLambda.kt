/*
 * Implements one suspend function whose body is chosen by variant. Variant 0 shows a floating
 * action mode on a host view and keeps it open until a signal channel delivers. Variant 1
 * publishes a pending request as the active one until that request is done. Any other variant
 * applies a latency map to a repository. target and argument are cast to a different type in each
 * branch, so a variant paired with the wrong objects fails with a ClassCastException when invoked.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.applyLatencyResults
import java.util.concurrent.ConcurrentHashMap

/**
 * Suspend block shared by three call sites; [variant] selects which one runs.
 */
class ContextualActionLambda(
    val target: Any?,
    val argument: Any?,
    val variant: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (variant) {
            0 -> {
                val host = target as FloatingToolbarHost
                val session = host.session
                val view = host.view
                val signal = ActionModeSignal()
                val content = argument as MenuContent
                var callback: ActionCallbackSpec = ToolbarActionCallback(
                    signal,
                    ToolbarMenuHandler(host, content, 0),
                    ToolbarMenuHandler(host, content, 1),
                    view
                )
                // A non-null result from the host's callbackWrapper replaces the callback just
                // built. A missing wrapper or a null result keeps the original.
                host.callbackWrapper?.invoke(callback)?.let { callback = it }
                if (Looper.myLooper() !== view.handler?.looper) {
                    // Not on the view's thread: start the action mode from there
                    // A show task is created for each call and stored on the host, so the posted
                    // Runnable is the one the finally block can remove with removeCallbacks.
                    val showTask = ShowActionModeTask(host, callback, signal, 0)
                    host.showTask = showTask
                    view.post(showTask)
                } else {
                    // If startActionMode yields null, the function returns here, before the try
                    // block, so the signal is never awaited and the finally block does not run.
                    val mode = view.startActionMode(FloatingActionModeCallback(callback), ActionMode.TYPE_FLOATING)
                        ?: return
                    host.actionMode = mode
                }
                // The finally block runs on normal completion and on cancellation, so the session
                // is released and the mode torn down whenever the wait ends.
                try {
                    // Suspends until the action mode is dismissed
                    signal.channel.receive()
                } finally {
                    session.release()
                    // The thread is checked again because the coroutine may resume on a different
                    // thread from the one it suspended on.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var hideTask = host.hideTask
                        if (hideTask == null) {
                            hideTask = HostTask(4, host)
                            host.hideTask = hideTask
                        }
                        view.post(hideTask)
                    } else {
                        host.actionMode?.finish()
                    }
                    // This removes a show task that was posted but may not have run yet, so it
                    // cannot start a mode after teardown.
                    host.showTask?.let { view.removeCallbacks(it) }
                    host.actionMode = null
                }
            }
            1 -> {
                val request = argument as PendingRequest
                val activeRequest = (target as RequestHolder).activeRequest
                // Clearing in finally means activeRequest never keeps pointing at a request whose
                // wait has ended or been cancelled.
                try {
                    activeRequest.value = request
                    request.done.receive()
                } finally {
                    activeRequest.value = null
                }
            }
            else -> {
                val repository = target as ConfigRepository
                @Suppress("UNCHECKED_CAST")
                val map = argument as ConcurrentHashMap<String, Long>
                applyLatencyResults(repository, map)
            }
        }
    }
}
