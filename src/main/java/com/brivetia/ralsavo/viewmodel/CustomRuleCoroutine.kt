/*
 * Saves a custom routing rule as a coroutine block: it copies the custom rules of the view model's
 * current settings, changes the copy and hands the whole new list to the settings repository
 * through ListSettingsTransform with kind 2.
 */
package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.CustomRule
import app.config.ListSettingsTransform
import kotlinx.coroutines.CoroutineScope

// caseIndex 0 appends the rule, any other value replaces the rule with the same id
class CustomRuleCoroutine(private val viewModel: RuleSetViewModel, private val customRule: CustomRule, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts the extra argument that the sibling coroutine blocks take and drops it.
     */
    constructor(viewModel: RuleSetViewModel, customRule: CustomRule, completion: Any?, caseIndex: Int) : this(viewModel, customRule, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
        // uiState must hold AppSettings here, or the cast throws ClassCastException.
        val current = (viewModel.uiState.value as AppSettings).customRules.toMutableList()
        current.add(customRule)
        viewModel.settingsRepository.updateSettings(ListSettingsTransform(2, ArrayList(current)))
    }
            else -> {
        val current = (viewModel.uiState.value as AppSettings).customRules.toMutableList()
        val index = current.indexOfFirst { it.id == customRule.id }
        // When no rule has this id, nothing is saved.
        if (index != -1) {
            current[index] = customRule
            viewModel.settingsRepository.updateSettings(ListSettingsTransform(2, ArrayList(current)))
        }
    }
        }
    }
}
