package com.brivetia.ralsavo.model

import java.util.UUID

/** A rule set the routing uses: a remote one downloaded from url, or a local file at path. */
data class RuleSet(
    val id: String = UUID.randomUUID().toString(),
    val tag: String = "",
    val type: RuleSetType = RuleSetType.REMOTE,
    val format: String = "binary",
    val url: String = "",
    val path: String = "",
    val enabled: Boolean = true,
    val outboundMode: RuleSetOutboundMode? = RuleSetOutboundMode.PROXY,
    val outboundValue: String? = null,
    val inbounds: List<String> = emptyList(),
    val autoUpdateInterval: Int = 0,
) {
    /**
     * The constructor compiled Java callers use: mask bit n set means parameter n takes its
     * default, as in the constructor above.
     */
    constructor(
        id: String?, tag: String?, type: RuleSetType?, format: String?, url: String?, path: String?,
        enabled: Boolean, outboundMode: RuleSetOutboundMode?, outboundValue: String?, inbounds: List<String>?,
        autoUpdateInterval: Int, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) UUID.randomUUID().toString() else id!!,
        if (mask and 2 != 0) "" else tag!!,
        if (mask and 4 != 0) RuleSetType.REMOTE else type!!,
        if (mask and 8 != 0) "binary" else format!!,
        if (mask and 16 != 0) "" else url!!,
        if (mask and 32 != 0) "" else path!!,
        if (mask and 64 != 0) true else enabled,
        if (mask and 128 != 0) RuleSetOutboundMode.PROXY else outboundMode,
        if (mask and 256 != 0) null else outboundValue,
        if (mask and 512 != 0) emptyList() else inbounds!!,
        if (mask and 1024 != 0) 0 else autoUpdateInterval,
    )
}
