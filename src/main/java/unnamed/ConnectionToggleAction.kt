/*
 * Acts as a no-argument callback with two paths. Kind 0 toggles a refresh job on the owning list
 * model, and any other kind launches a separate model task. Both paths then set the shared flag to
 * false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionToggleAction(
    val owner: NodeListViewModel,
    val flag: ty1,
    val kind: Int
) : () -> kotlin.Unit {
    override fun invoke() {
        when (kind) {
            // Stops the running job and clears its state, or starts a new one
            0 -> {
                if (owner.isLoading.value) {
                    owner.refreshJob?.cancel()
                    // Nulling the reference after cancel means the finished toggle holds no stale
                    // job. isLoading, not this field, decides which branch the next call takes.
                    owner.refreshJob = null
                    owner.isLoading.value = false
                    owner.selectedNodeIds.value = emptySet()
                    owner.errorMessage.value = null
                } else {
                    owner.refreshJob = g14.a(owner).launch(
                        block = NodeListRefreshTask(owner, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                flag.value = false
            }
            else -> {
                g14.a(owner).launch(
                    block = NodeListViewModelTask(owner, null, 1) as suspend CoroutineScope.() -> Unit
                )
                flag.value = false
            }
        }
    }
}
