package com.brivetia.ralsavo.ipc

/**
 * The service's view of whether traffic can flow: the tunnel, the core and its selector, recovery, routing scope,
 * lockdown, the VPN networks seen, and the root runtime's fingerprints. The IPC binder copies it into a Bundle.
 */
data class DataPlaneReadinessSnapshot(
    val schemaVersion: Int = SCHEMA_VERSION,
    val status: DataPlaneStatus = DataPlaneStatus.INACTIVE,
    val tunEstablished: Boolean = false,
    val systemVpnTransport: Boolean = false,
    val systemVpnOwnerStatus: VpnOwnerStatus = VpnOwnerStatus.UNKNOWN,
    val coreReady: Boolean = false,
    val selectorReady: Boolean = false,
    val recoveryActive: Boolean = false,
    val routingScope: String = "",
    val lockdownStatus: VpnLockdownStatus = VpnLockdownStatus.UNKNOWN,
    val foreignVpnDetected: Boolean = false,
    val ownedVpnNetworkLost: Boolean = false,
    val ownedVpnNetworkHandle: Long = 0L,
    val observedVpnNetworkHandle: Long = 0L,
    val rootPid: Int = 0,
    val rootFdCount: Int = 0,
    val rootRuntimeSessionId: String = "",
    val rootRuleRevision: Long = 0L,
    val rootRoutingGeneration: Long = 0L,
    val rootConfigSha256: String = "",
    val rootSidecarSha256: String = "",
    val rootStaticPlanSha256: String = "",
    val rootAppRoutingSha256: String = "",
    val rootResolvedPlanSha256: String = "",
    val rootWatchdogReady: Boolean = false,
    val rootRulesInstalled: Boolean = false,
    val lastReadinessReason: String = "",
    val updatedAtElapsedMs: Long = 0L,
    val serviceInstanceId: String = "",
    val vpnSessionId: Long = 0L,
) {
    /**
     * The status these flags add up to: recovery first; a tunnel whose core and selector are ready carries
     * traffic; a failure leaves traffic blocked when the tunnel stands, unprotected when it does not; a tunnel
     * still waiting for the core blocks traffic meanwhile.
     */
    fun resolveVpnStatus(failed: Boolean): DataPlaneStatus = when {
        recoveryActive -> DataPlaneStatus.RECOVERING
        failed -> if (tunEstablished) DataPlaneStatus.FAILED_BLOCKED else DataPlaneStatus.FAILED_UNPROTECTED
        tunEstablished && coreReady && selectorReady -> DataPlaneStatus.READY
        tunEstablished -> DataPlaneStatus.BLOCKING
        else -> DataPlaneStatus.INACTIVE
    }

    companion object {
        const val SCHEMA_VERSION = 1

        /** A fresh snapshot of the service instance [serviceInstanceId]. */
        @JvmStatic
        fun createSnapshot(serviceInstanceId: String) = DataPlaneReadinessSnapshot(serviceInstanceId = serviceInstanceId)
    }
}
