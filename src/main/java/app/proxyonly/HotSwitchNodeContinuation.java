/*
 * Holds resume state for a suspended ProxyOnlyServiceHost.hotSwitchNode$suspendImpl call, which o
 * re-enters with this object.
 */
package app.proxyonly;

public final class HotSwitchNodeContinuation extends d8.c_2 {

    public String nodeTag;
    public Object result;
    public int label;
    public ProxyOnlyServiceHost service;
    public final ProxyOnlyServiceHost serviceInstance;

    public HotSwitchNodeContinuation(ProxyOnlyServiceHost serviceInstance, b8.d_2 continuation) {
        super(continuation);
        this.serviceInstance = serviceInstance;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Uses serviceInstance, which the constructor sets, not the mutable service field, and
        // passes null as the node argument.
        return ProxyOnlyServiceHost.hotSwitchNode$suspendImpl(this.serviceInstance, null, this);
    }
}
