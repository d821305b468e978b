/*
 * Contract that resolves a value from a ComposeScopeContext.
 */
package unnamed;

public interface Resolver2 {
    Object resolve(ComposeScopeContext context);
}
