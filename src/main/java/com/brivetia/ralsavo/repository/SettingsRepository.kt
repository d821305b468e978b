/*
 * Keeps one AppSettings record in a MutableStateFlow, read once from app_settings.json in filesDir
 * while the store is constructed and written back whenever the flow's value differs from the last
 * record written. Changes arrive either through updateSettings, which runs a compare-and-set loop
 * and then persists directly, or by setting store, which a background collector picks up. Both
 * paths go through the same mutex-guarded persist, so writes never interleave and redundant ones
 * are skipped. The setX helpers pair updateSettings with the companion's pure withX copy
 * functions. A rule-set save can also emit a restart event on a flow shared by all instances.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import android.util.Log
import app.config.AppContainer
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.AppThemeMode
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.GhProxyMirror
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.LatencyTestMethod
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.model.TunStack
import com.brivetia.ralsavo.model.VpnAppMode
import com.brivetia.ralsavo.model.VpnRouteMode
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The settings store: one [AppSettings] record held in a state flow and kept in a JSON file
 * (`app_settings.json` under filesDir, with the schema version). A new store reads back what the
 * last one wrote. Every change, through [updateSettings] or straight into [store], is written.
 * The app uses one instance ([getInstance]); screens also know it as AppContainer.
 */
open class SettingsRepository(context: Context) {
    /**
     * The settings file; persist writes a sibling ".tmp" file first and renames it over this one.
     */
    private val file = File(context.applicationContext.filesDir, FILE_NAME)
    private val gson = Gson()
    /**
     * Serializes persist between the init collector and updateSettings callers, so the tmp file
     * and [written] are only touched by one writer at a time.
     */
    private val writeLock = Mutex()
    /**
     * Runs the collector launched in init; SupervisorJob keeps a failure in one child from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Completed at the end of init, after the synchronous read, so on any constructed instance
     * awaitInitialized returns without suspending.
     */
    private val loaded = CompletableDeferred<Unit>()

    /**
     * The record last read or written; persist compares store.value against it to skip writing
     * unchanged settings.
     */
    @Volatile
    private var written: AppSettings

    /** The settings as a mutable flow; a value set here is written to the file as well. */
    val store: MutableStateFlow<AppSettings>

    @JvmField
    val settings: StateFlow<AppSettings>

    /**
     * The same object as [settings]; [flow] below returns it as well.
     */
    @JvmField
    val settingsFlow: StateFlow<AppSettings>
    val flow: StateFlow<AppSettings> get() = settings

    /** The store under the name of its DataStore-style use ([updateData]). */
    val dataStore: SettingsRepository get() = this

    /**
     * Each derived flow emits only when its own field changes, so a theme change does not re-emit
     * the sort type, filter or custom order.
     */
    val nodeSortType: Flow<NodeSortType>
    val nodeFilterFlow: Flow<NodeFilter>
    val customNodeOrder: Flow<List<String>>

    /**
     * Order matters: read must come first because store starts from the read record, and written
     * equals it, so the collector's first emission (that initial value) writes nothing.
     */
    init {
        written = read()
        store = MutableStateFlow(written)
        settings = store.asStateFlow()
        settingsFlow = settings
        nodeSortType = settings.map { it.nodeSortType }.distinctUntilChanged()
        nodeFilterFlow = settings.map { it.nodeFilter }.distinctUntilChanged()
        customNodeOrder = settings.map { it.customNodeOrder }.distinctUntilChanged()
        loaded.complete(Unit)
        // Persists every value put into store, including direct assignments that bypass
        // updateSettings; StateFlow conflates, so rapid values may arrive only as the last one.
        scope.launch { store.collect { persist(it) } }
    }

    /**
     * Missing file gives defaults; only the "data" member of the wrapper object is parsed, the
     * stored version is not checked here.
     */
    private fun read(): AppSettings {
        if (!file.exists()) return AppSettings()
        return try {
            val json = gson.fromJson(file.readText(), JsonObject::class.java)
            // A missing "data" member yields null from Gson, which also falls back to defaults.
            gson.fromJson(json.get("data"), AppSettings::class.java) ?: AppSettings()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read settings, using defaults", e)
            AppSettings()
        }
    }

