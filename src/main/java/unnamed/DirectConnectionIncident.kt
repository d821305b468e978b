/*
 * A record of one direct connection: its time, id, app attribution, outbound and route chain, and
 * hashed rule, domain and destination.
 */
package unnamed

data class DirectConnectionIncident(
    val timestampEpochMs: Long,
    val connectionId: String,
    val uid: Int?,
    val packageNames: List<String>,
    val outbound: String?,
    val chain: List<String>,
    val routeRuleHash: String?,
    val domainHash: String?,
    val destinationHash: String?,
    val routeRuleSemantic: String,
    val attributionStatus: String,
)
