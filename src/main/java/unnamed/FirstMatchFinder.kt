/*
 * Visit callback that stores the first node with pendingDismiss set. It always returns true, so
 * the walk goes on after the match.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class FirstMatchFinder(
    private val found: Ref.ObjectRef<DragGestureBase>,
) : Function1<DragGestureBase, Boolean> {
    override fun invoke(v: DragGestureBase): Boolean {
        if (found.element == null && v.pendingDismiss) {
            found.element = v
        } else if (found.element != null) {
            v.javaClass
        }
        return true
    }
}
