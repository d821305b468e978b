/*
 * Default key and touch handlers that both decline by returning false.
 */
package unnamed;

public interface InputEventHandler {
    default boolean onKeyEvent(KeyInput keyEvent) {
        return false;
    }

    default boolean onTouchEvent(ConnectionSnapshot touchEvent) {
        return false;
    }
}
