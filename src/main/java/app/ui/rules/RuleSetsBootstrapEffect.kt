package app.ui.rules

import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rule sets screen's effect keyed on whether any rule set exists (NodeSearchStateKt; R8's
 * androidx.lifecycle.q_2 kind 19): with none, the rule sets are brought up to date quietly, in
 * the view model's scope, so the screen does not wait for it.
 */
class RuleSetsBootstrapEffect(
    private val viewModel: RuleSetViewModel,
    private val settings: s0.s0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((settings.value as AppSettings).ruleSets.isNotEmpty()) return
        viewModel.viewModelScope.launch { viewModel.ruleSetRepository.update(allowNetwork = true, forceRefresh = false) {} }
    }
}
