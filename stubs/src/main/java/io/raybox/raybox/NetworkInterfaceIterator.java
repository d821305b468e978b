/*
 * Stand-in for io.raybox.raybox.NetworkInterfaceIterator of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the platform's network interfaces, as the app lists them.
 */
package io.raybox.raybox;

public interface NetworkInterfaceIterator {
    boolean hasNext();

    NetworkInterface next() throws Exception;
}
