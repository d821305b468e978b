package com.brivetia.ralsavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importProfileContent
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard's profile chip and its "Update subscription" row, on two subscriptions served on loopback: a picked
 * profile becomes the active one and its node shows on the node chip; the update fetches every subscription again.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardProfilesTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun serve(vararg links: String) =
        server.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString(links.joinToString("\n").toByteArray())))

    /** Subscriptions "First" (node A, the active profile) and "Second" (node B); the dashboard shows the first. */
    private fun twoSubscriptions(): ConfigRepository {
        val repository = ConfigRepository.getInstance(app.activity)
        runBlocking {
            repository.initJob?.join()
            serve("trojan://pw@a.example:443#A")
            importProfileContent(repository, server.url("/first").toString(), "First", ProfileType.Subscription).getOrThrow()
            serve("trojan://pw@b.example:443#B")
            importProfileContent(repository, server.url("/second").toString(), "Second", ProfileType.Subscription).getOrThrow()
        }
        waitFor { app.onAllNodesWithText("First").fetchSemanticsNodes().isNotEmpty() }
        return repository
    }

    @Test
    fun aPickedProfileBecomesActiveWithItsNodes() {
        val repository = twoSubscriptions()
        app.onNodeWithText("First").performClick()
        app.onNode(hasText("Second") and hasAnyAncestor(isDialog())).performClick()
        waitFor { repository.activeProfileId.value == repository.profiles.value.single { it.name == "Second" }.id }
        waitFor { app.onAllNodesWithText("B").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun updateSubscriptionFetchesEverySubscription() {
        val repository = twoSubscriptions()
        serve("trojan://pw@c.example:443#C")
        serve("trojan://pw@c.example:443#C")
        // the row's icon button lies below Robolectric's small screen: pressed through its click action
        app.onNodeWithContentDescription(app.activity.getString(R.string.dashboard_update_subscription)).performSemanticsAction(SemanticsActions.OnClick)
        app.onNodeWithText(app.activity.getString(R.string.common_update)).performClick()
        waitFor { repository.profiles.value.all { repository.nodesOfProfile(it.id).map { n -> n.name } == listOf("C") } }
        assertEquals(4, server.requestCount)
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
