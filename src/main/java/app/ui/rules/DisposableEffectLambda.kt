/*
 * The app rules screen's entry effect (AppRulesKt.AppRulesScreen, kind 0): the node list the outbound
 * pickers offer is rebuilt from the enabled profiles when the screen opens.
 */
package app.ui.rules

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.brivetia.ralsavo.viewmodel.ProfilesViewModel

class DisposableEffectLambda(
    private val viewModel: ProfilesViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.configRepository.updateAllNodesAndGroups()
        return scope.onDispose { }
    }
}
