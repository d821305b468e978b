/*
 * Runs one of three pointer-input routines in an AwaitPointerEventScope, picked by the integer
 * given at construction. The op object is cast to the type that routine expects, so a mismatched
 * pair fails with ClassCastException only when invoke runs. Mode 0 never returns on its own. Mode
 * 1 publishes the followed pointer through the tracker's j and d fields. Any other value handles
 * one down and its up.
 */
package app.flow

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import p0.k2_2
import v.o1_2

class PointerGestureHandler {

    private val id: Int
    private val op: Any

    constructor(type: Int, op: Any) {
        this.id = type
        this.op = op
    }

    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        when (id) {
            0 -> {
                // Reports every initial-pass event to the callback, forever
                @Suppress("UNCHECKED_CAST")
                val onEvent = op as (Boolean) -> Unit
                while (true) {
                    val event = scope.awaitPointerEvent(PointerEventPass.Initial)
                    onEvent(!n9.d_2.v(event))
                }
            }
            1 -> {
                // Follows the tracked pointer (or the first pressed one) until all pointers are up
                val tracker = op as t.f_2
                val down = o1_2.c(scope, 2)
                tracker.j = down.id
                tracker.d = down.position
                while (true) {
                    val event = scope.awaitPointerEvent(PointerEventPass.Main)
                    val pressed = event.changes.filter { it.pressed }
                    // Prefers the pointer already tracked, else the first pressed one, so lifting
                    // the tracked finger while another stays down moves tracking to it instead of
                    // ending.
                    val tracked = pressed.firstOrNull { it.id == tracker.j } ?: pressed.firstOrNull()
                    if (tracked != null) {
                        tracker.j = tracked.id
                        tracker.d = tracked.position
                    }
                    if (pressed.isEmpty()) {
                        // A null j marks that no pointer is being followed once every change is
                        // released.
                        tracker.j = null
                        break
                    }
                }
            }
            else -> {
                // Stores the position of the first down, then consumes the matching up
                val down = n0.f_2.g(scope)
                down.consume()
                val holder = op as k2_2
                (holder.f as u.j).a.value = u.h_2(down.position)
                o1_2.e(scope, PointerEventPass.Main)?.consume()
            }
        }
    }

}
