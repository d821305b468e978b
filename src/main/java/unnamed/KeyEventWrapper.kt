/*
 * Wraps a KeyEvent so that equality, hashing and the string form depend only on the wrapped event;
 * two wrappers are equal exactly when their events are equal.
 */
package unnamed

import android.view.KeyEvent

class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyEventWrapper) return false
        if (nativeKeyEvent != other.nativeKeyEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
