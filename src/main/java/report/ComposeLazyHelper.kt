package report

import com.brivetia.ralsavo.model.RalsaVoConfig

/** Reports built from the running config for the diagnostics screen. */
object ComposeLazyHelper {
    /**
     * The DNS leak check: 否 (no leak) when the core runs, the config has DNS servers, a tun inbound
     * captures the traffic and a route rule takes DNS (protocol dns or action hijack-dns); otherwise
     * 是 with the reasons found.
     */
    @JvmStatic
    fun buildDnsLeakReport(coreActive: Boolean, config: RalsaVoConfig): String {
        val reasons = mutableListOf<String>()
        if (!coreActive) reasons.add("内核未运行 (core not running)")
        val servers = config.dns?.servers.orEmpty()
        if (servers.isEmpty()) reasons.add("未配置 DNS 服务器 (no DNS servers)")
        if (config.inbounds.orEmpty().none { it.type == "tun" }) reasons.add("无 tun 入站 (no tun inbound)")
        val rules = config.route?.rules.orEmpty()
        if (rules.none { it.protocol.orEmpty().contains("dns") || it.action == "hijack-dns" }) {
            reasons.add("无 DNS 劫持路由规则 (no dns route rule)")
        }
        return buildString {
            append("DNS 泄露: ${if (reasons.isEmpty()) "否" else "是"}\n")
            append("DNS servers: ${servers.joinToString { "${it.tag ?: "-"}(${it.type ?: "-"} ${it.server ?: ""})" }.ifEmpty { "(none)" }}\n")
            append("DNS final: ${config.dns?.finalServer ?: "(null)"}")
            if (reasons.isNotEmpty()) {
                append("\n\n原因:\n")
                append(reasons.joinToString("\n") { "- $it" })
            }
        }
    }
}
