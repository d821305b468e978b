/*
 * Maps caseIndex to a single settingsRepository.updateDnsStrategy call that wraps the given
 * strategy in a DnsStrategyUpdate. Cases 0, 1 and 2 pass 2, 0 and 1 as the second argument, and
 * any other index passes 3.
 */
package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.DnsStrategy
import config.DnsStrategyUpdate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DnsStrategyTask(private val repository: RuleSetViewModel, private val strategy: DnsStrategy, completion: Continuation<*>?, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> repository.settingsRepository.updateDnsStrategy(DnsStrategyUpdate(strategy, 2))
            1 -> repository.settingsRepository.updateDnsStrategy(DnsStrategyUpdate(strategy, 0))
            2 -> repository.settingsRepository.updateDnsStrategy(DnsStrategyUpdate(strategy, 1))
            else -> repository.settingsRepository.updateDnsStrategy(DnsStrategyUpdate(strategy, 3))
        }
        // Whatever the update call returns is discarded, and Unit is returned for every index.
        return Unit
    }
}
