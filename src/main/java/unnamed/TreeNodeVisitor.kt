/*
 * Visitor for a tree walk that either pushes origin's ownValue into each visited node's
 * inheritedValue or pulls a visited node's ownValue into origin.
 */
package unnamed

/**
 * Traversal callback for [ValueProvidingNode]s: variant 0 pushes the origin's value
 * down to descendants, any other variant pulls the value from an ancestor.
 */
class TreeNodeVisitor(val origin: ValueProvidingNode, val variant: Int) : (TraversableEntry) -> Any {

    override fun invoke(node: TraversableEntry): Any {
        when (variant) {
            0 -> {
                val child = node as ValueProvidingNode
                val value = origin.ownValue
                // onInheritedValueChanged fires only when the value actually differs, so visiting
                // again with the same value does nothing.
                if (child.inheritedValue != value) {
                    child.inheritedValue = value
                    child.onInheritedValueChanged()
                }
                // Nodes below this child are not visited from this call.
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                origin.inheritedValue = (node as ValueProvidingNode).ownValue
                // origin takes the visited node's ownValue, and false is handed back to the
                // traversal.
                return false
            }
        }
    }
}
