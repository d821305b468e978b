package com.brivetia.ralsavo.model

import java.util.UUID

/** An installed app as a per-app rule or group refers to it. */
data class AppInfo(val packageName: String, val appName: String)

/** A per-app rule: where one app's traffic goes. */
data class AppRule(
    val id: String = UUID.randomUUID().toString(),
    val packageName: String,
    val appName: String,
    val outboundMode: RuleSetOutboundMode? = RuleSetOutboundMode.PROXY,
    val outboundValue: String? = null,
    val enabled: Boolean = true,
)

/** A per-app group: where the traffic of several apps goes. */
data class AppGroup(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val apps: List<AppInfo> = emptyList(),
    val outboundMode: RuleSetOutboundMode? = RuleSetOutboundMode.PROXY,
    val outboundValue: String? = null,
    val enabled: Boolean = true,
) {
    val isEnabled: Boolean get() = enabled
}

/** A custom routing rule: traffic matching value (of the given type) goes to the outbound. */
data class CustomRule(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val type: RuleType,
    val value: String,
    val outbound: OutboundTag = OutboundTag.PROXY,
    val outboundMode: RuleSetOutboundMode? = null,
    val outboundValue: String? = null,
    val enabled: Boolean = true,
)

/** An app found on the device. */
data class InstalledApp(
    val packageName: String,
    val appName: String,
    val isSystemApp: Boolean = false,
) {
    /** The constructor compiled Java callers use (mask bit 2: isSystemApp takes its default). */
    constructor(packageName: String, appName: String, isSystemApp: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) :
        this(packageName, appName, if (mask and 4 != 0) false else isSystemApp)
}

/** A node-list filter: keep (INCLUDE) or drop (EXCLUDE) nodes whose name holds one of the keywords. */
data class NodeFilter(
    val filterMode: FilterMode = FilterMode.NONE,
    val includeKeywords: List<String> = emptyList(),
    val excludeKeywords: List<String> = emptyList(),
    val mode: FilterMode? = null,
) {
    /** The constructor compiled Java callers use: mask bit n set means parameter n takes its default. */
    constructor(
        filterMode: FilterMode?, includeKeywords: List<String>?, excludeKeywords: List<String>?, mode: FilterMode?,
        mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) FilterMode.NONE else filterMode!!,
        if (mask and 2 != 0) emptyList() else includeKeywords!!,
        if (mask and 4 != 0) emptyList() else excludeKeywords!!,
        if (mask and 8 != 0) null else mode,
    )

    /** The mode in effect: the legacy mode field when set, else filterMode. */
    fun c(): FilterMode = mode ?: filterMode

    val effectiveIncludeKeywords: List<String>
        get() = if (c() == FilterMode.INCLUDE) includeKeywords.map { it.trim() }.filter { it.isNotEmpty() } else emptyList()

    val effectiveExcludeKeywords: List<String>
        get() = if (c() == FilterMode.EXCLUDE) excludeKeywords.map { it.trim() }.filter { it.isNotEmpty() } else emptyList()
}
