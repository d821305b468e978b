/*
 * Starts RalsaVoService with a minimal config of one mixed inbound on a free port and one direct
 * outbound, then waits until it runs and has registered its ForeignVpnNetworkCallback. The tests
 * feed that callback networks built with Robolectric shadows and registered with the shadow
 * ConnectivityManager, so cm.getNetworkCapabilities returns their capabilities. The owner UID on
 * those capabilities decides the case: this process's UID marks the VPN as the app's own, while
 * none set marks another app's. The callback updates RalsaVoRemote.readiness asynchronously, which
 * is why every check waits with waitFor.
 */
package com.brivetia.ralsavo.service

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.ipc.DataPlaneStatus
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnOwnerStatus
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ForeignVpnNetworkCallback

/**
 * The VPN service's START registers its watch on VPN networks: our own VPN network is recorded as owned,
 * another app's VPN is reported as foreign, and losing our own marks the tunnel lost (the data-plane readiness).
 */
@RunWith(RobolectricTestRunner::class)
class ForeignVpnTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val cm = app.getSystemService(ConnectivityManager::class.java)
    private lateinit var vpn: ServiceController<RalsaVoService>
    /**
     * Kept so a test can stop the service and start it again with the same intent.
     */
    private lateinit var start: Intent

    @Before
    fun startVpn() {
        MMKV.initialize(app)
        // The static flag outlives a test and is cleared before this START.
        RalsaVoService.isRunning = false
        val port = ServerSocket(0).use { it.localPort }
        val config = File(app.filesDir, "foreign-vpn.json").apply { writeText(
            """{"inbounds":[{"type":"mixed","tag":"mixed-in","listen":"127.0.0.1","listen_port":$port}],"outbounds":[{"type":"direct","tag":"direct"}]}""") }
        start = Intent(RalsaVoService.ACTION_START).putExtra(RalsaVoService.EXTRA_CONFIG_PATH, config.path)
        vpn = Robolectric.buildService(RalsaVoService::class.java, start).create().startCommand(0, 1)
        // The callback is registered by the START, so it is looked up only after the state reads
        // RUNNING.
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal && callback() != null }
    }

    @After
    fun stop() {
        vpn.destroy()
    }

    @Test
    fun ownVpnThenAnotherAppsVpnThenOwnLost() {
        // Readiness entries are tied to this id, which distinguishes this START from a later one.
        val session = vpn.get().activeVpnSessionId
        val own = vpnNetwork(41, Process.myUid())
        callback().onAvailable(own)
        // Both onAvailable and onCapabilitiesChanged are delivered, as the system does for a new
        // network.
        callback().onCapabilitiesChanged(own, cm.getNetworkCapabilities(own)!!)
        waitFor { RalsaVoRemote.readiness.value.let { it.vpnSessionId == session && it.ownedVpnNetworkHandle == own.networkHandle } }
        assertEquals(VpnOwnerStatus.OWNED, RalsaVoRemote.readiness.value.systemVpnOwnerStatus)

        // No owner UID is set on these capabilities, so the network counts as another app's VPN.
        val foreign = vpnNetwork(42, null)
        callback().onAvailable(foreign)
        callback().onCapabilitiesChanged(foreign, cm.getNetworkCapabilities(foreign)!!)
        waitFor { RalsaVoRemote.readiness.value.foreignVpnDetected }
        assertEquals(VpnOwnerStatus.FOREIGN, RalsaVoRemote.readiness.value.systemVpnOwnerStatus)
        // The observed handle is the foreign network's, not the owned one recorded earlier.
        assertEquals(foreign.networkHandle, RalsaVoRemote.readiness.value.observedVpnNetworkHandle)

        // After the owned network is lost, readiness reports FAILED_UNPROTECTED.
        callback().onLost(own)
        waitFor { RalsaVoRemote.readiness.value.ownedVpnNetworkLost }
        assertEquals(DataPlaneStatus.FAILED_UNPROTECTED, RalsaVoRemote.readiness.value.status)
    }

    @Test
    fun aWifiChangeOrTheLossOfAVpnNotOursChangesNothing() {
        val wifi = ShadowNetwork.newInstance(43)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // A Wi-Fi network without VPN transport; the assertions below show it changed nothing.
        callback().onCapabilitiesChanged(wifi, caps)
        // Network 44 has no owner and was never reported as available, so its loss is not the
        // owned VPN's.
        callback().onLost(vpnNetwork(44, null))
        // our own VPN next: the first thing the data plane records in this session (its queue runs in order)
        val own = vpnNetwork(45, Process.myUid())
        callback().onCapabilitiesChanged(own, cm.getNetworkCapabilities(own)!!)
        waitFor { RalsaVoRemote.readiness.value.ownedVpnNetworkHandle == own.networkHandle }
        assertFalse(RalsaVoRemote.readiness.value.let { it.ownedVpnNetworkLost || it.foreignVpnDetected })
    }

    @Test
    fun aLateObservationOfTheStoppedSessionIsIgnoredAfterARestart() {
        // The first session's callback is kept so it can be fed an observation after the restart.
        val old = callback()
        vpn.withIntent(Intent(RalsaVoService.ACTION_STOP)).startCommand(0, 2)
        waitFor { RalsaVoIpcHub.state == ServiceState.STOPPED.ordinal }
        vpn.withIntent(start).startCommand(0, 3)
        // callback() !== old shows the restarted session registered a new callback in place of the
        // old one.
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal && callback() !== old }
        val foreign = vpnNetwork(46, null)
        // A foreign VPN reported through the stopped session's callback, after the new session
        // started.
        old.onCapabilitiesChanged(foreign, cm.getNetworkCapabilities(foreign)!!)
        val own = vpnNetwork(47, Process.myUid())
        callback().onCapabilitiesChanged(own, cm.getNetworkCapabilities(own)!!)
        // Waiting for network 47 to be recorded in the new session comes before checking the late
        // report left no trace.
        waitFor { RalsaVoRemote.readiness.value.ownedVpnNetworkHandle == own.networkHandle }
        assertFalse(RalsaVoRemote.readiness.value.foreignVpnDetected)
    }

    /**
     * single() throws unless exactly one ForeignVpnNetworkCallback is registered.
     */
    private fun callback() = shadowOf(cm).networkCallbacks.filterIsInstance<ForeignVpnNetworkCallback>().single()

    private fun vpnNetwork(id: Int, owner: Int?) = ShadowNetwork.newInstance(id).also { network ->
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (owner != null) caps.setOwnerUid(owner)
        shadowOf(cm).setNetworkCapabilities(network, caps)
    }

    /**
     * Same polling as the other tests: up to 30 s, idling the main looper between checks.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
