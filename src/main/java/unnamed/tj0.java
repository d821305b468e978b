/*
 * Extends ln1 with three callbacks taking an mn1 owner, each defaulting to doing nothing.
 */
package unnamed;

public interface tj0 extends ln1 {
    default void j(mn1 owner) {
    }

    default void p(mn1 owner) {
    }

    default void t(mn1 owner) {
    }
}
