package com.brivetia.ralsavo.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * The rule-set list's batch delete (ViewModelAction2's confirm action): every rule set whose id is in [ids] leaves
 * the settings, saved as a change that needs a restart.
 */
class AppListRefreshCoroutine(
    private val ids: List<String>,
    private val viewModel: RuleSetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.settingsRepository
        val current = repository.settings.value
        repository.saveRuleSets(current.ruleSets.filter { it.id !in ids }, true)
    }
}
