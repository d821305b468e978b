/*
 * Turns Clash YAML into a config. canParse only looks for a line that starts with "proxies:".
 * parseContent loads the YAML and hands each map entry of that list to the shared proxy parser. An
 * entry that is not a map, or that the parser returns null for, is dropped.
 */
package app.converter

import com.brivetia.ralsavo.model.RalsaVoConfig
import node.parser.DefaultProxyParser
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor
import unnamed.FormatParser

/** Clash YAML: the entries of its proxies list become outbounds; entries it cannot read are left out. */
class ClashFormatConverter : FormatParser {

    private val proxyParser = DefaultProxyParser()

    override fun canParse(content: String): Boolean =
        content.lineSequence().any { it.startsWith("proxies:") }

    override fun parseContent(content: String): RalsaVoConfig? {
        // A document whose top level is not a mapping, or that has no proxies list, gives null
        // rather than an empty config.
        val document = Yaml(SafeConstructor(LoaderOptions())).load<Any?>(content) as? Map<*, *> ?: return null
        val proxies = document["proxies"] as? List<*> ?: return null
        val outbounds = proxies.mapNotNull { entry ->
            (entry as? Map<*, *>)?.let { map -> proxyParser.parseProxy(map.entries.associate { it.key.toString() to it.value }) }
        }
        return RalsaVoConfig(outbounds = outbounds)
    }
}
