/*
 * Maps one outbound of the core's JSON config onto Kotlin, with Gson filling and writing the
 * fields. @SerializedName ties each camel-case property to the core's snake_case key, and
 * unannotated properties use their own name as the key. Nested objects (TLS, transport, multiplex,
 * obfs, WireGuard peers) have their own classes below. Fields the app only passes through, such as
 * realm and domain_resolver, stay JsonElement so any JSON shape survives a read and write. Every
 * optional field defaults to null, and Gson by default leaves null fields out when it writes, so
 * an unset option is absent from the written config.
 */
package com.brivetia.ralsavo.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** One outbound (or endpoint) of the core's config: a proxy node, a group, direct or block. */
data class Outbound(
    val type: String,
    val tag: String,
    val server: String? = null,
    @SerializedName("server_port") val serverPort: Int? = null,
    @SerializedName("server_ports") val serverPorts: List<String>? = null,
    val detour: String? = null,
    val network: String? = null,
    val tls: TlsConfig? = null,
    val transport: TransportConfig? = null,
    val multiplex: MultiplexConfig? = null,
    val headers: Map<String, String>? = null,
    // selector / urltest groups
    val outbounds: List<String>? = null,
    @SerializedName("default") val default: String? = null,
    val url: String? = null,
    val interval: String? = null,
    // credentials
    val uuid: String? = null,
    val flow: String? = null,
    val method: String? = null,
    val username: String? = null,
    val password: String? = null,
    val security: String? = null,
    @SerializedName("alter_id") val alterId: Int? = null,
    @SerializedName("packet_encoding") val packetEncoding: String? = null,
    val version: Int? = null,
    // hysteria / tuic
    val obfs: ObfsConfig? = null,
    @SerializedName("hop_interval") val hopInterval: String? = null,
    @SerializedName("hop_interval_max") val hopIntervalMax: String? = null,
    @SerializedName("up_mbps") val upMbps: Int? = null,
    @SerializedName("down_mbps") val downMbps: Int? = null,
    @SerializedName("congestion_control") val congestionControl: String? = null,
    @SerializedName("bbr_profile") val bbrProfile: String? = null,
    @SerializedName("disable_chrome_parrot") val disableChromeParrot: Boolean? = null,
    val realm: JsonElement? = null,
    val alpn: List<String>? = null,
    val quic: Boolean? = null,
    @SerializedName("tcp_fast_open") val tcpFastOpen: Boolean? = null,
    @SerializedName("domain_resolver") val domainResolver: JsonElement? = null,
    // wireguard
    @SerializedName("private_key") val privateKey: String? = null,
    val address: List<String>? = null,
    val peers: List<WireGuardPeer>? = null,
    val mtu: Int? = null,
)

/**
 * TLS block of an outbound, where property names and keys differ: caPath is stored under
 * certificate_path, certificatePath under client_certificate_path and keyPath under
 * client_key_path, so go by the annotations when matching a JSON key. In the masked constructor,
 * bit 0 resets enabled to false and bits 1 to 15 reset the other fields, in declaration order, to
 * null. For example, mask 5 (bits 0 and 2) gives enabled false and serverName null and passes
 * every other argument through.
 */
