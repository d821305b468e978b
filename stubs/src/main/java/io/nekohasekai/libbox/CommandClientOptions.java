/*
 * Stand-in for io.nekohasekai.libbox.CommandClientOptions of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): which commands a command client subscribes to.
 */
package io.nekohasekai.libbox;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CommandClientOptions {
    final Set<Integer> commands = new LinkedHashSet<>();

    public void addCommand(int command) {
        commands.add(command);
    }
}
