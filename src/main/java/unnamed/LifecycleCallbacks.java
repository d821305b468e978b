/*
 * Optional attach and detach hooks whose defaults do nothing, so implementors override only what
 * they need.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onAttach() {
    }

    default void onDetach() {
    }

}
