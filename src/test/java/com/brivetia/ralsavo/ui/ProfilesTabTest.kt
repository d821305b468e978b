package com.brivetia.ralsavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.platform.InspectableValue
import com.brivetia.ralsavo.observe.openSettingsRow
import app.config.AppContainer
import unnamed.GlassSurfaceLambda
import org.robolectric.shadows.ShadowToast
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.AppThemeStyle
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profiles tab from the app's start: the list, select by tap, delete, update a subscription served on loopback, the
 * editor's save, the subscription form. A row's icon buttons are pressed through their click action: a touch at their centre does not reach them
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

    /** The dashboard's Update subscription drops the selected node A (the served nodes are now B and C): the node chip names B. */
    @Test
    fun theDashboardNamesANodeAfterAnUpdate() {
        val (repository, sub) = openProfiles("dash")
        serve("trojan://pw@b.example:443#B", "trojan://pw@c.example:443#C")
        app.onNodeWithText(app.activity.getString(R.string.tab_dashboard)).performClick()
        waitFor { app.onAllNodesWithText("A").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithContentDescription(app.activity.getString(R.string.dashboard_update_subscription)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.common_update)).performClick()
        waitFor { repository.nodesOfProfile(sub.id).map { it.name } == listOf("B", "C") }
        waitFor { app.onAllNodesWithText("B").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText(app.activity.getString(R.string.dashboard_no_node_selected)).assertCountEquals(0)
    }

    /**
     * With Liquid glass picked in Settings > Theme style, the editor opens on the custom profile's content in a glass
     * surface (its shadow drawn behind the field); its save writes the edited config and goes back to the list.
     */
    @Test
    fun theEditorSavesTheEditedContentAndGoesBack() {
        app.openSettingsRow(R.string.settings_theme_style)
        app.onNodeWithText(app.activity.getString(R.string.model_theme_style_liquid_glass)).performClick()
        app.waitUntil(10_000) { AppContainer.getInstance(app.activity).settingsFlow.value.appThemeStyle == AppThemeStyle.LIQUID_GLASS }
        val (repository, _) = openProfiles("edit")
        app.onNode(hasContentDescription(app.activity.getString(R.string.common_edit)) and hasAnyAncestor(hasText("Mine edit", substring = true)))
            .performSemanticsAction(SemanticsActions.OnClick)
        val editor = app.onNode(hasSetTextAction() and hasText("\"tag\":\"hk\"", substring = true))
        val drawn = editor.fetchSemanticsNode().layoutInfo.getModifierInfo().flatMap { (it.modifier as? InspectableValue)?.inspectableElements.orEmpty() }
        assertTrue(drawn.any { it.value is GlassSurfaceLambda })
        editor.performTextReplacement("""{"outbounds":[{"type":"socks","tag":"jp","server":"127.0.0.1","server_port":1081}]}""")
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_save)).performClick()
        waitFor { repository.loadConfig("mine-edit")?.outbounds?.map { it.tag } == listOf("jp") }
        app.waitUntil(10_000) { app.onAllNodesWithContentDescription(app.activity.getString(R.string.common_save)).fetchSemanticsNodes().isEmpty() }
        app.onNodeWithText("Mine edit", useUnmergedTree = true).assertExists()
    }

    /** Edit on a subscription opens its form: a blank name is refused with a toast; a name and an interval are saved. */
    @Test
    fun theSubscriptionFormSavesNameAndInterval() {
        val (repository, sub) = openProfiles("form")
        app.onNode(hasContentDescription(app.activity.getString(R.string.common_edit)) and hasAnyAncestor(hasText("Sub form", substring = true)))
            .performSemanticsAction(SemanticsActions.OnClick)
        val nameField = hasSetTextAction() and hasText(app.activity.getString(R.string.profiles_name_label))
        app.onNode(nameField).performTextReplacement(" ")
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()
        assertEquals(app.activity.getString(R.string.profiles_name_invalid), ShadowToast.getTextOfLatestToast())
        app.onNode(nameField).performTextReplacement("Renamed")
        app.onNodeWithText(app.activity.getString(R.string.profiles_auto_update)).assertExists()
        app.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[0].performClick()
        app.onNode(hasSetTextAction() and hasText(app.activity.getString(R.string.profiles_auto_update_interval))).performTextInput("60")
        // With the interval's field the form's buttons lie below Robolectric's small screen: pressed through their click action.
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performSemanticsAction(SemanticsActions.OnClick)
        app.waitUntil(10_000) { app.onAllNodesWithText(app.activity.getString(R.string.common_save)).fetchSemanticsNodes().isEmpty() }
        assertEquals("Renamed" to 60, repository.profiles.value.single { it.id == sub.id }.let { it.name to it.autoUpdateInterval })
        app.waitUntil(10_000) { app.onAllNodesWithText("Renamed", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A long press on the first row and a drag past the second moves that profile down: the saved order changes. */
    @Test
    fun aDraggedProfileMovesDown() {
        val (repository, sub) = openProfiles("drag")
        app.onNode(hasText("Sub drag", substring = true) and hasClickAction()).performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            repeat(10) { moveBy(Offset(0f, height * 0.15f)) }
            up()
        }
        app.waitUntil(10_000) { repository.profiles.value.map { it.id } == listOf("mine-drag", sub.id) }
    }

    /** The row's switch disables the profile that is not selected: its name stays drawn in a visible colour. */
    @Test
    fun aDisabledProfileKeepsAVisibleName() {
        val (repository, _) = openProfiles("off")
        app.onNode(isToggleable() and hasAnyAncestor(hasText("Mine off", substring = true))).performSemanticsAction(SemanticsActions.OnClick)
        app.waitUntil(10_000) { repository.profiles.value.single { it.id == "mine-off" }.enabled.not() }
        app.waitForIdle()
        val layouts = mutableListOf<TextLayoutResult>()
        app.onNodeWithText("Mine off", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertTrue(layouts.single().layoutInput.style.color.alpha > 0f)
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
