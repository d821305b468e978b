/*
 * Keeps the state of a suspended ConfigRepository.runOutbounds call. o records the resumed value
 * in result and calls runOutbounds again with outer, null and this object.
 */
package app.config;

public final class RunOutboundsContinuation extends d8.c_2 {
    public ConfigRepository configRef;
    public int label;
    public final ConfigRepository outer;
    public Object result;
    public String tag;

    public RunOutboundsContinuation(ConfigRepository outer, d8.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.runOutbounds(this.outer, null, this);
    }
}
