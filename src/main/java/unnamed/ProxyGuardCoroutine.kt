/*
 * Starts proxy recovery only when ownerId still matches the service's guard owner and generation
 * equals the current cancellation generation. The VPN must not have been stopped by hand, the core
 * must be in proxy mode, and the profile token must be current. Any failed check returns silently.
 */
package unnamed

import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.service.ProxyOnlyService

internal suspend fun `proxyGuardCoroutine`(
    service: ProxyOnlyService,
    ownerId: Long,
    generation: Long,
    profile: ErrorReporter2,
    reason: String
) {
    ProbeBatch.instance
    val currentOwner = service.resourceGuardOwnerId
    if (!ProbeBatch.matches(ownerId, currentOwner)) {
        return
    }
    val currentGeneration = service.resourceGuardCancellationGeneration.get()
    if (currentGeneration == generation &&
        !VpnStateStore.isManuallyStopped()
    ) {
        if (VpnStateStore.mode == VpnStateStore.CoreMode.PROXY &&
            RalsaVoRuntimeState.isCurrentToken(profile)
        ){
            ProxyRecovery.recover(profile, service, reason)
        }
    }
}
