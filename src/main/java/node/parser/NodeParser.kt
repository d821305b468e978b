package node.parser

import com.brivetia.ralsavo.model.Outbound

/** Turns one node, given as a share link or as a Clash proxy entry, into an outbound; null when it cannot. */
interface NodeParser {
    fun parseLink(link: String): Outbound?

    fun parseProxy(proxy: Map<String, Any?>): Outbound?
}
