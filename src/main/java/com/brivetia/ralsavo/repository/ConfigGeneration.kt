package com.brivetia.ralsavo.repository

import android.util.Log
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.CacheFileConfig
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.DnsRule
import com.brivetia.ralsavo.model.DnsServer
import com.brivetia.ralsavo.model.DnsStrategy
import com.brivetia.ralsavo.model.DomainResolveConfig
import com.brivetia.ralsavo.model.ExperimentalConfig
import com.brivetia.ralsavo.model.Inbound
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.LogConfig
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.RouteConfig
import com.brivetia.ralsavo.model.RouteRule
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.RuleSetConfig
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.model.RuleType
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.model.VpnAppMode
import com.brivetia.ralsavo.model.VpnRouteMode
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID

// Generation of the config the core runs, from the active profile's nodes, the selected node and the settings.

/** The file the core runs, under filesDir. */
const val RUNNING_CONFIG_FILE = "running_config.json"

/** The port of the core's Clash API on the loopback interface (traffic, connections, mode). */
const val CLASH_API_PORT = 9090

/**
 * Generates the config for the selected node of the active profile and writes it to [RUNNING_CONFIG_FILE]; null when
 * there is no active profile or node or the file cannot be written ([getLastConfigGenerationError] tells why).
 */
suspend fun ConfigRepository.generateConfigFile(candidateRequestId: String = ""): ConfigRepository.ConfigGenerationResult? =
    generateConfigFileResultForStart(proxyOnly = false, candidateRequestId = candidateRequestId)

/** As [generateConfigFile]; [proxyOnly] leaves out the TUN inbound (the proxy-only service listens on the port alone). */
suspend fun ConfigRepository.generateConfigFileResultForStart(
    proxyOnly: Boolean,
    candidateRequestId: String = "",
): ConfigRepository.ConfigGenerationResult? {
    initJob?.join()
    return try {
        val settings = settingsRepository.settings.value
        val profileId = _activeProfileId.value ?: throw IllegalStateException("No active profile")
        val nodes = nodesOfProfile(profileId)
        if (nodes.isEmpty()) throw IllegalStateException("The active profile has no nodes")
        val selected = nodes.firstOrNull { it.id == _activeNodeId.value } ?: nodes.first()
        val config = buildRuntimeConfig(settings, profileId, selected.name, proxyOnly || settings.resolvedTrafficCaptureMode() != TrafficCaptureMode.VPN)
        val file = File(context.filesDir, RUNNING_CONFIG_FILE)
        file.writeText(gson.toJson(config))
        lastTagToNodeName = nodes.associate { it.name to it.name }
        lastConfigGenerationError = null
        ConfigRepository.ConfigGenerationResult(
            file.absolutePath, candidateRequestId.ifEmpty { UUID.randomUUID().toString() }, profileId, selected.id,
        )
    } catch (e: Exception) {
        Log.e(ConfigRepository.TAG, "Failed to generate config", e)
        lastConfigGenerationError = e.message
        null
    }
}

fun ConfigRepository.getLastConfigGenerationError(): String? = lastConfigGenerationError

/** The core's config: the profile's nodes behind the "proxy" selector (on [selectedTag]), inbounds, DNS and routing. */
fun ConfigRepository.buildRuntimeConfig(settings: AppSettings, profileId: String, selectedTag: String, withoutTun: Boolean): RalsaVoConfig {
    val profileConfig = loadConfig(profileId) ?: throw IllegalStateException("No config for profile $profileId")
    val profile = _profiles.value.firstOrNull { it.id == profileId }
    val nodeOutbounds = profileConfig.outbounds.orEmpty().filter { it.type !in ConfigRepository.NON_NODE_TYPES }
    val endpoints = profileConfig.endpoints.orEmpty()
    val extra = LinkedHashMap<String, Outbound>()
    val nodeTags = (nodeOutbounds + endpoints).map { it.tag }

    fun outboundFor(mode: RuleSetOutboundMode?, value: String?): String? = when (mode) {
        null, RuleSetOutboundMode.PROXY -> PROXY_TAG
        RuleSetOutboundMode.DIRECT -> DIRECT_TAG
        RuleSetOutboundMode.BLOCK -> BLOCK_TAG
        RuleSetOutboundMode.NODE -> value?.let { routeToNode(it, profileId, nodeTags, extra) }
        RuleSetOutboundMode.PROFILE -> value?.let { routeToProfile(it, profileId, extra) }
    }

    val selectedNode = nodesOfProfile(profileId).firstOrNull { it.name == selectedTag }
        ?: throw IllegalStateException("No node $selectedTag in profile $profileId")
    val built = buildOutbounds(profileConfig, selectedNode, settings, nodesOfProfile(profileId), true, profileId, null)
    val outbounds = built.outbounds
    val route = buildRouteConfig(settings, ::outboundFor)
    val groupOutbounds = extra.values.toList()
    return RalsaVoConfig(
        log = LogConfig(level = if (settings.debugMode) "debug" else "info", timestamp = true),
        dns = buildDnsConfig(settings, profile?.dnsOverride ?: profile?.dnsServer),
        inbounds = buildInbounds(settings, withoutTun),
        endpoints = built.endpoints.ifEmpty { null },
        outbounds = outbounds + applyDefaultOutboundDomainResolver(groupOutbounds, ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG) +
            Outbound(type = "direct", tag = DIRECT_TAG) + Outbound(type = "block", tag = BLOCK_TAG),
        route = route.copy(ruleSet = route.ruleSet?.map { RuleSetRepository.forConfig(context, it) }?.ifEmpty { null }),
        experimental = buildExperimentalConfig(settings),
    )
}