    /**
     * The argument is not used: the value written is store.value at the moment the lock is held.
     * Example: A then B set quickly; the collector's persist(A) gets the lock after B and writes
     * B, and the later persist(B) finds latest == written and returns without I/O.
     */
    private suspend fun persist(value: AppSettings) = writeLock.withLock {
        val latest = store.value
        if (latest == written) return@withLock
        withContext(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("version", AppSettings.CURRENT_VERSION)
            json.addProperty("updatedAt", System.currentTimeMillis())
            json.add("data", gson.toJsonTree(latest))
            // Writing to tmp and renaming keeps the old file whole if the write stops halfway;
            // when rename fails, the content is copied over the file and tmp deleted.
            val tmp = File(file.parentFile, "$FILE_NAME.tmp")
            tmp.writeText(gson.toJson(json))
            if (!tmp.renameTo(file)) {
                file.writeText(tmp.readText())
                tmp.delete()
            }
        }
        // Updated only after the write finished; if the write throws, written keeps its old value
        // and the exception reaches the caller of persist.
        written = latest
    }

    /** Returns once the stored settings have been read. */
    suspend fun awaitInitialized() = loaded.await()

    /** Applies [transform] to the current settings, publishes and writes the result, and returns it. */
    suspend fun updateSettings(transform: (AppSettings) -> AppSettings): AppSettings {
        // The loop reruns transform when another writer changed store between the read and
        // compareAndSet, so transform can run more than once and should depend only on its
        // argument.
        var updated: AppSettings
        do {
            val current = store.value
            updated = transform(current)
        } while (!store.compareAndSet(current, updated))
        // Persisting here, not only through the collector, makes updateSettings return after the
        // file is written; write errors surface to its caller.
        persist(updated)
        return updated
    }

    suspend fun updateData(transform: (AppSettings) -> AppSettings): AppSettings = updateSettings(transform)

    /** [updateSettings] in the form the first commit's suspend lambdas call it: with their own [continuation]. */
    @JvmName("updateSettingsResuming")
    fun updateSettings(transform: (AppSettings) -> AppSettings, continuation: Continuation<*>): Any? =
        suspend { updateSettings(transform) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<AppSettings>)

    /** [updateSettings] with one of the first commit's Java transforms (typed with the Function1 alias, Object to Object). */
    @JvmName("updateSettingsWith")
    suspend fun updateSettings(transform: l8.c_2<Any?, Any?>): AppSettings = updateSettings { settings: AppSettings -> transform(settings) as AppSettings }

    @JvmName("updateDataWith")
    suspend fun updateData(transform: l8.c_2<Any?, Any?>): AppSettings = updateSettings(transform)

    /**
     * Forwards any transform unchanged; nothing here is specific to DNS.
     */
    suspend fun updateDnsStrategy(transform: (AppSettings) -> AppSettings): AppSettings = updateSettings(transform)

    suspend fun saveAppGroups(groups: List<AppGroup>) = updateSettings { it.copy(appGroups = groups) }

    suspend fun saveAppRules(rules: List<AppRule>) = updateSettings { it.copy(appRules = rules) }

    /** Stores the rule sets; [restartRequired] also tells a running service that it must restart. */
    suspend fun saveRuleSets(ruleSets: List<RuleSet>, restartRequired: Boolean) {
        // The settings are stored first; a restart event is emitted only after that. With no
        // collector subscribed the event is dropped, and the one-slot buffer lets emit return
        // without waiting for a slow collector.
        updateSettings { it.copy(ruleSets = ruleSets) }
        if (restartRequired) _restartRequiredEvents.emit(Unit)
    }

