/*
 * Shared constants: a default indexed lambda and a prebuilt constraints value.
 */
package unnamed;

public abstract class Defaults {

    public static final IndexedLambda DEFAULT_LAMBDA = IndexedLambda.DEFAULT;

    public static final long EMPTY_CONSTRAINTS = ConstraintsFactory.createDefault(0, 0, 0, 0, 15);
}
