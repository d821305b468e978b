/*
 * Receives platform drag events for a view, wraps each in a LocalDragEvent and routes it to one
 * root node that stands for the drag tree. Drag start walks the tree to reset targets and cancels
 * every tracked one. Drop asks the root to accept. Drag end walks the tree again and empties the
 * tracked target set.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import kotlin.jvm.internal.Ref

class DragEventHandler(owner: OwnerView) : View.OnDragListener, DragDropManager {

    val dragRoot: SemanticsTreeNode
    val dragTargets: jm
    val dragListener: DragManagerBinding
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val localDragEvent = LocalDragEvent(22, event)
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // The traversal action records in this ref whether any node was reset. The root is
                // visited first, and its descendants only if it asks to continue.
                val resetRef = Ref.BooleanRef()
                val resetAction = DragTargetResetAction(localDragEvent, dragRoot, resetRef)
                if (resetAction.invoke(dragRoot) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverse(dragRoot, resetAction)
                }
                val hasResetAny = resetRef.element
                val iterator = TargetSetIterator(dragTargets)
                while (iterator.hasNext()) {
                    (iterator.next() as SemanticsTreeNode).dispatchCancel(localDragEvent)
                }
                // Returning true from ACTION_DRAG_STARTED tells the platform this view wants the
                // rest of the drag's events, so that depends on the reset having matched a node.
                return hasResetAny
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                dragRoot.updateChild(localDragEvent)
                return false
            }

            DragEvent.ACTION_DROP -> {
                return dragRoot.acceptDrop(localDragEvent)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val endAction = TraversalCallback(10, localDragEvent)
                if (endAction.invoke(dragRoot) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverse(dragRoot, endAction)
                }
                // Clearing after the end traversal leaves nothing to cancel again at the next drag
                // start.
                dragTargets.clear()
                return false
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                dragRoot.enterTarget(localDragEvent)
                return false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                dragRoot.refreshUp(localDragEvent)
                return false
            }
        }
        // Actions not listed above are not consumed.
        return false
    }

    init {
        val semanticsTreeNode = SemanticsTreeNode()
        semanticsTreeNode.timestamp = 0L
        dragRoot = semanticsTreeNode
        dragTargets = jm(0)
        dragListener = DragManagerBinding(this)
    }
}
