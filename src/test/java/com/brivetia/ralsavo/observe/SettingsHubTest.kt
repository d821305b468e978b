package com.brivetia.ralsavo.observe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.config.AppContainer
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings tab's app-wide rows: debug mode is saved; all data is exported to a file and imported back. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    @get:Rule val app = mainActivityRule()

    private fun text(id: Int) = app.activity.getString(id)

    @Test
    fun debugModeIsSaved() {
        app.openSettingsRow(R.string.settings_debug_mode)
        app.waitUntil(10_000) { AppContainer.getInstance(app.activity).settingsFlow.value.debugMode }
    }

    @Test
    fun dataIsExportedAndImportedBackAndAFileThatIsNoExportIsRefused() {
        val repository = ConfigRepository.getInstance(app.activity.application)
        runBlocking {
            repository.initJob?.join()
            repository._profiles.value = listOf("home" to "Home", "work" to "Work").map { (id, name) ->
                val node = Outbound(type = "socks", tag = "$name-node", server = "127.0.0.1", serverPort = 1080)
                repository.writeConfigFileOrThrow(id, RalsaVoConfig(outbounds = listOf(node)))
                ProfileUi(id, name, ProfileType.Imported, null, 1L, true)
            }
        }
        val backup = File(app.activity.cacheDir, "backup.json")
        app.openSettingsRow(R.string.settings_export_data)
        answerPicker(Uri.fromFile(backup))
        app.waitUntil(10_000) { backup.length() > 0 }
        assertTrue(backup.readText().contains("Work"))

        repository._profiles.value = emptyList()
        app.onNodeWithText(text(R.string.settings_import_data)).performScrollTo().performClick()
        answerPicker(Uri.fromFile(backup))
        app.awaitText(text(R.string.import_success))
        assertEquals(listOf("Home", "Work"), repository._profiles.value.map { it.name })

        val notes = File(app.activity.cacheDir, "notes.txt").apply { writeText("shopping: milk, bread") }
        app.onNodeWithText(text(R.string.common_ok)).performClick()
        app.awaitText(text(R.string.import_success), shown = false)
        app.onNodeWithText(text(R.string.settings_import_data)).performScrollTo().performClick()
        answerPicker(Uri.fromFile(notes))
        app.awaitText(text(R.string.import_failed))
    }

    /** Answers the document picker the row started with [uri]. */
    private fun answerPicker(uri: Uri) {
        app.waitForIdle()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        app.waitForIdle()
    }
}
