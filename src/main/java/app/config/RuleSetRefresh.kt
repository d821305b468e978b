/*
 * Checks every enabled remote rule set and tries to give each one a usable local file. A missing
 * file is first restored by the repository, then downloaded when the network is allowed and the
 * file is absent, older than a day, or a forced refresh was asked for. Failures are logged and
 * clear the result, but the loop still handles the remaining rule sets. Returns true only if no
 * rule set ended in a failure.
 */
package app.config

import android.util.Log
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.repository.RuleSetRepository
import kotlinx.coroutines.flow.first

internal class RuleSetRefresh(
    private val repository: RuleSetRepository,
    private val allowNetwork: Boolean,
    private val forceRefresh: Boolean,
    private val logSink: (String) -> Unit
) {
    suspend operator fun invoke(): Boolean {
        val settings = repository.settingsStore.settings.first()
        var allReady = true
        settings.ruleSets.filter { it.enabled && it.type == RuleSetType.REMOTE }.forEach { ruleSet ->
            val file = repository.ruleSetFile(ruleSet.tag)

            if (!file.exists()) {
                repository.restoreRuleSet(ruleSet.tag, file)
            }

            val cacheExists = file.exists()
            // A cached rule set older than one day counts as expired
            val cacheExpired = cacheExists && (System.currentTimeMillis() - file.lastModified() > 86400000L)
            // With allowNetwork false this is always false, so no download is tried and only the
            // file's presence decides the outcome.
            val shouldUpdate = allowNetwork && (!cacheExists || forceRefresh || cacheExpired)

            if (shouldUpdate) {
                logSink("Updating rule set ${ruleSet.tag}...")
                val success = RuleSetRepository.downloadRuleSet(repository, ruleSet, settings)
                // Under forceRefresh a failed download counts as a failure even when an older
                // cached file still exists.
                if (!success && (!file.exists() || forceRefresh)) {
                    allReady = false
                    Log.e("RuleSetRepository", "Failed to download rule set ${ruleSet.tag} and no cache available")
                }
            } else if (!file.exists()) {
                allReady = false
                Log.w("RuleSetRepository", "Rule set ${ruleSet.tag} missing, and network download is disabled")
            }
        }
        return allReady
    }
}
