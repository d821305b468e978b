/*
 * Saving and removing one rule set of the settings, for the rule sets screen's dialogs
 * (NodeSearchStateKt): a saved rule set replaces the one with its id or is added, normalized as the
 * repository saves new ones.
 */
package app.ui.rules

import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.launch

internal fun RuleSetViewModel.storeRuleSet(ruleSet: RuleSet) {
    viewModelScope.launch {
        val current = settingsRepository.settings.value
        val saved = RuleSetRepository.normalizeRuleSetForSave(ruleSet, current.ghProxyMirror.url)
        val ruleSets = if (current.ruleSets.any { it.id == saved.id }) {
            current.ruleSets.map { if (it.id == saved.id) saved else it }
        } else {
            current.ruleSets + saved
        }
        settingsRepository.saveRuleSets(ruleSets, true)
    }
}

internal fun RuleSetViewModel.removeRuleSet(ruleSet: RuleSet) {
    viewModelScope.launch {
        val current = settingsRepository.settings.value
        settingsRepository.saveRuleSets(current.ruleSets.filter { it.id != ruleSet.id }, true)
    }
}
