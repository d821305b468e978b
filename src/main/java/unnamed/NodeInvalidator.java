/*
 * Keeps two node sets and a flag, and queues a reference to invalidateNodes on the settings'
 * pending-action list.
 */
package unnamed;

public final class NodeInvalidator {
    public final NodeOwner owner;
    public final DebugOptions settings;
    public final NodeSet pendingNodes;
    public final NodeSet pendingRefresh;
    public boolean scheduled;

    public NodeInvalidator(NodeOwner owner, DebugOptions debugOptions) {
        this.owner = owner;
        this.settings = debugOptions;
        NodeSet emptySet = NodeSets.empty;
        this.pendingNodes = new NodeSet();
        this.pendingRefresh = new NodeSet();
    }

    public final void scheduleInvalidate() {
        // Queue invalidateNodes at most once until the flag is cleared.
        if (!this.scheduled) {
            FunctionRef functionRef = new FunctionRef(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 5);
            CollisionBucket collisionBucket = this.settings.pendingActions;
            // The reference is added only when indexOf finds no equal entry. The flag is set
            // either way.
            int index = collisionBucket.indexOf(functionRef);
            if (index < 0) {
                collisionBucket.add(functionRef);
            }
            this.scheduled = true;
        }
    }
}
