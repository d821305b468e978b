/*
 * Marker interface that extends Density and declares no members of its own.
 */
package unnamed;

public interface Callback2 extends Density {
}
