package unnamed

import android.util.Log
import app.config.AppLogger
import io.raybox.raybox.CommandClient
import io.raybox.raybox.CommandClientHandler
import io.raybox.raybox.CommandClientOptions
import io.raybox.raybox.CommandServer
import io.raybox.raybox.ConnectionEvents
import io.raybox.raybox.LogIterator
import io.raybox.raybox.OutboundGroupItemIterator
import io.raybox.raybox.OutboundGroupIterator
import io.raybox.raybox.Raybox
import io.raybox.raybox.StatusMessage
import io.raybox.raybox.StringIterator
import java.util.concurrent.ConcurrentHashMap

/**
 * The command clients of the running core: a status client (every second) whose reports give the
 * live speed, the traffic totals, memory and connection count, and a groups client that keeps the
 * selection of every selector/urltest group, and a logs client whose lines go to the app's log (the
 * logs screen). [onStatus] is called on each status report.
 */
class CommandManager(private val onStatus: (StatusMessage) -> Unit) {
    /** Group tag -> the member it currently uses. */
    val groupSelections = ConcurrentHashMap<String, String>()

    @Volatile
    var lastStatus: StatusMessage? = null

    @Volatile
    var isClosed = true

    /** The command server the clients talk to, while they are connected. */
    @Volatile
    var commandServer: CommandServer? = null

    private var statusClient: CommandClient? = null
    private var groupsClient: CommandClient? = null
    private var logsClient: CommandClient? = null

    fun start(server: CommandServer?) {
        close()
        commandServer = server
        statusClient = connect(1, STATUS_INTERVAL_NANOS)
        groupsClient = connect(2, GROUPS_INTERVAL_NANOS)
        logsClient = connect(0, STATUS_INTERVAL_NANOS)
        isClosed = false
    }

    private fun connect(command: Int, intervalNanos: Long): CommandClient {
        val options = CommandClientOptions().apply {
            addCommand(command)
            statusInterval = intervalNanos
        }
        val client = Raybox.newCommandClient(handler, options)
        client.connect()
        return client
    }

    fun selectOutbound(group: String, outbound: String) {
        (groupsClient ?: throw IllegalStateException("command client not connected")).selectOutbound(group, outbound)
        groupSelections[group] = outbound
    }

    fun closeConnections() {
        statusClient?.closeConnections()
    }

    fun close() {
        isClosed = true
        for (client in listOfNotNull(statusClient, groupsClient, logsClient)) {
            runCatching { client.disconnect() }.onFailure { Log.w(TAG, "disconnect failed: ${it.message}") }
        }
        statusClient = null
        groupsClient = null
        logsClient = null
        commandServer = null
    }

    private val handler = object : CommandClientHandler {
        override fun connected() = Unit

        override fun disconnected(message: String?) {
            Log.i(TAG, "command client disconnected: $message")
        }

        override fun clearLogs() = Unit

        override fun setDefaultLogLevel(level: Int) = Unit

        /** The core's lines ("LEVEL text") go to the app's log, which the logs screen shows. */
        override fun writeLogs(logs: LogIterator?) {
            while (logs != null && logs.hasNext()) AppLogger.getInstance().log(logs.next().message, false)
        }

        override fun writeStatus(message: StatusMessage?) {
            message ?: return
            lastStatus = message
            onStatus(message)
        }

        override fun writeGroups(groups: OutboundGroupIterator?) {
            groups ?: return
            while (groups.hasNext()) {
                val group = groups.next()
                groupSelections[group.tag] = group.selected
            }
        }

        override fun writeOutbounds(outbounds: OutboundGroupItemIterator?) = Unit

        override fun initializeClashMode(modes: StringIterator?, currentMode: String?) = Unit

        override fun updateClashMode(newMode: String?) = Unit

        override fun writeConnectionEvents(events: ConnectionEvents?) = Unit
    }

    private companion object {
        const val TAG = "CommandManager"
        const val STATUS_INTERVAL_NANOS = 1_000_000_000L
        const val GROUPS_INTERVAL_NANOS = 500_000_000L
    }
}
