/*
 * Stand-in for io.nekohasekai.libbox.CommandClientHandler of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): the command client callbacks the app implements (those of a logs and status client).
 */
package io.nekohasekai.libbox;

public interface CommandClientHandler {
    void connected();

    void disconnected(String message);

    void clearLogs();

    void setDefaultLogLevel(int level);

    void writeLogs(LogIterator logs);

    void writeStatus(StatusMessage message);
}
