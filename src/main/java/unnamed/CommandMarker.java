/*
 * A marker interface extending CommandBase that adds no members of its own.
 */
package unnamed;

public interface CommandMarker extends CommandBase {
}
