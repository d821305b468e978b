/*
 * Imports text through ConnectionViewModel.importProfile and reads the result back from
 * ConfigRepository. Each test resets MMKV, the cached database and the settings store, waits for
 * the repository's startup load, and then builds the view model. await idles the main looper until
 * importState reaches the wanted state. One test covers a JSON config and a text that is not a
 * config; the other covers a legacy shadowsocks link.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.repository.ConfigRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profiles screen's import (ProfileImportCoroutine through OutboundRouter): a config becomes a profile with its nodes; content without nodes ends in an error state. */
@RunWith(RobolectricTestRunner::class)
class ProfileImportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun importedConfigBecomesAProfile() {
        MMKV.initialize(app)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        // Waits for ConfigRepository's startup load, when it has one, before the view model uses
        // the repository.
        runBlocking { ConfigRepository.getInstance(app).initJob?.join() }
        val vm = ConnectionViewModel(app)

        // A minimal config with a single socks outbound tagged hk.
        vm.importProfile("Mine", """{"outbounds":[{"type":"socks","tag":"hk","server":"127.0.0.1","server_port":1080}]}""")
        // Both null and LoadingState mean the import is still running.
        val done = await { vm.importState.value?.takeIf { it !is LoadingState } }
        assertTrue(done.toString(), done is SuccessState)
        val repository = ConfigRepository.getInstance(app)
        val profile = repository.profiles.value.single { it.name == "Mine" }
        // The outbound's tag becomes the node's name.
        assertEquals(listOf("hk"), repository.nodesOfProfile(profile.id).map { it.name })

        vm.importProfile("Empty", "not a config")
        // The earlier SuccessState is still in importState, so this wait also skips it to reach
        // the second import's outcome.
        assertTrue(await { vm.importState.value?.takeIf { it !is LoadingState && it !is SuccessState } } is ErrorState)
    }

    @Test
    fun legacyShadowsocksLinkWithASlashInItsBase64BecomesANode() {
        MMKV.initialize(app)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        runBlocking { ConfigRepository.getInstance(app).initJob?.join() }
        val vm = ConnectionViewModel(app)

        // base64 of aes-128-gcm:пароль@192.0.2.1:8388
        vm.importProfile("Legacy", "ss://YWVzLTEyOC1nY2060L/QsNGA0L7Qu9GMQDE5Mi4wLjIuMTo4Mzg4#Tokyo")
        val done = await { vm.importState.value?.takeIf { it !is LoadingState } }
        assertTrue(done.toString(), done is SuccessState)
        val repository = ConfigRepository.getInstance(app)
        val profile = repository.profiles.value.single { it.name == "Legacy" }
        // loadConfig reads the saved config back, so the checks cover what was stored and not only
        // the view model state.
        val node = repository.loadConfig(profile.id)!!.outbounds!!.single { it.tag == "Tokyo" }
        assertEquals("192.0.2.1", node.server)
        assertEquals("пароль", node.password)
    }

    /**
     * Idles the main looper before each check, returns the first non-null value, and fails through
     * check after 30 seconds.
     */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
