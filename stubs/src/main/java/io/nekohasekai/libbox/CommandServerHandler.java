/*
 * Stand-in for io.nekohasekai.libbox.CommandServerHandler of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): the command server callbacks the app implements.
 */
package io.nekohasekai.libbox;

public interface CommandServerHandler {
    void serviceStop();

    void serviceReload();

    void writeDebugMessage(String message);

    SystemProxyStatus getSystemProxyStatus();

    void setSystemProxyEnabled(boolean enabled);
}
