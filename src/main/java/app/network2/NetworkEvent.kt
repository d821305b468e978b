package app.network2

import android.net.Network

/** What the default-network actor (DefaultNetworkMonitor) receives: listener changes and network changes. */
sealed class NetworkEvent

/** A listener under [key]; [callback] gets the current default network (null when there is none). */
class ListenerRegisteredEvent(val key: Any, val callback: l8.c_2<Any?, Any?>) : NetworkEvent()

class NetworkAvailableEvent(val network: Network) : NetworkEvent()

class NetworkCapabilitiesChangedEvent(val network: Network) : NetworkEvent()

class NetworkLostEvent(val network: Network) : NetworkEvent()

/** Drops every listener and the tracked network. */
object ClearEvent : NetworkEvent()
