/*
 * Exercises ConfigRepository on a fresh database and settings store for each test. Each test waits
 * for the repository's initJob. It then adds profile p1 by writing its config file, adding it to
 * _profiles and making it active. The first test waits for saveJob, closes the Room database and
 * reopens it to read the profile and active state through the DAOs. The second generates the
 * config file and reads its JSON back with Gson.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import app.config.AppSettingsStore
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.database.ActiveStateDaoImpl
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.database.ProfileDaoImpl
import com.brivetia.ralsavo.database.getInstance
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.RuleType
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshStores() {
        // As the app starts: MMKV initialized, one database and repository for this run.
        MMKV.initialize(context)
        // Clearing these singletons keeps the previous test's database and settings store from
        // being reused.
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    private fun addProfile(repository: ConfigRepository) {
        // Two socks nodes on different local ports, and one direct outbound.
        val config = RalsaVoConfig(
            outbounds = listOf(
                Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080),
                Outbound(type = "socks", tag = "jp", server = "127.0.0.1", serverPort = 1081),
                Outbound(type = "direct", tag = "direct"),
            )
        )
        repository.writeConfigFileOrThrow("p1", config)
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        // Made active only after its config file and its list entry exist.
        repository.setActiveProfile("p1")
    }

    @Test
    fun savedProfileIsReadBackAfterTheDatabaseIsReopened() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        addProfile(repository)
        // Waits for the write-back so the database holds the profile and active state before it is
        // closed.
        repository.saveJob?.join()

        (AppDatabase.INSTANCE as Any as RoomDatabase).close()
        // With INSTANCE cleared, getInstance opens the database again, so the reads below come
        // from storage, not from the closed instance.
        AppDatabase.INSTANCE = null
        // Casting through Any lets the compiler accept the cast whatever AppDatabase is declared
        // as; at run time the instance has to be a RoomDatabase.
        val reopened = AppDatabase.getInstance(context) as Any as RoomDatabase
        assertEquals(listOf("Mine"), ProfileDaoImpl(reopened).getAll().map { it.name })
        val active = ActiveStateDaoImpl(reopened).get()
        assertEquals("p1", active?.activeProfileId)
        // Only the profile was set active, yet the active node is hk, the first node of p1.
        assertEquals(ConfigRepository.nodeId("p1", "hk"), active?.activeNodeId)
    }

    @Test
    fun generatedConfigSelectsTheNodeAndRoutesRules() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        // A domain-suffix rule for ads.example with the BLOCK mode.
        repository.settingsRepository.setCustomRules(
            listOf(CustomRule(name = "ads", type = RuleType.DOMAIN_SUFFIX, value = "ads.example", outboundMode = RuleSetOutboundMode.BLOCK))
        )
        addProfile(repository)
        // Picks jp, the second node, so the generated default can be told apart from the first
        // node.
        repository.setActiveNode(ConfigRepository.nodeId("p1", "jp"))

        val result = repository.generateConfigFile()!!
        val json = JsonParser.parseString(File(result.path).readText()).asJsonObject
        // The group tagged proxy lists both nodes in order, leaves out the direct outbound, and
        // defaults to the node chosen above.
        val proxy = json.getAsJsonArray("outbounds").map { it.asJsonObject }.first { it.get("tag").asString == "proxy" }
        assertEquals("jp", proxy.get("default").asString)
        assertEquals(listOf("hk", "jp"), proxy.getAsJsonArray("outbounds").map { it.asString })
        // The custom rule is the first route rule with a domain_suffix key; its BLOCK mode becomes
        // the outbound block.
        val rule = json.getAsJsonObject("route").getAsJsonArray("rules").map { it.asJsonObject }
            .first { it.has("domain_suffix") }
        assertEquals("block", rule.get("outbound").asString)
    }
}
