/*
 * Holds one network with its identity, state flags and transport priority.
 */
package unnamed

import android.net.Network

data class PhysicalNetworkCandidate(
    val network: Network,
    val identity: Long,
    val isActive: Boolean,
    val isValidated: Boolean,
    val transportPriority: Int,
    val isCurrent: Boolean,
)
