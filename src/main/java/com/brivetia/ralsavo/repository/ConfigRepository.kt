package com.brivetia.ralsavo.repository

import android.content.Context
import android.content.Intent
import android.util.Log
import app.config.AppSettingsStore
import com.brivetia.ralsavo.database.ActiveState
import com.brivetia.ralsavo.database.ActiveStateDao
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.database.NodeLatencyDao
import com.brivetia.ralsavo.database.ProfileDao
import com.brivetia.ralsavo.database.ProfileEntity
import com.brivetia.ralsavo.database.getInstance
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnStateStore
import app.config.ConfigRepositoryBase
import app.config.ConfigRepositoryProfiles
import app.config.OutboundsResult
import app.config.ParseResult
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.DnsRule
import com.brivetia.ralsavo.model.DnsStrategy
import com.brivetia.ralsavo.model.ExperimentalConfig
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.RouteConfig
import com.brivetia.ralsavo.model.RouteRule
import com.brivetia.ralsavo.model.RuleSetConfig
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.model.DnsServer
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SavedProfilesData
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import com.brivetia.ralsavo.service.RalsaVoService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.NodeLatencyEntity

/**
 * The profiles and their nodes: the profile list and the active profile and node live in the database (tables
 * profiles and active_state), each profile's config in `configs/<id>.json` under filesDir, node latencies in
 * node_latencies. The flows hold what the screens show: the profiles, the active profile's nodes, every node of
 * every enabled profile, the active ids. From the active profile, the selected node and the settings it generates
 * the config the core runs (see [generateConfigFile]). The app holds one instance, [getInstance] (also known as
 * app.config.AppSettingsStore).
 */
open class ConfigRepository protected constructor(context: Context) : ConfigRepositoryBase(context), ConfigRepositoryProfiles {
    val activeStateDao: ActiveStateDao = AppDatabase.getInstance(context).getActiveStateDao()
    val nodeLatencyDao: NodeLatencyDao = nodeDao

    /** Whether each profile's node is picked automatically, by profile id. */
    val _profileAutoSelections = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val profileAutoSelections: StateFlow<Map<String, Boolean>> = _profileAutoSelections.asStateFlow()

    /** Each loaded profile's nodes, by profile id. */
    val profileNodes = ConcurrentHashMap<String, List<NodeUi>>()

    /** The node last selected in each profile, by profile id (kept in [profileNodeMemoryMmkv]). */
    val profileLastSelectedNode = ConcurrentHashMap<String, String>()

    /** Saved latencies by node id (kept in node_latencies). */
    val savedNodeLatencies = ConcurrentHashMap<String, Long>()

    /** The node names the running core's outbound tags stand for, by tag. */
    @Volatile
    var lastTagToNodeName: Map<String, String> = emptyMap()

    val profileNodeMemoryMmkv: MMKV by lazy { MMKV.k(MMKV.SINGLE_PROCESS_MODE, "profile_node_memory") }
    val profileAutoSelectionMmkv: MMKV by lazy { MMKV.k(MMKV.SINGLE_PROCESS_MODE, "profile_auto_selection") }
    val nodeAutoSelectionMmkv: MMKV by lazy { MMKV.k(MMKV.SINGLE_PROCESS_MODE, "node_auto_selection") }

    /** How long [saveProfiles] waits for further changes before it writes. */
    val saveDebounceMs = 300L

    /** The pending debounced save, if any. */
    @Volatile
    var saveJob: Job? = null

    @Volatile
    var lastConfigGenerationError: String? = null

    val configDir: File
        get() = configsDir

    /**
     * Set last in the constructor: the base starts [loadSavedProfiles] while constructing, so it waits for this
     * before it touches the fields above (a volatile write after them, which makes them visible).
     */
    @Volatile
    private var constructed = true

    /**
     * The active profile's id, or null: the node editor (ProbeStrategy) reads it as the edited node's profile when
     * the node has none (generation B's editor collects activeProfileId there).
     */
    @JvmField
    val activeProfile: StateFlow<String?> = _activeProfileId

    fun configFile(profileId: String): File = File(configDir, "$profileId.json")

    // ---- configs

