package app.tasks

import app.config.buildConfigWithOutbounds
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Saves an edited node (ProfileTask's save of the outbound form): [outbound] replaces the outbound of the same tag
 * in profile [profileId]'s config, or joins it; the config is written and the profile's nodes refreshed.
 */
class OutboundSaveTask(
    private val repository: ConfigRepository,
    private val profileId: String,
    private val outbound: Outbound,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = repository.loadConfig(profileId) ?: error("No config for profile $profileId")
        val outbounds = config.outbounds.orEmpty()
        val updated = if (outbounds.any { it.tag == outbound.tag }) {
            outbounds.map { if (it.tag == outbound.tag) outbound else it }
        } else {
            outbounds + outbound
        }
        repository.persistConfig(buildConfigWithOutbounds(config, updated), profileId, null)
    }
}
