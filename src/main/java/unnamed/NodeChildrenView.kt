/*
 * Iterable view over one node's children in a NodeArena, usable only while the arena's modCount
 * still equals the count captured when the view was made.
 */
package unnamed

class NodeChildrenView(
    private val owner: NodeArena,
    private val nodeIndex: Int,
    private val expectedModCount: Int
) : NodeView, Iterable<NodeView> {
    override fun iterator(): Iterator<NodeView> {
        if (owner.modCount != expectedModCount) throwConcurrentModification()
        owner.checkValid(nodeIndex)
        // Children start right after the node, and the node's five-int record holds at slot 3 an
        // offset giving the last subtree index. For example, node 2 with offset 4 ends at 6.
        return NodeChildIterator(
            owner = owner,
            childIndex = nodeIndex + 1,
            lastSubtreeIndex = owner.slots[nodeIndex * 5 + 3] + nodeIndex
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is NodeChildrenView && other.nodeIndex == nodeIndex && other.expectedModCount == expectedModCount && other.owner == owner
    }

    /**
     * expectedModCount is left out of the hash, which stays consistent because equal views also
     * share it.
     */
    override fun hashCode(): Int {
        return owner.hashCode() * 31 + nodeIndex
    }
}
