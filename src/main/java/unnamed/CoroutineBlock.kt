/*
 * Runs one of three suspend tasks chosen by switchingField. It can wait for a Job and then notify
 * a completion handler. It can take a snapshot and always invoke a callback afterward. It can wait
 * for a CompositionRoot's state flow and then clear the view's composition-context tag.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

class CoroutineBlock(
    val any: Any,
    val any2: Any,
    val switchingField: Int,
) {
    suspend fun run() {
        when (this.switchingField) {
            // onJobCompleted runs only after join returns. If the caller is cancelled during join,
            // it is skipped.
            0 -> {
                (this.any as Job).join()
                (this.any2 as JobCompletionHandler).onJobCompleted()
            }

            1 -> {
                val flow = this.any as SnapshotSource
                @Suppress("UNCHECKED_CAST")
                val getValue = this.any2 as () -> Any?
                try {
                    val snapshot: Set<*> = flow.snapshot()
                } finally {
                    // Inside finally, so getValue runs even if snapshot throws or the coroutine is
                    // cancelled.
                    getValue()
                }
            }

            else -> {
                val root = this.any as CompositionRoot
                val view = this.any2 as View
                try {
                    // Waits until the root's state flow reaches the matching state
                    @Suppress("UNCHECKED_CAST")
                    root.stateFlow.first(StatePredicate(2, 2, null) as suspend (Any?) -> Boolean)
                } finally {
                    // The identity check leaves the tag alone when the view now refers to a
                    // different root.
                    if (view.compositionOf() === root) {
                        view.setTag(com.brivetia.ralsavo.R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
        }
    }
}
