/*
 * Resume frame for NodeListStore.load: o saves the incoming result, sets the sign bit of label and
 * calls load again with itself as the frame and null for the other arguments.
 */
package app.config;

public final class SuspendCallContinuation extends d8.c_2 {
    public NodeListStore helper;
    public int label;
    public final NodeListStore owner;
    public Object result;
    public String name;

    public SuspendCallContinuation(NodeListStore p1, d8.c_2 p2) {
        super(p2);
        this.owner = p1;
    }

    @Override
    public final Object o(Object p1) {
        this.result = p1;
        this.label |= Integer.MIN_VALUE;
        return NodeListStore.load(this.owner, null, null, null, this);
    }
}
