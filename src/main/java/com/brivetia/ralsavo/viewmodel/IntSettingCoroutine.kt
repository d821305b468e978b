package com.brivetia.ralsavo.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Stores one number setting; [variant] picks it: 0 the subscription timeout (seconds), 1 the TUN MTU
 * (ViewModelActionHandler 28, the TUN screen's MTU dialog), 2 the latency test concurrency, 3 the latency timeout (ms), 4 the proxy port.
 */
class IntSettingCoroutine(
    private val viewModel: RuleSetViewModel,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.updateSettings {
            when (variant) {
                0 -> it.copy(subscriptionTimeout = value)
                1 -> it.copy(tunMtu = value)
                2 -> it.copy(latencyConcurrency = value)
                3 -> it.copy(latencyTimeout = value)
                else -> it.copy(proxyPort = value)
            }
        }
    }
}
