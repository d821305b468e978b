/*
 * Holds the resume state of ConnectionRepository.resolveNode. On resumption o saves the incoming
 * result and re-enters resolveNode with itself as continuation and null as the first argument.
 */
package com.brivetia.ralsavo.viewmodel;

import d8.c_2;

public final class InvokeContinuation extends c_2 {
    public Object result;
    public int label;
    public final ConnectionRepository this$0;

    public InvokeContinuation(ConnectionRepository connectionRepository, c_2 completion) {
        super(completion);
        this.this$0 = connectionRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering the suspend method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveNode(null, this);
    }
}
