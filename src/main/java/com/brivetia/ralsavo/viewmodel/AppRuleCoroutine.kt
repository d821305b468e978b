package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.AppRule
import kotlinx.coroutines.CoroutineScope

/** Saves an app rule from the rules screen: variant 0 adds [rule], any other replaces the rule with its id. */
class AppRuleCoroutine(
    private val viewModel: RuleSetViewModel,
    private val rule: AppRule,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.updateSettings { settings ->
            if (variant == 0) {
                settings.copy(appRules = settings.appRules + rule)
            } else {
                settings.copy(appRules = settings.appRules.map { if (it.id == rule.id) rule else it })
            }
        }
    }
}
