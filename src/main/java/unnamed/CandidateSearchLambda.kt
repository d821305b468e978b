/*
 * Runs one of two pointer-gesture coroutines, chosen by variant. Variant 0 counts successive
 * nearby candidates in a shared ResourceHistory and sends each event to a match, first or repeat
 * handler. Variant 1 waits for a press and follows that pointer; on success it requests focus in
 * the owner's node tree, calls onClick and consumes the rest of the gesture. sink holds the
 * listener or the owner depending on variant, so each step casts it to its own type.
 */
package unnamed

/**
 * The public constructors fix variant to 0 or 1. For variant 1 they leave state and callback null,
 * since that variant never reads them.
 */
class CandidateSearchLambda private constructor(
    val variant: Int,
    var state: ResourceHistory?,
    var callback: EditorInteractor?,
    var sink: Any?,
) {
    constructor(
        state: ResourceHistory,
        callback: EditorInteractor,
        listener: SelectionDragListener,
    ) : this(0, state, callback, listener)

    constructor(owner: ModifierNodeHolder) : this(1, null, null, owner)

    /**
     * Any variant other than 0 runs the candidate step.
     */
    suspend operator fun invoke(p1: SearchScope) {
        when (variant) {
            0 -> runSearchStep(p1)
            else -> runCandidateStep(p1)
        }
    }

    /**
     * h.previous carries the last candidate between calls, so h.count keeps growing across
     * invocations that share the same ResourceHistory.
     */
    private suspend fun runSearchStep(p1: SearchScope) {
        val h = state!!
            val next = SearchSteps.awaitEvent(p1)
            val config = h.config as SearchConfig
            val prev = h.previous as Candidate?
            val cand = next.candidates[0]
            // The count restarts at 1 when there is no earlier candidate or the gap reaches the
            // timeout; with a timeout of 300, times 100 then 450 give 350 and reset, while 100
            // then 250 go on to the distance check.
            if (prev == null || cand.time - prev.time >= config.timeout()) {
                h.count = 1
            } else {
                // Within the timeout the count grows only when the new position lies closer than
                // the slop for the previous candidate's type; a slop of 8 and a distance of 5 turn
                // 1 into 2, while a distance of 8 resets it.
                val dx = GeometryUtil.slop(config, prev.type)
                val d = DistanceUtil.length(DistanceUtil.difference(prev.position, cand.position))
                if (d < dx) {
                    h.count++
                } else {
                    h.count = 1
                }
            }
            // Stored before any early return, so the next call always compares against this
            // candidate.
            h.previous = cand
            val matched = ResultFilter.matches(next)
            val flags = next.flags
            // A matched event with any bit of 33 set goes to handleMatch only if no candidate is
            // consumed; other matched events do nothing further.
            if (matched && ((flags and 33) != 0)) {
                if (next.candidates.none { it.isConsumed() }) {
                    SearchSteps.handleMatch(p1, callback!!, h, next)
                    return
                }
            }
            if (!matched) {
                val answer = this.sink!! as SelectionDragListener
                val count = h.count
                if (count == 1) {
                    SearchSteps.handleFirst(p1, answer, next)
                } else {
                    SearchSteps.handleRepeat(p1, answer, next, count)
                }
            }
    }

    /**
     * Returns without calling onClick when the press type is not 3 or 4, or when the tracking loop
     * clears up.
     */
    private suspend fun runCandidateStep(p1: SearchScope) {
        val owner = this.sink as ModifierNodeHolder
        val down = FirstDown.await(p1, true, SearchMode.Initial)
        if (down.type != 3 && down.type != 4) return

        // The position packs two float bit patterns: x in the high word, y in the low word.
        val x = Float.fromBits((down.position shr 32).toInt())
        val y = Float.fromBits((down.position and 0xffffffffL).toInt())
        // The layout size packs integer width in the high word and height in the low word; with
        // 1080 by 2400, x = 1100 is out of bounds.
        val size = p1.layout.size
        val inBounds = x >= 0f && x < (size shr 32).toInt() &&
            y >= 0f && y < (size and 0xffffffffL).toInt()
        // Only an active owner whose press started outside its bounds reads later events with
        // SearchMode.Main.
        val pass = if (!owner.passive && !inBounds) SearchMode.Main else SearchMode.Initial

        var event = p1.search(pass)
        var up: Candidate?
        while (true) {
            up = event.candidates.firstOrNull {
                !it.isConsumed() && PointerPass.same(it.id, down.id) && it.pressed
            }
            // The loop waits while the pointer stays pressed within the slop. up is cleared when
            // the pointer is gone, the settings timeout has passed since the press, or the event
            // type is 2. up is kept once the pointer moves beyond the slop.
            if (up == null || up.time - down.time >= p1.settings().timeout() || event.type == 2) {
                up = null
                break
            }
            if (DistanceUtil.length(DistanceUtil.difference(up.position, down.position)) > p1.settings().slop()) {
                break
            }
            event = p1.search(pass)
        }
        if (up == null) return

        if (!owner.passive) {
            // Request focus on the first node of kind 0x400 found on this node, its delegates or its children.
            var node: ModifierNode? = owner.node
            // pending holds delegates still to visit when a holder has several delegates of kind
            // 0x400; a single one replaces node directly.
            var pending: NodeVector? = null
            while (true) {
                // Once the node and its delegates are exhausted, the search moves to the children;
                // the first FocusableNode found there ends everything through break@children.
                if (node == null) {
                    if (!owner.node.attached) {
                        Checks.fail("visitChildren called on an unattached node")
                    }
                    // Depth-first stack seeded with the first child, or with what
                    // NodeTraversal.addChildren supplies when child is null.
                    val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                    val self = owner.node
                    val firstChild = self.child
                    if (firstChild == null) {
                        NodeTraversal.addChildren(stack, self)
                    } else {
                        stack.add(firstChild)
                    }
                    children@ while (stack.size != 0) {
                        val popped = stack.removeAt(stack.size - 1) as ModifierNode
                        // A popped node whose childKinds lacks bit 0x400 is not inspected; only
                        // its children are pushed.
                        if ((popped.childKinds and 0x400) == 0) {
                            NodeTraversal.addChildren(stack, popped)
                            continue
                        }
                        var current: ModifierNode? = popped
                        while (current != null) {
                            if ((current.kinds and 0x400) != 0) {
                                var delegates: NodeVector? = null
                                while (current != null) {
                                    if (current is FocusableNode) {
                                        FocusRequests.request(current)
                                        break@children
                                    }
                                    if ((current.kinds and 0x400) != 0 && current is DelegateHolderNode) {
                                        var delegate = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (delegates == null) {
                                                        delegates = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (current != null) {
                                                        delegates.add(current)
                                                        current = null
                                                    }
                                                    delegates.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // Exactly one matching delegate is searched at once; with
                                        // none or several, the next node is popped from delegates.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = NodeTraversal.pop(delegates)
                                }
                                continue@children
                            }
                            current = current.child
                        }
                    }
                    break
                }
                if (node is FocusableNode) {
                    FocusRequests.request(node)
                    break
                }
                if ((node.kinds and 0x400) != 0 && node is DelegateHolderNode) {
                    var delegate = node.delegate
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.kinds and 0x400) != 0) {
                            if (++count == 1) {
                                node = delegate
                            } else {
                                if (pending == null) {
                                    pending = NodeVector(arrayOfNulls<ModifierNode>(16))
                                }
                                if (node != null) {
                                    pending.add(node)
                                    node = null
                                }
                                pending.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (count == 1) {
                        continue
                    }
                }
                // When no waiting delegate remains, node becomes null and the child search above
                // runs.
                node = NodeTraversal.pop(pending)
            }
        }

        // onClick runs before up is consumed, and after the focus request when the owner is not
        // passive.
        owner.onClick.invoke()
        up.consume()
        // Consume the rest of this pointer's gesture.
        while (true) {
            val following = p1.search(SearchMode.Initial)
            val next = following.candidates.firstOrNull {
                !it.isConsumed() && PointerPass.same(it.id, down.id) && it.pressed
            } ?: return
            next.consume()
        }
    }
}
