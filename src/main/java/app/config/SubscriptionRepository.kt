/*
 * Abstract base of the config repository that owns the state shared by its subclasses: the profile
 * and node state flows, the database DAOs, the format converter chain, in-memory caches and
 * counters, and a background scope and scheduler. Construction starts three background tasks: a
 * 30-minute eviction of old test results, an asynchronous load of saved profiles, and a settings
 * collector that keeps currentSettings current. createNode is the one full write path here. It
 * merges a single outbound into a profile's config, writes and caches that config, publishes the
 * profile, refreshes nodes, and then persists in the background. Subclasses supply the build,
 * normalize, parse, load and refresh hooks.
 */
package app.config

import android.content.Context
import android.util.Log
import app.chain.ConverterChain
import app.converter.Base64FormatConverter
import app.converter.ClashFormatConverter
import app.converter.ConfigParser
import app.converter.RalsavoFormatConverter
import app.latency.CacheManager
import app.latency.LatencyTestManager
import com.brivetia.ralsavo.repository.SettingsRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.database.getInstance
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.DnsStrategy
import com.brivetia.ralsavo.model.ExperimentalConfig
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RouteConfig
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.UpdateStatus
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Concrete subclasses must also be ConfigRepositoryProfiles and ConfigRepository, because
 * createNode and saveConfig cast this to those types.
 */
