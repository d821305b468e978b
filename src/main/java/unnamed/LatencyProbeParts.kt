/*
 * Pairs the outbound and endpoint lists that a latency probe works with.
 */
package unnamed

data class LatencyProbeParts(
    val outbounds: ArrayList<Any?>,
    val endpoints: ArrayList<Any?>,
)
