/*
 * Drives settings changes through the store's updateSettings, then checks both the stored
 * AppSettings and the JSON that generateConfigFile writes for a one-node active profile. Each test
 * applies its transforms with change, which blocks until the store has taken them, and only then
 * calls generated, so the config is built from the updated settings. freshStores resets the
 * database and settings singletons and the settings themselves before each test, so no stored
 * value carries over from an earlier test.
 */
package app.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppInfo
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.generateConfigFile
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screens' switches and number fields (the first commit's transforms): stored, and in the generated config. */
@RunWith(RobolectricTestRunner::class)
class SettingsToConfigTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppContainer.getInstance(app)

    @Before
    fun freshStores() {
        // MMKV must be initialized before any store opens it; clearing the two singletons makes
        // the next getInstance build new ones.
        MMKV.initialize(app)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        // Every test starts from the AppSettings defaults, whatever an earlier test stored.
        runBlocking { store.updateSettings { AppSettings() } }
    }

    /**
     * The transforms arrive as Any; at run time the cast only checks that the value is a function,
     * so a transform over other types would fail only when the store calls it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun change(transform: Any) = runBlocking { store.updateSettings(transform as (AppSettings) -> AppSettings) }

    /**
     * Blocks until the repository's initial load, if any, is done, then saves profile p1 with one
     * socks node, registers and activates it, and generates and parses the config file.
     */
    private fun generated(): JsonObject = runBlocking {
        val repository = ConfigRepository.getInstance(app)
        repository.initJob?.join()
        repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080))))
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("p1")
        // generateConfigFile must return a file here; a null result fails with a
        // NullPointerException.
        JsonParser.parseString(File(repository.generateConfigFile()!!.path).readText()).asJsonObject
    }

    /**
     * single throws unless exactly one inbound carries the tag, so a missing or duplicated inbound
     * fails the test.
     */
    private fun JsonObject.inbound(tag: String) = getAsJsonArray("inbounds").map { it.asJsonObject }.single { it.get("tag").asString == tag }

    @Test
    fun routingSettingsBlockQuicAndStopBypassingTheLan() {
        // The assertions below expect these two changes to set blockQuic and to leave no rule that
        // matches private IPs.
        change(SettingsVariantTransform(2, true))
        change(SettingsVariantTransform(5, false))

        assertTrue(store.settings.value.blockQuic)
        val rules = generated().getAsJsonObject("route").getAsJsonArray("rules").map { it.asJsonObject }
        // The QUIC rule is found as the one rule with a network key whose first port is 443, and
        // it must route to block.
        assertEquals("block", rules.single { it.has("network") && it.getAsJsonArray("port").first().asInt == 443 }.get("outbound").asString)
        assertFalse(rules.any { it.has("ip_is_private") })
    }

    @Test
    fun dnsSettingsTurnOnFakeIpAndOffTheCache() {
        // The assertions expect a fakeip DNS server and disable_cache true after these two
        // changes.
        change(SettingsVariantTransform(7, true))
        change(SettingsVariantTransform(11, false))

        val dns = generated().getAsJsonObject("dns")
        assertTrue(dns.getAsJsonArray("servers").any { it.asJsonObject.get("type")?.asString == "fakeip" })
        assertTrue(dns.get("disable_cache").asBoolean)
    }

    @Test
    fun tunSettingsSetTheMtuOnceItIsNotAutomatic() {
        // The limit of 1400 is stored, but while the MTU is still automatic the tun inbound keeps
        // 9000.
        change(SettingsLimitTransform(1400, 4))
        assertEquals(9000, generated().inbound("tun-in").get("mtu").asInt)

        // Once this switch is off, the stored 1400 reaches the tun inbound.
        change(SettingsVariantTransform(16, false))
        assertEquals(1400, generated().inbound("tun-in").get("mtu").asInt)
    }

    @Test
    fun connectionSettingsOpenTheProxyToTheLanOnAPortKeptInRange() {
        change(SettingsVariantTransform(1, true))
        change(SettingsLimitTransform(70000, 2))

        assertEquals(65535, store.settings.value.proxyPort)
        val mixed = generated().inbound("mixed-in")
        assertEquals("0.0.0.0", mixed.get("listen").asString)
        assertEquals(65535, mixed.get("listen_port").asInt)
    }

    @Test
    fun appGroupsAndAppRulesRouteTheirApps() {
        val work = AppGroup(name = "Work", apps = listOf(AppInfo("org.example.a", "A"), AppInfo("org.example.b", "B")), outboundMode = RuleSetOutboundMode.DIRECT)
        // A disabled group: its app org.example.d must appear in no rule.
        val off = AppGroup(name = "Off", apps = listOf(AppInfo("org.example.d", "D")), enabled = false)
        change(ListSettingsTransform(1, arrayListOf(work, off)))
        // App rules are a list apart from the groups; this one sends org.example.c to block.
        change(ListSettingsTransform(3, arrayListOf(AppRule(packageName = "org.example.c", appName = "C", outboundMode = RuleSetOutboundMode.BLOCK))))

        // Both groups are stored in their given order, the disabled one included.
        assertEquals(listOf("Work", "Off"), store.settings.value.appGroups.map { it.name })
        val byPackages = generated().getAsJsonObject("route").getAsJsonArray("rules").map { it.asJsonObject }.filter { it.has("package_name") }
            .associate { rule -> rule.getAsJsonArray("package_name").map { it.asString } to rule.get("outbound").asString }
        // Keys are each rule's package list, so Work's two apps form one rule with outbound
        // direct; map equality means no rule names other packages, the disabled group's included.
        assertEquals(mapOf(listOf("org.example.a", "org.example.b") to "direct", listOf("org.example.c") to "block"), byPackages)
    }
}
