package app.network2

import app.dns.DnsResolver3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DNS 解析器
 * 
 * 使用 DoH (DNS over HTTPS) 按顺序向各服务器解析主机名
 */
object DnsResolver2 {
    /** DoH 客户端 */
    private val dohClient = DnsResolver3()

    /**
     * DNS 服务器列表（按尝试顺序排列）
     */
    private val dnsServers = listOf(
        "https://223.5.5.5/dns-query",      // 阿里 DNS
        "https://1.1.1.1/dns-query",        // Cloudflare DNS
    )

    /**
     * 解析域名为 IP 地址
     * @param host 需要解析的主机名
     * @return IP 地址，如果解析失败返回 null
     */
    suspend fun resolveHost(host: String): String? {
        // 如果已经是 IP 地址，直接返回
        if (DnsResolver3.isIpLiteral(host)) return host

        // 按顺序尝试各个 DNS 服务器
        for (server in dnsServers) {
            // Queries run on the IO dispatcher; a failure falls through to the next server, so
            // earlier servers win whenever they answer.
            val result = withContext(Dispatchers.IO) { dohClient.query(host, server) }
            if (result.isSuccess) {
                return result.ip
            }
        }
        // Reached only after every server failed.
        return null
    }
}
