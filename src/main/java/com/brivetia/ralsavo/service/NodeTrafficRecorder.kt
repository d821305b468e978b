package com.brivetia.ralsavo.service

import android.content.Context
import com.brivetia.ralsavo.repository.ConfigRepository
import repository.TrafficRepository

/**
 * The traffic a service's core carries, recorded under the node in use (the active profile's selected node): each
 * status report gives the core's totals since it started, and what they grew by since the last report is recorded.
 */
class NodeTrafficRecorder(private val context: Context) {
    @Volatile
    private var uplinkTotal = 0L

    @Volatile
    private var downlinkTotal = 0L

    /** A new core: its totals count from 0. */
    fun reset() {
        uplinkTotal = 0L
        downlinkTotal = 0L
    }

    fun onStatus(uplink: Long, downlink: Long) {
        // a lower total is a reloaded core, counting from 0 again
        val up = if (uplink < uplinkTotal) uplink else uplink - uplinkTotal
        val down = if (downlink < downlinkTotal) downlink else downlink - downlinkTotal
        uplinkTotal = uplink
        downlinkTotal = downlink
        val repository = ConfigRepository.getInstance(context)
        val nodeId = repository.activeNodeId.value ?: return
        TrafficRepository.getInstance(context).recordTraffic(nodeId, up, down, repository._nodes.value.firstOrNull { it.id == nodeId }?.name)
    }
}
