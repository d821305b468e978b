package com.brivetia.ralsavo.model

import java.net.InetAddress
import java.net.URI

/**
 * Every user setting, one immutable record; a change is a copy. The parameter order is the one the
 * compiled Java callers address by position (see [copy$default]), so keep it.
 */
data class AppSettings(
    val autoConnect: Boolean = false,
    val networkAutoSwitch: Boolean = false,
    val appLanguage: AppLanguage = AppLanguage.SYSTEM,
    val hideRecent: Boolean = false,
    val appTheme: AppThemeMode = AppThemeMode.SYSTEM,
    val appThemeStyle: AppThemeStyle = AppThemeStyle.MATERIAL,
    val showNotificationSpeed: Boolean = true,
    val tunEnabled: Boolean = true,
    val tunStack: TunStack = TunStack.MIXED,
    val tunInterfaceName: String = "tun0",
    val tunMtu: Int = 9000,
    val tunMtuAuto: Boolean = true,
    val ipVersionMode: IpVersionMode = IpVersionMode.DUAL_STACK,
    val vpnRouteMode: VpnRouteMode = VpnRouteMode.GLOBAL,
    val autoRoute: Boolean = true,
    val strictRoute: Boolean = true,
    val endpointIndependentNat: Boolean = false,
    val routeCidrs: String = "",
    val vpnAppMode: VpnAppMode = VpnAppMode.ALL,
    val vpnAllowlist: String = "",
    val vpnBlocklist: String = "",
    val trafficCaptureMode: TrafficCaptureMode = TrafficCaptureMode.VPN,
    val proxyPort: Int = 2080,
    val allowLan: Boolean = false,
    val appendHttpProxy: Boolean = false,
    val localDns: String = "https://dns.alidns.com/dns-query",
    val remoteDns: String = "https://1.1.1.1/dns-query",
    val fakeDnsEnabled: Boolean = false,
    val fakeIpRange: String = DEFAULT_FAKE_IP_RANGE,
    val dnsStrategy: DnsStrategy = DnsStrategy.AUTO,
    val directDnsStrategy: DnsStrategy = DnsStrategy.AUTO,
    val remoteDnsStrategy: DnsStrategy = DnsStrategy.AUTO,
    val serverAddressStrategy: DnsStrategy = DnsStrategy.AUTO,
    val tunAddress: String = "",
    val trustedWifiSsids: String = "",
    val dnsCacheEnabled: Boolean = true,
    val routingMode: RoutingMode = RoutingMode.RULE,
    val defaultRule: DefaultRule = DefaultRule.PROXY,
    val bypassLan: Boolean = true,
    val icmpEchoRouting: Boolean = false,
    val blockQuic: Boolean = false,
    val debugMode: Boolean = false,
    val wakeReset: Boolean = false,
    val ruleSetAutoUpdateEnabled: Boolean = true,
    val latencyTimeout: Int = 5000,
    val subscriptionTimeout: Int = 30,
    val latencyTestMethod: LatencyTestMethod = LatencyTestMethod.URL_TEST,
    val latencyTestUrl: String = DEFAULT_LATENCY_TEST_URL,
    val ruleSetAutoUpdateInterval: Int = 1440,
    val latencyConcurrency: Int = 10,
    val ghProxyMirror: GhProxyMirror = GhProxyMirror.NONE,
    val customRules: List<CustomRule> = emptyList(),
    val nodeFilter: NodeFilter = NodeFilter(),
    val appRules: List<AppRule> = emptyList(),
    val appGroups: List<AppGroup> = emptyList(),
    val autoCheckUpdate: Boolean = false,
    val latencyTestTimeout: Int = 5,
    val settingsVersion: Int = CURRENT_VERSION,
    val nodeSortType: NodeSortType = NodeSortType.DEFAULT,
    val customNodeOrder: List<String> = emptyList(),
    val ruleSets: List<RuleSet> = emptyList(),
    val customRulesEnabled: Boolean = true,
    val backgroundPowerSavingDelay: BackgroundPowerSavingDelay = BackgroundPowerSavingDelay.NEVER,
) {
    // Other names callers read the same settings under.
    val isTunEnabled: Boolean get() = tunEnabled
    val vpnEnabled: Boolean get() = tunEnabled
    val vpnSetting: Boolean get() = tunEnabled
    val isAutoRoute: Boolean get() = autoRoute
    val isStrictRoute: Boolean get() = strictRoute
    val isEndpointIndependentNat: Boolean get() = endpointIndependentNat
    val isAllowLan: Boolean get() = allowLan
    val isAppendHttpProxy: Boolean get() = appendHttpProxy
    val isBypassLan: Boolean get() = bypassLan
    val isIcmpEchoRouting: Boolean get() = icmpEchoRouting
    val isBlockQuic: Boolean get() = blockQuic
    val excludeFromRecents: Boolean get() = hideRecent
    val contextSetting: Boolean get() = hideRecent
    val dashboardSetting: Boolean get() = autoConnect
    val debugLoggingEnabled: Boolean get() = debugMode
    val loggingEnabled: Boolean get() = debugMode
    val language: AppLanguage get() = appLanguage
    val themeMode: AppThemeMode get() = appTheme
    val githubMirror: GhProxyMirror get() = ghProxyMirror
    val subscriptionUpdateTimeout: Int get() = subscriptionTimeout
    val appMode: VpnAppMode get() = vpnAppMode
    val routeMode: VpnRouteMode get() = vpnRouteMode
    val tunRouteMode: VpnRouteMode get() = vpnRouteMode
    val serverStrategy: DnsStrategy get() = serverAddressStrategy
    val latencyTestConcurrency: Int get() = latencyConcurrency
    val firstTabItems: List<AppGroup> get() = appGroups
    val secondTabItems: List<AppRule> get() = appRules
    val selectedRuleSets: List<RuleSet> get() = ruleSets
    val entries: List<CustomRule> get() = customRules

    // R8's short names of some getters, still used by compiled screens.
    fun A(): String = fakeIpRange
    fun H(): String = latencyTestUrl
    fun g0(): String = vpnAllowlist
    fun i0(): String = vpnBlocklist
    fun j0(): String = routeCidrs
    fun k(): BackgroundPowerSavingDelay = backgroundPowerSavingDelay
    fun l0(): Boolean = wakeReset
    fun x(): Boolean = fakeDnsEnabled

    /** The capture mode in effect: with the TUN switched off, the VPN mode falls back to proxy only. */
    fun resolvedTrafficCaptureMode(): TrafficCaptureMode =
        if (trafficCaptureMode == TrafficCaptureMode.VPN && !tunEnabled) TrafficCaptureMode.PROXY_ONLY
        else trafficCaptureMode

    /**
     * The TUN interface addresses: the stored list when set (each entry must be an IP/prefix,
     * otherwise this throws), else the defaults for the IP version mode.
     */
    fun resolveTunAddress(): String {
        val stored = tunAddress.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (stored.isEmpty()) {
            return when (ipVersionMode) {
                IpVersionMode.IPV4_ONLY -> TUN_ADDRESS_V4
                IpVersionMode.IPV6_ONLY -> TUN_ADDRESS_V6
                IpVersionMode.DUAL_STACK -> "$TUN_ADDRESS_V4,$TUN_ADDRESS_V6"
            }
        }
        for (cidr in stored) {
            val address = cidr.substringBefore('/')
            val prefix = cidr.substringAfter('/', "").toInt()
            val bits = if (':' in address) 128 else 32
            require(prefix in 0..bits) { "bad prefix in $cidr" }
            require(address.all { it.isDigit() || it in "abcdefABCDEF.:" }) { "not an address: $cidr" }
            InetAddress.getByName(address)
        }
        return stored.joinToString(",")
    }

    companion object {
        const val CURRENT_VERSION = 8
        const val DEFAULT_FAKE_IP_RANGE = "198.18.0.0/15,fc00::/18"
        const val DEFAULT_LATENCY_TEST_URL = "https://www.gstatic.com/generate_204"
        private const val TUN_ADDRESS_V4 = "172.19.0.1/30"
        private const val TUN_ADDRESS_V6 = "fdfe:dcba:9876::1/126"

        /** The URL as given, with https:// put in front when it has no scheme. */
        @JvmStatic
        fun normalizeUrl(url: String): String {
            val trimmed = url.trim()
            return if (trimmed.contains("://")) trimmed else "https://$trimmed"
        }

        @JvmStatic
        fun normalizeLatencyTestUrl(url: String?): String =
            if (url.isNullOrBlank()) DEFAULT_LATENCY_TEST_URL else normalizeUrl(url)

        /** The latency test URL to use: the stored one when it parses as an http(s) URL, else the default. */
        @JvmStatic
        fun resolveLatencyTestUrl(url: String?): String {
            val normalized = normalizeLatencyTestUrl(url)
            return if (parseOrNull(normalized) != null) normalized else DEFAULT_LATENCY_TEST_URL
        }

        /** The URL when it is an http or https URL with a host, else null. */
        @JvmStatic
        fun parseOrNull(url: String): URI? {
            val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
            val scheme = uri.scheme?.lowercase() ?: return null
            if (scheme != "http" && scheme != "https") return null
            return if (uri.host.isNullOrEmpty()) null else uri
        }

        // Bit n of the two masks stands for constructor parameter n. The Java callers pass
        // 57 values for the 63 parameters: parameter 12, two of 28..34 and 43..45 have no value
        // slot, so the slot of parameter n is n below 12, n - 1 up to 27, n - 3 from 35 to 42 and
        // n - 6 from 48 on (46 and 47 are slots 40 and 41).
        private fun slotOf(parameter: Int): Int = when {
            parameter < 12 -> parameter
            parameter <= 27 -> parameter - 1
            parameter in 35..42 -> parameter - 3
            parameter == 46 || parameter == 47 -> parameter - 6
            parameter >= 48 -> parameter - 6
            else -> throw IllegalArgumentException("parameter $parameter has no value slot")
        }

        /**
         * The copy that compiled Java callers make: [args] holds the value slots then the two
         * masks; each cleared mask bit takes that parameter's value, each set bit keeps the field.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `copy$default`(settings: AppSettings, vararg args: Any?): AppSettings {
            val masks = (args[args.size - 2] as Int).toLong() and 0xffffffffL or
                ((args[args.size - 1] as Int).toLong() shl 32)
            var result = settings
            for (parameter in 0 until 63) {
                if (masks and (1L shl parameter) != 0L) continue
                val value = args[slotOf(parameter)]
                result = when (parameter) {
                    0 -> result.copy(autoConnect = value as Boolean)
                    1 -> result.copy(networkAutoSwitch = value as Boolean)
                    3 -> result.copy(hideRecent = value as Boolean)
                    6 -> result.copy(showNotificationSpeed = value as Boolean)
                    7 -> result.copy(tunEnabled = value as Boolean)
                    10 -> result.copy(tunMtu = value as Int)
                    11 -> result.copy(tunMtuAuto = value as Boolean)
                    14 -> result.copy(autoRoute = value as Boolean)
                    15 -> result.copy(strictRoute = value as Boolean)
                    16 -> result.copy(endpointIndependentNat = value as Boolean)
                    22 -> result.copy(proxyPort = value as Int)
                    23 -> result.copy(allowLan = value as Boolean)
                    24 -> result.copy(appendHttpProxy = value as Boolean)
                    27 -> result.copy(fakeDnsEnabled = value as Boolean)
                    35 -> result.copy(dnsCacheEnabled = value as Boolean)
                    38 -> result.copy(bypassLan = value as Boolean)
                    39 -> result.copy(icmpEchoRouting = value as Boolean)
                    40 -> result.copy(blockQuic = value as Boolean)
                    41 -> result.copy(debugMode = value as Boolean)
                    42 -> result.copy(wakeReset = value as Boolean)
                    48 -> result.copy(ruleSetAutoUpdateInterval = value as Int)
                    49 -> result.copy(latencyConcurrency = value as Int)
                    51 -> result.copy(customRules = value as List<CustomRule>)
                    53 -> result.copy(appRules = value as List<AppRule>)
                    54 -> result.copy(appGroups = value as List<AppGroup>)
                    55 -> result.copy(autoCheckUpdate = value as Boolean)
                    56 -> result.copy(latencyTestTimeout = value as Int)
                    57 -> result.copy(settingsVersion = value as Int)
                    60 -> result.copy(ruleSets = value as List<RuleSet>)
                    61 -> result.copy(customRulesEnabled = value as Boolean)
                    else -> throw IllegalArgumentException("no Java copy of parameter $parameter")
                }
            }
            return result
        }
    }
}
