/*
 * Stand-in for io.nekohasekai.libbox.SystemProxyStatus of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): the system proxy state a command server handler reports.
 */
package io.nekohasekai.libbox;

public final class SystemProxyStatus {
}
