/*
 * ProviderState variant that holds one ConnectionSnapshot, kept exactly as passed.
 */
package unnamed;

public final class ProviderHolderState extends ProviderState {
    public final ConnectionSnapshot provider;

    public ProviderHolderState(ConnectionSnapshot connection) {
        this.provider = connection;
    }
}
