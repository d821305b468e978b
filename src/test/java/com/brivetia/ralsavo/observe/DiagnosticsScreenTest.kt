/*
 * Checks the diagnostics View config and Export config rows, first against empty stores and then
 * against a seeded profile. The test clears the cached database and settings-store instances and
 * expects the generation-failed dialog. It then adds profile p1 with two socks nodes, makes it
 * active and expects both tags in the JSON shown. Export must then leave exactly one file under
 * exports in the app's external files directory, and that file must contain a node tag.
 */
package com.brivetia.ralsavo.observe

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.AppSettingsStore
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings -> Network diagnostics -> View config: the generated running config, or why there is none; Export config: it in a file. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsScreenTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun viewConfigShowsTheGeneratedConfigOrWhyThereIsNone() {
        // The stores of an earlier test in this JVM would still hold its active profile.
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        app.openSettingsRow(R.string.settings_network_diagnostics)
        val viewConfig = app.activity.getString(R.string.diagnostics_view_config)

        // No profile yet: nothing to generate.
        app.onNodeWithText(viewConfig).performClick()
        app.awaitText(app.activity.getString(R.string.diagnostics_config_generation_failed))
        app.onNodeWithText(app.activity.getString(R.string.common_close)).performClick()
        // Waits for the failure text to go away, so later waits cannot match the old dialog.
        app.awaitText(app.activity.getString(R.string.diagnostics_config_generation_failed), shown = false)

        runBlocking {
            val repository = ConfigRepository.getInstance(app.activity.application)
            repository.initJob?.join()
            val nodes = listOf(
                Outbound(type = "socks", tag = "hk-node", server = "127.0.0.1", serverPort = 1080),
                Outbound(type = "socks", tag = "jp-node", server = "127.0.0.1", serverPort = 1081),
            )
            // The config file is written first, then the profile is listed and made active.
            repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = nodes))
            repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
            repository.setActiveProfile("p1")
        }
        app.onNodeWithText(viewConfig).performClick()
        // Tags appear quoted, as JSON string values in the shown config.
        app.awaitText("\"hk-node\"")
        app.awaitText("\"jp-node\"")
        app.onNodeWithText(app.activity.getString(R.string.common_close)).performClick()

        app.onNodeWithText(app.activity.getString(R.string.diagnostics_export_config)).performClick()
        app.awaitText("Exported to:")
        // single() needs exactly one file in exports, and !! fails if the directory does not
        // exist.
        val exported = File(app.activity.getExternalFilesDir(null), "exports").listFiles()!!.single()
        assertTrue(exported.readText().contains("\"jp-node\""))
    }
}
