/*
 * BooleanProvider whose get always returns false and holds no state.
 */
package unnamed;

public final class FalseProvider implements BooleanProvider {
    @Override
    public final boolean get() {
        return false;
    }
}
