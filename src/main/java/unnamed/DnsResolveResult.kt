package unnamed

/**
 * DNS resolve result
 */
data class DnsResolveResult(
    val ip: String?,
    val source: String?,
    val error: String?
)
