/*
 * A value holder of lookup counters plus the last uid and event.
 */
package unnamed

data class ConnectionOwnerStatsSnapshot(
    val calls: Long,
    val invalidArgs: Long,
    val uidResolved: Long,
    val securityDenied: Long,
    val otherException: Long,
    val lastUid: Int,
    val lastEvent: String,
)
