/*
 * Keeps the state of a suspended ConfigRepository.resolveTag call. o stores the resumed value in
 * result and calls resolveTag again with outer, null and this object.
 */
package app.config;

public final class ResolveTagContinuation extends d8.c_2 {
    public int label;
    public final ConfigRepository outer;
    public Object result;
    public String tag;
    public ConfigRepository configRef;

    public ResolveTagContinuation(ConfigRepository outer, d8.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.resolveTag(this.outer, null, this);
    }
}
