/*
 * Stand-in for io.nekohasekai.libbox.LogEntry of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): one log line, its level (0 panic .. 6 trace) and its text ("INFO ...").
 */
package io.nekohasekai.libbox;

public final class LogEntry {
    private final int level;
    private final String message;

    LogEntry(int level, String message) {
        this.level = level;
        this.message = message;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }
}
