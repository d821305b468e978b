/*
 * Stand-in for io.raybox.raybox.StringIterator of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): a list of strings the app hands to the core.
 */
package io.raybox.raybox;

public interface StringIterator {
    int len();

    boolean hasNext();

    String next();
}
