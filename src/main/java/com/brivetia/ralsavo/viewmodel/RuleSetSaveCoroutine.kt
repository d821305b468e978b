package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.repository.RuleSetRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Saves an edited rule set ([RuleSetViewModel.saveRuleSet]): it replaces the rule set with its id, normalized as
 * a new one is, and [onSaved] learns whether one was replaced.
 */
class RuleSetSaveCoroutine(
    private val viewModel: RuleSetViewModel,
    private val ruleSet: RuleSet,
    private val onSaved: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.settingsRepository
        val current = repository.settings.value
        val saved = RuleSetRepository.normalizeRuleSetForSave(ruleSet, current.ghProxyMirror.url)
        val replaced = current.ruleSets.any { it.id == saved.id }
        if (replaced) repository.saveRuleSets(current.ruleSets.map { if (it.id == saved.id) saved else it }, true)
        onSaved(replaced)
    }
}
