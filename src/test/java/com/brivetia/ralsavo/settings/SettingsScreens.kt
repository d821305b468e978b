package com.brivetia.ralsavo.settings

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.generateConfigFile
import app.config.AppContainer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

/** Shared steps of the settings tests: open a settings screen by its rows, edit a value in its dialog, read the store. */
internal fun ComposeTestRule.tapRow(text: String) {
    val row = onNodeWithText(text)
    runCatching { row.performScrollTo() } // the bottom bar's tabs are not in a scrolling column
    row.performClick()
    waitForIdle()
}

internal fun ComposeTestRule.openSettings(vararg rows: Int) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    tapRow(context.getString(R.string.tab_settings))
    rows.forEach { tapRow(context.getString(it)) }
}

/** Types [text] into the open input dialog and confirms it. */
internal fun ComposeTestRule.enter(text: String) {
    onNode(hasSetTextAction()).performTextReplacement(text)
    onNodeWithText(ApplicationProvider.getApplicationContext<Context>().getString(R.string.common_confirm)).performClick()
    waitForIdle()
}

/**
 * The settings in the app's one store (AppContainer, which writes each update to its file before it returns), once
 * [done] holds for them. The store is a process-wide singleton, so it is read through it, not through a new file reader.
 */
internal fun ComposeTestRule.stored(done: (AppSettings) -> Boolean): AppSettings {
    val store = AppContainer.getInstance(ApplicationProvider.getApplicationContext())
    waitUntil(5_000) { done(store.settings.value) }
    return store.settings.value
}

/** Profile p1 "Mine" with the socks node hk (on loopback), active; its node is listed for the node pickers. */
internal fun activeProfileWithNode() {
    val repository = ConfigRepository.getInstance(ApplicationProvider.getApplicationContext())
    runBlocking { repository.initJob?.join() }
    repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080))))
    repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
    repository.setActiveProfile("p1")
    repository.updateAllNodesAndGroups()
}

/** The config the start generates for the active profile (the file the core runs). */
internal fun generatedConfig(): JsonObject = runBlocking {
    val path = ConfigRepository.getInstance(ApplicationProvider.getApplicationContext()).generateConfigFile()!!.path
    JsonParser.parseString(File(path).readText()).asJsonObject
}

internal fun JsonObject.routeRules(): List<JsonObject> = getAsJsonObject("route").getAsJsonArray("rules").map { it.asJsonObject }
