/*
 * Watches VPN networks for one registration of a foreign-VPN monitor and turns ownership changes
 * and losses into tasks on the data-plane queue. Every callback first checks under monitor.lock
 * that its generation is still the monitor's current one, so callbacks from an older registration
 * do nothing. onAvailable stamps each new network as a candidate with the monitor's default
 * generation, onCapabilitiesChanged classifies VPN networks against the host session and tracks
 * the owned one, and onLost clears that bookkeeping. Posting to the data plane happens outside the
 * lock, after a second check that the session is still the service's active one.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import com.brivetia.ralsavo.ipc.DataPlaneController
import com.brivetia.ralsavo.service.RalsaVoService

/**
 * generation ties this callback to one monitor registration and is compared with
 * currentGeneration; defaultGeneration is a separate value that tags the session an observation
 * belongs to.
 */
class ForeignVpnNetworkCallback(
    val monitor: ForeignVpnMonitor,
    val generation: Long
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        synchronized(monitor.lock) {
            if (monitor.currentCallback == null || monitor.currentGeneration != generation) return
            // The stamp records the session generation in force when the network appeared, so a
            // later capability change can be rejected if the session has moved on.
            monitor.candidateGenerations[network] = monitor.defaultGeneration
            val session = monitor.host
            // Marks whether a tunnel of our own was being brought up when the network appeared.
            monitor.candidateCapabilities[network] =
                session != null &&
                    (session.service.isConnectingTun.get() || RalsaVoRuntimeState.connecting)
        }
        Log.d("ForeignVpnMonitor", "VPN network candidate observed: $network generation=$generation")
    }

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        // Non-VPN capability updates are dropped before the lock is taken.
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return
        val observation = synchronized(monitor.lock) {
            val registered = monitor.currentCallback != null &&
                monitor.currentGeneration == generation
            if (!registered) {
                null
            } else {
                // A network never seen by onAvailable falls back to the current default generation
                // and so passes the check below.
                val sourceGeneration = monitor.candidateGenerations[network]
                    ?: monitor.defaultGeneration
                // A network stamped under an earlier session is ignored; for example, a stamp of 3
                // while defaultGeneration is now 4 yields no observation.
                if (sourceGeneration != monitor.defaultGeneration) {
                    null
                } else {
                    monitor.host?.let { session ->
                        val ownership = monitor.classify(
                            network,
                            capabilities,
                            session
                        )
                        // Only a change of ownership produces work: IGNORE, or a repeat of the
                        // ownership already stored for this network, returns null.
                        if (ownership == NetworkOwnership.IGNORE ||
                            monitor.ownerships[network] == ownership
                        ) {
                            null
                        } else {
                            monitor.ownerships[network] = ownership
                            if (ownership == NetworkOwnership.OWNED) {
                                monitor.ownedNetwork = network
                                monitor.candidateGenerations[network] =
                                    monitor.defaultGeneration
                            } else if (ownership == NetworkOwnership.LOST &&
                                network == monitor.ownedNetwork
                            ) {
                                // ownedNetwork is cleared only when the tracked owned network
                                // turns LOST; another network turning LOST leaves it alone.
                                monitor.ownedNetwork = null
                            }
                            NetworkOwnershipObservation(
                                session,
                                network,
                                ownership,
                                sourceGeneration
                            )
                        }
                    }
                }
            }
        } ?: return
        val observedNetwork = observation.network
        val ownership = observation.ownership
        val sessionId = observation.sessionId
        val service = observation.callbacks.service
        // Rechecked outside monitor.lock against the service's active session and its own monitor,
        // because the session may have changed after the observation was built.
        if (sessionId == service.activeVpnSessionId) {
            val activeMonitor = service.foreignVpnMonitor
            val current = synchronized(activeMonitor.lock) {
                activeMonitor.currentCallback != null &&
                    activeMonitor.defaultGeneration == sessionId
            }
            if (current) {
                Log.i(
                    RalsaVoService.TAG,
                    "VPN ownership=$ownership session=$sessionId networkHandle=${observedNetwork.networkHandle}"
                )
                DataPlaneController.post(
                    VpnOwnershipTask(sessionId, ownership, observedNetwork, observation.callbacks.service, 2)
                )
                return
            }
        }
        Log.d(
            RalsaVoService.TAG,
            "Ignoring stale VPN observation session=$sessionId active=${service.activeVpnSessionId} network=$observedNetwork"
        )
    }

    override fun onLost(network: Network) {
        val observation = synchronized(monitor.lock) {
            val registered = monitor.currentCallback != null &&
                monitor.currentGeneration == generation
            if (!registered) {
                null
            } else {
                // Removing the stamp here means a network that comes back must pass through
                // onAvailable again to be stamped anew.
                val sourceGeneration = monitor.candidateGenerations.remove(network)
                    ?: monitor.defaultGeneration
                monitor.candidateCapabilities.remove(network)
                monitor.host?.let { session ->
                    val owned = network == monitor.ownedNetwork
                    // Ownership bookkeeping is cleared for every lost network, but only the loss
                    // of the owned one can lead to a task.
                    if (owned) monitor.ownedNetwork = null
                    monitor.ownerships.remove(network)
                    VpnLossRecord(
                        session,
                        network,
                        owned,
                        sourceGeneration
                    )
                }
            }
        } ?: return
        val lostNetwork = observation.network
        val sessionId = observation.generation
        val service = observation.session.service
        if (observation.owned) {
            if (sessionId == service.activeVpnSessionId) {
                val activeMonitor = service.foreignVpnMonitor
                val current = synchronized(activeMonitor.lock) {
                    activeMonitor.currentCallback != null &&
                        activeMonitor.defaultGeneration == sessionId
                }
                if (current) {
                    Log.w(
                        RalsaVoService.TAG,
                        "Owned VPN network lost session=$sessionId networkHandle=${lostNetwork.networkHandle}"
                    )
                    DataPlaneController.post(OwnedVpnLossTask(sessionId, lostNetwork, service))
                    return
                }
            }
            // Reached when the loss belongs to a session that is no longer active or whose monitor
            // is no longer registered; it is only logged.
            Log.d(
                RalsaVoService.TAG,
                "Ignoring stale VPN loss session=$sessionId active=${service.activeVpnSessionId} network=$lostNetwork"
            )
        }
    }
}
