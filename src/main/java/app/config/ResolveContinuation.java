/*
 * Keeps the state of a suspended ConfigRepository.resolve call. o records the resumed value in
 * result, then re-enters resolve with outer, null and this object.
 */
package app.config;

public final class ResolveContinuation extends d8.c_2 {
    public int label;
    public final ConfigRepository outer;
    public Object result;
    public String tagRef;
    public int index;

    public ResolveContinuation(ConfigRepository outer, d8.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.resolve(this.outer, null, this);
    }
}
