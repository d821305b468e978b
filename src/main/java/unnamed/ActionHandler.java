/*
 * Abstract base whose subclasses supply a single run action.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void run();
}
