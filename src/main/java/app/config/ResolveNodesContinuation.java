/*
 * Keeps the state of a suspended NodeResolver.resolveNodes call. o saves the value it resumes with
 * in result and calls resolveNodes again, passing this object.
 */
package app.config;

import e9.a_2;

public final class ResolveNodesContinuation extends d8.c_2 {
    public int index;
    public final NodeResolver outer;
    public Object result;
    public a_2 nodeRef;
    public int label;

    public ResolveNodesContinuation(NodeResolver outer, d8.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resolveNodes(this);
    }
}
