package com.brivetia.ralsavo.repository

import android.util.Log
import app.dns.DnsResolver
import app.config.ConfigGenerator
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.model.UpdateStatus
import com.brivetia.ralsavo.service.SubscriptionAutoUpdateWorker
import java.util.UUID
import kotlinx.coroutines.flow.update
import unnamed.SubscriptionParser
import unnamed.UpdateResult

// Subscriptions, imports and profile switches: the repository's operations on profiles.

/** The tag of the DNS server outbounds resolve their server names with. */
const val DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG = ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG

/** The parser imported content goes through (the converter chain: native JSON, Clash YAML, Base64 and link lists). */
val ConfigRepository.subscriptionManager: SubscriptionParser
    get() = converterChain

/** Content as pasted or shared: without a byte-order mark, with Unix line ends, trimmed. */
fun ConfigRepository.normalizeImportedContent(content: String): String =
    content.removePrefix("\uFEFF").replace("\r\n", "\n").replace('\r', '\n').trim()

/**
 * Adds a subscription profile: downloads [url], reads its nodes and saves it as profile [name], its auto-update
 * scheduled at an interval above 0; the first profile becomes the active one. Failures (the download, content without nodes) come back in the result; nothing is kept.
 */
suspend fun ConfigRepository.importFromSubscription(
    name: String,
    url: String,
    autoUpdateInterval: Int = 0,
    dnsPreResolve: Boolean = false,
    dnsServer: String? = null,
    dnsOverride: String? = null,
    progressCallback: (String) -> Unit = {},
): Result<ProfileUi> {
    var profileId: String? = null
    return try {
        progressCallback(context.getString(R.string.common_loading))
        val fetched = ConfigGenerator(this).fetchSubscription(url, { Log.d(ConfigRepository.TAG, it) }, {})
            ?: return Result.failure(Exception(context.getString(R.string.profiles_parse_failed)))
        val id = UUID.randomUUID().toString()
        profileId = id
        val config = normalizeConfig(fetched.config)
        progressCallback(context.getString(R.string.profiles_extracting_nodes, 0, 0))
        val nodes = extractNodesFromConfig(config, id, progressCallback)
        if (nodes.isEmpty()) {
            return Result.failure(Exception(context.getString(R.string.nodes_no_valid_found)))
        }
        writeConfigFileOrThrow(id, config)
        val userInfo = fetched.userInfo
        val profile = ProfileUi(
            id = id,
            name = name,
            type = ProfileType.Subscription,
            url = url,
            lastUpdated = System.currentTimeMillis(),
            enabled = true,
            autoUpdateInterval = autoUpdateInterval,
            updateStatus = UpdateStatus.Idle,
            expireDate = userInfo?.expireTime ?: 0L,
            totalTraffic = userInfo?.total ?: 0L,
            usedTraffic = userInfo?.let { it.upload + it.download } ?: 0L,
            dnsPreResolve = dnsPreResolve,
            dnsServer = dnsServer,
            dnsOverride = dnsOverride,
        )
        cacheConfig(id, config)
        profileNodes[id] = nodes
        updateAllNodesAndGroups()
        _profiles.update { it + profile }
        saveProfiles()
        if (autoUpdateInterval > 0) SubscriptionAutoUpdateWorker.scheduleAutoUpdate(context, id, autoUpdateInterval)
        if (_activeProfileId.value == null) setActiveProfile(id)
        progressCallback(context.getString(R.string.profiles_import_success, nodes.size.toString()))
        Result.success(profile)
    } catch (e: Exception) {
        profileId?.let { rollbackTransientProfileFile(it) }
        Log.e(ConfigRepository.TAG, "Failed to import subscription", e)
        Result.failure(e)
    }
}

/** Downloads profile [profileId]'s subscription again (see ConfigGenerator.updateProfileSubscription). */
@JvmName("updateProfileOf")
suspend fun ConfigRepository.updateProfile(profileId: String): SubscriptionUpdateResult {
    val profile = profiles.value.firstOrNull { it.id == profileId }
        ?: return SubscriptionUpdateResult.Failed(profileId, "Profile not found")
    return ConfigGenerator.updateProfileSubscription(this, profile)
}

suspend fun updateProfile(repository: ConfigRepository, profileId: String): SubscriptionUpdateResult =
    repository.updateProfile(profileId)

