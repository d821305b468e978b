/*
 * Base for a task held in a TaskGroup and run by that group's scheduler, with subclasses supplying
 * the release, event and state hooks. detach and setEnabled both end by calling schedule, so the
 * scheduler re-evaluates after membership or eligibility changes.
 */
package unnamed

import kotlin.collections.emptyList

abstract class QueuedTask(
    val source: ComposeUtils,
    @JvmField var enabled: Boolean
) {

    var group: TaskGroup? = null
        internal set

    val pending: List<TaskEvent> = emptyList()
    val active: List<TaskEvent> = emptyList()

    fun detach() {
        val group = group ?: return
        // Returns early when the group no longer lists this task, so a second detach does nothing.
        if (!group.tasks.remove(this)) return

        with(group.scheduler) {
            if (this@QueuedTask == currentTask) {
                if (currentSlot == -1) onRelease()
                currentTask = null
                currentSlot = 0
                currentData = null
            }
            pendingTasks.remove(this@QueuedTask)
            activeTasks.remove(this@QueuedTask)
            this@QueuedTask.group = null
            schedule()
        }
    }

    fun setEnabled(value: Boolean) {
        if (enabled == value) return
        enabled = value
        group?.scheduler?.schedule()
    }

    abstract fun onRelease()

    abstract fun onAdded(event: TaskEvent)

    abstract fun onRemoved(event: TaskEvent)

    abstract fun onStateChanged()
}
