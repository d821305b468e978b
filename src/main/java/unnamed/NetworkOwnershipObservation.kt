/*
 * Immutable record of which ownership one Network had within one session, as seen through the
 * given service host; equality covers all four fields.
 */
package unnamed

import android.net.Network

/**
 * 某个网络在某个会话中的拥有权观察结果。
 */
data class NetworkOwnershipObservation(
    val callbacks: RalsaVoServiceHost,
    val network: Network,
    val ownership: NetworkOwnership,
    val sessionId: Long,
) {
    override fun toString(): String =
        "OwnershipObservation(callbacks=$callbacks, network=$network, ownership=$ownership, sessionId=$sessionId)"
}
