/*
 * Checks that a subscription update resolves server names and caches them for a profile imported
 * with DNS pre-resolve. Two MockWebServers run for each test: one serves the subscription as
 * base64 text, and one answers DoH queries for the names in known. The test imports the profile,
 * schedules its auto-update on a test WorkManager, serves a new list with three names, runs the
 * work and reads the MMKV cache. Afterwards the DNS settings, which point at the local server, are
 * put back to the AppSettings defaults.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import com.brivetia.ralsavo.TestWork
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.service.SubscriptionAutoUpdateWorker
import com.tencent.mmkv.MMKV
import java.net.InetAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After a subscription update, a profile with DNS pre-resolve has its server names resolved over DoH and cached. */
@RunWith(RobolectricTestRunner::class)
class DnsPreResolveTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started when the test class is built, so its URL is ready inside each test; JUnit builds a
     * new instance, and so new servers, for every test.
     */
    private val subscriptions = MockWebServer().apply { start() }
    private val known = mapOf("a.example" to "10.0.0.1", "b.example" to "10.0.0.2")

    /** A DoH server (RFC 8484 GET) that knows [known] and answers NXDOMAIN for other names. */
    private val doh = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The query arrives as the base64url dns parameter of the GET.
                val query = Base64.getUrlDecoder().decode(request.requestUrl!!.queryParameter("dns")!!)
                val address = known[questionName(query)]
                // The reply keeps the query's ID from its first two bytes and has one answer only
                // when the name is known.
                val header = byteArrayOf(query[0], query[1], 0x81.toByte(), if (address == null) 0x83.toByte() else 0x80.toByte(), 0, 1, 0, if (address == null) 0 else 1, 0, 0, 0, 0)
                // For a known name, the answer ends in the four bytes of its IPv4 address; the
                // query's question part is copied between header and answer.
                val answer = address?.let { byteArrayOf(0xC0.toByte(), 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4) + InetAddress.getByName(it).address } ?: ByteArray(0)
                return MockResponse().setHeader("Content-Type", "application/dns-message")
                    .setBody(Buffer().write(header + query.copyOfRange(12, query.size) + answer))
            }
        }
        start()
    }

    /**
     * Reads the first question name: labels are length-prefixed from byte 12, after the header, up
     * to a zero byte, so 1 a 7 example 0 gives a.example.
     */
    private fun questionName(query: ByteArray): String {
        val labels = mutableListOf<String>()
        var offset = 12
        while (query[offset].toInt() != 0) {
            val length = query[offset].toInt()
            labels += String(query, offset + 1, length)
            offset += length + 1
        }
        return labels.joinToString(".")
    }

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    @After
    fun stop() {
        subscriptions.shutdown()
        doh.shutdown()
        val defaults = AppSettings()
        // Only the two DNS fields are reset; the DoH server they point at was shut down above.
        runBlocking { SettingsRepository.getInstance(context).updateSettings { it.copy(remoteDns = defaults.remoteDns, localDns = defaults.localDns) } }
    }

    /**
     * Each call queues one response, and requests take the queued responses in order.
     */
    private fun serve(vararg links: String) =
        subscriptions.enqueue(MockResponse().setBody(Base64.getEncoder().encodeToString(links.joinToString("\n").toByteArray())))

    @Test
    fun updatedProfilesServerNamesAreResolvedOverDohAndCached() {
        val repository = ConfigRepository.getInstance(context)
        val dohUrl = doh.url("/dns-query").toString()
        // the import schedules the profile's auto-update: on this WorkManager
        val workManager = TestWork.install(context)
        val profile = runBlocking {
            repository.initJob?.join()
            // the settings' DNS (asked after the profile's) point at this machine as well
            SettingsRepository.getInstance(context).updateSettings { it.copy(remoteDns = dohUrl, localDns = dohUrl) }
            // This list is taken by the import's fetch.
            serve("trojan://pw@a.example:443#A")
            repository.importFromSubscription(
                "Sub", subscriptions.url("/sub").toString(), autoUpdateInterval = 60,
                dnsPreResolve = true, dnsServer = dohUrl,
            ).getOrThrow()
        }
        // Scheduled again with the profile's interval, so the unique work below exists under its
        // known name.
        SubscriptionAutoUpdateWorker.scheduleAutoUpdate(context, profile.id, profile.autoUpdateInterval)
        // single fails unless exactly one work item has that name.
        val work = workManager.getWorkInfosForUniqueWork("subscription_auto_update_${profile.id}").get().single()

        // c.example is unknown to the DNS server
        serve("trojan://pw@a.example:443#A", "trojan://pw@b.example:443#B", "trojan://pw@c.example:443#C")
        // The work's fetch takes the second queued list.
        TestWork.runDue(workManager, work.id)

        val cache = MMKV.k(MMKV.SINGLE_PROCESS_MODE, "dns_resolve_cache")
        val deadline = System.currentTimeMillis() + 30_000
        // b.example is only in the updated list, so waiting for it waits for the resolve after the
        // update.
        while (cache.decodeString("b.example", null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(cache.decodeString("a.example", null)!!.contains("10.0.0.1"))
        assertTrue(cache.decodeString("b.example", null)!!.contains("10.0.0.2"))
        // c.example gets no answer from the DoH server, so nothing is cached for it.
        assertNull(cache.decodeString("c.example", null))
    }
}