abstract class ConfigRepositoryBase(
    val context: Context
) {
    /**
     * One Gson instance is passed to configParser and RalsavoFormatConverter, so they serialize
     * the same way.
     */
    val gson = Gson()

    val settingsRepository = SettingsRepository.getInstance(context)
    val configManager = ConfigManager.getInstance(context)

    private val database = AppDatabase.getInstance(context)
    val nodeDao = database.getNodeLatencyDao()
    val profileDao = database.getProfileDao()
    val ruleSetDao = database.getSettingsDao()

    /**
     * This uses a SupervisorJob, so an uncaught exception in one launched child is logged and does
     * not cancel the scope or any other child in it.
     */
    val repositoryScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e ->
            Log.e("ConfigRepository", "Background task failed", e)
        }
    )

    val configParser = ConfigParser(gson)
    /**
     * The Base64 converter's fallback parses raw outbound lines with configParser. It returns null
     * when no outbound parses, and otherwise a config that holds only those outbounds.
     */
    val converterChain = ConverterChain(
        listOf(
            RalsavoFormatConverter(gson),
            ClashFormatConverter(),
            Base64FormatConverter(
                tryProtocolParsing = { content ->
                    val outbounds = configParser.parseRawOutbounds(content)
                    if (outbounds.isEmpty()) null else RalsaVoConfig(outbounds = outbounds)
                },
            ),
        )
    )

    val cacheManager = CacheManager()

    // Shared instance, created on first use
    val latencyTestManager: LatencyTestManager = LatencyTestManager.instance
        ?: synchronized(LatencyTestManager) {
            // Reading instance a second time under the lock stops two threads that both saw null
            // from each creating a manager.
            LatencyTestManager.instance ?: LatencyTestManager().also { LatencyTestManager.instance = it }
        }

    /**
     * Writers use update (as createNode does), so a concurrent read-modify-write of the list is
     * not lost.
     */
    val _profiles = MutableStateFlow<List<ProfileUi>>(emptyList())
    @JvmField
    val profiles: StateFlow<List<ProfileUi>> = _profiles.asStateFlow()

    val _nodes = MutableStateFlow<List<NodeUi>>(emptyList())
    /** The active profile's nodes; a field of the alias type the Java view models read. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val nodes: z8.y_2<List<NodeUi>> = _nodes.asStateFlow() as z8.y_2<List<NodeUi>>

    val _allNodes = MutableStateFlow<List<NodeUi>>(emptyList())
    /** Every profile's nodes; a field of the alias type the Java view models read. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val allNodes: z8.y_2<List<NodeUi>> = _allNodes.asStateFlow() as z8.y_2<List<NodeUi>>

    /**
     * Stays null until a profile is chosen; the same holds for the active node id below.
     */
    val _activeProfileId = MutableStateFlow<String?>(null)
    val activeProfileId: StateFlow<String?> = _activeProfileId.asStateFlow()

    val _activeNodeId = MutableStateFlow<String?>(null)
    val activeNodeId: StateFlow<String?> = _activeNodeId.asStateFlow()

    val maxConcurrentTests = 10

    /**
     * The wrapper locks on itself, so any iteration must hold synchronized(lastTestResults), as
     * evictExpiredEntries does.
     */
    val lastTestResults = Collections.synchronizedMap(RecentResultsMap(this))
    /**
     * Values are millisecond timestamps; eviction compares them with System.currentTimeMillis()
     * and removes matching lastTestResults entries after 30 minutes.
     */
    val nodeBlacklist = ConcurrentHashMap<String, Long>()

    /**
     * A daemon thread does not keep the process alive, and with one thread the eviction runs never
     * overlap.
     */
    val cacheCleanExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { runnable -> Thread(runnable).apply { isDaemon = true } }

    val activeHealthChecks = ConcurrentHashMap<String, Any>()
    val lastCheckTimeMs = ConcurrentHashMap<String, Long>()
    val nodeFailureCounts = ConcurrentHashMap<String, Int>()
    val inFlightTests = ConcurrentHashMap<String, Any>()
    val nodeLatencyCache = ConcurrentHashMap<String, Long>()

    @Volatile
    var refreshJob: Job? = null

    val idleTimeoutSeconds = 300L
    val fastTestMutex = Mutex()
    val testGeneration = AtomicLong(0L)
    val activeTestTaskCount = AtomicInteger(0)

    @Volatile
    var profilesLoaded = false

    @Volatile
    var nodeTagIndex: Map<String, String> = emptyMap()

    @Volatile
    var cachedExcludeKeywords: Set<String>? = null

    @Volatile
    var cachedExcludeKeywordsSource: String? = null

    @Volatile
    var currentSettings: AppSettings? = null

    val testRunning = AtomicBoolean(false)
    val profileNodeCache = ConcurrentHashMap<String, Any>()

    /**
     * Both are built on first access; compactGson leaves characters such as < and > unescaped in
     * its output.
     */
    val prettyGson by lazy { GsonBuilder().setPrettyPrinting().create() }
    val compactGson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    val configCache = ConcurrentHashMap<String, Any>()
    val outboundCache = ConcurrentHashMap<String, Any>()

    /**
     * Lazy, so MMKV.defaultMMKV() is called only on first use, which must come after MMKV has been
     * initialized.
     */
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    @Volatile
    var initJob: Job? = null

    /**
     * Runs after every field initializer above it. The first eviction comes 30 minutes after
     * construction, and each later one comes 30 minutes after the previous run ends. initJob lets
     * callers wait for profiles to load, and currentSettings stays null until settings first emit.
     */
    init {
        cacheCleanExecutor.scheduleWithFixedDelay({ evictExpiredEntries() }, 30L, 30L, TimeUnit.MINUTES)
        initJob = repositoryScope.launch { loadSavedProfiles() }
        repositoryScope.launch { settingsRepository.settings.collect { currentSettings = it } }
    }

    /**
     * An entry is removed only when its blacklist timestamp is older than 1,800,000 ms. Example: a
     * timestamp 31 minutes old gives 1,860,000 > 1,800,000, so both entries are dropped. An entry
     * with no blacklist time falls back to now, gives 0, and is kept.
     */
    private fun evictExpiredEntries() {
        val now = System.currentTimeMillis()
        // Iterating the synchronized map without its lock can throw
        // ConcurrentModificationException if another thread writes to it.
        synchronized(lastTestResults) {
            val iterator = lastTestResults.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (now - (nodeBlacklist[entry.key] ?: now) > 30 * 60_000L) {
                    iterator.remove()
                    nodeBlacklist.remove(entry.key)
                }
            }
        }
    }

    /**
     * Adds a single outbound as a node, either to the given profile, to the shared
     * "Manual" profile, or to a newly created profile with the given name.
     */
    fun createNode(outbound: Outbound, profileId: String? = null, profileName: String? = null) {
        // This cast sits outside the try, so a subclass that is not ConfigRepositoryProfiles
        // throws rather than being logged.
        val repository = this as ConfigRepositoryProfiles
        var createdProfileId: String? = null
        try {
            val existingProfile: ProfileUi?
            val baseConfig: RalsaVoConfig?
            val targetProfileId: String
            val targetProfileName: String
            val newProfileId: String?
            if (profileId != null) {
                existingProfile = _profiles.value.firstOrNull { it.id == profileId }
                if (existingProfile != null) {
                    baseConfig = repository.loadConfig(profileId)
                    targetProfileId = profileId
                    targetProfileName = existingProfile.name
                    newProfileId = null
                } else {
                    newProfileId = UUID.randomUUID().toString()
                    baseConfig = null
                    targetProfileName = "Manual"
                    targetProfileId = newProfileId
                }
            } else if (profileName == null) {
                // Reuses only a profile that is both named "Manual" and of type Imported;
                // otherwise a new Manual profile is made.
                existingProfile = _profiles.value.firstOrNull {
                    it.name == "Manual" && it.type == ProfileType.Imported
                }
                if (existingProfile != null) {
                    targetProfileId = existingProfile.id
                    baseConfig = repository.loadConfig(targetProfileId)
                    newProfileId = null
                } else {
                    targetProfileId = UUID.randomUUID().toString()
                    newProfileId = targetProfileId
                    baseConfig = null
                }
                targetProfileName = "Manual"
            } else {
                // A given name always creates a new profile, even if another profile already has
                // that name.
                targetProfileId = UUID.randomUUID().toString()
                baseConfig = null
                newProfileId = targetProfileId
                existingProfile = null
                targetProfileName = profileName
            }
            // A profile created here is removed again if the rest fails
            createdProfileId = newProfileId

            val outbounds = ArrayList<Outbound>()
            if (baseConfig != null) {
                val existingOutbounds = baseConfig.outbounds
                if (existingOutbounds != null) {
                    // direct, block and dns outbounds are dropped, so only proxy nodes carry over;
                    // direct is re-added below.
                    outbounds.addAll(existingOutbounds.filter { it.type !in listOf("direct", "block", "dns") })
                }
            }

            // Pick a tag not yet used by the profile's outbounds
            var uniqueTag = outbound.tag
            var suffix = 1
            // Example: with "hk" and "hk_1" already present, a new "hk" tries hk_1 (taken) and
            // then becomes hk_2.
            while (outbounds.any { it.tag == uniqueTag }) {
                uniqueTag = outbound.tag + "_" + suffix
                suffix++
            }
            outbounds.add(if (uniqueTag != outbound.tag) outbound.copy(tag = uniqueTag) else outbound)

            // Ensures some outbound is tagged direct; block and dns outbounds stay removed.
            if (outbounds.none { it.tag == "direct" }) {
                outbounds.add(Outbound(type = "direct", tag = "direct"))
            }

            val newConfig = normalizeConfig(buildConfigWithOutbounds(baseConfig, outbounds))
            // The config is written and cached before the profile appears in _profiles and before
            // refreshNodes runs.
            repository.writeConfigFile(newConfig, targetProfileId)
            repository.cacheConfig(newConfig, targetProfileId)

            // A new profile is appended with the current time and Idle status; an existing one
            // only has lastUpdated bumped.
            if (existingProfile == null) {
                val profile = ProfileUi(
                    targetProfileId,
                    targetProfileName,
                    ProfileType.Imported,
                    null,
                    System.currentTimeMillis(),
                    true,
                    updateStatus = UpdateStatus.Idle
                )
                _profiles.update { it + profile }
            } else {
                _profiles.update { list ->
                    list.map {
                        if (it.id == targetProfileId) it.copy(lastUpdated = System.currentTimeMillis()) else it
                    }
                }
            }

            // Passes no selected node, and the returned list is discarded.
            refreshNodes(targetProfileId, null)
            // A failure here goes to the scope's exception handler, not the catch below, so a
            // profile created here is not rolled back.
            repositoryScope.launch {
                saveConfig(newConfig, targetProfileId)
            }
        } catch (e: Exception) {
            // Only a profile created by this call is removed; an existing profile keeps any config
            // file already written.
            createdProfileId?.let { repository.removeProfileData(it) }
            Log.e("ConfigRepository", "Failed to create node", e)
        }
    }

    /**
     * Delegates with a null third argument, and needs this to be a ConfigRepository.
     */
    suspend fun saveConfig(config: RalsaVoConfig, profileId: String): Any? =
        (this as ConfigRepository).persistConfig(config, profileId, null)

    /**
     * GLOBAL modes ignore rule and preferRemote. Example: RULE with PROXY and preferRemote false
     * returns fallbackTag, the same tag that BLOCK gets.
     */
    fun resolveDnsServerTag(
        mode: RoutingMode,
        rule: DefaultRule,
        preferRemote: Boolean,
        fallbackTag: String
    ): String = when (mode) {
        RoutingMode.GLOBAL_PROXY -> "remote"
        RoutingMode.GLOBAL_DIRECT -> "local"
        RoutingMode.RULE -> when (rule) {
            DefaultRule.BLOCK -> fallbackTag
            DefaultRule.DIRECT -> "local"
            DefaultRule.PROXY -> if (preferRemote) "remote" else fallbackTag
        }
    }

    /**
     * onUpdated runs on the IO thread after the value is set; a list equal to the current one
     * emits nothing to collectors.
     */
    suspend fun updateNodes(nodes: List<NodeUi>, onUpdated: (() -> Unit)? = null) {
        withContext(Dispatchers.IO) {
            _nodes.value = nodes
            onUpdated?.invoke()
        }
    }

    /**
     * Each access builds a new File and calls mkdirs, whose result is ignored, so the directory is
     * recreated if it was deleted.
     */
    val configsDir: File
        get() {
            val file = File(context.filesDir, "configs")
            file.mkdirs()
            return file
        }

    /**
     * Only names the file; nothing here creates it.
     */
    val profilesFile: File
        get() = File(context.filesDir, "profiles.json")

    abstract fun buildDnsConfig(
        settings: AppSettings,
        rules: ArrayList<*>,
        outbounds: OutboundsResult,
        remoteDns: DnsConfig?,
        directDns: DnsConfig?
    ): DnsConfig

    abstract fun buildExperimentalConfig(settings: AppSettings): ExperimentalConfig

    abstract fun buildInbounds(settings: AppSettings): ArrayList<*>

    abstract fun buildOutbounds(
        config: RalsaVoConfig,
        node: NodeUi,
        settings: AppSettings,
        nodes: List<*>,
        useRemoteDns: Boolean,
        profileId: String,
        dnsConfig: DnsConfig?
    ): OutboundsResult

    abstract fun buildRouteConfig(
        settings: AppSettings,
        rules: List<*>,
        onLog: (String) -> Unit,
        ruleSets: ArrayList<*>
    ): RouteConfig

    abstract fun normalizeConfig(config: RalsaVoConfig): RalsaVoConfig

    abstract fun parseSubscription(
        content: String,
        onProgress: (String) -> Unit = {},
        onLog: (String) -> Unit = {}
    ): ParseResult

    /**
     * Called from init on repositoryScope, so it runs in the background during construction.
     */
    abstract suspend fun loadSavedProfiles()

    abstract fun resolveDnsStrategy(strategy: DnsStrategy, mode: IpVersionMode): String

    /**
     * createNode calls this with a null selectedNodeId after writing the profile's config.
     */
    abstract fun refreshNodes(profileId: String, selectedNodeId: String?): List<NodeUi>
}
