/*
 * Stand-in for io.raybox.raybox.SystemProxyStatus of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the system proxy state a command server handler reports.
 */
package io.raybox.raybox;

public final class SystemProxyStatus {
}
