package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.CustomRule
import app.config.ListSettingsTransform

// caseIndex 0 appends the rule, any other value replaces the rule with the same id
internal class UpsertCustomRuleLambda(private val viewModel: RuleSetViewModel, private val customRule: CustomRule, private val caseIndex: Int) {

    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> {
        // The list is copied and the whole list written back, so the state list itself is never
        // modified.
        val current = viewModel.uiState.value.customRules.toMutableList()
        current.add(customRule)
        viewModel.settingsRepository.updateSettings(ListSettingsTransform(variant = 2, nodes = current))
    }
            else -> {
        val current = viewModel.uiState.value.customRules.toMutableList()
        val index = current.indexOfFirst { it.id == customRule.id }
        // An id with no match writes nothing.
        if (index != -1) {
            current[index] = customRule
            viewModel.settingsRepository.updateSettings(ListSettingsTransform(variant = 2, nodes = current))
        }
    }
        }
    }
}
