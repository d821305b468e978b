package unnamed

import com.brivetia.ralsavo.model.Outbound

/** One latency batch: the outbounds under test and the extra outbounds they need (detours), which get no result. */
data class OutboundBatch(val outbounds: List<Outbound>, val extra: List<Outbound>)
