package app.converter

import com.brivetia.ralsavo.model.RalsaVoConfig
import node.parser.DefaultProxyParser
import unnamed.FormatParser

/**
 * A list of share links, base64-encoded as subscriptions usually serve it, or plain. [tryProtocolParsing] reads
 * the links.
 */
class Base64FormatConverter(private val tryProtocolParsing: (String) -> RalsaVoConfig?) : FormatParser {

    override fun canParse(content: String): Boolean = "://" in content || decode(content) != null

    override fun parseContent(content: String): RalsaVoConfig? =
        tryProtocolParsing(decode(content) ?: content)

    /** The links the base64 text stands for; null when it is not base64 of text holding a link. */
    private fun decode(content: String): String? =
        DefaultProxyParser.decodeBase64(content)?.takeIf { "://" in it }
}