    /** The profile's config: the cached one, else read from its file; null when there is none or it does not parse. */
    override fun loadConfig(profileId: String): RalsaVoConfig? {
        (configCache[profileId] as? RalsaVoConfig)?.let { return it }
        val file = configFile(profileId)
        if (!file.exists()) return null
        return try {
            gson.fromJson(file.readText(), RalsaVoConfig::class.java)?.also { configCache[profileId] = it }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read config of $profileId", e)
            null
        }
    }

    fun cacheConfig(profileId: String, config: RalsaVoConfig) {
        configCache[profileId] = config
    }

    override fun cacheConfig(config: RalsaVoConfig, profileId: String) = cacheConfig(profileId, config)

    override fun writeConfigFile(config: RalsaVoConfig, profileId: String) = writeConfigFileOrThrow(profileId, config)

    /** Removes a profile's config file, cached config and nodes. */
    override fun removeProfileData(profileId: String) = rollbackTransientProfileFile(profileId)

    /** Writes and caches a profile's config and refreshes its nodes; [onSaved] runs after. */
    suspend fun persistConfig(config: RalsaVoConfig, profileId: String, onSaved: (() -> Unit)?) {
        writeConfigFileOrThrow(profileId, config)
        cacheConfig(profileId, config)
        refreshNodes(profileId, null)
        saveProfiles()
        onSaved?.invoke()
    }

    fun removeCachedConfig(profileId: String) {
        configCache.remove(profileId)
    }

    /** Writes the profile's config file (through a temporary file); throws when it cannot. */
    fun writeConfigFileOrThrow(profileId: String, config: RalsaVoConfig) {
        val file = configFile(profileId)
        val tmp = File(file.parentFile, "${file.name}.tmp")
        tmp.writeText(gson.toJson(config))
        if (!tmp.renameTo(file)) {
            file.writeText(tmp.readText())
            tmp.delete()
        }
    }

    /** Removes the file and cached config of a profile whose creation failed. */
    fun rollbackTransientProfileFile(profileId: String) {
        configCache.remove(profileId)
        profileNodes.remove(profileId)
        if (configFile(profileId).exists() && !configFile(profileId).delete()) {
            Log.w(TAG, "Failed to delete config of $profileId")
        }
    }

    // ---- nodes

    /** The nodes of a config: its proxy outbounds and endpoints (not direct, block, dns or the groups). */
    fun extractNodesFromConfig(config: RalsaVoConfig, profileId: String, onProgress: (String) -> Unit = {}): List<NodeUi> {
        val profileName = _profiles.value.firstOrNull { it.id == profileId }?.name.orEmpty()
        val candidates = config.outbounds.orEmpty() + config.endpoints.orEmpty()
        val nodeCandidates = candidates.filter { it.type !in NON_NODE_TYPES && it.tag.isNotBlank() }
            .distinctBy { it.tag }
        return nodeCandidates
            .mapIndexed { index, outbound ->
                onProgress("${index + 1}/${nodeCandidates.size}")
                val id = nodeId(profileId, outbound.tag)
                NodeUi(id, outbound.tag, outbound.type, profileName, profileId, savedNodeLatencies[id])
            }
    }

    fun extractNodesFromConfigSync(config: RalsaVoConfig, profileId: String): List<NodeUi> = extractNodesFromConfig(config, profileId)

    /** The nodes of a profile: the loaded ones, else those of its config. */
    fun nodesOfProfile(profileId: String): List<NodeUi> =
        profileNodes[profileId] ?: (loadConfig(profileId)?.let { extractNodesFromConfig(it, profileId) } ?: emptyList())
            .also { profileNodes[profileId] = it }

    /** Renames outbounds whose tag is already taken (tag_1, tag_2, ...), so each tag names one outbound. */
    fun deduplicateTags(config: RalsaVoConfig): RalsaVoConfig {
        val used = HashSet<String>()
        fun unique(tag: String): String {
            var candidate = tag
            var suffix = 1
            while (!used.add(candidate)) candidate = "${tag}_${suffix++}"
            return candidate
        }
        val outbounds = config.outbounds?.map { val tag = unique(it.tag); if (tag == it.tag) it else it.copy(tag = tag) }
        val endpoints = config.endpoints?.map { val tag = unique(it.tag); if (tag == it.tag) it else it.copy(tag = tag) }
        return config.copy(outbounds = outbounds, endpoints = endpoints)
    }

