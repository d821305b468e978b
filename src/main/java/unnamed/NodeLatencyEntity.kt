/*
 * NodeLatencyEntity holds one latency measurement for a node: the latency in milliseconds and when
 * it was tested.
 */
package unnamed

data class NodeLatencyEntity(
    val nodeId: String,
    val latencyMs: Long,
    val testedAt: Long
)
