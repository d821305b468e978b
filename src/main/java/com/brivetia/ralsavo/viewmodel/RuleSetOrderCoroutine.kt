package com.brivetia.ralsavo.viewmodel

import app.config.ListSettingsTransform
import com.brivetia.ralsavo.model.RuleSet
import kotlinx.coroutines.CoroutineScope

/** Saves the rule sets in the order a drag left them (MoveRuleSetAction passes the list after the move). */
class RuleSetOrderCoroutine(
    private val viewModel: RuleSetViewModel,
    private val ruleSets: List<RuleSet>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.updateSettings(ListSettingsTransform(0, ArrayList(ruleSets)))
    }
}
