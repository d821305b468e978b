package com.brivetia.ralsavo.model

/** One proxy node (an outbound of a profile's config) as the screens show it. */
data class NodeUi(
    val id: String,
    val name: String,
    val protocol: String,
    val group: String,
    val sourceProfileId: String,
    val latencyMs: Long? = null,
    val trafficUsed: Long = 0L,
    /** A node whose traffic is metered: it is only tested or used once its use is authorized. */
    val meteredProtected: Boolean = false,
) {
    val displayName: String get() = name
    val protocolDisplay: String get() = protocol.uppercase()
}
