/*
 * Stand-in for io.raybox.raybox.OverrideOptions of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): options that override parts of the config at start.
 */
package io.raybox.raybox;

public final class OverrideOptions {
    private boolean autoRedirect;

    public boolean getAutoRedirect() {
        return autoRedirect;
    }

    public void setAutoRedirect(boolean autoRedirect) {
        this.autoRedirect = autoRedirect;
    }
}
