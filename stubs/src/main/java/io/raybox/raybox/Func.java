/*
 * Stand-in for io.raybox.raybox.Func of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): a callback the app implements (cancel hooks).
 */
package io.raybox.raybox;

public interface Func {
    void invoke() throws Exception;
}