    /** [saveRuleSets] in the form the first commit's suspend lambdas call it: with their own [continuation]. */
    @JvmName("saveRuleSetsResuming")
    fun saveRuleSets(ruleSets: List<*>, restartRequired: Boolean, continuation: Continuation<*>): Any? =
        suspend { saveRuleSets(ruleSets.map { it as RuleSet }, restartRequired) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * Reads the current value synchronously, without waiting for any pending write.
     */
    fun getRuleSets(): List<RuleSet> = settings.value.ruleSets

    /**
     * Always asks a running service to restart.
     */
    suspend fun setRuleSets(ruleSets: List<RuleSet>) = saveRuleSets(ruleSets, true)

    suspend fun setCustomRules(rules: List<CustomRule>) = updateSettings { it.copy(customRules = rules) }

    suspend fun setCustomNodeOrder(order: List<String>) = updateSettings { it.copy(customNodeOrder = order) }

    suspend fun setRuleSetAutoUpdateEnabled(enabled: Boolean) = updateSettings { it.copy(ruleSetAutoUpdateEnabled = enabled) }

    /**
     * Each setter applies the matching companion copy function through updateSettings and returns
     * the new settings.
     */
    suspend fun setTunStack(value: TunStack) = updateSettings { withTunStack(value, it) }
    suspend fun setTrafficCaptureMode(value: TrafficCaptureMode) = updateSettings { withTrafficCaptureMode(value, it) }
    suspend fun setRoutingMode(value: RoutingMode) = updateSettings { withRoutingMode(value, it) }
    suspend fun setNodeSortType(value: NodeSortType) = updateSettings { withNodeSortType(value, it) }
    suspend fun setNodeFilter(value: NodeFilter) = updateSettings { withNodeFilter(value, it) }
    suspend fun setLatencyTestMethod(value: LatencyTestMethod) = updateSettings { withLatencyTestMethod(value, it) }
    suspend fun setIpVersionMode(value: IpVersionMode) = updateSettings { withIpVersionMode(value, it) }
    suspend fun setGhProxyMirror(value: GhProxyMirror) = updateSettings { withGhProxyMirror(value, it) }
    suspend fun setDefaultRule(value: DefaultRule) = updateSettings { withDefaultRule(value, it) }
    suspend fun setBackgroundPowerSavingDelay(value: BackgroundPowerSavingDelay) = updateSettings { withBackgroundPowerSavingDelay(value, it) }
    suspend fun setAppThemeStyle(value: AppThemeStyle) = updateSettings { withThemeStyle(value, it) }
    suspend fun setAppTheme(value: AppThemeMode) = updateSettings { withThemeMode(value, it) }
    suspend fun setAppLanguage(value: AppLanguage) = updateSettings { withAppLanguage(value, it) }
    suspend fun setVpnAppMode(value: VpnAppMode) = updateSettings { withVpnAppMode(value, it) }
    suspend fun setVpnRouteMode(value: VpnRouteMode) = updateSettings { withVpnRouteMode(value, it) }

    /** Replaces the group with the same id, or adds it. */
    suspend fun updateAppGroup(group: AppGroup) = updateSettings { withAppGroup(group, it) }

    /**
     * Finds the group by id and flips the stored flag, so the passed group's other fields are
     * ignored; an unknown id changes nothing and persist then skips the write.
     */
    suspend fun toggleAppGroupEnabled(group: AppGroup) =
        updateSettings { s -> s.copy(appGroups = s.appGroups.map { if (it.id == group.id) it.copy(enabled = !it.enabled) else it }) }

    /**
     * After a profile ([profileId]) or some nodes are deleted: every app rule, app group, rule set and custom rule
     * that sent traffic to that profile or to one of the nodes (by id or name) goes to the proxy
     * again. Returns false when the settings could not be written.
     */
    suspend fun removeDeletedRoutingReferences(
        profileId: String? = null,
        deletedNodeIds: Collection<String>,
        deletedNodeNames: Collection<String>,
    ): Boolean {
        // PROFILE matches only when a profileId was given; NODE matches the value against both
        // deleted ids and names; every other mode never matches. Example: a rule with NODE "hk-1"
        // and "hk-1" in deletedNodeNames becomes PROXY with a null value.
        fun deleted(mode: RuleSetOutboundMode?, value: String?): Boolean = when (mode) {
            RuleSetOutboundMode.PROFILE -> profileId != null && value == profileId
            RuleSetOutboundMode.NODE -> value != null && (value in deletedNodeIds || value in deletedNodeNames)
            else -> false
        }
        // Only a failing write is caught here; the compare-and-set has already published the new
        // settings by then, so the store holds the change even when false is returned.
        return try {
            updateSettings { s ->
                s.copy(
                    appRules = s.appRules.map {
                        if (deleted(it.outboundMode, it.outboundValue)) it.copy(outboundMode = RuleSetOutboundMode.PROXY, outboundValue = null) else it
                    },
                    appGroups = s.appGroups.map {
                        if (deleted(it.outboundMode, it.outboundValue)) it.copy(outboundMode = RuleSetOutboundMode.PROXY, outboundValue = null) else it
                    },
                    ruleSets = s.ruleSets.map {
                        if (deleted(it.outboundMode, it.outboundValue)) it.copy(outboundMode = RuleSetOutboundMode.PROXY, outboundValue = null) else it
                    },
                    customRules = s.customRules.map {
                        if (deleted(it.outboundMode, it.outboundValue)) it.copy(outboundMode = RuleSetOutboundMode.PROXY, outboundValue = null) else it
                    },
                )
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to remove routing references of $profileId", e)
            false
        }
    }

    companion object {
        private const val TAG = "SettingsStore"
        const val FILE_NAME = "app_settings.json"

        /**
         * Lives in the companion, so events from any instance reach collectors of
         * restartRequiredEvents.
         */
        private val _restartRequiredEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        /** Emits when a settings change needs the running service restarted. */
        @JvmStatic
        val restartRequiredEvents: SharedFlow<Unit> = _restartRequiredEvents.asSharedFlow()

        /** The app's one store. */
        @JvmStatic
        fun getInstance(context: Context): SettingsRepository = AppContainer.getInstance(context)

        @JvmStatic
        fun getSettingsRepository(context: Context): SettingsRepository = getInstance(context)

        /**
         * Pure copies with one field replaced; static for Java callers and reused by the instance
         * setters.
         */
        @JvmStatic fun withTunStack(value: TunStack, settings: AppSettings) = settings.copy(tunStack = value)
        @JvmStatic fun withTrafficCaptureMode(value: TrafficCaptureMode, settings: AppSettings) = settings.copy(trafficCaptureMode = value)
        @JvmStatic fun withRoutingMode(value: RoutingMode, settings: AppSettings) = settings.copy(routingMode = value)
        @JvmStatic fun withNodeSortType(value: NodeSortType, settings: AppSettings) = settings.copy(nodeSortType = value)
        @JvmStatic fun withNodeFilter(value: NodeFilter, settings: AppSettings) = settings.copy(nodeFilter = value)
        @JvmStatic fun withLatencyTestMethod(value: LatencyTestMethod, settings: AppSettings) = settings.copy(latencyTestMethod = value)
        @JvmStatic fun withIpVersionMode(value: IpVersionMode, settings: AppSettings) = settings.copy(ipVersionMode = value)
        @JvmStatic fun withGhProxyMirror(value: GhProxyMirror, settings: AppSettings) = settings.copy(ghProxyMirror = value)
        @JvmStatic fun withDefaultRule(value: DefaultRule, settings: AppSettings) = settings.copy(defaultRule = value)
        @JvmStatic fun withBackgroundPowerSavingDelay(value: BackgroundPowerSavingDelay, settings: AppSettings) =
            settings.copy(backgroundPowerSavingDelay = value)
        @JvmStatic fun withThemeStyle(value: AppThemeStyle, settings: AppSettings) = settings.copy(appThemeStyle = value)
        @JvmStatic fun withThemeMode(value: AppThemeMode, settings: AppSettings) = settings.copy(appTheme = value)
        @JvmStatic fun withAppLanguage(value: AppLanguage, settings: AppSettings) = settings.copy(appLanguage = value)
        @JvmStatic fun withVpnAppMode(value: VpnAppMode, settings: AppSettings) = settings.copy(vpnAppMode = value)
        @JvmStatic fun withVpnRouteMode(value: VpnRouteMode, settings: AppSettings) = settings.copy(vpnRouteMode = value)

        @JvmStatic
        fun withAppGroup(group: AppGroup, settings: AppSettings): AppSettings {
            val groups = settings.appGroups
            return settings.copy(
                appGroups = if (groups.any { it.id == group.id }) groups.map { if (it.id == group.id) group else it } else groups + group
            )
        }
    }
}
