/*
 * Holds the suspended state of ConnectionRepository.resolveNodeByTag: a saved string, the last
 * result and a resume label. When resumed, o stores the result and re-enters that method with this
 * object as its continuation and null as the first argument.
 */
package com.brivetia.ralsavo.viewmodel;

import d8.c_2;

public final class ContinuationC extends c_2 {
    public String L$0;
    public Object result;
    public int label;
    public final ConnectionRepository this$0;

    public ContinuationC(ConnectionRepository connectionRepository, c_2 completion) {
        super(completion);
        this.this$0 = connectionRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering the suspend method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveNodeByTag(null, this);
    }
}
