/*
 * Stand-in for io.raybox.raybox.PlatformInterface of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the platform callbacks the app implements for the core.
 */
package io.raybox.raybox;

public interface PlatformInterface {
    /** Opens the TUN the options describe and returns its file descriptor. */
    int openTun(TunOptions options) throws Exception;
}