    /**
     * Rebuilds [allNodes] from the enabled profiles and the node lists stored for a profile not listed yet (the imports
     * and the custom profile store a new profile's nodes, call this, then list the profile).
     */
    fun updateAllNodesAndGroups() {
        val listed = _profiles.value.map { it.id }.toSet()
        _allNodes.value = (_profiles.value.filter { it.enabled }.map { it.id } + profileNodes.keys.filter { it !in listed }).flatMap { nodesOfProfile(it) }
            .map { node -> savedNodeLatencies[node.id]?.let { node.copy(latencyMs = it) } ?: node }
    }

    /** Every node of every profile, loading the configs not loaded yet. */
    fun loadAllNodesSnapshot(): List<NodeUi> = _profiles.value.flatMap { nodesOfProfile(it.id) }

    fun getNodeById(nodeId: String): NodeUi? =
        _allNodes.value.firstOrNull { it.id == nodeId } ?: loadAllNodesSnapshot().firstOrNull { it.id == nodeId }

    fun getOutboundByNodeId(nodeId: String): Outbound? {
        val node = getNodeById(nodeId) ?: return null
        val config = loadConfig(node.sourceProfileId) ?: return null
        return (config.outbounds.orEmpty() + config.endpoints.orEmpty()).firstOrNull { it.tag == node.name }
    }

    /**
     * Makes [nodes] the active profile's node list and selects [selectedNodeId], else the node last selected in the
     * profile, else the current one when it is still there, else the first.
     */
    fun applyActiveProfileNodes(profileId: String, nodes: List<NodeUi>, selectedNodeId: String? = null) {
        val withLatency = nodes.map { node -> savedNodeLatencies[node.id]?.let { node.copy(latencyMs = it) } ?: node }
        _nodes.value = withLatency
        val ids = withLatency.map { it.id }.toSet()
        val remembered = profileLastSelectedNode[profileId] ?: profileNodeMemoryMmkv.decodeString(profileId, null)
        val selected = listOf(selectedNodeId, remembered, _activeNodeId.value).firstOrNull { it != null && it in ids }
            ?: withLatency.firstOrNull()?.id
        _activeNodeId.value = selected
        if (selected != null) rememberSelectedNode(profileId, selected)
        VpnStateStore.setSelectedNode(profileId, selected)
        VpnStateStore.setSelectedNodeLabel(withLatency.firstOrNull { it.id == selected }?.name)
    }

    private fun rememberSelectedNode(profileId: String, nodeId: String) {
        profileLastSelectedNode[profileId] = nodeId
        profileNodeMemoryMmkv.encode(profileId, nodeId)
    }

    /** Makes [profileId] the active profile, with its nodes; saves the choice. */
    fun setActiveProfile(profileId: String, selectedNodeId: String? = null) {
        _activeProfileId.value = profileId
        applyActiveProfileNodes(profileId, nodesOfProfile(profileId), selectedNodeId)
        saveProfiles()
    }

    /** Makes [profileId] the active profile, selecting [nodeId] (else its remembered node). */
    fun selectProfile(profileId: String, nodeId: String?) = setActiveProfile(profileId, nodeId)

    /** Selects a node of the active profile; saves the choice. */
    fun setActiveNode(nodeId: String) {
        val profileId = _activeProfileId.value ?: return
        if (_nodes.value.none { it.id == nodeId }) return
        _activeNodeId.value = nodeId
        rememberSelectedNode(profileId, nodeId)
        VpnStateStore.setSelectedNode(profileId, nodeId)
        VpnStateStore.setSelectedNodeLabel(_nodes.value.firstOrNull { it.id == nodeId }?.name)
        saveProfiles()
    }

    /** Sets [stage] on the profile, unless a newer update run ([updateTimestamp]) took it over meanwhile. */
    fun setProfileUpdateStage(profileId: String, updateTimestamp: Long, stage: SubscriptionUpdateStage?) {
        _profiles.update { list ->
            list.map { if (it.id == profileId && it.lastUpdated <= updateTimestamp) it.copy(updateStage = stage) else it }
        }
    }

    /** The node name an outbound tag of the running core stands for: the tag of a known node is its name. */
    fun resolveNodeNameFromOutboundTag(tag: String): String? =
        lastTagToNodeName[tag] ?: _allNodes.value.firstOrNull { it.name == tag }?.name

    /** The pre-resolved addresses of the profiles' servers. */
    val dnsResolveStore: DnsResolveStore by lazy { DnsResolveStore(this) }

