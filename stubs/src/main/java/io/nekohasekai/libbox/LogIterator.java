/*
 * Stand-in for io.nekohasekai.libbox.LogIterator of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): log lines pushed to a command client.
 */
package io.nekohasekai.libbox;

import java.util.Iterator;

public final class LogIterator {
    private final Iterator<corestandin.Data.LogLine> lines;

    LogIterator(Iterator<corestandin.Data.LogLine> lines) {
        this.lines = lines;
    }

    public boolean hasNext() {
        return lines.hasNext();
    }

    public LogEntry next() {
        return new LogEntry(lines.next().message());
    }
}
