package app.converter

import app.chain.ConverterChain
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.google.gson.Gson
import node.parser.DefaultProxyParser

/** Reads profile content: share links one a line, or any format the converter chain knows. */
class ConfigParser(private val gson: Gson) {

    private val proxyParser = DefaultProxyParser()

    private val chain by lazy {
        ConverterChain(
            listOf(
                RalsavoFormatConverter(gson),
                ClashFormatConverter(),
                Base64FormatConverter(
                    tryProtocolParsing = { content ->
                        val outbounds = parseRawOutbounds(content)
                        if (outbounds.isEmpty()) null else RalsaVoConfig(outbounds = outbounds)
                    },
                ),
            )
        )
    }

    /** The outbounds of the share links in [content], one a line; lines that are not a link it can read are left out. */
    fun parseRawOutbounds(content: String): List<Outbound> =
        content.lineSequence()
            .map { it.trim() }
            .filter { "://" in it }
            .mapNotNull { proxyParser.parseLink(it) }
            .toList()

    /** The config [content] holds (native JSON, Clash YAML, base64 or plain links), or null when it holds no node. */
    fun parse(content: String): RalsaVoConfig? = chain.parse(content)
}