    /** After a profile or node was deleted: a running VPN core reloads its config ([reason] is logged). */
    fun reloadRuntimeAfterDestructiveMutation(reason: String) {
        if (!RalsaVoRemote.isRunning.value || VpnStateStore.getMode() != VpnStateStore.CoreMode.VPN) return
        Log.i(TAG, "Runtime reload after $reason")
        try {
            context.startService(Intent(context, RalsaVoService::class.java).setAction(RalsaVoService.ACTION_UPDATE_SETTING))
        } catch (e: Exception) {
            Log.e(TAG, "Runtime reload after $reason failed", e)
        }
    }

    // ---- latencies

    fun savedLatencyMs(nodeId: String): Long? = savedNodeLatencies[nodeId]

    /** Records a node's latency in the node lists and the database; a failed test (the core's -1) leaves none there. */
    suspend fun updateLatencyInAllNodes(nodeId: String, latencyMs: Long) {
        val latency = normalizeLatencyValue(latencyMs)
        fun List<NodeUi>.withLatency() = map { if (it.id == nodeId) it.copy(latencyMs = latency) else it }
        _nodes.update { it.withLatency() }
        _allNodes.update { it.withLatency() }
        for (key in profileNodes.keys) profileNodes[key] = profileNodes[key].orEmpty().withLatency()
        if (latency == null) return removeNodeLatencies(listOf(nodeId))
        savedNodeLatencies[nodeId] = latency
        nodeLatencyDao.upsert(NodeLatencyEntity(nodeId, latency, System.currentTimeMillis()))
    }

    suspend fun removeNodeLatencies(nodeIds: List<String>) {
        nodeIds.forEach { savedNodeLatencies.remove(it) }
        nodeLatencyDao.deleteByNodeIds(nodeIds)
    }

    // ---- the base's config building (see ConfigGeneration.kt)

    override suspend fun loadSavedProfiles() {
        while (!constructed) delay(1)
        loadSavedProfiles(this)
    }

    override fun buildInbounds(settings: AppSettings): ArrayList<*> =
        ArrayList(buildInbounds(settings, settings.resolvedTrafficCaptureMode() != TrafficCaptureMode.VPN))

    /**
     * The "proxy" selector over the nodes of [config] (on [node]) and the nodes themselves, their server names
     * resolved through the local DNS server; endpoints (WireGuard) apart.
     */
    override fun buildOutbounds(
        config: RalsaVoConfig, node: NodeUi, settings: AppSettings, nodes: List<*>, useRemoteDns: Boolean,
        profileId: String, dnsConfig: DnsConfig?,
    ): OutboundsResult {
        val nodeOutbounds = config.outbounds.orEmpty().filter { it.type !in NON_NODE_TYPES }
        val endpoints = config.endpoints.orEmpty()
        val tags = (nodeOutbounds + endpoints).map { it.tag }
        val selected = node.name.takeIf { it in tags } ?: tags.firstOrNull()
        val selector = Outbound(type = "selector", tag = PROXY_TAG, outbounds = tags, default = selected)
        return OutboundsResult(
            listOf(selector) + applyDefaultOutboundDomainResolver(nodeOutbounds, DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG),
            endpoints.map { normalizeEndpointDomainResolverForRuntime(it) },
            selected,
        )
    }

    /** The DNS servers and rules (see the top-level buildDnsConfig); [remoteDns]'s first server replaces the remote one. */
    override fun buildDnsConfig(
        settings: AppSettings, rules: ArrayList<*>, outbounds: OutboundsResult, remoteDns: DnsConfig?, directDns: DnsConfig?,
    ): DnsConfig = buildDnsConfig(settings, remoteDns?.servers?.firstOrNull()?.server)

    /** The routing (see the top-level buildRouteConfig) after [rules], with [ruleSets] added to its rule sets. */
    override fun buildRouteConfig(settings: AppSettings, rules: List<*>, onLog: (String) -> Unit, ruleSets: ArrayList<*>): RouteConfig {
        val route = buildRouteConfig(settings) { mode, _ ->
            when (mode) {
                RuleSetOutboundMode.DIRECT -> DIRECT_TAG
                RuleSetOutboundMode.BLOCK -> BLOCK_TAG
                else -> PROXY_TAG
            }
        }
        return route.copy(
            rules = rules.filterIsInstance<RouteRule>() + route.rules.orEmpty(),
            ruleSet = route.ruleSet.orEmpty() + ruleSets.filterIsInstance<RuleSetConfig>(),
        )
    }

