/*
 * The result of OutboundResolver.resolve: the resolved outbounds (requested ones first, in request order,
 * then the ones they reach) and the tag each resolved (source, original tag) reference was given.
 */
package unnamed

import com.brivetia.ralsavo.model.Outbound

data class ResolvedOutbounds(
    val outbounds: List<Outbound>,
    val renamedTags: Map<Pair<String, String>, String>,
)
