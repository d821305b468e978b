/*
 * Iterator that yields nothing: hasNext is always false and next always returns null.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterator extends ComposeHelpers2 implements Iterator {
    public final IterationSource source;
    public boolean pending;

    public EmptyIterator(IterationSource source) {
        this.source = source;
        this.pending = true;
    }

    public final boolean hasNext() {
        if (this.pending) {
            // Until next has been called once, both methods touch source, which throws if source
            // is null; next then clears pending.
            this.source.getClass();
        }
        return false;
    }

    public final Object next() {
        if (this.pending) {
            this.pending = false;
            this.source.getClass();
        }
        return null;
    }
}
