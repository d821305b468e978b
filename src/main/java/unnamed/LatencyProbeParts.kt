/*
 * Pairs the outbound and endpoint lists that a latency probe works with.
 */
package unnamed

import com.brivetia.ralsavo.model.Outbound

data class LatencyProbeParts(
    val outbounds: ArrayList<Outbound>,
    val endpoints: ArrayList<Outbound>,
)