internal const val PROXY_TAG = "proxy"
internal const val DIRECT_TAG = "direct"
internal const val BLOCK_TAG = "block"
private const val REMOTE_DNS_TAG = "remote"
private const val FAKE_IP_DNS_TAG = "fakeip"

/**
 * The tag traffic for the node [value] (an id, the pickers' "profileId::name" or a name) goes to; a node of another
 * profile is added to [extra].
 */
private fun ConfigRepository.routeToNode(value: String, activeProfileId: String, activeTags: List<String>, extra: MutableMap<String, Outbound>): String? {
    val node = loadAllNodesSnapshot().firstOrNull { it.id == value || "${it.sourceProfileId}::${it.name}" == value }
        ?: loadAllNodesSnapshot().firstOrNull { it.name == value }
        ?: return null
    if (node.sourceProfileId == activeProfileId && node.name in activeTags) return node.name
    val outbound = getOutboundByNodeId(node.id) ?: return null
    val tag = "${node.sourceProfileId.take(8)}-${node.name}"
    extra.getOrPut(tag) { outbound.copy(tag = tag) }
    return tag
}

/** The tag of a selector over the nodes of profile [value]; its nodes are added to [extra]. */
private fun ConfigRepository.routeToProfile(value: String, activeProfileId: String, extra: MutableMap<String, Outbound>): String? {
    if (value == activeProfileId) return PROXY_TAG
    val config = loadConfig(value) ?: return null
    val members = config.outbounds.orEmpty().filter { it.type !in ConfigRepository.NON_NODE_TYPES }.map { outbound ->
        val tag = "${value.take(8)}-${outbound.tag}"
        extra.getOrPut(tag) { outbound.copy(tag = tag) }
        tag
    }
    if (members.isEmpty()) return null
    val tag = "profile-${value.take(8)}"
    extra[tag] = Outbound(type = "selector", tag = tag, outbounds = members, default = members.first())
    return tag
}

/**
 * The TUN inbound (unless [withoutTun]; with "append HTTP proxy" it asks the platform for the system HTTP proxy on the
 * proxy port) and the local mixed (HTTP and SOCKS) inbound on the proxy port.
 */
fun buildInbounds(settings: AppSettings, withoutTun: Boolean): List<Inbound> {
    val inbounds = ArrayList<Inbound>()
    if (!withoutTun && settings.tunEnabled) {
        val addresses = settings.resolveTunAddress().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .filter { settings.ipVersionMode != IpVersionMode.IPV4_ONLY || ':' !in it }
        val packages = when (settings.vpnAppMode) {
            VpnAppMode.ALL -> null
            VpnAppMode.ALLOWLIST -> splitList(settings.vpnAllowlist)
            VpnAppMode.BLOCKLIST -> splitList(settings.vpnBlocklist)
        }
        inbounds += Inbound(
            type = "tun",
            tag = "tun-in",
            interfaceName = settings.tunInterfaceName,
            address = addresses,
            mtu = if (settings.tunMtuAuto) 9000 else settings.tunMtu,
            autoRoute = settings.autoRoute,
            strictRoute = settings.strictRoute,
            stack = settings.tunStack.value,
            endpointIndependentNat = settings.endpointIndependentNat,
            routeAddress = if (settings.vpnRouteMode == VpnRouteMode.CUSTOM) splitList(settings.routeCidrs) else null,
            includePackage = packages.takeIf { settings.vpnAppMode == VpnAppMode.ALLOWLIST },
            excludePackage = packages.takeIf { settings.vpnAppMode == VpnAppMode.BLOCKLIST },
            platform = if (!settings.appendHttpProxy) null else JsonObject().apply {
                add("http_proxy", JsonObject().apply {
                    addProperty("enabled", true)
                    addProperty("server", "127.0.0.1")
                    addProperty("server_port", settings.proxyPort)
                })
            },
        )
    }
    inbounds += Inbound(
        type = "mixed",
        tag = "mixed-in",
        listen = if (settings.allowLan) "0.0.0.0" else "127.0.0.1",
        listenPort = settings.proxyPort,
    )
    return inbounds
}

