/*
 * Single-method interface that exposes a current value.
 */
package unnamed;

public interface ValueHolder {
    Object getValue();
}
