package unnamed

import android.net.Network

/** A VPN network lost within the session [generation]; [owned] when it was the session's own. */
data class VpnLossRecord(
    val session: RalsaVoServiceHost,
    val network: Network,
    val owned: Boolean,
    val generation: Long,
)
