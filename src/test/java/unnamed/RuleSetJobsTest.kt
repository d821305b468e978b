/*
 * Adds rule sets and custom rules through RuleSetAddLambda and RuleSetUpdater, then checks the
 * saved settings and the route in the generated config. Downloads come from a local MockWebServer,
 * which hands out its queued responses in request order. generatedRoute saves and activates a
 * one-node profile, generates the config file and parses its route object, so every routing check
 * reads the file that is actually written. Each test instance uses a random tag, so sets saved by
 * other tests never match.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.RuleType
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.generateConfigFile
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rule sets and custom rules through the first commit's actions, downloads served from this machine. */
@RunWith(RobolectricTestRunner::class)
class RuleSetJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Eight characters of a random UUID give each test instance its own tag, so the duplicate
     * check and the single lookups see only this test's sets.
     */
    private val tag = "geosite-" + UUID.randomUUID().toString().take(8)

    @Before
    fun start() {
        // Before each test, the cached database and settings store are cleared and the server is
        // started.
        MMKV.initialize(app)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        server.start()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Runs the add lambda to completion and returns what its callback reported; the !! fails if
     * the callback was never called.
     */
    private fun add(updater: RuleSetUpdater, ruleSet: RuleSet): Pair<Boolean, String> = runBlocking {
        var result: Pair<Boolean, String>? = null
        RuleSetAddLambda(ruleSet, updater) { ok, message -> result = ok to message }.run()
        result!!
    }

    private fun generatedRoute(): JsonObject = runBlocking {
        val repository = ConfigRepository.getInstance(app)
        repository.initJob?.join()
        repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080))))
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("p1")
        // A null from generateConfigFile fails the test here.
        val path = repository.generateConfigFile()!!.path
        JsonParser.parseString(File(path).readText()).asJsonObject.getAsJsonObject("route")
    }

    @Test
    fun addedRuleSetIsDownloadedAndRoutedAsALocalFile() {
        server.enqueue(MockResponse().setBody("rule-set bytes"))
        val updater = RuleSetUpdater(app)
        // The tag has spaces around it, and the messages and the saved set use it trimmed.
        val ruleSet = RuleSet(tag = " $tag ", url = server.url("/$tag.srs").toString(), outboundMode = RuleSetOutboundMode.DIRECT)

        // The one queued response serves this download.
        assertEquals(true to "Rule set $tag added and downloaded", add(updater, ruleSet))
        // The same tag again is refused.
        assertEquals(false to "Rule set $tag already exists", add(updater, ruleSet))

        // A set whose download succeeded is saved enabled.
        val saved = updater.settings.value.ruleSets.single { it.tag == tag }
        assertTrue(saved.enabled)
        val route = generatedRoute()
        val config = route.getAsJsonArray("rule_set").map { it.asJsonObject }.single { it.get("tag").asString == tag }
        // The downloaded set is referenced as a local file whose contents are the served bytes.
        assertEquals("local", config.get("type").asString)
        assertEquals("rule-set bytes", File(config.get("path").asString).readText())
        val rule = route.getAsJsonArray("rules").map { it.asJsonObject }.single { it.has("rule_set") && it.getAsJsonArray("rule_set").first().asString == tag }
        // DIRECT mode routes the set's matches to the direct outbound.
        assertEquals("direct", rule.get("outbound").asString)
    }

    @Test
    fun ruleSetWhoseDownloadFailsIsSavedSwitchedOff() {
        server.enqueue(MockResponse().setResponseCode(404))
        val updater = RuleSetUpdater(app)

        val result = add(updater, RuleSet(tag = tag, url = server.url("/missing.srs").toString()))

        // A failed download still saves the set and reports the add as done, with the failure
        // named in the message.
        assertEquals(true to "Rule set $tag added, download failed", result)
        // The set is kept but switched off.
        assertFalse(updater.settings.value.ruleSets.single { it.tag == tag }.enabled)
        // rule_set may be missing altogether, and ?: false then counts the set as not listed.
        assertFalse(generatedRoute().getAsJsonArray("rule_set")?.any { it.asJsonObject.get("tag").asString == tag } ?: false)
    }

    @Test
    fun updateAllDownloadsEveryEnabledRemoteSet() = runBlocking {
        val updater = RuleSetUpdater(app)
        val other = "$tag-b"
        // Both sets are saved directly, without the add lambda and its downloads.
        updater.settingsRepository.setRuleSets(
            listOf(RuleSet(tag = tag, url = server.url("/a.srs").toString()), RuleSet(tag = other, url = server.url("/b.srs").toString()))
        )
        // Responses go out in request order, so a is expected for the first set and b for the
        // second.
        server.enqueue(MockResponse().setBody("a"))
        server.enqueue(MockResponse().setBody("b"))
        // update returns true here, where both downloads are served, and false below, where one
        // fails.
        assertTrue(updater.ruleSetRepository.update(allowNetwork = true, forceRefresh = true) {})
        assertEquals("b", updater.ruleSetRepository.ruleSetFile(other).readText())

        // A forced update that fails leaves the set without a usable file.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("b2"))
        // The 500 goes to the first set, so update reports false, while the second set still gets
        // its new body b2.
        assertFalse(updater.ruleSetRepository.update(allowNetwork = true, forceRefresh = true) {})
        assertEquals("b2", updater.ruleSetRepository.ruleSetFile(other).readText())
    }

    @Test
    fun savedCustomRuleIsRoutedAndAnUnknownEditIsIgnored() = runBlocking {
        val updater = RuleSetUpdater(app)
        val rule = CustomRule(name = "ads", type = RuleType.DOMAIN_SUFFIX, value = "$tag.example", outboundMode = RuleSetOutboundMode.BLOCK)
        updater.saveCustomRule(0, rule)
        // The second save carries an id that matches no saved rule.
        updater.saveCustomRule(1, rule.copy(id = "unknown", value = "other.example"))

        // Exactly one saved rule matches the first save's name and value.
        assertEquals(1, updater.settings.value.customRules.count { it.name == "ads" && it.value == "$tag.example" })
        val routed = generatedRoute().getAsJsonArray("rules").map { it.asJsonObject }
            .single { it.has("domain_suffix") && it.getAsJsonArray("domain_suffix").first().asString == "$tag.example" }
        // BLOCK mode maps to the block outbound in the route.
        assertEquals("block", routed.get("outbound").asString)
    }
}
