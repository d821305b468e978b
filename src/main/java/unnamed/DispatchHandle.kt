/*
 * An input uses this to detach itself from the TaskGroup it was added to. release first registers
 * the input if it has not been dispatched. If this input is the group's active one in direction
 * -1, release takes the pending callback (or looks one up for -1), clears the active state,
 * notifies either the callback or the owner's fallback, and marks the status idle. With no
 * dispatcher, release fails with an illegal-state error.
 */
package unnamed

public abstract class DispatchHandle {

    public var dispatcher: TaskGroup? = null
    public var dispatched: Boolean = false

    public fun release() {
        val group = dispatcher
        if (group != null) {
            if (!dispatched) {
                group.register(this, null)
            }
            val state = group.state
            val owner = group.owner
            // The state is cleared before notifying, so code run by the callback or fallback sees
            // no active input.
            if (this == state.activeInput && -1 == state.activeDirection) {
                var callback = state.pendingCallback
                if (callback == null) {
                    callback = state.callbackFor(-1)
                }
                state.pendingCallback = null
                state.activeDirection = 0
                state.activeInput = null
                if (callback == null) {
                    (owner.fallback as FallbackHandler).onFallback.run()
                } else {
                    callback.onCancelled()
                }
                state.status.setValue(IdleState.INSTANCE)
            }
            dispatched = false
            return
        }
        CoroutineErrors.illegalState("This input is not added to any dispatcher.")
    }

    public open fun onEnabledChanged(enabled: Boolean) {
    }
}
