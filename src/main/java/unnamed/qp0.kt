/*
 * Visits sp0 nodes: a node with t false has its subtree skipped, and any other node has v reset to
 * null, with mb1.b called when v was not already null, before traversal continues.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class qp0(
    event: vi0,
    owner: sp0,
    @JvmField val c: Ref.BooleanRef
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val node = p1 as sp0
        if (!node.t) {
            return zv3.SkipSubtreeAndContinueTraversal
        }
        if (node.v != null) {
            mb1.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        node.v = null
        c.element = c.element
        return zv3.ContinueTraversal
    }
}
