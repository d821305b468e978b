/*
 * Keeps the state of a suspended NodeResolver.resolveNodeTags call. o stores the value it resumes
 * with in result and calls resolveNodeTags again with this object.
 */
package app.config;

import e9.a_2;

public final class NodeTagContinuation extends d8.c_2 {
    public int index;
    public a_2 nodeRef;
    public final NodeResolver outer;
    public Object result;
    public int label;

    public NodeTagContinuation(NodeResolver outer, d8.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resolveNodeTags(this);
    }
}
