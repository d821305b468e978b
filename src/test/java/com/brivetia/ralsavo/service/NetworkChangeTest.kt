package com.brivetia.ralsavo.service

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkMonitorCallback
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Network change while the VPN runs: the service registers its default-network callback when the core starts, and
 * the network the system reports is handed to the TUN as its underlying network; a VPN network (another app's) is not.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val cm = app.getSystemService(ConnectivityManager::class.java)
    private lateinit var vpn: ServiceController<RalsaVoService>

    @Before
    fun startVpn() {
        MMKV.initialize(app)
        RalsaVoService.isRunning = false
        val config = File(app.filesDir, "network-change.json").apply { writeText("""{"outbounds":[{"type":"direct","tag":"direct"}]}""") }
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
