/*
 * Stand-in for io.nekohasekai.libbox.LogEntry of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): one log line, its text ("INFO ...").
 */
package io.nekohasekai.libbox;

public final class LogEntry {
    private final String message;

    LogEntry(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
