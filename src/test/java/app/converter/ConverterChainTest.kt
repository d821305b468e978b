/*
 * Feeds subscription bodies to a ConverterChain of three converters and checks the outbounds it
 * produces. The chain is built here from the Ralsavo format converter, the Clash converter, and a
 * Base64 converter whose decoded text goes to ConfigParser.parseRawOutbounds. The tests cover a
 * Base64 list of vless and shadowsocks links, Clash YAML, a single vmess link, and content that
 * must give null.
 */
package app.converter

import app.chain.ConverterChain
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** The subscription parser (unnamed.SubscriptionParser) over the repository's converter chain. */
@RunWith(RobolectricTestRunner::class)
class ConverterChainTest {
    private val gson = Gson()
    private val configParser = ConfigParser(gson)
    private val chain = ConverterChain(
        listOf(
            RalsavoFormatConverter(gson),
            ClashFormatConverter(),
            Base64FormatConverter { content ->
                val outbounds = configParser.parseRawOutbounds(content)
                // An empty result gives null, not a config without outbounds;
                // contentWithNoNodeItCanReadIsRefused expects null from chain.parse for such
                // input.
                if (outbounds.isEmpty()) null else RalsaVoConfig(outbounds = outbounds)
            },
        )
    )

    @Test
    fun base64SubscriptionWithTwoNodesGivesTwoOutbounds() {
        // The vless link carries its reality and grpc settings as query parameters; the ss link's
        // user part is URL-safe Base64, without padding, of method:password.
        val links = listOf(
            "vless://0b5c2f4e-1a2b-4c3d-8e9f-001122334455@a.example:443?security=reality&sni=www.example&pbk=KEY&sid=ab&fp=chrome&type=grpc&serviceName=svc&flow=xtls-rprx-vision#HK%20one",
            "ss://" + Base64.getUrlEncoder().withoutPadding().encodeToString("aes-128-gcm:secret".toByteArray()) + "@10.0.0.2:8388#JP two",
        ).joinToString("\n")
        // The whole list is then encoded again with standard Base64, as a subscription body.
        val body = Base64.getEncoder().encodeToString(links.toByteArray())

        val outbounds = chain.parse(body)!!.outbounds!!

        // Each tag comes from its link's fragment, so HK%20one is percent-decoded to HK one.
        assertEquals(listOf("HK one", "JP two"), outbounds.map { it.tag })
        val vless = outbounds[0]
        assertEquals("vless", vless.type)
        assertEquals(443, vless.serverPort)
        assertEquals("xtls-rprx-vision", vless.flow)
        // pbk becomes the reality publicKey, sni the TLS serverName, serviceName the grpc
        // transport's serviceName.
        assertEquals("KEY", vless.tls!!.reality!!.publicKey)
        assertEquals("www.example", vless.tls!!.serverName)
        assertEquals("svc", vless.transport!!.serviceName)
        val ss = outbounds[1]
        assertEquals("shadowsocks", ss.type)
        assertEquals("aes-128-gcm", ss.method)
        assertEquals("secret", ss.password)
    }

    @Test
    fun clashProxiesBecomeOutbounds() {
        // Two YAML styles in one list: the first proxy in flow style, the second in block style.
        val yaml = """
            proxies:
              - {name: a, type: trojan, server: t.example, port: 443, password: pw, sni: s.example, skip-cert-verify: true}
              - name: b
                type: vmess
                server: v.example
                port: 8443
                uuid: 0b5c2f4e-1a2b-4c3d-8e9f-001122334455
                alterId: 0
                cipher: auto
                tls: true
                network: ws
                ws-opts: {path: /ws, headers: {Host: h.example}}
            proxy-groups: []
        """.trimIndent()

        val outbounds = chain.parse(yaml)!!.outbounds!!

        assertEquals(listOf("trojan", "vmess"), outbounds.map { it.type })
        // skip-cert-verify maps to tls.insecure; ws-opts gives the transport's path and headers.
        assertEquals(true, outbounds[0].tls!!.insecure)
        assertEquals("/ws", outbounds[1].transport!!.path)
        assertEquals(mapOf("Host" to "h.example"), outbounds[1].transport!!.headers)
    }

    @Test
    fun contentWithNoNodeItCanReadIsRefused() {
        // An ssr link and a vmess link whose payload is not Base64 JSON yield no outbound, so the
        // whole parse gives null.
        assertNull(chain.parse("ssr://" + Base64.getEncoder().encodeToString("host:1:origin:aes:plain:cHc".toByteArray())))
        assertNull(chain.parse("vmess://not-base64-json"))
    }

    @Test
    fun vmessLinkCarriesItsJsonFields() {
        // ps becomes the tag; port is a string in the JSON and must come out as the integer 443.
        val json = """{"v":"2","ps":"US","add":"v.example","port":"443","id":"0b5c2f4e-1a2b-4c3d-8e9f-001122334455","aid":"0","scy":"auto","net":"ws","host":"h.example","path":"/p","tls":"tls","sni":"s.example"}"""
        val link = "vmess://" + Base64.getEncoder().encodeToString(json.toByteArray())

        val vmess = chain.parse(link)!!.outbounds!!.single()

        assertEquals("US", vmess.tag)
        assertEquals(443, vmess.serverPort)
        assertEquals("s.example", vmess.tls!!.serverName)
        assertEquals("/p", vmess.transport!!.path)
        // host becomes the transport's Host header, alongside the path.
        assertEquals(mapOf("Host" to "h.example"), vmess.transport!!.headers)
    }
}
