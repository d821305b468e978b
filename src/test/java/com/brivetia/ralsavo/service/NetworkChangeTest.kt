package com.brivetia.ralsavo.service

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkMonitorCallback
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Network change while the VPN runs: the service registers its default-network callback when the core starts, and
 * the network the system reports is handed to the TUN as its underlying network; a VPN network (another app's) is not.
 * A new network resets the core's connections; losing the network under the TUN moves it to the active one, at once or,
 * when none is active at the loss, 2 s later.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val cm = app.getSystemService(ConnectivityManager::class.java)
    private lateinit var vpn: ServiceController<RalsaVoService>
    private val mixed = ServerSocket(0).use { it.localPort }

    @Before
    fun startVpn() {
        MMKV.initialize(app)
        RalsaVoService.isRunning = false
        val config = File(app.filesDir, "network-change.json").apply { writeText(
            """{"inbounds":[{"type":"mixed","tag":"mixed-in","listen":"127.0.0.1","listen_port":$mixed}],"outbounds":[{"type":"direct","tag":"direct"}]}""") }
        val start = Intent(RalsaVoService.ACTION_START).putExtra(RalsaVoService.EXTRA_CONFIG_PATH, config.path)
        vpn = Robolectric.buildService(RalsaVoService::class.java, start).create().startCommand(0, 1)
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal && callback() != null }
    }

    @After
    fun stop() {
        vpn.destroy()
    }

    @Test
    fun newDefaultNetworkIsHandedToTheTun() {
        val wifi = network(1, NetworkCapabilities.TRANSPORT_WIFI)
        callback()!!.onAvailable(wifi)
        assertEquals(wifi, lastKnown())
    }

    @Test
    fun foreignVpnNetworkIsNotHandedOver() {
        val wifi = network(1, NetworkCapabilities.TRANSPORT_WIFI)
        callback()!!.onAvailable(wifi)
        callback()!!.onAvailable(network(2, NetworkCapabilities.TRANSPORT_VPN))
        assertEquals(wifi, lastKnown())
    }

    @Test
    fun aNewDefaultNetworkResetsTheCoresConnections() {
        val wifi = network(1, NetworkCapabilities.TRANSPORT_WIFI)
        callback()!!.onAvailable(wifi)
        ServerSocket(0).use { target ->
            val client = Socket("127.0.0.1", mixed).apply { soTimeout = 500 }
            client.getOutputStream().write("CONNECT 127.0.0.1:${target.localPort} HTTP/1.1\r\n\r\n".toByteArray())
            client.getInputStream().read(ByteArray(256))
            target.accept()
            // the same network again (its capabilities changed): the connection stays
            callback()!!.onCapabilitiesChanged(wifi, cm.getNetworkCapabilities(wifi)!!)
            assertThrows(SocketTimeoutException::class.java) { client.getInputStream().read() }
            callback()!!.onAvailable(network(2, NetworkCapabilities.TRANSPORT_CELLULAR))
            // closed by the core (a reset, not a timeout)
            assertEquals(-1, try { client.getInputStream().read() } catch (e: SocketException) { -1 })
            client.close()
        }
    }

    @Test
    fun lostNetworkIsReplacedByTheActiveOne() {
        val wifi = network(1, NetworkCapabilities.TRANSPORT_WIFI)
        callback()!!.onAvailable(wifi)
        // a network the TUN does not use is lost: nothing changes
        callback()!!.onLost(network(7, NetworkCapabilities.TRANSPORT_WIFI))
        assertEquals(wifi, lastKnown())
        callback()!!.onLost(wifi)
        val mobile = cm.activeNetwork
        assertNotEquals(wifi, mobile)
        assertEquals(mobile, lastKnown())
        // no other network at the moment of the loss: the one active 2 s later takes its place
        shadowOf(cm).setDefaultNetworkActive(false)
        callback()!!.onLost(mobile!!)
        assertEquals(mobile, lastKnown())
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(cm).setDefaultNetworkActive(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(wifi, lastKnown())
    }

    private fun callback() = shadowOf(cm).networkCallbacks.filterIsInstance<NetworkMonitorCallback>().firstOrNull()

    private fun lastKnown() = vpn.get().platformInterfaceImpl.connectivityHolder.connectivityManager.lastKnownNetwork

    private fun network(id: Int, transport: Int): Network {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (transport != NetworkCapabilities.TRANSPORT_VPN) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        return ShadowNetwork.newInstance(id).also { shadowOf(cm).setNetworkCapabilities(it, caps) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
