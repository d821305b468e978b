/*
 * Serves a release catalog and rule-set downloads from a local MockWebServer. It checks what u23
 * reads from the catalog and what RuleSetAddLambda adds. u23.catalogUrl is pointed at the server
 * before each u23 is built, and loaded polls until hub.h reads false. One test reads a two-release
 * catalog and adds an entry from it; the other gets a 503 answer.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.model.RuleSet
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rule-set hub: its catalog and the sets added from it, served from this machine. */
@RunWith(RobolectricTestRunner::class)
class RuleSetHubTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The server starts at construction, so each test gets a fresh one, which stop shuts down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * Idles the main looper up to 200 times, 10 ms apart, and returns the hub whether or not hub.h
     * turned false.
     */
    private fun loaded(hub: u23): u23 {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!hub.h.value) return hub
            Thread.sleep(10)
        }
        return hub
    }

    @Test
    fun catalogIsReadAndASetFromItIsAddedAndDownloaded() {
        // Each asset's download URL points back at this server under /dl/.
        fun asset(name: String) = """{"name":"$name","browser_download_url":"${server.url("/dl/$name")}"}"""
        server.enqueue(MockResponse().setBody(
            """[{"tag_name":"2","name":"2","body":null,"html_url":"x","published_at":null,
               "assets":[${asset("geosite-ads.srs")},${asset("geosite-ads.json")},${asset("geoip-hub.srs")}]},
               {"tag_name":"1","name":"1","body":null,"html_url":"x","published_at":null,"assets":[${asset("old.srs")}]}]"""
        ))
        u23.catalogUrl = server.url("/releases").toString()
        val hub = loaded(u23(app))

        // Only release 2's assets count. old.srs from release 1 is absent, the .srs and .json of
        // geosite-ads give one name, and geoip-hub comes before geosite-ads.
        assertEquals(listOf("geoip-hub", "geosite-ads"), hub.f.value.map { it.name })
        val ads = hub.f.value[1]
        // The .json asset's URL becomes the entry's sourceUrl.
        assertEquals(server.url("/dl/geosite-ads.json").toString(), ads.sourceUrl)

        server.enqueue(MockResponse().setBody("ads rules"))
        var result: Pair<Boolean, String>? = null
        runBlocking {
            // The set is added by its binaryUrl, and the server answers that download with the
            // queued body.
            RuleSetAddLambda(RuleSet(tag = ads.name, url = ads.binaryUrl), RuleSetUpdater(app)) { ok, msg -> result = ok to msg }.run()
        }
        assertEquals(true to "Rule set geosite-ads added and downloaded", result)
        // Requests are taken in arrival order: the catalog read first, then the download of the
        // .srs asset.
        assertEquals("/releases", server.takeRequest().path)
        assertEquals("/dl/geosite-ads.srs", server.takeRequest().path)
    }

    @Test
    fun aFailedReadIsShownAsTheError() {
        server.enqueue(MockResponse().setResponseCode(503))
        u23.catalogUrl = server.url("/releases").toString()
        val hub = loaded(u23(app))
        // The 503 status is expected as the text HTTP 503, with no entries listed.
        assertEquals("HTTP 503", hub.j.value)
        assertTrue(hub.f.value.isEmpty())
    }
}
