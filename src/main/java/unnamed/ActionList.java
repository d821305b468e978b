/*
 * Holds a list of action entries and fans each dispatch out to all of them.
 */
package unnamed;

public class ActionList {
    public final CommandQueue children;
    public final CollisionBucket queue;

    public ActionList() {
        this.children = new CommandQueue(new ActionEntry[16]);
        this.queue = new CollisionBucket(10);
    }

    /**
     * Every entry is dispatched; the loop never stops early. The result is true if at least one
     * entry reported handling, and once true it stays true.
     */
    public boolean dispatch(ConnectionTable ticket, LayoutNode root, ConnectionUpdate layoutRef, boolean hasFocus) {
        CommandQueue list = this.children;
        Object[] items = list.items;
        int size = list.size;
        boolean dispatched = false;
        int index = 0;
        while (index < size) {
            boolean handled = ((ActionEntry) items[index]).dispatch(ticket, root, layoutRef, hasFocus);
            if (!handled && !dispatched) {
                dispatched = false;
                index++;
                continue;
            }
            dispatched = true;
            index++;
        }
        return dispatched;
    }

    /**
     * Removes entries whose pointer count has reached zero. It walks from the end so that removeAt
     * does not shift entries the loop has yet to visit.
     */
    public void removeFinished(ConnectionUpdate connection) {
        CommandQueue list = this.children;
        int index = list.size - 1;
        while (-1 < index) {
            if (((ActionEntry) list.items[index]).pointers.count == 0) {
                list.removeAt(index);
            }
            index += -1;
        }
    }
}
