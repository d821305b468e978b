/*
 * CommandBase implementation with no state and no behaviour of its own.
 */
package unnamed;

public final class EmptyCommand implements CommandBase {
    public EmptyCommand() {
    }
}
