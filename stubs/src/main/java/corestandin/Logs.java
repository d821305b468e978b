/*
 * Stand-in for the VPN core's log buffer (the Go libbox core): keeps the last lines the engine
 * wrote at or above the configured level and hands new lines to the listeners (command clients).
 */
package corestandin;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Keeps up to 300 formatted lines whose level number is at most the current level, dropping the
 * oldest, and passes each accepted line to every listener on the writing thread.
 */
public final class Logs {
    public static final int ERROR = 2, WARN = 3, INFO = 4, DEBUG = 5;
    private static final String[] NAMES = {"panic", "fatal", "error", "warn", "info", "debug", "trace"};
    private static final int CAPACITY = 300;

    private final ArrayDeque<Data.LogLine> lines = new ArrayDeque<>();
    private final List<Consumer<Data.LogLine>> listeners = new CopyOnWriteArrayList<>();
    private volatile int level = INFO;

    public static int parseLevel(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return INFO;
    }

    public int level() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void write(int lineLevel, String message) {
        if (lineLevel > level) {
            return;
        }
        Data.LogLine line = new Data.LogLine(lineLevel, NAMES[lineLevel].toUpperCase() + " " + message);
        synchronized (lines) {
            if (lines.size() == CAPACITY) {
                lines.removeFirst();
            }
            lines.addLast(line);
        }
        for (Consumer<Data.LogLine> listener : listeners) {
            listener.accept(line);
        }
    }

    public List<Data.LogLine> snapshot() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }

    public void clear() {
        synchronized (lines) {
            lines.clear();
        }
    }

    public void addListener(Consumer<Data.LogLine> listener) {
        listeners.add(listener);
    }

    public void removeListener(Consumer<Data.LogLine> listener) {
        listeners.remove(listener);
    }
}
