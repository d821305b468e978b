/*
 * Fills a data-plane readiness snapshot with live service state: whether the core is running, a
 * route summary, the lockdown status and a failure reason that depends on whether a network is
 * known. With a network, the snapshot goes through observeVpnNetwork as owned, with
 * ownerWaitMillis as the validation timeout. Without one, only the VPN status is recomputed.
 */
package unnamed

import android.net.Network
import com.brivetia.ralsavo.ipc.DataPlaneReadinessSnapshot
import com.brivetia.ralsavo.ipc.VpnLockdownStatus
import com.brivetia.ralsavo.service.RalsaVoService

class VpnSnapshotMapper(
    private val ralsaVoService: RalsaVoService,
    private val routeConfig: TunnelRouteConfig,
    private val lockdownEnabled: Boolean,
    private val lockdownPackage: String,
    private val network: Network?,
    private val ownerWaitMillis: Long
) : (DataPlaneReadinessSnapshot) -> DataPlaneReadinessSnapshot {
    override fun invoke(snapshot: DataPlaneReadinessSnapshot): DataPlaneReadinessSnapshot {
        val core = ralsaVoService.coreManager.isRunning()
        // The summary holds the address and counts only, such as
        // allowed=3:excluded=0:skipped=1:browser=true after the address, never package names.
        val route = "${routeConfig.ipv4Address}:allowed=${routeConfig.allowedApps.size}:" +
            "excluded=${routeConfig.disallowedApps.size}:skipped=${routeConfig.skippedApps.size}:" +
            "browser=${routeConfig.hasBrowserApplication}"
        // Lockdown is ENABLED or DISABLED only when the lockdown package is this service's own
        // package. Any other package gives UNKNOWN.
        val lockdown = when {
            lockdownEnabled && lockdownPackage == ralsaVoService.packageName ->
                VpnLockdownStatus.ENABLED
            lockdownPackage == ralsaVoService.packageName ->
                VpnLockdownStatus.DISABLED
            else -> VpnLockdownStatus.UNKNOWN
        }
        val base = snapshot.copy(
            coreRunning = core,
            tunnelRouteSanity = route,
            vpnLockdownStatus = lockdown,
            failureReason = if (network == null) {
                "tun_established_owner_pending"
            } else {
                "tun_established"
            }
        )
        return if (network != null) {
            base.observeVpnNetwork(
                owned = NetworkOwnership.OWNED,
                validationTimeoutMillis = ownerWaitMillis,
                serviceState = ralsaVoService.serviceState
            )
        } else {
            // Without a network, no ownership is observed, so only vpnStatus is resolved again
            // from the updated base.
            base.copy(
                vpnStatus = base.resolveVpnStatus(false)
            )
        }
    }
}
