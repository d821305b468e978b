package com.brivetia.ralsavo.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.TestWork
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import com.google.zxing.client.android.Intents
import java.util.Base64
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What reaches MainActivity from outside once it runs: the deep link ralsavo://install-config (a subscription served on
 * loopback, imported once confirmed, its interval's auto-update scheduled), the SCAN and SWITCH_NODE actions; and the QR scanner's result on the profiles tab.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActionsTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * Android hands an intent to the running (singleTask) activity. The activity's own intent is put back afterwards:
     * ActivityScenario follows the activity by the intent it started it with (its close waits for it otherwise).
     */
    private fun deliver(intent: Intent) {
        app.runOnUiThread {
            val started = app.activity.intent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, intent)
            app.activity.intent = started
        }
        app.waitForIdle()
    }

    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("ralsavo://install-config?$query"))

    @Test
    fun theInstallLinkImportsTheSubscriptionOnceConfirmed() {
        val workManager = TestWork.install(app.activity)
        server.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString("trojan://pw@a.example:443#A\ntrojan://pw@b.example:443#B".toByteArray())))
        val url = server.url("/sub").toString()
        deliver(link("url=" + Uri.encode(url) + "&name=Linked&interval=60"))
        app.onNodeWithText(app.activity.getString(R.string.profiles_deep_link_import_message, "Linked", url)).assertExists()
        app.onNodeWithText(app.activity.getString(R.string.common_import)).performClick()
        val repository = ConfigRepository.getInstance(app.activity)
        waitFor { repository.profiles.value.any { it.name == "Linked" } }
        val profile = repository.profiles.value.single { it.name == "Linked" }
        assertEquals(60, profile.autoUpdateInterval)
        waitFor { repository.nodesOfProfile(profile.id).map { it.name } == listOf("A", "B") }
        // the link's interval schedules the profile's auto-update
        val work = { workManager.getWorkInfosForUniqueWork("subscription_auto_update_${profile.id}").get() }
        waitFor { work().isNotEmpty() }
        assertEquals(TimeUnit.MINUTES.toMillis(60), work().single().periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun aLinkWithoutUrlAsksNothing() {
        deliver(link("name=Empty"))
        app.onAllNodesWithText(app.activity.getString(R.string.profiles_deep_link_import_title)).fetchSemanticsNodes().let { assertEquals(0, it.size) }
    }

    @Test
    fun theScanActionOpensTheScannerAndSwitchNodeOpensTheNodesTab() {
        deliver(Intent("com.brivetia.ralsavo.action.SCAN"))
        assertEquals(QrScannerActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component?.className)
        deliver(Intent("com.brivetia.ralsavo.action.SWITCH_NODE"))
        app.waitUntil(10_000) { app.onAllNodesWithContentDescription(app.activity.getString(R.string.nodes_filter)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aScannedNodeLinkBecomesAProfile() {
        shadowOf(app.activity.application as Application).grantPermissions(Manifest.permission.CAMERA)
        app.onNodeWithText(app.activity.getString(R.string.tab_profiles)).performClick()
        app.onNodeWithContentDescription("Add Profile").performClick()
        app.onNodeWithText(app.activity.getString(R.string.profiles_scan_qrcode)).performClick()
        app.waitForIdle()
        val scan = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(QrScannerActivity::class.java.name, scan.intent.component?.className)
        app.runOnUiThread {
            shadowOf(app.activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "trojan://pw@q.example:443#Q"))
        }
        val repository = ConfigRepository.getInstance(app.activity)
        val name = app.activity.getString(R.string.profiles_qrcode_import)
        waitFor { repository.profiles.value.any { it.name == name } }
        assertEquals(listOf("Q"), repository.nodesOfProfile(repository.profiles.value.single { it.name == name }.id).map { it.name })
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            app.waitForIdle()
            Thread.sleep(50)
        }
    }
}
