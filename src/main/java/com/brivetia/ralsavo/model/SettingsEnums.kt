package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R
import java.util.concurrent.TimeUnit

enum class AppLanguage(val localeTag: String, override val displayNameRes: Int) : Labeled {
    SYSTEM("", R.string.model_language_system),
    CHINESE("zh-CN", R.string.model_language_chinese),
    ENGLISH("en", R.string.model_language_english),
}

enum class AppThemeMode(override val displayNameRes: Int) : Labeled {
    SYSTEM(R.string.model_theme_system),
    LIGHT(R.string.model_theme_light),
    DARK(R.string.model_theme_dark),
}

enum class AppThemeStyle(override val displayNameRes: Int) : Labeled {
    MATERIAL(R.string.model_theme_style_material),
    LIQUID_GLASS(R.string.model_theme_style_liquid_glass),
}

/** The core's domain strategy; value is what the config takes ("" leaves it to the core). */
enum class DnsStrategy(val value: String, override val displayNameRes: Int) : Labeled {
    AUTO("", R.string.model_dns_strategy_auto),
    PREFER_IPV4("prefer_ipv4", R.string.model_dns_strategy_prefer_ipv4),
    PREFER_IPV6("prefer_ipv6", R.string.model_dns_strategy_prefer_ipv6),
    IPV4_ONLY("ipv4_only", R.string.model_dns_strategy_ipv4_only),
    IPV6_ONLY("ipv6_only", R.string.model_dns_strategy_ipv6_only),
}

enum class IpVersionMode(override val displayNameRes: Int) : Labeled {
    DUAL_STACK(R.string.model_ip_version_dual),
    IPV4_ONLY(R.string.model_ip_version_ipv4),
    IPV6_ONLY(R.string.model_ip_version_ipv6),
}

enum class TunStack(val value: String, override val displayNameRes: Int) : Labeled {
    MIXED("mixed", R.string.model_tun_stack_mixed),
    SYSTEM("system", R.string.model_tun_stack_system),
    GVISOR("gvisor", R.string.model_tun_stack_gvisor),
}

/** Which apps the VPN covers: all, only the allowlist, or all but the blocklist. */
enum class VpnAppMode(override val displayNameRes: Int) : Labeled {
    ALL(R.string.model_vpn_app_mode_all),
    ALLOWLIST(R.string.model_vpn_app_mode_allowlist),
    BLOCKLIST(R.string.model_vpn_app_mode_blocklist),
}

/** Whether the VPN routes all addresses or only the route CIDRs of the settings. */
enum class VpnRouteMode(override val displayNameRes: Int) : Labeled {
    GLOBAL(R.string.model_vpn_route_mode_global),
    CUSTOM(R.string.model_vpn_route_mode_custom),
}

enum class TrafficCaptureMode(override val displayNameRes: Int) : Labeled {
    VPN(R.string.model_capture_mode_vpn),
    ROOT_TRANSPARENT(R.string.model_capture_mode_root),
    PROXY_ONLY(R.string.model_capture_mode_proxy_only);

    fun labelRes(): Int = displayNameRes
}

enum class LatencyTestMethod(override val displayNameRes: Int) : Labeled {
    TCP(R.string.model_latency_method_tcp),
    URL_TEST(R.string.model_latency_method_url),
}

/** A prefix put before GitHub download URLs of rule sets (NONE downloads directly). */
enum class GhProxyMirror(val url: String, override val displayNameRes: Int) : Labeled {
    NONE("", R.string.model_gh_mirror_none),
    GHPROXY("https://ghproxy.net/", R.string.model_gh_mirror_custom);

    fun mirrorUrl(): String? = url.ifEmpty { null }
}

/** How long the app waits in the background before it saves power (NEVER: it does not). */
enum class BackgroundPowerSavingDelay(val minutes: Long, override val displayNameRes: Int) : Labeled {
    NEVER(0, R.string.model_power_saving_never),
    MINUTES_5(5, R.string.model_power_saving_5),
    MINUTES_15(15, R.string.model_power_saving_15),
    MINUTES_30(30, R.string.model_power_saving_30),
    MINUTES_60(60, R.string.model_power_saving_60);

    fun toMillis(): Long = TimeUnit.MINUTES.toMillis(minutes)

    /** The delay before power saving; Long.MAX_VALUE for never. */
    val delayMs: Long get() = if (this == NEVER) Long.MAX_VALUE else toMillis()

    /** The label resource, as the settings screen reads it. */
    fun b(): Int = displayNameRes
}

enum class SubscriptionUpdateStage(val labelRes: Int) {
    Requesting(R.string.model_stage_requesting),
    DnsBackground(R.string.model_stage_dns_background),
    Saving(R.string.model_stage_saving);

    /** A stage that runs after the update itself finished (the profile stays usable meanwhile). */
    val isBackground: Boolean get() = this == DnsBackground
}
