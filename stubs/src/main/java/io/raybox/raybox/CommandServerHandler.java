/*
 * Stand-in for io.raybox.raybox.CommandServerHandler of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the command server callbacks the app implements.
 */
package io.raybox.raybox;

public interface CommandServerHandler {
    void serviceStop();

    void serviceReload();

    void writeDebugMessage(String message);

    SystemProxyStatus getSystemProxyStatus();

    void setSystemProxyEnabled(boolean enabled);
}
