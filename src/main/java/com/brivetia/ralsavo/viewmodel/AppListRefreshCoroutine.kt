package com.brivetia.ralsavo.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The rule-set list's batch delete (ViewModelAction2's confirm action), launched as a coroutine block: every rule
 * set whose id is in [ids] leaves the settings, saved as a change that needs a restart.
 */
class AppListRefreshCoroutine(
    private val ids: List<String>,
    private val viewModel: RuleSetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val repository = viewModel.settingsRepository
        val current = repository.settings.value
        repository.saveRuleSets(current.ruleSets.filter { it.id !in ids }, true)
    }
}
