package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.service.RuleSetAutoUpdateWorker
import kotlinx.coroutines.CoroutineScope
import unnamed.RuleSetUpdateType

/**
 * The rule-set auto-update switch (ViewModelCallback 15): saves [enabled], then schedules the periodic update on
 * the saved interval or cancels it.
 */
class VpnStartCoroutine(
    private val viewModel: RuleSetViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.settingsRepository.setRuleSetAutoUpdateEnabled(enabled)
        if (enabled) {
            RuleSetAutoUpdateWorker.schedule(viewModel.b, settings.ruleSetAutoUpdateInterval, RuleSetUpdateType.UPDATE)
        } else {
            RuleSetAutoUpdateWorker.cancel(viewModel.b)
        }
    }
}
