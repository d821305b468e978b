/*
 * Adapts a state object to ConnectionStatus by reading the connected flag of its node.
 */
package unnamed;

public final class ConnectionStateAdapter implements ConnectionStatus {
    public static final StateActionLambda DEFAULT_STYLE = StateActionLambda.stopNode24;
    public final s82 state;

    public ConnectionStateAdapter(s82 state) {
        this.state = state;
    }

    @Override
    public final boolean isConnected() {
        return ((NodeFilterResult2) this.state).node.connected;
    }
}
