package app.config

import android.content.Context
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RalsaVoConfig

/** The config repository's config manager: one per app. */
class ConfigManager private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: ConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConfigManager =
            instance ?: synchronized(this) {
                instance ?: ConfigManager(context.applicationContext).also { instance = it }
            }
    }
}

/** The recent latency test results by node id, the oldest dropped beyond [MAX_ENTRIES]. */
class RecentResultsMap(private val owner: ConfigRepositoryBase) : LinkedHashMap<String, Long>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?): Boolean {
        val drop = size > MAX_ENTRIES
        if (drop && eldest != null) owner.nodeBlacklist.remove(eldest.key)
        return drop
    }

    companion object {
        const val MAX_ENTRIES = 500
    }
}

/** The profile operations the repository base calls on itself. */
interface ConfigRepositoryProfiles {
    fun loadConfig(profileId: String): RalsaVoConfig?
    fun writeConfigFile(config: RalsaVoConfig, profileId: String)
    fun cacheConfig(config: RalsaVoConfig, profileId: String)
    fun removeProfileData(profileId: String)
}

/** The outbounds of a generated config: the selector over the nodes, the nodes, and the tag selected. */
data class OutboundsResult(val outbounds: List<Outbound>, val endpoints: List<Outbound>, val selectedTag: String?)

/** Parsed subscription content: the config (null when nothing was read) and its nodes. */
data class ParseResult(val config: RalsaVoConfig?, val nodes: List<NodeUi>)

/** [base] with [outbounds] as its outbounds; a config holding only them when there is no base. */
fun buildConfigWithOutbounds(base: RalsaVoConfig?, outbounds: List<Outbound>): RalsaVoConfig =
    base?.copy(outbounds = outbounds) ?: RalsaVoConfig(outbounds = outbounds)
