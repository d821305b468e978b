/*
 * Counts of active connections, grouped by outbound, chain, protocol and application.
 */
package unnamed

data class ConnectionAttributionSnapshot(
    val activeConnections: Int,
    val outboundCounts: LinkedHashMap<*, *>,
    val chainCounts: LinkedHashMap<*, *>,
    val protocolCounts: LinkedHashMap<*, *>,
    val applicationCounts: LinkedHashMap<*, *>,
)
