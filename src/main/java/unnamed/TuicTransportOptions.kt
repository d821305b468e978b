/*
 * Holds a TUIC node's congestion control name, UDP relay mode and zero-RTT flag; toString uses a
 * fixed class label.
 */
package unnamed

data class TuicTransportOptions(
    val congestionControl: String?,
    val udpRelayMode: String,
    val zeroRtt: Boolean,
) {
    override fun toString(): String =
        "NodeLinkParserTuicTransportOptions(congestionControl=$congestionControl, udpRelayMode=$udpRelayMode, zeroRtt=$zeroRtt)"
}
