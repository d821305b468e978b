/*
 * Stand-in for io.raybox.raybox.CommandClientHandler of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the command client callbacks the app implements.
 */
package io.raybox.raybox;

public interface CommandClientHandler {
    void connected();

    void disconnected(String message);

    void clearLogs();

    void setDefaultLogLevel(int level);

    void writeLogs(LogIterator logs);

    void writeStatus(StatusMessage message);

    void writeGroups(OutboundGroupIterator groups);

    void writeOutbounds(OutboundGroupItemIterator outbounds);

    void initializeClashMode(StringIterator modes, String currentMode);

    void updateClashMode(String newMode);

    void writeConnectionEvents(ConnectionEvents events);
}
