/*
 * Stand-in for io.nekohasekai.libbox.PlatformInterface of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): the platform callbacks the app implements for the core (the proxy-only service opens no TUN).
 */
package io.nekohasekai.libbox;

public interface PlatformInterface {
}
