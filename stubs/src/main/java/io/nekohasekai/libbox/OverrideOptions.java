/*
 * Stand-in for io.nekohasekai.libbox.OverrideOptions of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): options that override parts of the config at start.
 */
package io.nekohasekai.libbox;

public final class OverrideOptions {
    private boolean autoRedirect;

    public boolean getAutoRedirect() {
        return autoRedirect;
    }

    public void setAutoRedirect(boolean autoRedirect) {
        this.autoRedirect = autoRedirect;
    }
}
