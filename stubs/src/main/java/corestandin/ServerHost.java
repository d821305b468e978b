/*
 * Stand-in for the callbacks the VPN core (the Go libbox core) makes into the app's command server
 * handler and platform interface; each facade package adapts its own handler and platform to it.
 */
package corestandin;

public interface ServerHost {
    /** Opens the TUN the tun inbound describes and returns its file descriptor. */
    int openTun(Data.TunSpec spec) throws Exception;

    /** A debug line of the core for the app's handler. */
    void debug(String message);
}