    override fun buildExperimentalConfig(settings: AppSettings): ExperimentalConfig = experimentalConfig(settings, context.filesDir)

    override fun normalizeConfig(config: RalsaVoConfig): RalsaVoConfig {
        val deduplicated = deduplicateTags(config)
        return deduplicated.copy(
            outbounds = deduplicated.outbounds?.let { applyDefaultOutboundDomainResolver(it, DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG) }
        )
    }

    override fun resolveDnsStrategy(strategy: DnsStrategy, mode: IpVersionMode): String =
        com.brivetia.ralsavo.repository.resolveDnsStrategy(strategy, mode).orEmpty()

    /** Re-reads a profile's nodes from its config; for the active profile, its node list too. */
    override fun refreshNodes(profileId: String, selectedNodeId: String?): List<NodeUi> {
        val nodes = loadConfig(profileId)?.let { extractNodesFromConfig(it, profileId) } ?: emptyList()
        profileNodes[profileId] = nodes
        if (_activeProfileId.value == profileId) applyActiveProfileNodes(profileId, nodes, selectedNodeId)
        updateAllNodesAndGroups()
        return nodes
    }

    override fun parseSubscription(content: String, onProgress: (String) -> Unit, onLog: (String) -> Unit): ParseResult {
        val config = converterChain.parse(content)?.let { normalizeConfig(it) }
        if (config == null) onLog("No nodes found in the content")
        return ParseResult(config, config?.let { extractNodesFromConfig(it, "", onProgress) } ?: emptyList())
    }

    // ---- saving and loading

    /** Saves the profile list after a change made to it in place, and refreshes the nodes of the enabled profiles. */
    fun persistProfiles() {
        updateAllNodesAndGroups()
        saveProfiles()
    }

    /** Saves the profile list and the active profile and node, after [saveDebounceMs] without further calls. */
    fun saveProfiles() {
        saveJob?.cancel()
        saveJob = repositoryScope.launch {
            delay(saveDebounceMs)
            saveProfilesInternal(this@ConfigRepository)
        }
    }

    companion object {
        const val TAG = "ConfigRepository"

        /** The tag of the DNS server outbounds resolve their server names with. */
        const val DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG = "local"

        /** Outbound types that are not nodes a user picks. */
        val NON_NODE_TYPES = setOf("direct", "block", "dns", "selector", "urltest")

        /** Profiles.json of the versions before the database: read once, into the database. */
        const val LEGACY_PROFILES_FILE = "profiles.json"

        /** The app's one repository. */
        @JvmStatic
        fun getInstance(context: Context): ConfigRepository = AppSettingsStore.getInstance(context)

        /** A stable node id: the same profile and tag give the same id across loads. */
        @JvmStatic
        fun nodeId(profileId: String, tag: String): String =
            UUID.nameUUIDFromBytes("$profileId/$tag".toByteArray()).toString()

        /** A created node becomes the active one only while no profile is active. */
        @JvmStatic
        fun shouldActivateCreatedNode(activeProfileId: String?): Boolean = activeProfileId == null

        @JvmStatic
        fun looksLikeSubscriptionUrlForImport(content: String): Boolean = looksLikeSubscriptionUrl(content)

        @JvmStatic
        fun findUnsupportedAndroidCapabilityInJson(content: String): String? = findUnsupportedAndroidCapability(content)

        @JvmStatic
        fun buildDnsOverrideCompatibilityWarning(dnsOverride: String?): String? = dnsOverrideCompatibilityWarning(dnsOverride)

        @JvmStatic
        fun applyDefaultOutboundDomainResolver(outbounds: List<Outbound>, resolverTag: String): List<Outbound> =
            com.brivetia.ralsavo.repository.applyDefaultOutboundDomainResolver(outbounds, resolverTag)

        @JvmStatic
        fun normalizeInjectedDnsServer(server: DnsServer): DnsServer =
            com.brivetia.ralsavo.repository.normalizeInjectedDnsServer(server)

        @JvmStatic
        fun sanitizeDnsRulesForRuntime(rules: List<DnsRule>, dnsServerTags: Set<String>, ruleSetTags: Set<String>): List<DnsRule> =
            com.brivetia.ralsavo.repository.sanitizeDnsRulesForRuntime(rules, dnsServerTags, ruleSetTags)

        @JvmStatic
        fun normalizeEndpointDomainResolverForRuntime(endpoint: Outbound): Outbound =
            com.brivetia.ralsavo.repository.normalizeEndpointDomainResolverForRuntime(endpoint)
    }

