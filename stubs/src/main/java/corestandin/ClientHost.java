/*
 * Stand-in for the callbacks the VPN core (the Go libbox core) pushes to a command client's handler;
 * each facade package adapts the app's CommandClientHandler to it.
 */
package corestandin;

import java.util.List;

public interface ClientHost {
    void connected();

    void disconnected(String message);

    void clearLogs();

    void setDefaultLogLevel(int level);

    void writeLogs(List<Data.LogLine> lines);

    void writeStatus(Data.Status status);

    void writeGroups(List<Data.Group> groups);

    void initializeClashMode(List<String> modes, String current);

    void updateClashMode(String mode);

    void writeConnections(List<Data.Connection> connections);
}
