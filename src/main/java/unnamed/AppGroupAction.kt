/*
 * Runs one of three repository updates for an app group on the view model's scope, chosen by kind,
 * and resets the loading state right away.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.AppGroup
import kotlinx.coroutines.launch

class AppGroupAction(
    val viewModel: SettingsViewModel,
    val group: AppGroup,
    val loadingState: MutableBoolState,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val id = group.id
                // The launch is not awaited, so loadingState changes before the repository update
                // finishes.
                viewModel.viewModelScope.launch {
                    viewModel.settingsRepository.updateAppGroupNode(id, null)
                }
                loadingState.value = null
            }
            1 -> {
                viewModel.viewModelScope.launch {
                    viewModel.settingsRepository.toggleAppGroupEnabled(group, null)
                }
                loadingState.value = false
            }
            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.settingsRepository.updateAppGroup(group, null)
                }
                loadingState.value = null
            }
        }
    }
}
