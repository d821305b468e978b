/*
 * Models the core's whole JSON config as Gson reads and writes it. Sections the app builds or
 * edits (log, dns, inbounds, outbounds, route, experimental) have typed classes below. ntp,
 * certificate, services, clash_api and the Clash-style proxy-groups and rules stay JsonElement and
 * pass through unchanged. The companion's copy lets Java callers replace the outbounds of an
 * existing config.
 */
package com.brivetia.ralsavo.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

// The core's JSON config, read and written with Gson. Field names follow the core's keys.

data class RalsaVoConfig(
    val log: LogConfig? = null,
    val dns: DnsConfig? = null,
    val ntp: JsonElement? = null,
    val certificate: JsonElement? = null,
    val endpoints: List<Outbound>? = null,
    val inbounds: List<Inbound>? = null,
    val services: JsonElement? = null,
    val outbounds: List<Outbound>? = null,
    val route: RouteConfig? = null,
    val experimental: ExperimentalConfig? = null,
    // The proxy list of imported Clash-style content, kept apart from the config's own outbounds.
    val proxies: List<Outbound>? = null,
    @SerializedName("proxy-groups") val proxyGroups: JsonElement? = null,
    val rules: JsonElement? = null,
) {
    companion object {
        /**
         * The copy compiled Java callers make: [args] holds value slots then the mask; a cleared
         * mask bit n takes parameter n's value from slot n - 3 (outbounds, parameter 7, is slot 4).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(config: RalsaVoConfig, vararg args: Any?): RalsaVoConfig {
            // The mask is taken from the last argument and the value slots come before it. To
            // replace outbounds, a caller passes args = [null, null, null, null, newList, 8063],
            // where 8063 is 8191 - 128, so all 13 bits are set except bit 7.
            val mask = args[args.size - 1] as Int
            var result = config
            // Bits 0 to 12 stand for the 13 constructor parameters, log through rules.
            for (parameter in 0 until 13) {
                // A set bit keeps that field of config as it is.
                if (mask and (1 shl parameter) != 0) continue
                result = when (parameter) {
                    // Only outbounds can be replaced; any other cleared bit throws, so a caller
                    // must set bits 0 to 6 and 8 to 12.
                    7 -> result.copy(outbounds = args[parameter - 3] as List<Outbound>?)
                    else -> throw IllegalArgumentException("no Java copy of parameter $parameter")
                }
            }
            // With every bit set, no field changes and config itself is returned, not a copy.
            return result
        }
    }
}

data class LogConfig(
    val level: String? = null,
    val timestamp: Boolean? = null,
    val disabled: Boolean? = null,
)

/**
 * The JSON key final is read into finalServer; disable_cache and independent_cache stay out of the
 * JSON while null.
 */
data class DnsConfig(
    val servers: List<DnsServer>? = null,
    val rules: List<DnsRule>? = null,
    @SerializedName("final") val finalServer: String? = null,
    val strategy: String? = null,
    @SerializedName("disable_cache") val disableCache: Boolean? = null,
    @SerializedName("independent_cache") val independentCache: Boolean? = null,
)

/**
 * Every field is optional, so an entry carries only the keys set for it; inet4_range and
 * inet6_range are strings.
 */
data class DnsServer(
    val type: String? = null,
    val tag: String? = null,
    val server: String? = null,
    @SerializedName("server_port") val serverPort: Int? = null,
    val path: String? = null,
    val detour: String? = null,
    @SerializedName("domain_resolver") val domainResolver: String? = null,
    @SerializedName("inet4_range") val inet4Range: String? = null,
    @SerializedName("inet6_range") val inet6Range: String? = null,
)

/**
 * Matchers are lists, while clash_mode, action and strategy take one string each.
 */
data class DnsRule(
    val server: String? = null,
    val outbound: List<String>? = null,
    @SerializedName("rule_set") val ruleSet: List<String>? = null,
    @SerializedName("query_type") val queryType: List<String>? = null,
    val domain: List<String>? = null,
    @SerializedName("domain_suffix") val domainSuffix: List<String>? = null,
    @SerializedName("clash_mode") val clashMode: String? = null,
    val action: String? = null,
    val strategy: String? = null,
)

/**
 * type is the only required field; include_package and exclude_package carry package-name lists,
 * and platform stays raw JSON.
 */
data class Inbound(
    val type: String,
    val tag: String? = null,
    val listen: String? = null,
    @SerializedName("listen_port") val listenPort: Int? = null,
    @SerializedName("interface_name") val interfaceName: String? = null,
    val address: List<String>? = null,
    val mtu: Int? = null,
    @SerializedName("auto_route") val autoRoute: Boolean? = null,
    @SerializedName("strict_route") val strictRoute: Boolean? = null,
    val stack: String? = null,
    val sniff: Boolean? = null,
    @SerializedName("endpoint_independent_nat") val endpointIndependentNat: Boolean? = null,
    @SerializedName("route_address") val routeAddress: List<String>? = null,
    @SerializedName("include_package") val includePackage: List<String>? = null,
    @SerializedName("exclude_package") val excludePackage: List<String>? = null,
    val platform: JsonElement? = null,
)

data class RouteConfig(
    val rules: List<RouteRule>? = null,
    @SerializedName("rule_set") val ruleSet: List<RuleSetConfig>? = null,
    @SerializedName("final") val final: String? = null,
    @SerializedName("auto_detect_interface") val autoDetectInterface: Boolean? = null,
    @SerializedName("find_process") val findProcess: Boolean? = null,
    @SerializedName("default_domain_resolver") val defaultDomainResolver: DomainResolveConfig? = null,
) {
    // Another name for final; both read the same field.
    val finalOutbound: String? get() = final
}

/**
 * inboundTag is written under the key inbound; port holds ints, while the other list matchers hold
 * strings.
 */
data class RouteRule(
    @SerializedName("inbound") val inboundTag: List<String>? = null,
    val outbound: String? = null,
    val protocol: List<String>? = null,
    val domain: List<String>? = null,
    @SerializedName("domain_suffix") val domainSuffix: List<String>? = null,
    @SerializedName("domain_keyword") val domainKeyword: List<String>? = null,
    @SerializedName("ip_cidr") val ipCidr: List<String>? = null,
    @SerializedName("ip_is_private") val ipIsPrivate: Boolean? = null,
    val port: List<Int>? = null,
    @SerializedName("process_name") val processName: List<String>? = null,
    @SerializedName("package_name") val packageName: List<String>? = null,
    @SerializedName("rule_set") val ruleSet: List<String>? = null,
    @SerializedName("clash_mode") val clashMode: String? = null,
    val network: List<String>? = null,
    val action: String? = null,
)

data class RuleSetConfig(
    val type: String? = null,
    val tag: String? = null,
    val format: String? = null,
    val url: String? = null,
    val path: String? = null,
    @SerializedName("download_detour") val downloadDetour: String? = null,
)

/**
 * server is required by the constructor; strategy stays out of the JSON while null.
 */
data class DomainResolveConfig(
    val server: String,
    val strategy: String? = null,
)

data class ExperimentalConfig(
    @SerializedName("cache_file") val cacheFile: CacheFileConfig? = null,
    @SerializedName("clash_api") val clashApi: JsonElement? = null,
)

/**
 * Cache file settings; storeFakeIp is written as store_fakeip.
 */
data class CacheFileConfig(
    val enabled: Boolean = false,
    val path: String? = null,
    @SerializedName("store_fakeip") val storeFakeIp: Boolean? = null,
)
