package com.brivetia.ralsavo.ipc

/** How far the data plane is in carrying traffic, as the readiness snapshot reports it. */
enum class DataPlaneStatus {
    INACTIVE,
    BLOCKING,
    READY,
    RECOVERING,
    FAILED_BLOCKED,
    FAILED_UNPROTECTED,
}

/** Who owns the system VPN network the service sees. */
enum class VpnOwnerStatus {
    UNKNOWN,
    OWNED,
    FOREIGN,
}

/** Whether Android's always-on lockdown is on for this app's VPN. */
enum class VpnLockdownStatus {
    UNKNOWN,
    ENABLED,
    DISABLED,
}
