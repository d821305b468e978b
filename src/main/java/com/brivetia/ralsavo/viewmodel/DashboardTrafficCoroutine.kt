package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.service.RuleSetAutoUpdateWorker
import kotlinx.coroutines.CoroutineScope
import unnamed.RuleSetUpdateType

/**
 * The rule-set auto-update interval entered on the settings screen (ImportUrlAction 1, at least 15 minutes): saves
 * it and, while the auto update is on, schedules the periodic update on the new interval.
 */
class DashboardTrafficCoroutine(
    private val viewModel: RuleSetViewModel,
    private val minutes: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.settingsRepository.updateSettings { it.copy(ruleSetAutoUpdateInterval = minutes) }
        if (settings.ruleSetAutoUpdateEnabled) {
            RuleSetAutoUpdateWorker.schedule(viewModel.b, minutes, RuleSetUpdateType.UPDATE)
        }
    }
}
