/*
 * Fetches a profile's subscription, turns it into nodes, and then saves the config, caches it and
 * publishes the new nodes. It also updates the profile's traffic and expiry fields, then requests
 * a hot reload. The result reports how many node names were added and removed. Node names are read
 * before anything is overwritten, so the diff compares the stored list with the fetched one. The
 * old config text is captured just before saving, so the catch block can put it back if a later
 * step throws. A blank URL or a failed fetch returns Failed before any stored state changes.
 */
package app.config

import android.util.Log
import app.tasks.ProfileConfigTask
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import java.io.File
import kotlinx.coroutines.flow.update

internal class SubscriptionUpdate(
    private val repository: ConfigGenerator,
    private val profile: ProfileUi,
    private val requestTime: Long
) {
    suspend operator fun invoke(): SubscriptionUpdateResult {
        var previousContent: String? = null
        return try {
            // A profile with no stored nodes compares against an empty set, so every fetched node
            // counts as added.
            val existingNodes = repository.profileNodes[profile.id] ?: emptyList()
            val existingNames = existingNodes.map { it.name }.toSet()
            val url = profile.url
            if (url.isNullOrBlank()) {
                return SubscriptionUpdateResult.Failed(profile.name, "Subscription URL is empty")
            }
            val fetchResult = repository.fetchSubscription(
                url,
                RuleMapper(7),
                RalsavoJsonMapper(repository, profile, requestTime)
            ) ?: return SubscriptionUpdateResult.Failed(profile.name, "Failed to fetch subscription")

            val (fetchedConfig, userInfo) = fetchResult
            val config = repository.processConfig(fetchedConfig)
            val profileId = profile.id
            val nodes = SubscriptionRepository.parseNodes(repository, config, profileId)
            val newNames = nodes.map { it.name }.toSet()
            // Names are compared as sets, so duplicates collapse. Old {A,B,C} against new {B,C,D}
            // gives added 1 and removed 1; a renamed node counts once each way.
            val added = (newNames - existingNames).size
            val removed = (existingNames - newNames).size

            repository.updateSubscriptionStage(profileId, requestTime, SubscriptionUpdateStage.Saving)

            // When no earlier file exists, previousContent stays null and a later failure restores
            // nothing.
            val cacheFile = File(repository.configDir(), "$profileId.json").takeIf { it.exists() }
            previousContent = cacheFile?.readText()
            repository.saveConfigFile(config, profileId)
            repository.cacheConfig(config, profileId)
            repository.profileNodes[profileId] = nodes
            repository.refreshAllNodes()
            if (repository.activeProfileId.value == profileId) {
                // The selection is resolved again on the new list: a node the update dropped is not left selected.
                repository.repository.applyActiveProfileNodes(profileId, nodes)
            }

            // Fields missing from userInfo keep their old values; used traffic is upload plus
            // download.
            repository.profiles.update { profiles ->
                profiles.map {
                    if (it.id == profileId) {
                        it.copy(
                            expireDate = userInfo?.expireTime ?: it.expireDate,
                            totalTraffic = userInfo?.total ?: it.totalTraffic,
                            usedTraffic = userInfo?.let { traffic -> traffic.upload + traffic.download } ?: it.usedTraffic
                        )
                    } else {
                        it
                    }
                }
            }
            repository.saveProfiles()

            // True whenever requestHotReload returns a non-null value.
            val didRequestVpnHotReload =
                RuntimeMarker.requestHotReload(
                    repository.scope,
                    profileId,
                    profile.dnsPreResolve,
                    requestTime,
                    HotReloadStageCallback(repository, profile, requestTime, 0),
                    HotReloadStageCallback(repository, profile, requestTime, 1),
                    ProfileConfigTask(repository, profile, config, null, 2)
                ) != null

            // Only names are compared, so nodes whose settings changed under the same names still
            // give SuccessNoChanges.
            if (added == 0 && removed == 0) {
                SubscriptionUpdateResult.SuccessNoChanges(profile.name, nodes.size, didRequestVpnHotReload)
            } else {
                SubscriptionUpdateResult.SuccessWithChanges(profile.name, added, removed, nodes.size, didRequestVpnHotReload)
            }
        } catch (e: Exception) {
            // Put the previously saved config back so a failed update leaves the profile usable
            if (previousContent != null) {
                // Wrapped in runCatching so a failed restore is only logged and the caller still
                // gets the original error.
                runCatching {
                    val previousConfig = repository.gson.fromJson(previousContent, RalsaVoConfig::class.java)
                    RuntimeMarker.writeTextFile(File(repository.configDir(), "${profile.id}.json"), previousContent)
                    repository.cacheConfig(previousConfig, profile.id)
                    // Nodes are rebuilt from the restored config so the in-memory list matches the
                    // file that was written back.
                    repository.profileNodes[profile.id] = repository.buildNodes(previousConfig, profile.id)
                    repository.refreshAllNodes()
                }.onFailure {
                    Log.e("ConfigRepository", "Failed to restore previous config after subscription update failure", it)
                }
            }
            SubscriptionUpdateResult.Failed(profile.name, e.message ?: "Subscription update failed")
        }
    }
}
