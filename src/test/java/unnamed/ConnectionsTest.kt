/*
 * Starts a core command server with a mixed inbound and a clash API on free local ports, opens two
 * proxied connections, and checks that ConnectionCloser lists them and closes one. Before
 * ConnectionCloser is created, the running config is written to filesDir as running_config.json
 * and the VPN runtime state is stored as active. A collector keeps the snapshots flow running
 * while await polls for the expected connection counts. The sockets and the core are closed at the
 * end.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.tencent.mmkv.MMKV
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OverrideOptions
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.SystemProxyStatus
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connections the running core's clash API lists, and closing one of them. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsTest {
    @Test
    fun listAndCloseOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        val controller = freePort()
        val mixed = freePort()
        val config = """{"inbounds":[{"type":"mixed","tag":"mixed-in","listen":"127.0.0.1","listen_port":$mixed}],
            "outbounds":[{"type":"direct","tag":"direct"}],
            "experimental":{"clash_api":{"external_controller":"127.0.0.1:$controller","secret":"s3"}}}"""
        // Every handler callback is ignored, because the test only needs the core's listeners.
        val core = Libbox.newCommandServer(object : CommandServerHandler {
            override fun serviceStop() = Unit
            override fun serviceReload() = Unit
            override fun writeDebugMessage(message: String) = Unit
            override fun getSystemProxyStatus(): SystemProxyStatus? = null
            override fun setSystemProxyEnabled(enabled: Boolean) = Unit
        }, object : PlatformInterface {})
        core.start()
        core.startOrReloadService(config, OverrideOptions())
        File(app.filesDir, "running_config.json").writeText(config)
        // The runtime state is stored as active, matching the core just started.
        VpnStateStore.persistRuntimeStateSnapshotBestEffort(VpnStateStore.RuntimeStateSnapshot(active = true))

        // The target never calls accept; the OS still completes the connections into its backlog.
        val target = ServerSocket(0)
        // Two CONNECT tunnels give the two connections the core must list.
        val clients = List(2) { open(mixed, target.localPort) }
        val vm = ConnectionCloser(app)
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { vm.snapshots.collect {} }
        val listed = await { vm.snapshots.value?.response?.connections?.takeIf { it.size == 2 } }

        // The first listed connection is closed, so the one left must be the second.
        vm.closeConnection(listed[0])
        val left = await { vm.snapshots.value?.response?.connections?.takeIf { it.size == 1 } }
        assertEquals(listed[1].id, left[0].id)

        scope.cancel()
        clients.forEach { it.close() }
        target.close()
        core.close()
    }

    /** A connection to 127.0.0.1:[port] through the core's HTTP proxy. */
    private fun open(proxyPort: Int, port: Int): Socket {
        val socket = Socket("127.0.0.1", proxyPort)
        // CONNECT asks the mixed inbound to open a tunnel to the target port.
        socket.getOutputStream().write("CONNECT 127.0.0.1:$port HTTP/1.1\r\nHost: 127.0.0.1:$port\r\n\r\n".toByteArray())
        val reply = ByteArray(256)
        // A single read takes up to 256 bytes of the proxy's reply and drops them. The socket
        // stays open, so the connection stays listed.
        socket.getInputStream().read(reply)
        return socket
    }

    /**
     * Binds port 0 to get a free port from the OS, then releases it for the core to use.
     */
    private fun freePort(): Int = ServerSocket(0).use { it.localPort }

    /**
     * Up to 200 rounds 50 ms apart, about 10 seconds, then one last check that throws
     * AssertionError.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return value() ?: throw AssertionError("not reached")
    }
}
