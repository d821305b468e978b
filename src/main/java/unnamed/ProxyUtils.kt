/*
 * Shares helpers over RalsaVoRuntimeState and the outbound configuration. Flag setters write both
 * the plain field and its observable state value, and errors go to both state and log. Tag helpers
 * walk selector and url-test groups in a RalsaVoConfig to the outbound they point at. They also
 * collect deduplicated tags, with the "PROXY" group as a fallback, and a check spaces reconnect
 * attempts for each node at least a minute apart.
 */
package unnamed

import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.service.RalsaVoService
import java.util.Locale

internal object ProxyUtils {
    val serviceTag: String get() = RalsaVoService.TAG

    /**
     * Writes both the plain flag and its state value, so direct readers and flow observers see the
     * same value.
     */
    var isServiceEnabled: Boolean
        get() = RalsaVoRuntimeState.running
        set(value) {
            RalsaVoRuntimeState.running = value
            RalsaVoRuntimeState.runningState.value = value
        }

    fun setRetryEnabled(value: Boolean) {
        RalsaVoRuntimeState.connecting = value
        RalsaVoRuntimeState.startingState.value = value
    }

    fun buildSettingsSnapshot(): ConnectionOwnerStatsSnapshot {
        return ConnectionOwnerStatsSnapshot(
            uploadTotal = RalsaVoRuntimeState.uploadBytes.get(),
            downloadTotal = RalsaVoRuntimeState.downloadBytes.get(),
            uploadSpeed = RalsaVoRuntimeState.uploadSpeed.get(),
            downloadSpeed = RalsaVoRuntimeState.downloadSpeed.get(),
            activeConnections = RalsaVoRuntimeState.connectionCount.get(),
            retryCount = RalsaVoRuntimeState.retryCount,
            lastError = RalsaVoRuntimeState.lastError
        )
    }

    fun setErrorMsg(value: String?) {
        RalsaVoRuntimeState.errorState.value = value
        // Null or blank values still replace the state but are not logged, and a failure while
        // logging is swallowed.
        if (!value.isNullOrBlank()) {
            try {
                LogRepository.getInstance().addLog("ERROR RalsaVoService: $value", true)
            } catch (e: Exception) {
                // 日志写入失败时忽略
            }
        }
    }

    fun firstOutboundTag(outbound: Outbound): String? {
        for (candidate in outbound.outbounds.orEmpty()) {
            val normalized = candidate.trim()
            if (normalized.isNotBlank()) {
                return normalized
            }
        }
        return null
    }

    fun resolveOutboundTag(
        tag: String,
        config: RalsaVoConfig
    ): String? {
        // Blank input gives null, while a tag with no matching outbound comes back trimmed as
        // given.
        var currentTag = tag.trim().takeIf { it.isNotBlank() } ?: return null
        val outboundMap = config.outbounds.orEmpty().associateBy { it.tag }
        var depth = 0
        // Follows at most four hops: a selector goes to its default, else its first child, and a
        // url-test goes to its first child. For example, PROXY (selector, default auto) leads to
        // auto (url-test, children [hk]), which leads to hk; hk is not a group, so hk is returned.
        while (currentTag.isNotBlank() && depth < 4) {
            val outbound = outboundMap[currentTag]
            val type = outbound?.type?.trim()?.lowercase(Locale.ROOT)
            val nextTag = when {
                outbound == null -> null
                type == "selector" -> outbound.default?.trim()?.takeIf { it.isNotBlank() }
                    ?: firstOutboundTag(outbound)
                type == "url-test" || type == "urltest" -> firstOutboundTag(outbound)
                else -> null
            } ?: break

            // Stops when a group's next tag equals its own under normalizeTag, so a self-reference
            // does not consume hops.
            if (normalizeTag(nextTag) == normalizeTag(currentTag)) {
                break
            }

            currentTag = nextTag
            depth++
        }
        return currentTag
    }

    fun resolveDnsDetour(
        tag: String?,
        config: RalsaVoConfig
    ): String? {
        val dnsTag = tag?.trim().orEmpty()
        if (dnsTag.isBlank()) return null
        return config.dns?.servers
            .orEmpty()
            .firstOrNull { it.tag?.trim() == dnsTag }
            ?.detour
            ?.trim()
            ?.takeIf { it.isNotBlank() }
    }

    fun collectTags(
        candidate: String,
        config: RalsaVoConfig
    ): ArrayList<String> {
        val tags = ArrayList<String>()
        // The resolved candidate comes first, then the resolved PROXY group; nulls and duplicates
        // are skipped, so the list holds zero to two tags.
        tags.addUniqueTag(resolveOutboundTag(candidate, config))
        tags.addUniqueTag(resolveOutboundTag("PROXY", config))
        return tags
    }

    fun ArrayList<String>.addUniqueTag(tag: String?) {
        val normalized = tag?.trim()?.takeIf { it.isNotBlank() } ?: return
        if (any { normalizeTag(it) == normalizeTag(normalized) }) return
        add(normalized)
    }

    fun isReconnectDue(
        nodeId: String,
        lastAttempt: Long,
        nowMs: Long
    ): Boolean {
        if (nodeId.isBlank()) return false
        // A non-positive last attempt counts as never tried, so a reconnect is due at once.
        // Otherwise 60 seconds must pass; for example, last 1000 and now 61000 give exactly 60000,
        // which is due.
        if (lastAttempt <= 0L) return true
        return nowMs - lastAttempt >= 60_000L
    }
}