private fun splitList(text: String): List<String> =
    text.split(',', '\n', ' ').map { it.trim() }.filter { it.isNotEmpty() }

/** The core's DNS strategy: the IP version mode wins over the chosen strategy; null leaves the core's default. */
fun resolveDnsStrategy(strategy: DnsStrategy, mode: IpVersionMode): String? = when (mode) {
    IpVersionMode.IPV4_ONLY -> "ipv4_only"
    IpVersionMode.IPV6_ONLY -> "ipv6_only"
    IpVersionMode.DUAL_STACK -> strategy.value.ifEmpty { null }
}

/**
 * The DNS servers: remote (through the proxy; the profile's DNS override when it has one), local (direct; it also
 * resolves the nodes' server names) and, when enabled, fake IP; queries go by the clash mode (each with the direct or remote
 * DNS strategy of the settings) and the routing mode.
 */
fun buildDnsConfig(settings: AppSettings, profileDns: String?): DnsConfig {
    val servers = arrayListOf(
        normalizeInjectedDnsServer(DnsServer(tag = REMOTE_DNS_TAG, server = profileDns?.takeIf { it.isNotBlank() } ?: settings.remoteDns, detour = PROXY_TAG)),
        normalizeInjectedDnsServer(DnsServer(tag = ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG, server = settings.localDns)),
    )
    val rules = arrayListOf(
        DnsRule(clashMode = RoutingMode.GLOBAL_DIRECT.clashMode, server = ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG,
            strategy = resolveDnsStrategy(settings.directDnsStrategy, settings.ipVersionMode)),
        DnsRule(clashMode = RoutingMode.GLOBAL_PROXY.clashMode, server = REMOTE_DNS_TAG,
            strategy = resolveDnsStrategy(settings.remoteDnsStrategy, settings.ipVersionMode)),
    )
    if (settings.fakeDnsEnabled) {
        val ranges = splitList(settings.fakeIpRange)
        servers += DnsServer(
            type = "fakeip", tag = FAKE_IP_DNS_TAG,
            inet4Range = ranges.firstOrNull { ':' !in it }, inet6Range = ranges.firstOrNull { ':' in it },
        )
        rules += DnsRule(queryType = listOf("A", "AAAA"), server = FAKE_IP_DNS_TAG)
    }
    val final = when (settings.routingMode) {
        RoutingMode.GLOBAL_DIRECT -> ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG
        RoutingMode.GLOBAL_PROXY -> REMOTE_DNS_TAG
        RoutingMode.RULE -> if (settings.defaultRule == DefaultRule.DIRECT) ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG else REMOTE_DNS_TAG
    }
    return DnsConfig(
        servers = servers,
        rules = rules,
        finalServer = final,
        strategy = resolveDnsStrategy(settings.dnsStrategy, settings.ipVersionMode),
        disableCache = !settings.dnsCacheEnabled,
    )
}

/**
 * The routing: DNS is hijacked, LAN and QUIC as set, ping (ICMP echo) through the proxy when set, then app groups and
 * app rules, custom rules and rule sets in that order, each to its outbound ([outboundFor] gives the tag of a mode and
 * value); the rest by the routing mode.
 */
