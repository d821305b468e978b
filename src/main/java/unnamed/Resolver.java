/*
 * Single-method contract that maps a ResolveRequest to a DriverConfig.
 */
package unnamed;

public interface Resolver {
    public DriverConfig resolve(ResolveRequest request);
}
