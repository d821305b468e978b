/*
 * Stand-in for io.raybox.raybox.LogEntry of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): one log line of the core.
 */
package io.raybox.raybox;

public final class LogEntry {
    private final corestandin.Data.LogLine line;

    LogEntry(corestandin.Data.LogLine line) {
        this.line = line;
    }

    public int getLevel() {
        return line.level();
    }

    public String getMessage() {
        return line.message();
    }
}
