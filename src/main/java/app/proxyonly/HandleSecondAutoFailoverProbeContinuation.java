/*
 * Holds resume state for a suspended
 * ProxyOnlyServiceHost.handleSecondAutoFailoverProbe$suspendImpl call; its receiver, tag and
 * evaluation fields are not written anywhere in this class.
 */
package app.proxyonly;

public final class HandleSecondAutoFailoverProbeContinuation extends d8.c_2 {

    public ProxyOnlyServiceHost receiver;
    public String alternativeTag;
    public String currentTag;
    public Object result;
    public int label;
    public ProbeEvaluation evaluation;
    public final ProxyOnlyServiceHost service;

    public HandleSecondAutoFailoverProbeContinuation(ProxyOnlyServiceHost service, b8.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The three middle arguments are passed as null, so only service and this object carry
        // values here.
        return ProxyOnlyServiceHost.handleSecondAutoFailoverProbe$suspendImpl(this.service, null, null, null, this);
    }
}
