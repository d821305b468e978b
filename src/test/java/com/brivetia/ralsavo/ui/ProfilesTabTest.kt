package com.brivetia.ralsavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importProfileContent
import java.util.Base64
import kotlinx.coroutines.flow.update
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
 * The profiles tab from the app's start: the list, select by tap, delete, update a subscription served on loopback, the
 * editor. A row's icon buttons are pressed through their click action: a touch at their centre does not reach them
 * under Robolectric here (the row's own tap does; cause not found yet).
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesTabTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun serve(vararg links: String) =
        server.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString(links.joinToString("\n").toByteArray())))

    /** A subscription "Sub <tag>" (nodes A, B) served from loopback and a custom profile "Mine <tag>" (node hk); then the profiles tab. */
    private fun openProfiles(tag: String): Pair<ConfigRepository, ProfileUi> {
        val repository = ConfigRepository.getInstance(app.activity)
        val sub = runBlocking {
            repository.initJob?.join()
            repository._profiles.value = emptyList()
            serve("trojan://pw@a.example:443#A", "trojan://pw@b.example:443#B")
            importProfileContent(repository, server.url("/sub").toString(), "Sub $tag", ProfileType.Subscription).getOrThrow()
        }
        repository.writeConfigFileOrThrow("mine-$tag", RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080))))
        repository._profiles.update { it + ProfileUi("mine-$tag", "Mine $tag", ProfileType.Custom, null, 1L, true) }
        repository.persistProfiles()
        app.onNodeWithText(app.activity.getString(R.string.tab_profiles)).performClick()
        app.waitForIdle()
        return repository to sub
    }

    @Test
    fun theListShowsBothProfilesAndATapSelectsOne() {
        val (repository, _) = openProfiles("select")
        app.onNodeWithText("Sub select", useUnmergedTree = true).assertExists()
        app.onNodeWithText("Mine select", useUnmergedTree = true).performClick()
        app.waitUntil(10_000) { repository.activeProfileId.value == "mine-select" }
    }

    @Test
    fun theDeleteButtonDeletesTheProfile() {
        val (repository, _) = openProfiles("delete")
        app.onNode(hasContentDescription(app.activity.getString(R.string.common_delete)) and hasAnyAncestor(hasText("Mine delete", substring = true))).performSemanticsAction(SemanticsActions.OnClick)
        app.waitUntil(10_000) { repository.profiles.value.none { it.name == "Mine delete" } }
        app.waitUntil(10_000) { app.onAllNodesWithText("Mine delete").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theRefreshButtonUpdatesTheSubscription() {
        val (repository, sub) = openProfiles("refresh")
        serve("trojan://pw@b.example:443#B", "trojan://pw@c.example:443#C")
        app.onNode(hasContentDescription(app.activity.getString(R.string.common_refresh)) and hasAnyAncestor(hasText("Sub refresh", substring = true))).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { repository.nodesOfProfile(sub.id).map { it.name } == listOf("B", "C") }
        assertEquals(2, server.requestCount)
    }

    /**
     * The editor opens on the custom profile's content. Its save is not pressed here: the save's coroutine resumes after
     * its IO step on the IO thread under the compose test rule's effect dispatcher, and the editor's popBackStack then
     * fails Lifecycle's main-thread check (the app's own dispatcher resumes on the main thread).
     */
    @Test
    fun theEditButtonOpensTheEditorOnTheProfilesContent() {
        openProfiles("edit")
        app.onNode(hasContentDescription(app.activity.getString(R.string.common_edit)) and hasAnyAncestor(hasText("Mine edit", substring = true)))
            .performSemanticsAction(SemanticsActions.OnClick)
        app.onNode(hasSetTextAction() and hasText("\"tag\":\"hk\"", substring = true)).assertExists()
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_save)).assertExists()
    }

    /** Waits for work the taps started off the main thread (the update's download, the deletion). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            app.waitForIdle()
            Thread.sleep(50)
        }
    }
}