    /** A generated config: the file the core runs and the request it answers. */
    data class ConfigGenerationResult(
        val path: String,
        val requestId: String,
        val profileId: String,
        val nodeId: String?,
    )
}

// ---- saving and loading (the repository's persist tasks call these)

/** Writes the profile list (in its order) and the active profile and node to the database. */
suspend fun saveProfilesInternal(repository: ConfigRepository) {
    val profiles = repository._profiles.value
    val keep = profiles.map { it.id }.toSet()
    repository.profileDao.getAll().filter { it.id !in keep }.forEach { repository.profileDao.deleteById(it.id) }
    profiles.forEachIndexed { index, p ->
        repository.profileDao.insert(
            ProfileEntity(
                p.id, p.name, p.type, p.url, p.lastUpdated, p.enabled, p.autoUpdateInterval, p.updateStatus,
                p.expireDate, p.totalTraffic, p.usedTraffic, index, p.dnsPreResolve, p.dnsServer, p.dnsOverride,
            )
        )
    }
    repository.activeStateDao.save(ActiveState(1, repository._activeProfileId.value, repository._activeNodeId.value))
}

/** The node each profile last had selected. */
fun loadProfileNodeMemory(repository: ConfigRepository) {
    val store = repository.profileNodeMemoryMmkv
    for (profileId in store.a().orEmpty()) {
        store.decodeString(profileId, null)?.let { repository.profileLastSelectedNode[profileId] = it }
    }
}

/** The profiles whose node is picked automatically. */
fun loadProfileAutoSelections(repository: ConfigRepository) {
    val store = repository.profileAutoSelectionMmkv
    repository._profileAutoSelections.value = store.a().orEmpty().associateWith { store.decodeInt(it, 0) != 0 }
}

/**
 * Loads the profiles, the active profile and node and the saved latencies from the database (the profiles.json of
 * older versions goes into the database first), then the active profile's nodes and every enabled profile's.
 */
suspend fun loadSavedProfiles(repository: ConfigRepository) {
    loadProfileNodeMemory(repository)
    loadProfileAutoSelections(repository)
    importLegacyProfiles(repository)
    repository.nodeLatencyDao.getAll().forEach { repository.savedNodeLatencies[it.nodeId] = it.latencyMs }
    val profiles = repository.profileDao.getAll().map {
        ProfileUi(
            it.id, it.name, it.type, it.url, it.lastUpdated, it.enabled, it.autoUpdateInterval, it.updateStatus,
            it.expireDate, it.totalTraffic, it.usedTraffic, it.dnsPreResolve, it.dnsServer, it.dnsOverride,
        )
    }
    repository._profiles.value = profiles
    val active = repository.activeStateDao.get()
    val activeProfileId = active?.activeProfileId?.takeIf { id -> profiles.any { it.id == id } } ?: profiles.firstOrNull()?.id
    repository._activeProfileId.value = activeProfileId
    if (activeProfileId != null) {
        repository.applyActiveProfileNodes(activeProfileId, repository.nodesOfProfile(activeProfileId), active?.activeNodeId)
    }
    repository.updateAllNodesAndGroups()
}

private suspend fun importLegacyProfiles(repository: ConfigRepository) {
    val file = File(repository.context.filesDir, ConfigRepository.LEGACY_PROFILES_FILE)
    if (!file.exists()) return
    try {
        val data = repository.gson.fromJson(file.readText(), SavedProfilesData::class.java)
        if (data != null && repository.profileDao.getAll().isEmpty()) {
            repository._profiles.value = data.profiles
            repository._activeProfileId.value = data.activeProfileId
            repository._activeNodeId.value = data.activeNodeId
            saveProfilesInternal(repository)
        }
        file.delete()
    } catch (e: Exception) {
        Log.e(ConfigRepository.TAG, "Failed to import legacy profiles", e)
    }
}

// ---- content checks