/** The outcome of updating every subscription: how many profiles were updated and which failed. */
data class SubscriptionBatchResult(val updated: Int, val failed: List<SubscriptionUpdateResult.Failed>) {
    fun getStatusText(context: android.content.Context): String =
        if (failed.isEmpty()) {
            context.getString(R.string.profiles_updated)
        } else {
            context.getString(R.string.settings_update_failed) + ": " + failed.joinToString { "${it.profileName} (${it.error})" }
        }
}

/** Updates every enabled subscription profile, one after another. */
suspend fun updateAllProfiles(repository: ConfigRepository): SubscriptionBatchResult {
    val subscriptions = repository.profiles.value.filter { it.enabled && it.type == ProfileType.Subscription && !it.url.isNullOrBlank() }
    val results = subscriptions.map { ConfigGenerator.updateProfileSubscription(repository, it) }
    return SubscriptionBatchResult(results.count { it !is SubscriptionUpdateResult.Failed }, results.filterIsInstance<SubscriptionUpdateResult.Failed>())
}

/**
 * Resolves the server names of [config]'s outbounds over DoH ahead of use ([DnsResolver]: the profile's [dnsServer]
 * first, then the settings' DNS), which keeps the addresses in the dns_resolve_cache store; true when every name
 * resolved.
 */
suspend fun preResolveDomainsForProfileBestEffort(
    repository: ConfigRepository,
    profileId: String,
    config: RalsaVoConfig,
    dnsServer: String?,
): Boolean {
    val hosts = (config.outbounds.orEmpty() + config.endpoints.orEmpty()).mapNotNull { it.server }
        .filter { it.isNotBlank() && !isIpAddress(it) }
        .distinct()
    val resolver = DnsResolver.getInstance(repository.context)
    var resolvedAll = true
    for (host in hosts) {
        val result = resolver.resolve(host, dnsServer)
        if (!result.isSuccess) {
            Log.w(ConfigRepository.TAG, "Pre-resolve of $host for $profileId failed: ${result.error}")
            resolvedAll = false
        }
    }
    return resolvedAll
}

/** Makes [profileId] the active profile; an error when there is no such profile. */
fun ConfigRepository.setActiveProfileWithResult(profileId: String): UpdateResult {
    if (profiles.value.none { it.id == profileId }) return UpdateResult.Error("Profile not found: $profileId")
    setActiveProfile(profileId)
    return UpdateResult.Success
}

/** Turns on automatic node selection for [profileId] (kept in profile_auto_selection); an error for an unknown profile. */
fun ConfigRepository.enableAutoSelectionWithResult(profileId: String): UpdateResult {
    if (profiles.value.none { it.id == profileId }) return UpdateResult.Error("Profile not found: $profileId")
    profileAutoSelectionMmkv.encode(profileId, 1)
    _profileAutoSelections.update { it + (profileId to true) }
    return UpdateResult.Success
}

/** An outbound a custom profile gets as it is. */
data class OutboundBuildSpec(val outbound: Outbound)

/** A node of another profile that a custom profile takes over (its outbound, under the node's name). */
data class CustomNodeBuildSpec(val nodeId: String)

/**
 * The outbounds of a custom profile: [outboundSpecs]' outbounds, then each picked node's outbound from its profile's
 * config; a failure naming the first node that cannot be found.
 */
fun resolveCustomProfileOutbounds(
    repository: ConfigRepository,
    outboundSpecs: List<OutboundBuildSpec>,
    nodeSpecs: List<CustomNodeBuildSpec>,
): Result<List<Outbound>> {
    val outbounds = outboundSpecs.map { it.outbound }.toMutableList()
    for (spec in nodeSpecs) {
        val outbound = repository.getOutboundByNodeId(spec.nodeId)
            ?: return Result.failure(IllegalArgumentException("Node not found: ${spec.nodeId}"))
        outbounds += outbound
    }
    return Result.success(outbounds)
}

/** A new custom profile's entry: enabled, updated now. */
@Suppress("UNUSED_PARAMETER")
fun buildCustomProfile(repository: ConfigRepository, profileId: String, profileName: String): ProfileUi =
    ProfileUi(profileId, profileName, ProfileType.Custom, null, System.currentTimeMillis(), true, updateStatus = UpdateStatus.Idle)

/** Creates profile [profileName] from [outboundSpecs] and the picked nodes (see CustomProfileCreator). */
suspend fun createCustomProfile(
    repository: ConfigRepository,
    profileName: String,
    outboundSpecs: List<OutboundBuildSpec>,
    nodeSpecs: List<CustomNodeBuildSpec>,
): Result<ProfileUi> = CustomProfileCreator(repository, profileName, outboundSpecs, nodeSpecs).create()
