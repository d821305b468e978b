/*
 * NodeTestInfo bundles the inputs of a node test: the outbound under test, its node and profile
 * ids, an optional DNS config, and the full list of outbounds.
 */
package unnamed

import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.Outbound

data class NodeTestInfo(
    val outbound: Outbound,
    val nodeId: String,
    val profileId: String,
    val dnsConfig: DnsConfig?,
    val allOutbounds: List<Outbound>,
) {
    /**
     * toString prints ConfigRepositoryNodeTestInfo rather than this class's name, so log text
     * won't show NodeTestInfo.
     */
    override fun toString(): String =
        "ConfigRepositoryNodeTestInfo(outbound=" + outbound + ", nodeId=" + nodeId + ", profileId=" + profileId +
            ", dnsConfig=" + dnsConfig + ", allOutbounds=" + allOutbounds + ")"
}
