/*
 * Robolectric UI tests for the profiles tab's add sheet, each against a fresh store and a
 * MockWebServer on loopback. A test enqueues what the server returns, drives the sheet (through
 * importLink for links), then polls the repository and the screen with waitFor until the import's
 * result shows. The server is per test instance and its responses are consumed in enqueue order,
 * so each test enqueues before the import that fetches it.
 */
package com.brivetia.ralsavo.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.ConfigRepository
import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profiles tab's add button: a subscription link served on loopback becomes a profile, a link that serves no nodes
 * shows the import's error, the clipboard's config becomes the active profile, picked nodes become a custom profile.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileImportTabTest {
    /**
     * Order 0 makes FreshStores the outer rule, so it is applied before the order-1 rule launches
     * the activity.
     */
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * Fills and submits the link form without waiting; callers poll for the outcome, since the
     * import finishes after the click returns.
     */
    private fun importLink(name: String, url: String) {
        app.onNodeWithText(app.activity.getString(R.string.tab_profiles)).performClick()
        // The add button is found by a literal content description, not a string resource.
        app.onNodeWithContentDescription("Add Profile").performClick()
        app.onNodeWithText(app.activity.getString(R.string.profiles_subscription_link)).performClick()
        // Both fields are editable, so each is picked by its editable flag together with its label
        // text.
        app.onNode(hasSetTextAction() and hasText(app.activity.getString(R.string.profiles_name_label))).performTextInput(name)
        app.onNode(hasSetTextAction() and hasText(app.activity.getString(R.string.profiles_url_label))).performTextInput(url)
        app.onNodeWithText(app.activity.getString(R.string.common_import)).performClick()
    }

    @Test
    fun aSubscriptionLinkBecomesAProfile() {
        // Base64 of two trojan links joined by a newline; the assertion below expects nodes A and
        // B, in that order.
        server.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString("trojan://pw@a.example:443#A\ntrojan://pw@b.example:443#B".toByteArray())))
        importLink("Served", server.url("/sub").toString())
        val repository = ConfigRepository.getInstance(app.activity)
        waitFor { repository.profiles.value.any { it.name == "Served" } }
        val profile = repository.profiles.value.single { it.name == "Served" }
        assertEquals(listOf("A", "B"), repository.nodesOfProfile(profile.id).map { it.name })
        // The dialog closed and the list shows the new profile.
        waitFor { app.onAllNodes(hasText("Served") and !hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // No Import label left means the dialog is gone.
        app.onAllNodesWithText(app.activity.getString(R.string.common_import)).assertCountEquals(0)
    }

    @Test
    fun aLinkWithoutNodesShowsTheError() {
        // A plain-text body that holds no links, so the import must fail and store nothing.
        server.enqueue(MockResponse().setBody("no nodes here"))
        importLink("Broken", server.url("/sub").toString())
        // Matched by substring, so the shown error may carry text after the resource string.
        waitFor { app.onAllNodesWithText(app.activity.getString(R.string.profiles_parse_failed), substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(ConfigRepository.getInstance(app.activity).profiles.value.none { it.name == "Broken" })
    }

    @Test
    fun theClipboardsConfigBecomesTheActiveProfile() {
        // Set before the sheet opens: a single socks outbound tagged hk, which becomes the
        // profile's only node.
        app.activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(
            ClipData.newPlainText("config", """{"outbounds":[{"type":"socks","tag":"hk","server":"127.0.0.1","server_port":1080}]}"""),
        )
        app.onNodeWithText(app.activity.getString(R.string.tab_profiles)).performClick()
        app.onNodeWithContentDescription("Add Profile").performClick()
        app.onNodeWithText(app.activity.getString(R.string.profiles_clipboard)).performClick()
        // onNode fails when more than one node matches, so this form must hold a single text
        // field.
        app.onNode(hasSetTextAction()).performTextInput("Pasted")
        app.onNodeWithText(app.activity.getString(R.string.common_import)).performClick()
        val repository = ConfigRepository.getInstance(app.activity)
        waitFor { repository.profiles.value.any { it.name == "Pasted" } }
        val profile = repository.profiles.value.single { it.name == "Pasted" }
        assertEquals(listOf("hk"), repository.nodesOfProfile(profile.id).map { it.name })
        // Waited for separately, since activation can follow the profile's appearance in the list.
        waitFor { repository.activeProfileId.value == profile.id }
    }

    /** Custom configuration: the nodes of the subscriptions to tick, a name, and the picked node becomes a profile of its own. */
    @Test
    fun aCustomProfileTakesThePickedNodes() {
        // The same two-node subscription, whose nodes the custom dialog then offers for picking.
        server.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString("trojan://pw@a.example:443#A\ntrojan://pw@b.example:443#B".toByteArray())))
        importLink("Sub", server.url("/sub").toString())
        val repository = ConfigRepository.getInstance(app.activity)
        waitFor { repository.profiles.value.any { it.name == "Sub" } }
        // importLink left the profiles tab open, so the add button is pressed directly.
        app.onNodeWithContentDescription("Add Profile").performClick()
        // the sheet's custom row carries the first commit's literal label (custom configuration)
        app.onNodeWithText("\u81ea\u5b9a\u4e49\u914d\u7f6e").performClick()
        // the rows list A, B: B's box is ticked
        app.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[1].performClick()
        app.onNodeWithText(app.activity.getString(R.string.nodes_add_to_profile)).performClick()
        app.onNode(hasSetTextAction()).performTextInput("Mine")
        app.onNodeWithText(app.activity.getString(R.string.common_confirm)).performClick()
        waitFor { repository.profiles.value.any { it.name == "Mine" } }
        assertEquals(listOf("B"), repository.nodesOfProfile(repository.profiles.value.single { it.name == "Mine" }.id).map { it.name })
        // The create-new-profile label vanishing shows the dialog closed after the profile was
        // stored.
        waitFor { app.onAllNodesWithText(app.activity.getString(R.string.nodes_add_create_new_profile)).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Polls for up to 30 s: each round runs the UI to idle, then sleeps 50 ms. The condition is
     * checked before the deadline, so it passes whenever it holds; once time runs out, check
     * throws IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            app.waitForIdle()
            Thread.sleep(50)
        }
    }
}
