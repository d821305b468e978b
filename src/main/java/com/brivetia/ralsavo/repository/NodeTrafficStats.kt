package com.brivetia.ralsavo.repository

/** The bytes sent and received through one node. */
data class NodeTrafficStats(
    val nodeId: String?,
    val nodeName: String?,
    val uploadBytes: Long = 0L,
    val downloadBytes: Long = 0L,
)

/** The bytes sent and received in a period, over all nodes. */
data class TrafficSummary(val uploadBytes: Long, val downloadBytes: Long)
