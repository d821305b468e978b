/*
 * Imports a subscription from a local MockWebServer, schedules its auto-update, runs the due work
 * once and checks that the node list follows the new response. Each served body is the links
 * joined by newlines and then Base64-encoded, and the server hands out responses in the order they
 * were queued: the import receives nodes A and B, and the scheduled run receives B and C. @Before
 * resets the database and settings-store singletons so ConfigRepository starts from fresh stores.
 */
package com.brivetia.ralsavo.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.config.AppSettingsStore
import com.brivetia.ralsavo.TestWork
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importFromSubscription
import com.tencent.mmkv.MMKV
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionAutoUpdateWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer().apply { start() }

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Queues one response whose body is the given links, one per line, Base64-encoded.
     */
    private fun serve(vararg links: String) =
        server.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString(links.joinToString("\n").toByteArray())))

    @Test
    fun scheduledUpdateRefreshesTheProfileAndRunsAgainLater() {
        val repository = ConfigRepository.getInstance(context)
        // the import schedules the profile's auto-update: on this WorkManager
        val workManager = TestWork.install(context)
        val profile = runBlocking {
            // Joins the repository's startup job, when there is one, before importing.
            repository.initJob?.join()
            serve("trojan://pw@a.example:443#A", "trojan://pw@b.example:443#B")
            // getOrThrow turns a failed import into a test failure; the returned profile supplies
            // the id and interval scheduled below.
            repository.importFromSubscription("Sub", server.url("/sub").toString(), autoUpdateInterval = 5).getOrThrow()
        }

        // 5 minutes is below WorkManager's shortest period: the schedule uses 15
        SubscriptionAutoUpdateWorker.scheduleAutoUpdate(context, profile.id, profile.autoUpdateInterval)
        // The unique work name is built from the profile id, so each profile has its own periodic
        // job.
        val scheduled = workManager.getWorkInfosForUniqueWork("subscription_auto_update_${profile.id}").get().single()
        assertEquals(TimeUnit.MINUTES.toMillis(15), scheduled.periodicityInfo!!.repeatIntervalMillis)

        serve("trojan://pw@b.example:443#B", "trojan://pw@c.example:443#C")
        TestWork.runDue(workManager, scheduled.id)

        // Node names come from the links' fragments: after the update A is gone and C has been
        // added.
        assertEquals(listOf("B", "C"), repository._nodes.value.map { it.name })
        // Periodic work returns to ENQUEUED after a successful run, ready for the next period.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(scheduled.id).get()!!.state)
    }
}
