package app.dns2

import io.raybox.raybox.CommandServer

/** Closes the core's connections, so the next ones go through the current config and network. */
object IdleConnectionCloser {
    @JvmStatic
    fun closeIdleConnections(server: CommandServer) {
        server.resetNetwork()
    }

    /** When the connections were last closed after a stall (0: not since the last reset). */
    @Volatile
    var lastClosedAtMs = 0L

    /** Closes the running VPN core's connections after a traffic stall: how many cores were reset (0 or 1). */
    @JvmStatic
    fun close(): Int {
        val server = app.network.VpnRuntimeState.ralsaVoService?.coreManager?.commandServer ?: return 0
        closeIdleConnections(server)
        lastClosedAtMs = System.currentTimeMillis()
        return 1
    }

    /** Forgets the last close, before the core stops. */
    @JvmStatic
    fun reset() {
        lastClosedAtMs = 0L
    }
}
