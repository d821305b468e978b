/*
 * Keeps one flag that activate sets and deactivate clears; calling either one twice leaves the
 * same value.
 */
package unnamed;

// Tracks whether the node is currently active; prints as "<tail>".
public final class TailFlagNode extends ModifierNode2 {
    public boolean active;

    @Override
    public void activate() {
        this.active = true;
    }

    @Override
    public void deactivate() {
        this.active = false;
    }

    @Override
    public String toString() {
        return "<tail>";
    }
}
