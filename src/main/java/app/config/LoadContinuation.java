/*
 * Holds the result and label for OutboundRouter.load and re-enters it. o records the resumed
 * value, sets the sign bit of label and calls load with itself. It wraps any result other than the
 * suspended marker in x7.h_2.
 */
package app.config;

public final class LoadContinuation extends d8.c_2 {
    public Object result;
    public int label;
    public final OutboundRouter repository;

    public LoadContinuation(OutboundRouter outboundRouter, d8.c_2 continuation) {
        super(continuation);
        this.repository = outboundRouter;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the other bits. For
        // example, a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The two nulls fill load's middle parameters, and this object is passed last.
        Object value = OutboundRouter.load(this.repository, null, null, this);
        return value == c8.a_2.COROUTINE_SUSPENDED ? value : new x7.h_2(value);
    }
}
