/*
 * Holds the result and label for ConfigGenerator.generate and re-enters it. o stores the resumed
 * value, sets the sign bit of label and calls generate with itself. It returns generate's result
 * unwrapped, whether or not that result is the suspended marker.
 */
package app.config;

public final class RepositoryContinuation extends d8.c_2 {
    /**
     * state, key and store are public and not written in this class. result and label are the only
     * fields o sets.
     */
    public ConfigGenerator state;
    public String key;
    public w8.p_2 store;
    public Object result;
    public int label;
    public final ConfigGenerator repository;

    public RepositoryContinuation(ConfigGenerator configGenerator, d8.c_2 continuation) {
        super(continuation);
        this.repository = configGenerator;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConfigGenerator.generate(this.repository, null, this);
    }
}
