package app.dns2

import io.raybox.raybox.CommandServer

/** Closes the core's connections, so the next ones go through the current config and network. */
object IdleConnectionCloser {
    @JvmStatic
    fun closeIdleConnections(server: CommandServer) {
        server.resetNetwork()
    }
}
