/*
 * Provides per-app VPN helpers: an uppercase hex "address:port" formatter, a check of whether
 * per-app rules apply under the settings, and a uid lookup over table lines that returns a status
 * with an optional uid; the three share no state.
 */
package unnamed

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.PerAppVpnPolicy
import com.brivetia.ralsavo.model.RoutingMode
import java.net.InetAddress
import java.nio.ByteOrder
import kotlin.sequences.Sequence
import kotlin.text.StringsKt

object NetUtils {

    fun formatSocketAddress(address: InetAddress, port: Int): String? {
        // Ports outside 1..65535 and addresses that are neither 4 nor 16 bytes yield null.
        if (1 > port || port >= 65536) return null
        val rawAddress = address.address
        if (rawAddress.size == 4 || rawAddress.size == 16) {
            val hv = rawAddress.copyOf(rawAddress.size)
            // 小端主机上按 4 字节一组反转字节序
            if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                for (fromIndex in 0..hv.size - 1 step 4) {
                    var low = fromIndex
                    var high = fromIndex + 3
                    while (low < high) {
                        val tmp = hv[low]
                        hv[low] = hv[high]
                        hv[high] = tmp
                        low++
                        high--
                    }
                }
            }
            val capacity = (hv.size * 2) + 5
            val planCapacity = StringBuilder(capacity)
            for (byte in hv) {
                // Bytes are signed, so the high nibble uses the masked value; unmasked, bytes 0x80
                // and above would index out of range.
                val i2 = byte.toInt() and 255
                val hexDigitChars = "0123456789ABCDEF"
                planCapacity.append(hexDigitChars[i2 ushr 4])
                planCapacity.append(hexDigitChars[byte.toInt() and 15])
            }
            planCapacity.append(':')

            val portHex = port.toString(16).uppercase()
            planCapacity.append(StringsKt.J(4, portHex))
            return planCapacity.toString()
        }
        return null
    }

    /**
     * An explicit forceAllowed wins; null settings or a mode other than RULE gives false;
     * otherwise one enabled app rule, or an app in an enabled non-empty group, accepted by the
     * policy's appliesTo is enough.
     */
    fun matchesPerAppRule(forceAllowed: Boolean?, settings: AppSettings?): Boolean {
        // 1. 显式传入的值优先
        if (forceAllowed != null) return forceAllowed
        if (settings?.routingMode != RoutingMode.RULE) return false

        val fw = PerAppVpnPolicy.fromSettings(settings)

        // 2. 独立应用规则检查
        val appRules = settings.appRules
        if (!appRules.isEmpty()) {
            for (rule in appRules) {
                if (rule.enabled && fw.appliesTo(rule.packageName, "")) return true
            }
        }

        // 3. 启用的分组中是否有应用命中策略
        return settings.appGroups.any { group ->
            if (!group.enabled) return@any false
            val groupApps = group.apps
            if (groupApps.isEmpty()) return@any false
            groupApps.any { app -> fw.appliesTo(app.packageName, "") }
        }
    }

    fun resolveUid(
        lines: Sequence<String>,
        localPort: String,
        remotePort: String,
        hasUnspecifiedLocalAddress: Boolean,
        hasIpv6LocalSocket: Boolean
    ): ResolveResult {
        // Data rows resume on the same iterator after the header, and toList makes the one pass
        // over the sequence before entries is read repeatedly.
        val iterator = lines.iterator()
        if (!iterator.hasNext()) return ResolveResult(ResolveStatus.UNAVAILABLE)
        val headerLine = iterator.next()
        if (!headerLine.contains("local_address") || !headerLine.contains("rem_address") || !headerLine.contains("uid")) {
            return ResolveResult(ResolveStatus.UNAVAILABLE)
        }

        // 表头之后的各行
        val entries = iterator.asSequence().mapNotNull { line ->
            parseProcNetUdpEntry(line, localPort, remotePort)
        }.toList()
        val exactUids = entries.filter { it.localMatch }.mapNotNull { it.uid }.toSet()
        val exactUnknownPresent = entries.any { it.localMatch && it.uid == null }
        val fallbackUnknownPresent = entries.any { it.uid == null }

        // Local matches decide first: uids {1000, 10123}, or 10123 beside a local match with no
        // uid, is AMBIGUOUS; only {10123} resolves.
        if (exactUids.size > 1 || (exactUids.isNotEmpty() && exactUnknownPresent)) {
            return ResolveResult(ResolveStatus.AMBIGUOUS)
        }
        if (exactUids.size == 1) {
            return ResolveResult(ResolveStatus.RESOLVED, exactUids.first())
        }
        // The looser search over all rows runs only for an IPv6 local socket, or for an
        // unspecified local address with a row matching the remote side.
        if (!hasIpv6LocalSocket && !(hasUnspecifiedLocalAddress && entries.isNotEmpty() && entries.any { it.remoteMatch })) {
            return ResolveResult(ResolveStatus.NOT_FOUND)
        }

        // The same one-uid rule now applies to every row, whether it matches locally or not.
        val fallbackUids = entries.mapNotNull { it.uid }.toSet()
        if (fallbackUids.size > 1 || (fallbackUids.isNotEmpty() && fallbackUnknownPresent)) {
            return ResolveResult(ResolveStatus.AMBIGUOUS)
        }
        return if (fallbackUids.size == 1) {
            ResolveResult(ResolveStatus.RESOLVED, fallbackUids.first())
        } else {
            ResolveResult(ResolveStatus.NOT_FOUND)
        }
    }

}
