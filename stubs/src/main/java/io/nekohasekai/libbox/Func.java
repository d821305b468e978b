/*
 * Stand-in for io.nekohasekai.libbox.Func of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): a callback the app implements (cancel hooks).
 */
package io.nekohasekai.libbox;

public interface Func {
    void invoke() throws Exception;
}
