package com.brivetia.ralsavo.model

import com.google.gson.annotations.SerializedName

/** A rule set offered by the rule-set hub. */
data class HubRuleSet(
    val name: String,
    val tags: List<String> = emptyList(),
    val sourceUrl: String,
    val binaryUrl: String,
)

/** An installed app in the per-app lists. */
data class InstalledAppUi(
    val packageName: String,
    val appName: String,
    val isSystemApp: Boolean,
    val hasLauncher: Boolean,
    val uid: Int,
) {
    val key: String get() = packageName

    fun hasLauncher(): Boolean = hasLauncher

    fun displayName(): String = appName.ifBlank { packageName }

    /** User apps before system apps, then by name. */
    fun sortKey(): String = (if (isSystemApp) "1" else "0") + displayName().lowercase()
}

/** Traffic speeds and totals of the running connection, in bytes (per second for speeds). */
data class ConnectionStats(
    val uploadSpeed: Long = 0L,
    val downloadSpeed: Long = 0L,
    val uploadTotal: Long = 0L,
    val downloadTotal: Long = 0L,
    val duration: Long = 0L,
) {
    companion object {
        /** The copy compiled Java callers make: mask bit n set keeps field n, a cleared bit takes the value. */
        @JvmStatic
        fun copy(
            stats: ConnectionStats, uploadSpeed: Long, downloadSpeed: Long, uploadTotal: Long,
            downloadTotal: Long, duration: Long, mask: Int,
        ): ConnectionStats = ConnectionStats(
            if (mask and 1 != 0) stats.uploadSpeed else uploadSpeed,
            if (mask and 2 != 0) stats.downloadSpeed else downloadSpeed,
            if (mask and 4 != 0) stats.uploadTotal else uploadTotal,
            if (mask and 8 != 0) stats.downloadTotal else downloadTotal,
            if (mask and 16 != 0) stats.duration else duration,
        )
    }
}

/** One connection as the core's Clash API lists it. */
data class ClashConnection(
    val id: String,
    val chains: List<String> = emptyList(),
    val rule: String = "",
    val rulePayload: String = "",
    val metadata: ClashConnectionMetadata? = null,
)

/** Where a connection goes. */
data class ClashConnectionMetadata(
    val host: String = "",
    val destinationIP: String = "",
    val destinationPort: String = "",
)

data class ClashConnectionsResponse(
    val connections: List<ClashConnection>? = null,
    @SerializedName("downloadTotal") val downloadTotal: Long = 0L,
    @SerializedName("uploadTotal") val uploadTotal: Long = 0L,
)

/** The profile list as the legacy profiles.json holds it. */
data class SavedProfilesData(
    val profiles: List<ProfileUi> = emptyList(),
    val activeProfileId: String? = null,
    val activeNodeId: String? = null,
)

/** A lane of the root-mode app routing; lanes are ordered by slot. */
data class RootAppRouteLane(val slot: Int, val packageName: String, val outbound: String)

/** Compares by the UTF-8 bytes, unsigned, as the core orders names. */
fun compareRootUtf8(a: String, b: String): Int {
    val x = a.toByteArray(Charsets.UTF_8)
    val y = b.toByteArray(Charsets.UTF_8)
    for (i in 0 until minOf(x.size, y.size)) {
        val d = (x[i].toInt() and 0xff) - (y[i].toInt() and 0xff)
        if (d != 0) return d
    }
    return x.size - y.size
}

/** The latency line of the dashboard. */
object PingDisplayText {
    /** Latency value of a node that has only an IPv6 address on an IPv4-only network. */
    const val IPV6_ONLY = -2L

    @JvmStatic
    fun format(connected: Boolean, latencyMs: Long?, timeoutText: String, unavailableText: String, ipv6OnlyText: String): String =
        when {
            !connected || latencyMs == null -> unavailableText
            latencyMs == IPV6_ONLY -> ipv6OnlyText
            latencyMs <= 0L -> timeoutText
            else -> "$latencyMs ms"
        }
}
