/*
 * Holds one e3 and one c3, both fixed at construction.
 */
package unnamed;

public final class ServicePair {
    public final c3 secondary;

    public final e3 primary;

    public ServicePair(e3 primary, c3 secondary) {
        this.secondary = secondary;
        this.primary = primary;
    }
}
