package unnamed

/** What the service's helpers ask of the VPN service they run in. */
interface ServiceCallbacks {
    fun resetUnderlyingNetworks()

    fun updateRealTimeNodeName(nodeName: String?)

    fun unregisterScreenReceiver()
}
