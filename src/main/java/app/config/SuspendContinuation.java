/*
 * Suspension record for OutboundRouter.route. Its public fields are slots that route can fill
 * across a suspension. On resume it stores the result, sets the top bit of label, and calls route
 * again with null arguments and itself.
 */
package app.config;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendContinuation extends ContinuationImpl {
    public OutboundRouter callback;
    public String node;
    public Function1 rules;
    public List spec;
    public Object result;
    public int label;
    public final OutboundRouter router;

    public SuspendContinuation(OutboundRouter outboundRouter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.router = outboundRouter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return OutboundRouter.route(this.router, null, null, null, this);
    }
}
