/*
 * Checks createCustomProfile on a repository with two subscription profiles: p1 with node hk and
 * p2 with node jp. Nodes are picked by ids built with ConfigRepository.nodeId. A pick across both
 * profiles becomes a new profile of type Custom holding those nodes in order. An empty pick
 * returns a failed Result without adding a profile.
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile made of nodes picked from other profiles (CustomProfileCreator). */
@RunWith(RobolectricTestRunner::class)
class CustomProfileTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    /**
     * runBlocking returns the repository once the setup is done.
     */
    private fun repositoryWithTwoProfiles(): ConfigRepository = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        for ((id, tag) in listOf("p1" to "hk", "p2" to "jp")) {
            repository.writeConfigFileOrThrow(id, RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = tag, server = "127.0.0.1", serverPort = 1080))))
            // Each is a subscription profile with its own local URL.
            repository._profiles.update { it + ProfileUi(id, id, ProfileType.Subscription, "http://127.0.0.1/$id", 1L, true) }
        }
        repository.setActiveProfile("p1")
        // Run once both profiles are listed; the picks below also name a node of p2, which is not
        // the active profile.
        repository.updateAllNodesAndGroups()
        repository
    }

    @Test
    fun pickedNodesBecomeANewProfile() = runBlocking {
        val repository = repositoryWithTwoProfiles()
        val picked = listOf(ConfigRepository.nodeId("p1", "hk"), ConfigRepository.nodeId("p2", "jp")).map { CustomNodeBuildSpec(it) }

        // getOrThrow rethrows a failure, so a refused pick fails the test here.
        val profile = createCustomProfile(repository, "Picked", emptyList(), picked).getOrThrow()

        assertEquals(ProfileType.Custom, profile.type)
        assertEquals(listOf("hk", "jp"), repository.nodesOfProfile(profile.id).map { it.name })
        // p1, p2 and the new profile.
        assertEquals(3, repository.profiles.value.size)
    }

    @Test
    fun noNodesIsRefused() = runBlocking {
        val repository = repositoryWithTwoProfiles()

        val result = createCustomProfile(repository, "Empty", emptyList(), emptyList())

        assertTrue(result.isFailure)
        // Still p1 and p2: a refused pick adds no profile.
        assertEquals(2, repository.profiles.value.size)
    }
}
