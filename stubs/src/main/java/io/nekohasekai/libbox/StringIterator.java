/*
 * Stand-in for io.nekohasekai.libbox.StringIterator of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): a list of strings the app hands to the core.
 */
package io.nekohasekai.libbox;

public interface StringIterator {
    int len();

    boolean hasNext();

    String next();
}
