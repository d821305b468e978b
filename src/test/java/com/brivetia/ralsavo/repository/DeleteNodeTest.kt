/*
 * Checks deleteNodeCoroutine on a repository where the active profile p1 has nodes hk and jp
 * behind the selector pick, and p2 has node us. Deleting hk must drop it from the node list, from
 * the selector's members and from its default. The change is read back from p1's saved config with
 * loadConfig.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.deleteNodeCoroutine

/** Deleting a node (deleteNodeCoroutine). */
@RunWith(RobolectricTestRunner::class)
class DeleteNodeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    /** Profile p1 (nodes hk, jp in a selector) is active; p2 has node us. */
    private fun twoProfiles(): ConfigRepository = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        // Every test node is the same local socks server; only the tags differ.
        fun node(tag: String) = Outbound(type = "socks", tag = tag, server = "127.0.0.1", serverPort = 1080)
        // The selector comes first and names hk as its default, so deleting hk must also move the
        // default.
        val p1 = RalsaVoConfig(outbounds = listOf(Outbound(type = "selector", tag = "pick", outbounds = listOf("hk", "jp"), default = "hk"), node("hk"), node("jp")))
        for ((id, config) in listOf("p1" to p1, "p2" to RalsaVoConfig(outbounds = listOf(node("us"))))) {
            repository.writeConfigFileOrThrow(id, config)
            repository._profiles.update { it + ProfileUi(id, id, ProfileType.Imported, null, 1L, true) }
        }
        repository.setActiveProfile("p1")
        // Fills the node list once both profiles exist.
        repository.updateAllNodesAndGroups()
        repository
    }

    @Test
    fun deletingANodeRemovesItFromItsConfigAndGroup() = runBlocking {
        val repository = twoProfiles()

        deleteNodeCoroutine(repository, ConfigRepository.nodeId("p1", "hk"))

        // Only jp remains: neither us from p2 nor the selector pick is in the list.
        assertEquals(listOf("jp"), repository._nodes.value.map { it.name })
        val selector = repository.loadConfig("p1")!!.outbounds!!.single { it.tag == "pick" }
        assertEquals(listOf("jp"), selector.outbounds)
        // With hk gone, the default falls to jp, the only member left.
        assertEquals("jp", selector.default)
    }
}
