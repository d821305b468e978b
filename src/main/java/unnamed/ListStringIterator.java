/*
 * Reads a list of strings from front to back through the StringIterator calls, with position as a
 * cursor that next() moves forward after each read. Both kinds read the same list; kind only
 * decides whether access goes through List or through a cast to ArrayList.
 */
package unnamed;

import io.raybox.raybox.StringIterator;

import java.util.ArrayList;
import java.util.List;

public final class ListStringIterator implements StringIterator {
    // 0 reads the list through List; any other kind reads it as an ArrayList
    public final int kind;
    public final List items;
    /**
     * Starts at 0 and only grows. The size is read again on every hasNext, so items added in the
     * meantime are still reached.
     */
    public int position;

    public ListStringIterator(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < this.items.size();
            default:
                return this.position < ((ArrayList) this.items).size();
        }
    }

    @Override
    public int len() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public String next() {
        switch (this.kind) {
            case 0:
                // The caller must check hasNext first, because get throws past the end. An element
                // that is not a String fails the cast.
                int idx0 = this.position++;
                return (String) this.items.get(idx0);
            default:
                int idx1 = this.position++;
                return (String) ((ArrayList) this.items).get(idx1);
        }
    }
}
