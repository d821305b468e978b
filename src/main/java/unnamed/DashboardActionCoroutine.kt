/*
 * Runs one dashboard action for an id, chosen by mode. Mode 0 tests node latency, mode 1 enables
 * auto selection, and any other mode switches the active profile. Results reach the UI through the
 * view model's ping flag and toast event.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.repository.enableAutoSelectionWithResult
import com.brivetia.ralsavo.repository.setActiveProfileWithResult
import com.brivetia.ralsavo.repository.testNodeLatency

class DashboardActionCoroutine(
    private val viewModel: DashboardViewModel,
    private val profileId: String,
    private val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // The flag is set before the test and cleared in finally, so it goes back to false
                // even when the test throws.
                viewModel._isPingTesting.value = true
                try {
                    viewModel.repository.testNodeLatency(profileId)
                } catch (e: Exception) {
                    Log.e("DashboardViewModel", "Error during ping test", e)
                } finally {
                    viewModel._isPingTesting.value = false
                }
            }
            1 -> {
                val result = viewModel.repository.enableAutoSelectionWithResult(profileId)
                // Any non-Error result counts as success and shows the enabled message.
                val message = if (result is UpdateResult.Error) {
                    viewModel.context
                        .getString(R.string.nodes_auto_selection_failed)
                } else {
                    viewModel.context
                        .getString(R.string.nodes_auto_selection_enabled)
                }
                viewModel._toastEvent.tryEmit(message)
            }
            else -> {
                val result = viewModel.repository.setActiveProfileWithResult(profileId)
                // The name comes from the current profiles list. If no profile matches or its name
                // is blank, no toast is shown, even when the switch failed.
                val profile = viewModel.profiles.value.find { it.id == profileId }
                val name = profile?.name.orEmpty()
                if (name.isNotBlank()) {
                    val message = if (result is UpdateResult.Error) {
                        // On failure, the error's own message is shown instead of a localized
                        // string.
                        result.message
                    } else {
                        viewModel.context.getString(
                            R.string.node_switch_success,
                            name
                        )
                    }
                    viewModel._toastEvent.tryEmit(message)
                }
            }
        }
    }
}
