package app.config

import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import com.brivetia.ralsavo.model.UpdateStatus
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.NodeLatencyTestAction2
import com.brivetia.ralsavo.repository.generateConfigFile
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import okhttp3.OkHttpClient

/**
 * The subscription side of the config repository: downloads a profile's subscription, turns it into the profile's
 * config and nodes (see [SubscriptionUpdate]) and reports the update's stages on the profile.
 */
class ConfigGenerator(val repository: ConfigRepository) {
    val gson get() = repository.gson
    val scope get() = repository.repositoryScope
    val profileNodes get() = repository.profileNodes
    val profiles: MutableStateFlow<List<ProfileUi>> get() = repository._profiles
    val activeProfileId: StateFlow<String?> get() = repository.activeProfileId
    val activeNodes: MutableStateFlow<List<NodeUi>> get() = repository._nodes

    fun configDir(): File = repository.configDir

    /** GETs the subscription at [url] (timeout from the settings); null when the server fails or sends no node. */
    suspend fun fetchSubscription(
        url: String,
        onLog: (String) -> Any?,
        onStage: (SubscriptionUpdateStage) -> Any?,
    ): FetchedSubscription? {
        val timeoutSeconds = (repository.currentSettings?.subscriptionUpdateTimeout ?: DEFAULT_TIMEOUT_SECONDS).toLong()
        val client = OkHttpClient.Builder().callTimeout(timeoutSeconds, TimeUnit.SECONDS).build()
        return SubscriptionFetcher(client, repository.converterChain).fetch(url, USER_AGENT, { onLog(it) }, { onStage(it) })
    }

    fun processConfig(config: RalsaVoConfig): RalsaVoConfig = repository.normalizeConfig(config)

    fun updateSubscriptionStage(profileId: String, requestTime: Long, stage: SubscriptionUpdateStage?) =
        repository.setProfileUpdateStage(profileId, requestTime, stage)

    fun saveConfigFile(config: RalsaVoConfig, profileId: String) = repository.writeConfigFileOrThrow(profileId, config)

    fun cacheConfig(config: RalsaVoConfig, profileId: String) = repository.cacheConfig(profileId, config)

    fun buildNodes(config: RalsaVoConfig, profileId: String): List<NodeUi> = repository.extractNodesFromConfig(config, profileId)

    fun refreshAllNodes() = repository.updateAllNodesAndGroups()

    fun saveProfiles() = repository.saveProfiles()

    companion object {
        const val USER_AGENT = "ralsavo/1.0"
        private const val DEFAULT_TIMEOUT_SECONDS = 30

        /** Updates the profile subscribed at [url]; its status shows Updating meanwhile, then the outcome. */
        @JvmStatic
        suspend fun updateSubscription(repository: ConfigRepository, url: String): SubscriptionUpdateResult {
            val profile = repository.profiles.value.firstOrNull { it.url == url }
                ?: return SubscriptionUpdateResult.Failed(url, "No profile has this subscription URL")
            return updateProfileSubscription(repository, profile)
        }

        /** Runs [SubscriptionUpdate] for [profile] and records the outcome on it (status, update time). */
        @JvmStatic
        suspend fun updateProfileSubscription(repository: ConfigRepository, profile: ProfileUi): SubscriptionUpdateResult {
            val requestTime = System.currentTimeMillis()
            repository._profiles.update { list ->
                list.map { if (it.id == profile.id) it.copy(updateStatus = UpdateStatus.Updating, updateStage = SubscriptionUpdateStage.Requesting) else it }
            }
            val result = SubscriptionUpdate(ConfigGenerator(repository), profile, requestTime)()
            val failed = result is SubscriptionUpdateResult.Failed
            repository._profiles.update { list ->
                list.map {
                    if (it.id != profile.id) it else it.copy(
                        updateStatus = if (failed) UpdateStatus.Failed else UpdateStatus.Success,
                        lastUpdated = if (failed) it.lastUpdated else System.currentTimeMillis(),
                        updateStage = if (failed) null else it.updateStage?.takeIf { stage -> stage.isBackground },
                    )
                }
            }
            repository.saveProfiles()
            return result
        }

        /** Measures one node's latency through the core (see NodeLatencyTestAction2); -1 when it fails. */
        @JvmStatic
        suspend fun testNodeLatency(repository: ConfigRepository, nodeId: String): Long = NodeLatencyTestAction2(repository, nodeId)()

        /** Generates the config the core runs; its path, or null when it cannot be generated. */
        @JvmStatic
        suspend fun generate(generator: ConfigGenerator, @Suppress("UNUSED_PARAMETER") key: String?): String? =
            generator.repository.generateConfigFile()?.path
    }
}
