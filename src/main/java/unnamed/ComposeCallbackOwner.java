/*
 * Holds a ManagedConnection, plus a ComposeCallbackHandler built with this owner after owner is
 * assigned.
 */
package unnamed;

public final class ComposeCallbackOwner implements ProfileDao {
    public final ComposeCallbackHandler handler;
    public final ManagedConnection owner;

    public ComposeCallbackOwner(ManagedConnection owner) {
        this.owner = owner;
        this.handler = new ComposeCallbackHandler(this);
    }
}
