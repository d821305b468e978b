/*
 * Holds the package lists to allow and to disallow for the VPN.
 */
package unnamed

data class PerAppVpnPlan(
    val allowedPackages: List<String>,
    val disallowedPackages: List<String>
)
