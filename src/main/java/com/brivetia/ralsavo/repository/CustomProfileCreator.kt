/*
 * Builds a custom profile from outbound and node specs: resolved outbounds become a config, tags
 * are deduplicated, nodes are extracted, and the config is written to a file under a fresh UUID.
 * Only then are the repository's caches, node map, profile list and saved profiles updated. Any
 * exception after the ID exists triggers rollbackTransientProfileFile.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import java.util.UUID
import kotlinx.coroutines.flow.update

/**
 * Coordinates custom profile creation:
 * outbound resolution -> tag deduplication -> node extraction -> profile persistence.
 */
internal class CustomProfileCreator(
    private val repository: ConfigRepository,
    private val profileName: String,
    private val outboundSpecs: List<OutboundBuildSpec>,
    private val nodeSpecs: List<CustomNodeBuildSpec>
) {
    suspend fun create(): Result<ProfileUi> {
        // Stays null until an ID is generated, so failures before that point skip rollback.
        var pendingProfileId: String? = null
        return try {
            val outbounds = resolveCustomProfileOutbounds(repository, outboundSpecs, nodeSpecs)
                .getOrElse { return Result.failure(it) }

            val config = RalsaVoConfig(outbounds = outbounds)

            val profileId = UUID.randomUUID().toString()
            pendingProfileId = profileId

            val normalizedConfig = deduplicateTags(repository, config)
            val profileNodes = extractNodesFromConfig(repository, normalizedConfig, profileId) {}
            // Returned directly, not thrown, so the catch and its rollback are skipped; no file
            // exists yet.
            if (profileNodes.isEmpty()) {
                return Result.failure(Exception(repository.context.getString(R.string.nodes_no_valid_found)))
            }

            // Written before any in-memory update, so a failed write leaves the caches and profile
            // list unchanged.
            writeConfigFileOrThrow(repository, profileId, normalizedConfig)

            val profile = buildCustomProfile(repository, profileId, profileName)

            cacheConfig(repository, profileId, normalizedConfig)
            repository.profileNodes[profileId] = profileNodes
            updateAllNodesAndGroups(repository)
            repository._profiles.update { it + profile }

            saveProfiles(repository)

            // Only the first profile created while none is active becomes active automatically.
            if (repository._activeProfileId.value == null) {
                setActiveProfile(repository, profileId)
            }

            Result.success(profile)
        } catch (e: Exception) {
            pendingProfileId?.let { profileId ->
                rollbackTransientProfileFile(repository, profileId)
            }
            Log.e(ConfigRepository.TAG, "Failed to create custom profile", e)
            Result.failure(e)
        }
    }
}
