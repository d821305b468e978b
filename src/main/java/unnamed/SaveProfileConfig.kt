/*
 * Replaces the stored config of an existing profile with new JSON and refreshes the in-memory node
 * state. Parsing, tag deduplication and node extraction all run before anything is written. Any
 * failure throws inside runCatching and comes back as a failed Result, leaving the file, cache and
 * profile list unchanged. The write, cache, node map, aggregate refresh and profile list update
 * then run in order.
 */
package unnamed

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.applyActiveProfileNodes
import com.brivetia.ralsavo.repository.cacheConfig
import com.brivetia.ralsavo.repository.deduplicateTags
import com.brivetia.ralsavo.repository.extractNodesFromConfig
import com.brivetia.ralsavo.repository.saveProfiles
import com.brivetia.ralsavo.repository.updateAllNodesAndGroups
import com.brivetia.ralsavo.repository.writeConfigFileOrThrow
import kotlinx.coroutines.flow.update

suspend fun ConfigRepository.saveProfileConfig(content: String, profileId: String): Result<ProfileUi> {
        return runCatching {
            if (content.isBlank()) {
                throw IllegalArgumentException(context.getString(R.string.profiles_content_empty))
            }
            val existing = _profiles.value.find { it.id == profileId }
                ?: throw IllegalArgumentException("Profile not found")
            val config = gson.fromJson(content, RalsaVoConfig::class.java)
                ?: throw IllegalArgumentException(context.getString(R.string.profiles_parse_failed))
            val sanitizedConfig = deduplicateTags(config)
            // The empty lambda ignores whatever the extractor reports through its callback. Only
            // the returned list decides success.
            val nodes = extractNodesFromConfig(sanitizedConfig, profileId) { }
            // A config that parses but yields no nodes is rejected with the same message as
            // unparseable JSON.
            if (nodes.isEmpty()) {
                throw IllegalArgumentException(context.getString(R.string.profiles_parse_failed))
            }
            // The file is written before the cache and node map, so a failed write leaves the
            // in-memory state as it was.
            writeConfigFileOrThrow(profileId, sanitizedConfig)
            cacheConfig(profileId, sanitizedConfig)
            profileNodes[profileId] = nodes
            updateAllNodesAndGroups()
            // Live node state is replaced only when the edited profile is the active one.
            if (_activeProfileId.value == profileId) {
                applyActiveProfileNodes(profileId, nodes)
            }
            val updatedProfile = existing.copy(lastUpdated = System.currentTimeMillis())
            // Swaps the profile by id, keeping list order, before saveProfiles persists the list.
            _profiles.update { list -> list.map { if (it.id == profileId) updatedProfile else it } }
            saveProfiles()
            updatedProfile
        }
    }
