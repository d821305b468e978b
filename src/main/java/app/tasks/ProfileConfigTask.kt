/*
 * Wraps a single call as a suspending no-argument block. invoke hands
 * preResolveDomainsForProfileBestEffort the repository the ConfigGenerator holds, the profile's id
 * and DNS server, and the config given at construction.
 */
package app.tasks

import app.config.ConfigGenerator
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.preResolveDomainsForProfileBestEffort
import kotlin.coroutines.Continuation

/** The background work after a subscription update (kind 2): pre-resolves the profile's server names. */
class ProfileConfigTask(
    private val repository: ConfigGenerator,
    private val profile: ProfileUi,
    private val config: RalsaVoConfig,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The call gets the generator's repository rather than the generator itself.
        preResolveDomainsForProfileBestEffort(repository.repository, profile.id, config, profile.dnsServer)
    }
}
