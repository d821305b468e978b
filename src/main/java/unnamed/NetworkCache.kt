/*
 * Pairs a possibly null Network with the time it was recorded, in milliseconds.
 */
package unnamed

import android.net.Network

data class NetworkCache(
    val network: Network?,
    val timestampMs: Long
)
