/*
 * Runs one of four startup jobs on the shared BaseViewModel, picked by variant. 0 copies each
 * stored string for the keys from mmkv.a() into cachedValues and then calls onCacheLoaded. 1
 * collects the settings flow. 2 waits startDelayMs and then refreshes, and any other value
 * refreshes at once.
 */
package app.config

import kotlinx.coroutines.delay

class MmkvCacheLoader(private val variant: Int, private val repository: BaseViewModel) {
    suspend fun load() {
        when (variant) {
            0 -> {
                val mmkv = repository.mmkvLazy.value
                // If a() returns null, nothing is copied, but onCacheLoaded still runs.
                mmkv.a()?.forEach { key: String ->
                    val mmkv2 = repository.mmkvLazy.value
                    val r = mmkv2.decodeString(key, null)
                    // Missing or blank values are skipped, so those keys get no cache entry.
                    if (r != null && !r.isBlank()) {
                        repository.cachedValues.put(key, r)
                    }
                }
                repository.onCacheLoaded()
            }
            1 -> {
                // Collects the settings flow for as long as this coroutine lives
                repository.settingsRepository.settings.collect(LogCallback(repository, 0))
            }
            2 -> {
                delay(repository.startDelayMs)
                repository.refresh()
            }
            else -> {
                repository.refresh()
            }
        }
    }
}
