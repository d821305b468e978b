/*
 * Stand-in for io.raybox.raybox.ExchangeContext of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): one pending DNS exchange handed to the app's local DNS transport; it keeps the error code the app sets.
 */
package io.raybox.raybox;

public final class ExchangeContext {
    private int errorCode = -1;
    private int errnoCode = -1;

    public void errorCode(int code) {
        errorCode = code;
    }

    public void errnoCode(int code) {
        errnoCode = code;
    }
}
