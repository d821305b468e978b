package com.brivetia.ralsavo.model

/** The per-app VPN policy of the settings: the mode and its package lists. */
data class PerAppVpnPolicy(
    val mode: VpnAppMode,
    val allowlist: Set<String>,
    val blocklist: Set<String>,
) {
    /** Whether the app's traffic goes through the VPN under this policy. */
    fun appliesTo(packageName: String, @Suppress("UNUSED_PARAMETER") processName: String): Boolean = when (mode) {
        VpnAppMode.ALL -> true
        VpnAppMode.ALLOWLIST -> packageName in allowlist
        VpnAppMode.BLOCKLIST -> packageName !in blocklist
    }

    companion object {
        private val SEPARATORS = charArrayOf('\n', '\r', ',', ';', ' ', '\t')

        private fun packages(list: String): Set<String> =
            list.split(*SEPARATORS).map { it.trim() }.filterTo(LinkedHashSet()) { it.isNotEmpty() }

        @JvmStatic
        fun from(settings: AppSettings): PerAppVpnPolicy =
            PerAppVpnPolicy(settings.vpnAppMode, packages(settings.vpnAllowlist), packages(settings.vpnBlocklist))

        @JvmStatic
        fun fromSettings(settings: AppSettings): PerAppVpnPolicy = from(settings)
    }
}

/** The packages the VPN routes and bypasses, and the allowed/disallowed lists handed to the VPN builder. */
data class PerAppVpnScope(
    val routedPackages: Set<String>,
    val bypassedPackages: Set<String>,
    val allowedPackages: Set<String>,
    val disallowedPackages: Set<String>,
)

object PerAppVpnScopeResolver {
    /** The given packages plus every installed package sharing a UID with one of them. */
    @JvmStatic
    fun expandBySharedUid(
        appsByPackage: Map<String, InstalledAppUi>,
        packagesByUid: Map<Int, Set<String>>,
        packages: Set<String>,
    ): Set<String> {
        val result = LinkedHashSet<String>()
        for (name in packages) {
            val app = appsByPackage[name] ?: continue
            result.add(name)
            if (app.uid >= 0) result.addAll(packagesByUid[app.uid].orEmpty())
        }
        return result
    }
}
