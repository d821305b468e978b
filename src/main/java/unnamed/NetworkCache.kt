/*
 * Pairs a possibly null Network with the time it was recorded, in milliseconds.
 */
package unnamed

import android.net.Network
import java.util.concurrent.atomic.AtomicReference

data class NetworkCache(
    val network: Network?,
    val timestampMs: Long
) {
    companion object {
        /** The network the service last recorded; cleared when it goes away. */
        @JvmField
        val networkRef = AtomicReference<NetworkCache?>(null)
    }
}
