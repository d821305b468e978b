/*
 * Holds one shared mutable state, created at class load from a DefaultSpecFactory built with 0.
 */
package unnamed;

public abstract class Defaults2 implements SpecProvider {
    public static final MutableState2 DEFAULT_SPEC = StateFactory.create(new DefaultSpecFactory(0));
}
