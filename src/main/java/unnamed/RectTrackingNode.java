/*
 * Links a modifier node to a RectTrackingState holder and, while it is attached, to a
 * per-layout-node listener chain in the owner's RectRegistry. register requires the node to have a
 * layout node and an owner. The registration it stores is what onDetach later removes.
 */
package unnamed;

/**
 * A Modifier.Node which tracks coordinates of the layout it is attached to.
 */
public final class RectTrackingNode extends BaseModifierNode {
    public RectRegistration registration;
    public final RectTrackingState holder;

    public RectTrackingNode(RectTrackingState holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAttach() {
        RectTrackingState holder = this.holder;
        holder.attachedNode = this;
        if (holder.target != null) {
            register();
        }
    }

    @Override
    public final void onDetach() {
        RectTrackingState holder = this.holder;
        // The holder is cleared only if it still points here, so it keeps any other node it now
        // points to.
        if (holder.attachedNode == this) {
            holder.attachedNode = null;
        }

        RectRegistration registration = this.registration;
        if (registration != null) {
            registration.remove();
        }

        // Clearing the field makes a second detach a no-op.
        this.registration = null;
    }

    public final void register() {
        // Registrations are keyed by layout node id. Several registrations for one id form a
        // singly linked chain through next.
        SwitchLambda1 switchLambda1 = new SwitchLambda1(5, this, this.holder);
        LayoutNodeRef layoutNode = NodeHelper.requireLayoutNode(this);
        int nodeId = layoutNode.id;
        RectRegistry rectManager = ((DebugOptions) CompositionLocals.requireOwner(layoutNode)).getRectManager();
        RectListenerTable listeners = rectManager.listeners;
        listeners.getClass();
        IntObjectTable byId = listeners.byId;
        RectRegistration created = new RectRegistration(listeners, nodeId, this, switchLambda1);
        Object existing = byId.get(nodeId);
        // With no chain yet, the new registration becomes the head, and the loop below ends at
        // once because current == created.
        if (existing == null) {
            byId.put(nodeId, created);
            existing = created;
        }
        // Append to the end of the chain of registrations for this node.
        RectRegistration current = (RectRegistration) existing;
        while (current != created) {
            RectRegistration next = current.next;
            if (next == null) {
                current.next = created;
                break;
            }
            current = next;
        }
        // The id is marked attached only when the layout node is attached.
        if (NodeHelper.requireLayoutNode(this.node).isAttached) {
            rectManager.attachedIds.set(nodeId, true);
        }

        // Setting the dirty flag before invalidate lets the manager recompute rects for the new
        // listener.
        rectManager.isDirty = true;
        rectManager.invalidate();
        this.registration = created;
    }
}
