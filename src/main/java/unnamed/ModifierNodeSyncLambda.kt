/*
 * Collects semantics from one layout node's modifier chain into the configuration held by ref,
 * which the caller reads after invoke returns. The head's aggregate kind set is checked first, so
 * chains with no semantics node are skipped; otherwise the walk runs from tail toward head through
 * parent links. Each matching entry is expanded depth-first: delegating nodes push their matching
 * delegates onto a NodeVector, and popNode supplies the next node until it yields null.
 */
package unnamed

import kotlin.jvm.internal.Ref

/** Walks the layout node's modifier chain and applies each semantics node to the configuration held in [ref]. */
class ModifierNodeSyncLambda(
    private val owner: LayoutNodeRef,
    private val ref: Ref.ObjectRef<SemanticsConfiguration>
) : () -> Unit {
    override fun invoke() {
        val nodes = owner.nodes
        // 8: semantics node kind
        if (nodes.head.aggregateChildKindSet and 8 != 0) {
            var node: ChainNode? = nodes.tail
            while (node != null) {
                if (node.kindSet and 8 != 0) {
                    var current: ChainNode? = node
                    var stack: NodeVector? = null
                    while (current != null) {
                        if (current is SemanticsModifierNode) {
                            // When u0 holds, a fresh SemanticsConfiguration replaces the one in
                            // ref, so later nodes write into the new object.
                            if (current.u0()) {
                                val config = SemanticsConfiguration()
                                ref.element = config
                                config.j = true
                            }
                            if (current.v0()) {
                                ref.element.i = true
                            }
                            current.s0(ref.element)
                        } else if (current.kindSet and 8 != 0 && current is DelegatingChainNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if (delegate.kindSet and 8 != 0) {
                                    // The first matching delegate becomes current and is visited
                                    // through continue without using the stack; from the second
                                    // match on, the pending current and every further match go on
                                    // a stack created lazily with room for 16.
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // a single matching delegate is visited directly
                            if (count == 1) {
                                continue
                            }
                        }
                        // Reached after a semantics node, or after a delegating node with zero or
                        // several matches; the stack supplies the next pending node.
                        current = popNode(stack)
                    }
                }
                node = node.parent
            }
        }
    }
}
