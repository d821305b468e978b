/*
 * Routes drag and drop events through a chain of nodes. sibling holds the child currently under
 * the drag and parent the node above. updateChild moves that hit child as the pointer moves, while
 * the other methods pass events along the chain.
 */
package unnamed

import kotlin.jvm.internal.Ref

// 拖放目标节点：把事件转发给当前命中的子节点或上级节点
class SemanticsTreeNode :
    ModifierNode2(),
    ObjectWrapper,
    Stub,
    ChildHolder {
    var sibling: SemanticsTreeNode? = null
    var parent: Stub? = null
    var timestamp: Long = 0L

    /**
     * Dropping both links stops a detached node from routing further events.
     */
    override fun onDetach() {
        this.parent = null
        this.sibling = null
    }

    /**
     * Asks the hit child first, then the parent, and returns false when neither exists.
     */
    fun hasFocus(event: DropEvent): Boolean {
        val current = this.sibling
        return if (current == null) {
            val parent = this.parent
            // parent must be a SemanticsTreeNode, otherwise the cast throws.
            if (parent != null) (parent as SemanticsTreeNode).hasFocus(event) else false
        } else {
            current.hasFocus(event)
        }
    }

    override fun getKey(): Any = LayoutConstants.traverseKey

    override fun setTimestamp(value: Long) {
        this.timestamp = value
    }

    /**
     * Unlike hasFocus, this prefers parent over sibling, as dispatchCancel does.
     */
    fun refreshUp(event: DropEvent) {
        val parent = this.parent
        if (parent == null) {
            val current = this.sibling
            if (current != null) current.refreshUp(event)
        } else {
            (parent as SemanticsTreeNode).refreshUp(event)
        }
    }

    /**
     * Recurses into parent, then into sibling, and then clears this node's hit child.
     */
    fun detachAll(event: DropEvent) {
        val parent = this.parent
        if (parent != null) (parent as SemanticsTreeNode).detachAll(event)
        val current = this.sibling
        if (current != null) current.detachAll(event)
        this.sibling = null
    }

    fun updateChild(event: DropEvent) {
        val current = this.sibling
        // The current child is kept while the packed drag position lies inside it, which avoids a
        // tree search.
        val target: SemanticsTreeNode?
        if (current != null && DropTargets.containsPosition(current, DropEventUtils.packDragPosition(event))) {
            target = current
        } else {
            val found: ObjectWrapper?
            if (!nodeRef.attached) {
                // A node that is not attached finds no target.
                found = null
            } else {
                val ref = Ref.ObjectRef<ObjectWrapper>()
                TreeTraversal.visitDescendants(this, DropTargetFinder(ref, this, event))
                found = ref.element
            }
            target = found as SemanticsTreeNode?
        }
        // Four transitions follow: entering a child from nothing, leaving to nothing, switching
        // between children, or staying on one child. Each refreshes and updates the new target and
        // detaches the old one.
        if (target != null && current == null) {
            target.refreshUp(event)
            target.updateChild(event)
            val parent = this.parent
            if (parent != null) (parent as SemanticsTreeNode).detachAll(event)
        } else if (target == null && current != null) {
            val parent = this.parent
            if (parent != null) {
                val parentNode = (parent as SemanticsTreeNode)
                parentNode.refreshUp(event)
                parentNode.updateChild(event)
            }
            current.detachAll(event)
        } else if (target != current) {
            // For example, moving from child A to child B refreshes and updates B, then detaches
            // A.
            if (target != null) {
                target.refreshUp(event)
                target.updateChild(event)
            }
            if (current != null) current.detachAll(event)
        } else if (target != null) {
            target.updateChild(event)
        } else {
            val parent = this.parent
            if (parent != null) (parent as SemanticsTreeNode).updateChild(event)
        }
        // sibling always ends as the chosen target, null included.
        this.sibling = target
    }

    fun dispatchCancel(event: DropEvent) {
        val parent = this.parent
        if (parent == null) {
            val current = this.sibling
            if (current != null) current.dispatchCancel(event)
        } else {
            (parent as SemanticsTreeNode).dispatchCancel(event)
        }
    }
}
