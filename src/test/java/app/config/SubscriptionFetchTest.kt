package app.config

import app.converter.ConfigParser
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.google.gson.Gson
import app.chain.ConverterChain
import app.converter.Base64FormatConverter
import app.converter.ClashFormatConverter
import app.converter.RalsavoFormatConverter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** A subscription served from this machine is downloaded and read through the converter chain. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFetchTest {
    private val server = MockWebServer().apply { start() }
    private val gson = Gson()
    private val configParser = ConfigParser(gson)
    private val fetcher = SubscriptionFetcher(
        OkHttpClient(),
        ConverterChain(
            listOf(
                RalsavoFormatConverter(gson),
                ClashFormatConverter(),
                Base64FormatConverter { content ->
                    configParser.parseRawOutbounds(content).takeIf { it.isNotEmpty() }?.let { RalsaVoConfig(outbounds = it) }
                },
            )
        ),
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun twoNodeSubscriptionWithUserInfo() = runBlocking {
        val links = "trojan://pw@a.example:443#A\nhysteria2://auth@b.example:8443?obfs=salamander&obfs-password=x#B"
        server.enqueue(
            MockResponse()
                .setBody(Base64.getEncoder().encodeToString(links.toByteArray()))
                .setHeader("subscription-userinfo", "upload=10; download=20; total=1000; expire=1700000000")
        )

        val fetched = fetcher.fetch(server.url("/sub").toString(), "ralsavo-test", {}, {})!!

        assertEquals(listOf("A", "B"), fetched.config.outbounds!!.map { it.tag })
        assertEquals("salamander", fetched.config.outbounds!![1].obfs!!.type)
        assertEquals(SubscriptionUserInfo(10, 20, 1000, 1700000000), fetched.userInfo)
        assertEquals("ralsavo-test", server.takeRequest().getHeader("User-Agent"))
    }

    @Test
    fun errorStatusGivesNoConfig() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404))

        assertNull(fetcher.fetch(server.url("/sub").toString(), "ralsavo-test", {}, {}))
    }
}
