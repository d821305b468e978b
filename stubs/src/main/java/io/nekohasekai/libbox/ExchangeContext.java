/*
 * Stand-in for io.nekohasekai.libbox.ExchangeContext of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): one pending DNS exchange handed to the app's local DNS transport; it keeps the answer or error code the app sets and the cancel hook the app registers.
 */
package io.nekohasekai.libbox;

public final class ExchangeContext {
    private byte[] rawAnswer;
    private String addresses;
    private int errorCode = -1;
    private int errnoCode = -1;
    private Func cancelHook;

    public void rawSuccess(byte[] message) {
        rawAnswer = message;
    }

    public void success(String addresses) {
        this.addresses = addresses;
    }

    public void errorCode(int code) {
        errorCode = code;
    }

    public void errnoCode(int code) {
        errnoCode = code;
    }

    public void onCancel(Func hook) {
        cancelHook = hook;
    }
}
