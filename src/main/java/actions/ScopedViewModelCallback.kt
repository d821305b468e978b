/*
 * The settings tab's "check for updates at start" switch (SettingsScreenContent variant 2): the new
 * value is saved in the settings, in the screen's scope.
 */
package actions

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedViewModelCallback(
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val viewModel: RuleSetViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        scope.launch { viewModel.settingsRepository.updateSettings { it.copy(autoCheckUpdate = enabled) } }
    }
}
