package app.config

import com.brivetia.ralsavo.model.AppSettings

/**
 * The settings change of a package broadcast (kind 0, the only one): an app that was uninstalled
 * leaves the per-app allow and block lists, its per-app rule goes and it leaves every app group
 * (the groups stay).
 */
class SettingsUpdater(
    private val packageName: String,
    @Suppress("unused") private val kind: Int,
) : (AppSettings) -> AppSettings {
    override fun invoke(settings: AppSettings): AppSettings = settings.copy(
        vpnAllowlist = withoutPackage(settings.vpnAllowlist),
        vpnBlocklist = withoutPackage(settings.vpnBlocklist),
        appRules = settings.appRules.filter { it.packageName != packageName },
        appGroups = settings.appGroups.map { group -> group.copy(apps = group.apps.filter { it.packageName != packageName }) },
    )

    private fun withoutPackage(lines: String): String =
        lines.split('\n', ',', ' ').map { it.trim() }.filter { it.isNotEmpty() && it != packageName }.joinToString("\n")
}
