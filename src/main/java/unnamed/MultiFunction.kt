/*
 * Bundles many unrelated one-argument mappings into one function object, with the branch fixed by
 * the type code given at construction. Each branch casts its argument to the type it expects, so a
 * code that does not match the input throws ClassCastException. A branch returns a mapped value, a
 * predicate result or Unit. Codes 6, 25, 28 and anything above 28 return Unit.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.brivetia.ralsavo.model.ClashConnection
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.DnsServer
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.repository.mapDnsServer
import com.brivetia.ralsavo.repository.mapRouteRule
import com.brivetia.ralsavo.repository.normalizeTag
import com.brivetia.ralsavo.repository.resolveDnsServerTag
import com.brivetia.ralsavo.repository.sanitizeServerHost
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl

class MultiFunction(val type: Int) : Function1<Any?, Any?> {

    /**
     * The redactor argument is not kept, and this constructor always selects branch 15.
     */
    constructor(redactor: LogRedactor) : this(15)

    override fun invoke(item: Any?): Any? {
        when (type) {
            0 -> return normalizeTag(item as String)
            1 -> return mapRouteRule(item as RouteRule)
            2 -> return resolveDnsServerTag(item as String)
            3 -> return sanitizeServerHost(item as String)
            4 -> {
                val server = item as DnsServer
                return mapDnsServer(server)
            }

            5 -> {
                val connection = item as ClashConnection
                return connection.id
            }

            6 -> return Unit
            7 -> return CoroutineDispatcher.Key.a(item as CoroutineContext.Element)
            8 -> {
                val rule = item as CustomRule
                return rule.id
            }
            9 -> {
                // Expects at least three numbers ordered x, y, size, and a shorter list throws
                // IndexOutOfBoundsException. For [1, 2, 3.5] the bounds get 1.0, 2.0 and 3.5.
                val p = item as List<Number>
                val x1 = p[0].toFloat()
                val y1 = p[1].toFloat()
                val size = p[2].toFloat()
                val boundsI: Any = MascotCropBounds(x1, y1, size)
                return boundsI
            }
            10 -> {
                val context = item as Context
                val imageView = ImageView(context)
                imageView.setImageResource(com.brivetia.ralsavo.R.mipmap.ic_launcher_round)
                return imageView
            }
            11 -> {
                val entry = item as Map.Entry<String, Any?>
                var value: Any? = entry.value
                if (value is Array<*>) {
                    // Arrays are shown by their contents, so an entry "k" to arrayOf(1, 2) yields
                    // "k : [1, 2]" rather than an identity hash.
                    value = value.contentToString()
                }
                return "${entry.key} : $value"
            }
            12 -> return DebugProbesImpl.a(item as DebugProbesImpl.CoroutineOwner<*>)
            13 -> {
                val line = item as String
                LogRedactor.keys
                return LineRedactor.redact(line)
            }
            14 -> {
                // Pads to two lowercase hex digits, so 10 gives "0a". A negative byte is read as
                // unsigned, so -1 gives "ff".
                return String.format("%02x", item as Byte)
            }
            15 -> {
                val matchResult = item as MatchResult
                val first = matchResult.groupValues[1]
                val new = matchResult.groupValues[2]
                val hash = matchResult.groupValues[3]
                // The match must have groups 1 to 4, and group 4 is masked before it is appended.
                val uuid = LogRedactor.mask(matchResult.groupValues[4])
                return StringHelper.appendAndBuild(
                    StringBuilder().append(first).append(new).append(first).append(hash).append(uuid),
                    "<redacted>",
                    uuid
                )
            }

            16 -> {
                    return Regex.escape((item as String))
            }
            17 -> {
                // A null line counts as a non-match rather than throwing.
                val line = item as String?
                return line != null && line.startsWith("Resource recovery budget exhausted:")
            }
            18 -> {
                    (item as Map.Entry<String, Int>).let { return "${it.key}=${it.value}"}
            }
            19 -> {
                // True only when the line holds at least one non-whitespace character.
                val line = item as String
                return !line.isBlank()
            }

            20 ->{
                val outbound: Outbound = item as Outbound
                // Only the first listed network is reported, with "h2" when the list is null or
                // empty. Host and sni report only whether a Host header and a TLS server name are
                // non-blank, never their values.
                val network: String = outbound.network?.firstOrNull() ?: "h2"
                val host: String? = outbound.headers?.get("Host")
                val isHeaderHost = !host.isNullOrBlank()
                val serverName: String? = outbound.tls?.serverName
                val tls = !serverName.isNullOrBlank()
                network.contains("quic")
                val networkPart = "network=$network"
                return StringHelper.newBuilder("- ", outbound.tag, ": ", networkPart, ", host=")
                    .append(isHeaderHost).append(", sni=").append(tls).toString()
            }

            21 -> {
                val connectionEvent = item as ConnectionEvent
                // Only event type 0 yields true here, and every other type gives false.
                val isOpened = connectionEvent.eventType == 0
                return isOpened
            }

            22 -> {
                val connectionEvent = item as ConnectionEvent
                // Matches when "direct" is the outbound tag or appears in either tag collection.
                val checkDirect = connectionEvent.outboundTag == "direct" || connectionEvent.ruleTags.contains("direct") || connectionEvent.matchedTags.contains("direct")
                return checkDirect
            }

            23 -> {
                val string = String.format("%02x", item as Byte)
                return string
            }
            24 -> {
                val rule = item as CustomRule
                return rule.id
            }
            25 -> return Unit
            26 -> return ExecutorCoroutineDispatcher.Key.a(item as CoroutineContext.Element)
            27 ->{
                    val setting = item as ConfigChange
                    // Writes the change with a second argument of 0 and returns Unit.
                    ConfigRepositoryStatics4.writeToSettings(setting, 0)
                    return kotlin.Unit
            }

            28 -> return Unit
            else -> return kotlin.Unit
        }
    }
}
