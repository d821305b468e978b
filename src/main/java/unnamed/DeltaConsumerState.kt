/*
 * Wraps a float transform as node callbacks: deltas pass straight to the producer, readiness reads
 * a pressed flag held in snapshot state, and suspended blocks run inside a new coroutine scope
 * through LaunchTask.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class DeltaConsumerState(val producer: (Float) -> Float) : NodeCallbacks {
    val listener: NodeListener
    val state: StateHolder
    val isPressed: SnapshotState
    val isHovered: SnapshotState
    val isFocused: SnapshotState

    init {
        val nodeListener = NodeListener(this)
        this.listener = nodeListener
        this.state = StateHolder()
        this.isPressed = StateFactory.create(false)
        this.isHovered = StateFactory.create(false)
        this.isFocused = StateFactory.create(false)
    }

    override suspend fun runSuspended(triggerSource: TriggerSource, block: suspend Any.() -> Unit) {
        coroutineScope(LaunchTask(this, triggerSource, block, null, 12))
    }

    override fun isReady(): Boolean {
        // Readiness follows isPressed alone; the hover and focus flags are not consulted.
        return this.isPressed.getValue() as Boolean
    }

    override fun applyDelta(f: Float): Float {
        return this.producer.invoke(f)
    }
}
