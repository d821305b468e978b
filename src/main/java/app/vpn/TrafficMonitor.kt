package app.vpn

/** The VPN service's traffic stall bookkeeping: the stalls counted in a row and when the current one began. */
class TrafficMonitor {
    @Volatile
    var stallCount = 0

    @Volatile
    var stallSince = 0L
}