fun buildRouteConfig(settings: AppSettings, outboundFor: (RuleSetOutboundMode?, String?) -> String?): RouteConfig {
    val rules = arrayListOf(
        RouteRule(action = "sniff"),
        RouteRule(protocol = listOf("dns"), action = "hijack-dns"),
        RouteRule(clashMode = RoutingMode.GLOBAL_DIRECT.clashMode, outbound = DIRECT_TAG),
        RouteRule(clashMode = RoutingMode.GLOBAL_PROXY.clashMode, outbound = PROXY_TAG),
    )
    if (settings.blockQuic) rules += RouteRule(network = listOf("udp"), port = listOf(443), outbound = BLOCK_TAG)
    if (settings.bypassLan) rules += RouteRule(ipIsPrivate = true, outbound = DIRECT_TAG)
    if (settings.icmpEchoRouting) rules += RouteRule(network = listOf("icmp"), outbound = PROXY_TAG)
    for (group in settings.appGroups.filter { it.enabled && it.apps.isNotEmpty() }) {
        outboundFor(group.outboundMode, group.outboundValue)?.let { tag ->
            rules += RouteRule(packageName = group.apps.map { it.packageName }, outbound = tag)
        }
    }
    for (rule in settings.appRules.filter { it.enabled }) {
        outboundFor(rule.outboundMode, rule.outboundValue)?.let { tag -> rules += RouteRule(packageName = listOf(rule.packageName), outbound = tag) }
    }
    val ruleSets = settings.ruleSets.filter { it.enabled && it.tag.isNotBlank() }
    val ruleSetTags = ruleSets.map { it.tag }.toSet()
    if (settings.customRulesEnabled) {
        for (rule in settings.customRules.filter { it.enabled && it.value.isNotBlank() }) {
            val tag = (if (rule.outboundMode != null) outboundFor(rule.outboundMode, rule.outboundValue) else rule.outbound.tag) ?: continue
            val values = splitList(rule.value)
            val routeRule = when (rule.type) {
                RuleType.DOMAIN -> RouteRule(domain = values, outbound = tag)
                RuleType.DOMAIN_SUFFIX -> RouteRule(domainSuffix = values, outbound = tag)
                RuleType.DOMAIN_KEYWORD -> RouteRule(domainKeyword = values, outbound = tag)
                RuleType.IP_CIDR -> RouteRule(ipCidr = values, outbound = tag)
                RuleType.PROCESS_NAME -> RouteRule(processName = values, outbound = tag)
                RuleType.PORT -> RouteRule(port = values.mapNotNull { it.toIntOrNull() }, outbound = tag)
                RuleType.GEOIP, RuleType.GEOSITE -> {
                    val geoTags = values.map { "${rule.type.value}-$it" }.filter { it in ruleSetTags }
                    if (geoTags.isEmpty()) null else RouteRule(ruleSet = geoTags, outbound = tag)
                }
            }
            if (routeRule != null) rules += routeRule
        }
    }
    for (ruleSet in ruleSets) {
        outboundFor(ruleSet.outboundMode, ruleSet.outboundValue)?.let { tag ->
            rules += RouteRule(
                inboundTag = ruleSet.inbounds.ifEmpty { null }, ruleSet = listOf(ruleSet.tag), outbound = tag,
            )
        }
    }
    val final = when (settings.routingMode) {
        RoutingMode.GLOBAL_PROXY -> PROXY_TAG
        RoutingMode.GLOBAL_DIRECT -> DIRECT_TAG
        RoutingMode.RULE -> settings.defaultRule.outboundTag
    }
    return RouteConfig(
        rules = rules,
        ruleSet = ruleSets.map { ruleSet ->
            if (ruleSet.type == RuleSetType.LOCAL) {
                RuleSetConfig(type = "local", tag = ruleSet.tag, format = ruleSet.format, path = ruleSet.path)
            } else {
                RuleSetConfig(type = "remote", tag = ruleSet.tag, format = ruleSet.format, url = ruleSet.url, downloadDetour = PROXY_TAG)
            }
        },
        final = final,
        autoDetectInterface = true,
        defaultDomainResolver = DomainResolveConfig(ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG,
            resolveDnsStrategy(settings.serverAddressStrategy, settings.ipVersionMode)),
    )
}

/** The cache file (fake IPs and selections kept across restarts) and the Clash API on the loopback interface. */
fun experimentalConfig(settings: AppSettings, filesDir: File): ExperimentalConfig {
    val clashApi = JsonObject().apply {
        addProperty("external_controller", "127.0.0.1:$CLASH_API_PORT")
        addProperty("default_mode", settings.routingMode.clashMode)
    }
    return ExperimentalConfig(
        cacheFile = CacheFileConfig(enabled = true, path = File(filesDir, "cache.db").absolutePath, storeFakeIp = settings.fakeDnsEnabled),
        clashApi = clashApi,
    )
}
