/*
 * The rule sets screen's entry effect (NodeSearchStateKt kind 2): the node list its outbound pickers
 * offer is rebuilt from the enabled profiles when the screen opens.
 */
package app.ui.rules

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel

class ViewModelEffectLambda(
    private val viewModel: NodeTestViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.repository.updateAllNodesAndGroups()
        return scope.onDispose { }
    }
}