data class TlsConfig(
    val enabled: Boolean = false,
    @SerializedName("disable_sni") val disableSni: Boolean? = null,
    @SerializedName("server_name") val serverName: String? = null,
    val insecure: Boolean? = null,
    val alpn: List<String>? = null,
    val fingerprint: String? = null,
    @SerializedName("max_version") val maxVersion: String? = null,
    val utls: UtlsConfig? = null,
    val reality: RealityConfig? = null,
    val ech: EchConfig? = null,
    val ca: String? = null,
    @SerializedName("certificate_path") val caPath: String? = null,
    val certificate: String? = null,
    @SerializedName("client_certificate_path") val certificatePath: String? = null,
    val key: String? = null,
    @SerializedName("client_key_path") val keyPath: String? = null,
) {
    /** The constructor compiled Java callers use: mask bit n set means parameter n takes its default. */
    constructor(
        enabled: Boolean, disableSni: Boolean?, serverName: String?, insecure: Boolean?, alpn: List<String>?,
        fingerprint: String?, maxVersion: String?, utls: UtlsConfig?, reality: RealityConfig?, ech: EchConfig?,
        ca: String?, caPath: String?, certificate: String?, certificatePath: String?, key: String?, keyPath: String?,
        mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) false else enabled,
        if (mask and (1 shl 1) != 0) null else disableSni,
        if (mask and (1 shl 2) != 0) null else serverName,
        if (mask and (1 shl 3) != 0) null else insecure,
        if (mask and (1 shl 4) != 0) null else alpn,
        if (mask and (1 shl 5) != 0) null else fingerprint,
        if (mask and (1 shl 6) != 0) null else maxVersion,
        if (mask and (1 shl 7) != 0) null else utls,
        if (mask and (1 shl 8) != 0) null else reality,
        if (mask and (1 shl 9) != 0) null else ech,
        if (mask and (1 shl 10) != 0) null else ca,
        if (mask and (1 shl 11) != 0) null else caPath,
        if (mask and (1 shl 12) != 0) null else certificate,
        if (mask and (1 shl 13) != 0) null else certificatePath,
        if (mask and (1 shl 14) != 0) null else key,
        if (mask and (1 shl 15) != 0) null else keyPath,
    )
}

/**
 * Unlike the other nested blocks, enabled defaults to true, so UtlsConfig() or
 * UtlsConfig(fingerprint = x) turns uTLS on.
 */
data class UtlsConfig(
    val enabled: Boolean = true,
    val fingerprint: String? = null,
)

/**
 * Reality settings nested in TlsConfig.reality; publicKey and shortId are written as public_key
 * and short_id.
 */
data class RealityConfig(
    val enabled: Boolean = false,
    @SerializedName("public_key") val publicKey: String? = null,
    @SerializedName("short_id") val shortId: String? = null,
)

/**
 * ECH settings nested in TlsConfig.ech; config holds a list of strings, not a single value.
 */
data class EchConfig(
    val enabled: Boolean = false,
    val config: List<String>? = null,
    @SerializedName("query_server_name") val queryServerName: String? = null,
    @SerializedName("dns_server") val dnsServer: String? = null,
)

data class ObfsConfig(
    val type: String? = null,
    val password: String? = null,
    @SerializedName("min_packet_size") val minPacketSize: Int? = null,
    @SerializedName("max_packet_size") val maxPacketSize: Int? = null,
)

/**
 * host is a JsonElement, so it is read and written back as whatever JSON value the config has,
 * string or array, without conversion.
 */
data class TransportConfig(
    val type: String? = null,
    val path: String? = null,
    val host: JsonElement? = null,
    val headers: Map<String, String>? = null,
    @SerializedName("service_name") val serviceName: String? = null,
    @SerializedName("max_early_data") val maxEarlyData: Int? = null,
    @SerializedName("early_data_header_name") val earlyDataHeaderName: String? = null,
)

/**
 * Off unless enabled is set; maxConnections and padding stay out of the JSON while null.
 */
data class MultiplexConfig(
    val enabled: Boolean = false,
    val protocol: String? = null,
    @SerializedName("max_connections") val maxConnections: Int? = null,
    val padding: Boolean? = null,
)

/**
 * One peer of a wireguard outbound's peers list; reserved is a list of ints and the keepalive
 * interval is an int.
 */
data class WireGuardPeer(
    val server: String? = null,
    @SerializedName("server_port") val serverPort: Int? = null,
    @SerializedName("public_key") val publicKey: String? = null,
    @SerializedName("pre_shared_key") val preSharedKey: String? = null,
    @SerializedName("allowed_ips") val allowedIps: List<String>? = null,
    @SerializedName("persistent_keepalive_interval") val persistentKeepaliveInterval: Int? = null,
    val reserved: List<Int>? = null,
)

/** Extra HTTP headers of a transport, as the node editor keeps them. */
data class HttpHeaderMap(val headers: Map<String, String>)

/** The headers with trimmed names and values; entries with a blank name are dropped. */
fun normalizeHeaders(headers: Map<String, String>): Map<String, String> =
    headers.entries
        .filter { it.key.isNotBlank() }
        .associate { it.key.trim() to it.value.trim() }
