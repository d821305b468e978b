/*
 * Adapts an ArrayList of strings to the libbox StringIterator, walking it front to back with one
 * index. Every case of each switch does the same thing, so kind does not change behaviour.
 */
package app.proxyonly;

import io.nekohasekai.libbox.StringIterator;

import java.util.ArrayList;

public final class StringListIterator implements StringIterator {
    /**
     * Starts at 0 and only grows; there is no reset, so a second pass needs a new instance.
     */
    public int index;
    public final ArrayList items;
    public final int kind;

    @Override // io.nekohasekai.libbox.StringIterator
    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                int current = index;
                // Example: items a and b give hasNext true, next a, next b, then hasNext false.
                return current < items.size();
            }
            case 1: {
                int current = index;
                return current < items.size();
            }
            case 2: {
                int current = index;
                return current < items.size();
            }
            default: {
                int current = index;
                return current < items.size();
            }
        }
    }

    @Override // io.nekohasekai.libbox.StringIterator
    public int len() {
        switch (kind) {
            case 0:
                // len reports the full list size, however many items were already returned.
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override // io.nekohasekai.libbox.StringIterator
    public String next() {
        switch (kind) {
            case 0: {
                ArrayList list = items;
                int current = index;
                index = current + 1;
                // Calling next past the end advances index and then throws
                // IndexOutOfBoundsException from ArrayList.get.
                return (String) list.get(current);
            }
            case 1: {
                ArrayList list = items;
                int current = index;
                index = current + 1;
                return (String) list.get(current);
            }
            default: {
                ArrayList list = items;
                int current = index;
                index = current + 1;
                return (String) list.get(current);
            }
        }
    }

    public StringListIterator(int kind, ArrayList list) {
        this.kind = kind;
        this.items = list;
    }
}
