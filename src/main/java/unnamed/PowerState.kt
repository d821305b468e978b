package unnamed

/** Whether the VPN core runs normally or with its wake and wifi locks released. */
enum class PowerState {
    ACTIVE,
    POWER_SAVING,
}
