package com.brivetia.ralsavo.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes an item of the rules screens by id (ScreenActionTask 1, 2 and 6): kind 0 an app group, 1 an app
 * rule, any other a rule set. Its caller (Kotlin) hands it to launch as a plain Function2, so it has the
 * compiled shape of a suspend block: invoke(scope, continuation).
 */
class RuleSetIdTask(
    private val viewModel: RuleSetViewModel,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { delete() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun delete() {
        viewModel.settingsRepository.updateSettings { settings ->
            when (kind) {
                0 -> settings.copy(appGroups = settings.appGroups.filter { it.id != id })
                1 -> settings.copy(appRules = settings.appRules.filter { it.id != id })
                else -> settings.copy(ruleSets = settings.ruleSets.filter { it.id != id })
            }
        }
    }
}
