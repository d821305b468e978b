/*
 * Imports pasted or shared profile content, either handing subscription URLs off to the
 * subscription importer or parsing the content into a new profile. A fresh profile id ties
 * together the written config file, the cached config, the node list and the profile list. If a
 * step throws after the id exists, that profile's file is rolled back and a failure is returned.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.UpdateStatus
import java.util.UUID
import kotlinx.coroutines.flow.update

/**
 * 从内容导入配置（兼容分享内容和订阅 URL）
 * 如果内容看起来是订阅 URL，会按订阅导入
 */
suspend fun importProfileContent(
    repository: ConfigRepository,
    content: String,
    profileName: String,
    profileType: ProfileType,
    progressCallback: (String) -> Unit = {}
): Result<ProfileUi> {
    // Declared outside the try so the catch can see it; it stays null until an id is made, so
    // failures before that point skip rollback.
    var profileId: String? = null
    return try {
        progressCallback(repository.context.getString(R.string.common_loading))
        val normalizedContent = repository.normalizeImportedContent(content)

        // These early returns inside the try skip the catch, and nothing has been written yet.
        ConfigRepository.findUnsupportedAndroidCapabilityInJson(normalizedContent)?.let { message ->
            return Result.failure(IllegalArgumentException(message))
        }

        // Subscription URLs are handed off entirely, so no profile id is generated on this path.
        if (ConfigRepository.looksLikeSubscriptionUrlForImport(normalizedContent)) {
            return repository.importFromSubscription(profileName, normalizedContent, progressCallback = progressCallback)
        }

        // Step 2: Parse config once, then dedupe from parsed object
        val parsedConfig = repository.subscriptionManager.parse(normalizedContent)
            ?: return Result.failure(Exception(repository.context.getString(R.string.profiles_parse_failed)))

        // Step 3: 转换为内部格式
        progressCallback(repository.context.getString(R.string.profiles_extracting_nodes, 0, 0))
        profileId = UUID.randomUUID().toString()

        // Tags are deduplicated before node extraction, so the nodes and the saved file use the
        // same tags.
        val config = repository.deduplicateTags(parsedConfig)
        val nodes = repository.extractNodesFromConfig(config, profileId, progressCallback)

        // An empty node list returns before any file is written.
        if (nodes.isEmpty()) {
            return Result.failure(Exception(repository.context.getString(R.string.nodes_no_valid_found)))
        }

        // The file is written before any in-memory state changes; if this throws, the catch
        // removes it.
        repository.writeConfigFileOrThrow(profileId, config)

        val profile = ProfileUi(
            id = profileId,
            name = profileName,
            type = profileType,
            url = null,
            lastUpdated = System.currentTimeMillis(),
            enabled = true,
            updateStatus = UpdateStatus.Idle
        )

        // 缓存已解析的配置
        repository.cacheConfig(profileId, config)

        // Step 4: 保存节点
        repository.profileNodes[profileId] = nodes
        // Runs after the new node list is stored, so the aggregate includes it.
        repository.updateAllNodesAndGroups()

        // Step 5: 保存配置
        repository._profiles.update { it + profile }
        repository.saveProfiles()

        // 如果没有激活的配置，自动激活
        if (repository._activeProfileId.value == null) {
            // Only the first imported profile is activated automatically; an existing active
            // profile is kept.
            repository.setActiveProfile(profileId)
        }

        progressCallback(repository.context.getString(R.string.profiles_import_success, nodes.size.toString()))
        Result.success(profile)
    } catch (e: Exception) {
        if (profileId != null) {
            repository.rollbackTransientProfileFile(profileId)
        }
        Log.e(ConfigRepository.TAG, "Failed to import profile from content", e)
        Result.failure(e)
    }
}
