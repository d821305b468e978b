package app.network

import android.util.Log
import app.config.AppLogger
import io.nekohasekai.libbox.CommandClient
import io.nekohasekai.libbox.CommandClientHandler
import io.nekohasekai.libbox.CommandClientOptions
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.LogIterator
import io.nekohasekai.libbox.StatusMessage

/**
 * The proxy-only core's command client (libbox): [primary], the logs and status client, attached to the running core's
 * command server; the core's lines ("LEVEL text") go to the app's log, which the logs screen shows, and each status
 * report to [onStatus].
 */
class CommandManager(private val onStatus: (StatusMessage) -> Unit) {
    @Volatile
    var primary: CommandClient? = null

    /** Attaches the logs and status client to the command server that runs. */
    fun start() {
        close()
        val options = CommandClientOptions().apply { addCommand(0); addCommand(1) }
        primary = Libbox.newCommandClient(handler, options).also { it.connect() }
    }

    fun close() {
        primary?.let { client -> runCatching { client.disconnect() } }
        primary = null
    }

    private val handler = object : CommandClientHandler {
        override fun connected() = Unit

        override fun disconnected(message: String?) {
            Log.i("CommandManager", "command client disconnected: $message")
        }

        override fun clearLogs() = Unit

        override fun setDefaultLogLevel(level: Int) = Unit

        override fun writeLogs(logs: LogIterator?) {
            while (logs != null && logs.hasNext()) AppLogger.getInstance().log(logs.next().message, false)
        }

        override fun writeStatus(message: StatusMessage?) {
            message?.let(onStatus)
        }
    }
}
