/* Config edits by node name. */
package unnamed

import com.brivetia.ralsavo.model.RalsaVoConfig

object EmojiCompatInit {
    /**
     * [config] without the outbound or endpoint tagged [name], and without that tag in the groups that list it (a
     * group defaulting to it falls back to its first remaining member). The node deletion passes no [options].
     */
    @JvmStatic
    fun removeNodeByName(config: RalsaVoConfig, name: String, @Suppress("UNUSED_PARAMETER") options: Any?): RalsaVoConfig {
        val outbounds = config.outbounds?.filter { it.tag != name }?.map { outbound ->
            val members = outbound.outbounds
            if (members == null || name !in members) return@map outbound
            val kept = members - name
            outbound.copy(outbounds = kept, default = if (outbound.default == name) kept.firstOrNull() else outbound.default)
        }
        return config.copy(outbounds = outbounds, endpoints = config.endpoints?.filter { it.tag != name })
    }
}
