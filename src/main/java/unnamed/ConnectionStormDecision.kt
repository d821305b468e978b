/*
 * Carries the result of a connection-storm check: the throttle reason, an optional offender,
 * connection rates, whether to close everything, and tallies by category.
 */
package unnamed

data class ConnectionStormDecision(
    val reason: ThrottleReason,
    val offender: ConnectionSource?,
    val activeConnections: Int,
    val newConnectionsInWindow: Int,
    val creationRatePerSecond: Double,
    val closeAll: Boolean,
    val connectionIds: Set<String>,
    val outboundCounts: Map<String, Int>,
    val chainCounts: Map<String, Int>,
    val protocolCounts: Map<String, Int>
)
