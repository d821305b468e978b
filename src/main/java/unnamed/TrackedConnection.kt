/*
 * Pairs a connection's source and event with its routing tags.
 */
package unnamed

data class TrackedConnection(
    val source: ConnectionSource,
    val event: ConnectionEvent,
    val routingTags: Set<*>,
)
