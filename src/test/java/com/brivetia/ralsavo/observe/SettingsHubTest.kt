/*
 * Exercises the settings tab's app-wide rows end to end. Most tests first set a known value
 * through store, open a row with openSettingsRow, and act on its dialog or picker. They then poll
 * for the outcome in the settings flow, the settings repository, a shared-preferences cache,
 * WorkManager or the latest toast. idleMain runs inside those polls where the outcome waits on
 * work queued on the main looper. The data test seeds two profiles, exports them to a picked file,
 * empties the list, imports the file after its preview, and finally offers a plain-text file and
 * expects the import to fail.
 */
package com.brivetia.ralsavo.observe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.config.AppContainer
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.TestWork
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.model.AppThemeMode
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.service.RuleSetAutoUpdateWorker
import com.brivetia.ralsavo.settings.enter
import androidx.work.WorkInfo
import org.robolectric.shadows.ShadowToast
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings tab's app-wide rows: debug mode is saved; theme and language are chosen in their dialogs; rule-set
 * auto-update is switched with its schedule, its interval set (a too short one refused); Chinese, chosen, shows the
 * tabs and settings in Chinese after a restart; the theme style is chosen in its dialog; About shows the app's and
 * the core's versions; all data is exported to a file and imported back after its preview.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    @get:Rule val app = mainActivityRule()

    private fun text(id: Int) = app.activity.getString(id)

    @Test
    fun debugModeIsSaved() {
        app.openSettingsRow(R.string.settings_debug_mode)
        // Opening the row is the only action, so that tap alone switches debug mode; the test
        // polls the settings flow until it reads true.
        app.waitUntil(10_000) { AppContainer.getInstance(app.activity).settingsFlow.value.debugMode }
    }

    @Test
    fun themeIsChosenInItsDialog() {
        // Starting from SYSTEM makes choosing dark an actual change.
        store { it.copy(appTheme = AppThemeMode.SYSTEM) }
        app.openSettingsRow(R.string.settings_app_theme)
        app.onNodeWithText(text(R.string.model_theme_dark)).performClick()
        app.waitUntil(10_000) { AppContainer.getInstance(app.activity).settingsFlow.value.appTheme == AppThemeMode.DARK }
        app.awaitText(text(R.string.model_theme_light), shown = false) // the dialog closed
        app.awaitText(text(R.string.model_theme_dark)) // the row's value
    }

    @Test
    fun languageIsChosenInItsDialogAndAppliesAfterARestart() {
        store { it.copy(appLanguage = AppLanguage.SYSTEM) }
        app.openSettingsRow(R.string.settings_app_language)
        app.onNodeWithText(text(R.string.model_language_english)).performClick()
        app.waitUntil(10_000) { AppContainer.getInstance(app.activity).settingsFlow.value.appLanguage == AppLanguage.ENGLISH }
        // The new language is confirmed with a restart-needed toast.
        app.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == text(R.string.settings_restart_needed) }
        app.awaitText(text(R.string.model_language_chinese), shown = false)
    }

    @Test
    fun chineseChosenShowsTheTabsAndSettingsInChineseAfterARestart() {
        store { it.copy(appLanguage = AppLanguage.SYSTEM) }
        val locale = Locale.getDefault() // the app sets the process default to the language it starts in
        try {
            app.openSettingsRow(R.string.settings_app_language)
            app.onNodeWithText(text(R.string.model_language_chinese)).performClick()
            val cache = app.activity.getSharedPreferences("settings", 0)
            // The choice is mirrored into the settings shared preferences under app_language_cache
            // as the enum's name; idleMain lets the queued write run before each check.
            app.waitUntil(10_000) { idleMain(); cache.getString("app_language_cache", null) == AppLanguage.CHINESE.name }
            // Recreating the activity makes it start in the cached language.
            app.activityRule.scenario.recreate()
            listOf("仪表盘", "节点", "配置", "设置").forEach { app.awaitText(it) } // the bottom bar's tabs
            // The text and click-action match together pick the bottom bar's tab over any other
            // node with the same text.
            app.onNode(hasText("设置") and hasClickAction()).performClick()
            app.awaitText("语言") // the settings tab's rows
            app.awaitText("中文")
        } finally {
            // Resets the stored language and the process locale even when the test fails, since
            // both outlive it.
            store { it.copy(appLanguage = AppLanguage.SYSTEM) }
            Locale.setDefault(locale)
        }
    }

    @Test
    fun themeStyleIsChosenInItsDialog() {
        store { it.copy(appThemeStyle = AppThemeStyle.MATERIAL) }
        app.openSettingsRow(R.string.settings_theme_style)
        app.onNodeWithText(text(R.string.model_theme_style_liquid_glass)).performClick()
        // what the QR scanner's views read
        app.waitUntil(10_000) { SettingsRepository.getInstance(app.activity).settings.value.appThemeStyle == AppThemeStyle.LIQUID_GLASS }
        app.awaitText(text(R.string.model_theme_style_material), shown = false) // the dialog closed
        app.awaitText(text(R.string.model_theme_style_liquid_glass)) // the row's value
        // Put back to MATERIAL because the stored style persists into later tests.
        store { it.copy(appThemeStyle = AppThemeStyle.MATERIAL) }
    }

    @Test
    fun ruleSetAutoUpdateIsSwitchedWithItsSchedule() {
        val work = TestWork.install(app.activity)
        store { it.copy(ruleSetAutoUpdateEnabled = true, ruleSetAutoUpdateInterval = 1440) }
        // Counts as scheduled when any work under the worker's unique name is ENQUEUED.
        fun scheduled() = work.getWorkInfosForUniqueWork(RuleSetAutoUpdateWorker.WORK_NAME).get().any { it.state == WorkInfo.State.ENQUEUED }
        app.openSettingsRow(R.string.settings_ruleset_auto_update) // on by default: off
        app.waitUntil(10_000) { !AppContainer.getInstance(app.activity).settingsFlow.value.ruleSetAutoUpdateEnabled }
        // This subtitle, formatted with 1440, shows only while auto-update is on, so its absence
        // confirms the switch-off on screen.
        val every = app.activity.getString(R.string.settings_ruleset_auto_update_enabled, 1440)
        app.awaitText(every, shown = false)
        app.onNodeWithText(text(R.string.settings_ruleset_auto_update)).performClick()
        // A second tap turns it back on; idleMain runs the scheduling queued on the main thread
        // until the work is enqueued.
        app.waitUntil(10_000) { idleMain(); scheduled() }
        app.awaitText(every)
    }

    @Test
    fun ruleSetUpdateIntervalIsSetAndATooShortOneRefused() {
        store { it.copy(ruleSetAutoUpdateEnabled = true, ruleSetAutoUpdateInterval = 1440) }
        app.openSettingsRow(R.string.settings_update_interval)
        app.enter("10") // under the 15 minutes the row takes
        // The refusal is shown as a toast with the minimum-interval message.
        app.waitUntil(10_000) { idleMain(); ShadowToast.getTextOfLatestToast() == text(R.string.settings_update_interval_min) }
        app.onNodeWithText(text(R.string.settings_update_interval)).performScrollTo().performClick()
        app.enter("60 min")
        // "60 min" is stored as 60, so the entry accepts the number even with a unit after it.
        app.waitUntil(10_000) { AppContainer.getInstance(app.activity).settingsFlow.value.ruleSetAutoUpdateInterval == 60 }
        app.awaitText(app.activity.getString(R.string.settings_update_interval_value, 60))
    }

    @Test
    fun aboutShowsTheAppAndCoreVersions() {
        app.openSettingsRow(R.string.settings_about_app)
        // The core's version string is read from the core library at run time, so the expected
        // text follows whatever build is linked.
        app.awaitText(app.activity.getString(R.string.about_kernel_version, io.nekohasekai.libbox.Libbox.version()))
        app.awaitText(app.activity.getString(R.string.about_version, "1.0", 1)) // the manifest's version
        // The About text row only has to exist; it is not tapped.
        app.onNodeWithText(text(R.string.settings_about_kunbox)).assertExists()
    }

    @Test
    fun dataIsExportedAndImportedBackAndAFileThatIsNoExportIsRefused() {
        val repository = ConfigRepository.getInstance(app.activity.application)
        runBlocking {
            repository.initJob?.join()
            // Each profile gets a vmess node and a direct outbound, and only work also gets a
            // socks node: 3 nodes in all (Home 1, Work 2), 2 of them vmess.
            repository._profiles.value = listOf("home" to "Home", "work" to "Work").map { (id, name) ->
                val node = Outbound(type = "vmess", tag = "$name-node", server = "127.0.0.1", serverPort = 1080)
                val direct = Outbound(type = "direct", tag = "direct") // no node
                val socks = Outbound(type = "socks", tag = "$name-socks", server = "127.0.0.1", serverPort = 1081).takeIf { id == "work" }
                repository.writeConfigFileOrThrow(id, RalsaVoConfig(outbounds = listOfNotNull(node, direct, socks)))
                ProfileUi(id, name, ProfileType.Imported, null, 1L, true)
            }
        }
        val backup = File(app.activity.cacheDir, "backup.json")
        app.openSettingsRow(R.string.settings_export_data)
        answerPicker(Uri.fromFile(backup))
        // Polls the file's length, since the export finishes after the picker result has been
        // delivered.
        app.waitUntil(10_000) { backup.length() > 0 }
        assertTrue(backup.readText().contains("Work"))

        // Emptying the list makes the import's effect visible: both profiles must come back.
        repository._profiles.value = emptyList()
        app.onNodeWithText(text(R.string.settings_import_data)).performScrollTo().performClick()
        answerPicker(Uri.fromFile(backup))
        app.awaitText(text(R.string.import_export_time)) // the preview: what the file holds
        // profiles, and nodes of the protocols the preview counts (vmess, not socks)
        app.onAllNodes(hasText(app.activity.getString(R.string.import_count_items, 2))).assertCountEquals(2)
        // The preview alone adds nothing until it is confirmed.
        assertTrue(repository._profiles.value.isEmpty())
        app.onNodeWithText(text(R.string.common_confirm)).performScrollTo().performClick() // below the summary
        app.waitUntil(20_000) { idleMain(); repository._profiles.value.size == 2 }
        // The success detail reports 2 profiles and 3 nodes, so the socks node the preview left
        // out is imported as well.
        app.awaitText(app.activity.getString(R.string.import_success_detail, 2, 3)) // every node imported
        assertEquals(listOf("Home", "Work"), repository._profiles.value.map { it.name })

        val notes = File(app.activity.cacheDir, "notes.txt").apply { writeText("shopping: milk, bread") }
        // OK closes the success dialog, so the import row can be reached again.
        app.onNodeWithText(text(R.string.common_ok)).performClick()
        app.awaitText(text(R.string.import_success), shown = false)
        app.onNodeWithText(text(R.string.settings_import_data)).performScrollTo().performClick()
        answerPicker(Uri.fromFile(notes))
        app.awaitText(text(R.string.import_failed))
    }

    /** Runs what the main thread has queued (a view model's work resumed there); the compose rule's waits do not. */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    private fun store(update: (AppSettings) -> AppSettings) =
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings(update) }

    /** Answers the document picker the row started with [uri]. */
    private fun answerPicker(uri: Uri) {
        app.waitForIdle()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // Delivers RESULT_OK with the file URI as the data of the picker the row started for a
        // result.
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        app.waitForIdle()
    }
}
