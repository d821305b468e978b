/*
 * Two recovery steps, held optionally by NetworkTypeChangedFallbackState.action.
 */
package app.proxyonly;

public enum RecoveryAction {
    ESCALATE_HARD,
    RESTART_VPN
}