/** Content that is one http(s) URL and nothing else is a subscription address. */
fun looksLikeSubscriptionUrl(content: String): Boolean {
    val text = content.trim()
    return (text.startsWith("http://", ignoreCase = true) || text.startsWith("https://", ignoreCase = true)) &&
        text.none { it.isWhitespace() }
}

/** The inbound types that need capabilities Android apps do not have (a message naming one), or null. */
fun findUnsupportedAndroidCapability(content: String): String? {
    val text = content.trim()
    if (!text.startsWith("{")) return null
    val inboundTypes = Regex("\"type\"\\s*:\\s*\"(redirect|tproxy)\"").find(text)?.groupValues?.get(1) ?: return null
    return "Inbound type '$inboundTypes' is not supported on Android"
}

/** A DNS override that is not a plain address or a DoH/DoT/DoQ URL gets a warning: the core may not read it. */
fun dnsOverrideCompatibilityWarning(dnsOverride: String?): String? {
    val value = dnsOverride?.trim().orEmpty()
    if (value.isEmpty()) return null
    val supported = listOf("https://", "tls://", "quic://", "h3://", "udp://", "tcp://")
    if (supported.any { value.startsWith(it, ignoreCase = true) }) return null
    if (value.all { it.isDigit() || it == '.' || it == ':' || it.isLetter() && it.lowercaseChar() in 'a'..'f' }) return null
    return "DNS override '$value' may not be supported by the core"
}

// ---- runtime normalization of generated configs

/** Outbounds with a server name and no resolver of their own resolve it through [resolverTag]. */
fun applyDefaultOutboundDomainResolver(outbounds: List<Outbound>, resolverTag: String): List<Outbound> =
    outbounds.map { outbound ->
        val server = outbound.server
        if (outbound.domainResolver == null && server != null && !isIpAddress(server)) {
            outbound.copy(domainResolver = JsonPrimitive(resolverTag))
        } else {
            outbound
        }
    }

/** An endpoint (WireGuard) resolves its peers' server names through the default resolver. */
fun normalizeEndpointDomainResolverForRuntime(endpoint: Outbound): Outbound =
    if (endpoint.domainResolver == null) endpoint.copy(domainResolver = JsonPrimitive(ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG)) else endpoint

/**
 * A DNS server given as an address URL (type unset, server "https://host/path" or "tls://host") gets its type,
 * host and path split out, as the core reads them; a server without a tag is rejected.
 */
fun normalizeInjectedDnsServer(server: DnsServer): DnsServer {
    requireNotNull(server.tag) { "DNS server without a tag" }
    if (server.type != null) return server
    val address = server.server ?: throw IllegalArgumentException("DNS server ${server.tag} without an address")
    val scheme = address.substringBefore("://", "")
    if (scheme.isEmpty()) return server.copy(type = "udp")
    val rest = address.substringAfter("://")
    val hostPort = rest.substringBefore('/')
    val path = rest.substringAfter('/', "").takeIf { it.isNotEmpty() }?.let { "/$it" }
    val host = if (hostPort.startsWith("[")) hostPort.substringBefore(']').removePrefix("[") else hostPort.substringBefore(':')
    val port = if (hostPort.startsWith("[")) hostPort.substringAfter("]:", "").toIntOrNull() else hostPort.substringAfter(':', "").toIntOrNull()
    val type = when (scheme.lowercase()) {
        "https" -> "https"
        "h3" -> "h3"
        "tls" -> "tls"
        "quic" -> "quic"
        "tcp" -> "tcp"
        else -> "udp"
    }
    return server.copy(type = type, server = host, serverPort = port, path = path ?: server.path)
}

/** Keeps the DNS rules whose server and rule sets exist in the config. */
fun sanitizeDnsRulesForRuntime(rules: List<DnsRule>, dnsServerTags: Set<String>, ruleSetTags: Set<String>): List<DnsRule> =
    rules.filter { rule ->
        (rule.server == null || rule.server in dnsServerTags) && rule.ruleSet.orEmpty().all { it in ruleSetTags }
    }

fun isIpAddress(host: String): Boolean {
    val h = host.removePrefix("[").removeSuffix("]")
    if (h.contains(':')) return h.all { it.isLetterOrDigit() || it == ':' || it == '.' || it == '%' }
    val parts = h.split('.')
    return parts.size == 4 && parts.all { p -> p.toIntOrNull()?.let { it in 0..255 } == true }
}
