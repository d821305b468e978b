package com.brivetia.ralsavo

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.saveProfilesInternal
import com.brivetia.ralsavo.ui.FreshStores
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Navigation from the app's start: the dashboard and settings tabs, the dashboard's logs and diagnostics
 * buttons and a node's detail open by the user's own path (a tab, a button, a row's icon) and show their content.
 * The nodes and profiles tabs and the profile editor are opened by ui/NodesTabTest and ui/ProfilesTabTest.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()

    private fun text(id: Int) = app.activity.getString(id)

    private fun tap(label: Int) {
        app.onNodeWithText(text(label)).performClick()
        app.waitForIdle()
    }

    private fun tapIcon(description: Int) {
        app.onNodeWithContentDescription(text(description)).performClick()
        app.waitForIdle()
    }

    private fun shows(value: String) {
        app.onNodeWithText(value).assertIsDisplayed()
    }

    /** The store holds one custom profile "Home", active, with one node "hk" (a local socks server). */
    private fun oneProfileWithOneNode() = runBlocking {
        val repository = ConfigRepository.getInstance(ApplicationProvider.getApplicationContext<Context>())
        repository.initJob?.join()
        val node = Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080)
        repository.writeConfigFileOrThrow("home", RalsaVoConfig(outbounds = listOf(node)))
        repository._profiles.value = listOf(ProfileUi("home", "Home", ProfileType.Custom, null, 1L, true))
        repository.setActiveProfile("home")
        repository.updateAllNodesAndGroups()
    }

    @Test
    fun theDashboardTabComesBackToTheDashboard() {
        tap(R.string.tab_nodes)
        tap(R.string.tab_dashboard)
        shows(text(R.string.dashboard_latency_test))
    }

    @Test
    fun theSettingsTabShowsTheSettingsGroups() {
        tap(R.string.tab_settings)
        shows(text(R.string.settings_routing))
    }

    @Test
    fun theDashboardsLogsButtonOpensTheLogs() {
        tapIcon(R.string.dashboard_logs)
        shows(text(R.string.logs_search_hint))
    }

    @Test
    fun theDashboardsDiagnosticsButtonOpensTheDiagnostics() {
        tapIcon(R.string.dashboard_diagnostics)
        shows(text(R.string.diagnostics_view_config))
    }

    /** The profile leaves the store again: the database outlives FreshStores' reset in this JVM. */
    @After
    fun noProfileLeft() = runBlocking {
        val repository = ConfigRepository.getInstance(ApplicationProvider.getApplicationContext<Context>())
        repository._profiles.value = emptyList()
        repository._activeProfileId.value = null
        saveProfilesInternal(repository)
    }

    @Test
    fun aNodesEditButtonOpensItsDetail() {
        oneProfileWithOneNode()
        tap(R.string.tab_nodes)
        tapIcon(R.string.common_edit)
        shows(text(R.string.node_detail_title))
        shows(text(R.string.node_detail_server_address))
    }
}
