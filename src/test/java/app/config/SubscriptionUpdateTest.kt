/*
 * Imports a subscription from a local MockWebServer and updates it through
 * ConfigGenerator.updateSubscription, checking the repository's nodes, the profile's status and
 * traffic, and the saved config. Each served body is the standard Base64 of newline-joined trojan
 * links with a subscription-userinfo header. The server answers enqueued responses in order, one
 * per request, so each serve or enqueue covers the next fetch. A server starts with each test
 * instance and is shut down after its test.
 */
package app.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.model.UpdateStatus
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importProfileContent
import com.tencent.mmkv.MMKV
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Subscriptions served from this machine: imported, updated through SubscriptionUpdate, and a failed update. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionUpdateTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer().apply { start() }

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        // Cleared so the database and settings singletons are rebuilt for this test.
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The header's upload and download, 10 and 20, add up to the 30 later checked as usedTraffic.
     */
    private fun serve(vararg links: String) = server.enqueue(
        MockResponse()
            .setBody(Base64.getEncoder().encodeToString(links.joinToString("\n").toByteArray()))
            .setHeader("subscription-userinfo", "upload=10; download=20; total=1000; expire=1700000000")
    )

    private fun importSubscription(repository: ConfigRepository) = runBlocking {
        serve("trojan://pw@a.example:443#A", "trojan://pw@b.example:443#B")
        // getOrThrow fails the test at once if the import fails, and otherwise returns the
        // imported profile.
        importProfileContent(repository, server.url("/sub").toString(), "Sub", ProfileType.Subscription).getOrThrow()
    }

    @Test
    fun updatedSubscriptionReplacesTheProfilesNodes() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        val profile = importSubscription(repository)
        assertEquals(listOf("A", "B"), repository._nodes.value.map { it.name })

        // The list goes from A, B to B, C: A dropped, C added, B kept.
        serve("trojan://pw@b.example:443#B", "trojan://pw@c.example:443#C")
        val result = ConfigGenerator.updateSubscription(repository, profile.url!!)

        assertEquals(SubscriptionUpdateResult.SuccessWithChanges("Sub", 1, 1, 2), result)
        assertEquals(listOf("B", "C"), repository._nodes.value.map { it.name })
        val updated = repository.profiles.value.single()
        assertEquals(UpdateStatus.Success, updated.updateStatus)
        assertEquals(30L, updated.usedTraffic)
        // The profile's saved config is replaced as well, not only the nodes held in memory.
        assertEquals(listOf("B", "C"), repository.loadConfig(profile.id)!!.outbounds!!.map { it.tag })
    }

    @Test
    fun failedUpdateKeepsTheNodes() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        val profile = importSubscription(repository)

        // A 500 answers the update's request; the update must report Failed and leave the nodes as
        // they were.
        server.enqueue(MockResponse().setResponseCode(500))
        val result = ConfigGenerator.updateSubscription(repository, profile.url!!)

        assertTrue(result is SubscriptionUpdateResult.Failed)
        assertEquals(UpdateStatus.Failed, repository.profiles.value.single().updateStatus)
        assertEquals(listOf("A", "B"), repository._nodes.value.map { it.name })
    }

    @Test
    fun linkThatCannotBeParsedIsRefused() = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()

        // The link itself is passed as the content, not a URL to fetch, and it cannot be parsed.
        val result = importProfileContent(repository, "vmess://not-a-node", "Broken", ProfileType.Imported)

        assertEquals(context.getString(com.brivetia.ralsavo.R.string.profiles_parse_failed), result.exceptionOrNull()?.message)
        // A refused import stores no profile.
        assertTrue(repository.profiles.value.isEmpty())
    }
}
