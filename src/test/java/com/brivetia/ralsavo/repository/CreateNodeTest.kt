/*
 * Checks ConfigRepository.createNode with and without a target profile. When p1's config already
 * holds node hk, a second node also tagged hk is stored as hk_1. Both the node list and the saved
 * config are checked, and the saved config also holds a direct outbound. Without a profile id, the
 * node goes into a new profile named Manual.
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

/** A node made by hand joins a profile (its tag made unique), or a new "Manual" profile. */
@RunWith(RobolectricTestRunner::class)
class CreateNodeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    @Test
    fun nodeJoinsTheProfileUnderAFreeTag() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        // p1 starts with one node, tagged hk.
        repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080))))
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("p1")

        // Same tag as the existing node, so it has to be renamed.
        repository.createNode(Outbound(type = "trojan", tag = "hk", server = "127.0.0.1", serverPort = 443, password = "pw"), "p1")

        assertEquals(listOf("hk", "hk_1"), repository._nodes.value.map { it.name })
        // The saved config ends with a direct outbound that the written config did not have.
        assertEquals(listOf("hk", "hk_1", "direct"), repository.loadConfig("p1")!!.outbounds!!.map { it.tag })
    }

    @Test
    fun nodeWithoutAProfileGoesToANewManualProfile() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()

        // No profile id: the repository has to make a profile for the node.
        repository.createNode(Outbound(type = "trojan", tag = "jp", server = "127.0.0.1", serverPort = 443, password = "pw"))

        // The profile made for the node is the only one listed.
        val profile = repository.profiles.value.single()
        assertEquals("Manual", profile.name)
        assertEquals(listOf("jp"), repository.nodesOfProfile(profile.id).map { it.name })
    }
}
