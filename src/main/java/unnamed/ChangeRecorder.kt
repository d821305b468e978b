/*
 * Records edit operations into two buffers and replays them against a ChangeApplier. Each record
 * method appends its opcode and then its integer arguments to opcodes, and pushes its object
 * arguments to operands in the order applyChanges reads them back. Replay walks both buffers with
 * separate cursors, so each case must consume exactly what its record method wrote. After a full
 * replay both buffers are cleared, and the applier is disposed whether replay succeeds or throws.
 */
package unnamed

public class ChangeRecorder(@JvmField val root: Any?) : ChangeSink {
    /**
     * Opcodes and their integer arguments share one flat list; for example, recordMove(2, 5, 1)
     * appends 3, 2, 5, 1.
     */
    val opcodes = IntList()
    val operands = CollisionBucket()

    public override fun getRoot(): Any? {
        return this.root
    }

    public override fun recordDown() {
        this.opcodes.add(0)
    }

    public override fun recordUseCurrent() {
        this.opcodes.add(8)
    }

    public override fun recordResolve(referenceIndex: Int, nodeIndex: Int) {
        this.opcodes.add(2)
        this.opcodes.add(referenceIndex)
        this.opcodes.add(nodeIndex)
    }

    public override fun recordMove(from: Int, to: Int, count: Int) {
        this.opcodes.add(3)
        this.opcodes.add(from)
        this.opcodes.add(to)
        this.opcodes.add(count)
    }

    public override fun recordInsert(factory: Any?) {
        this.opcodes.add(1)
        this.operands.add(factory)
    }

    public override fun recordUpdateNode(nodeIndex: Int, value: Any?) {
        this.opcodes.add(5)
        this.opcodes.add(nodeIndex)
        this.operands.add(value)
    }

    public override fun recordUpdateCurrent(anchorIndex: Int, value: Any?) {
        this.opcodes.add(6)
        this.opcodes.add(anchorIndex)
        this.operands.add(value)
    }

    public override fun recordSideEffect(effect: Any?, placeable: Function2<*, *, *>) {
        // The placeable is stored before the effect, which is the order opcode 7 reads them back
        // in.
        this.opcodes.add(7)
        this.operands.add(placeable)
        this.operands.add(effect)
    }

    public fun applyChanges(applier: ChangeApplier, scope: FlowCollector2) {
        val opcodes = this.opcodes
        val size = opcodes.size
        val resolvedNodes = CollisionBucket()
        var i = 0

        try {
            var operandIndex = 0

            while (i < size) {
                try {
                    // i moves past the opcode here and past each integer argument below, so at the
                    // top of the loop it always points at the next opcode.
                    val opcode = opcodes[i++]
                    when (opcode) {
                        0 -> applier.down()
                        1 -> {
                            val factory = operands[operandIndex++]
                            applier.insert(factory)
                        }
                        2 -> {
                            val referenceIndex = opcodes[i++]
                            val nodeIndex = opcodes[i++]
                            applier.resolve(referenceIndex, nodeIndex)
                        }
                        3 -> {
                            val from = opcodes[i++]
                            val to = opcodes[i++]
                            val count = opcodes[i++]
                            applier.move(from, to, count)
                        }
                        4 -> applier.up()
                        5 -> {
                            val nodeIndex = opcodes[i++]
                            val value = operands[operandIndex++]
                            applier.updateNode(nodeIndex, value)
                        }
                        6 -> {
                            val anchorIndex = opcodes[i++]
                            val value = operands[operandIndex++]
                            applier.updateCurrent(anchorIndex, value)
                        }
                        7 -> {
                            val placeable = operands[operandIndex++] as Function2<Any, Any, Unit>
                            val effect = operands[operandIndex++]
                            applier.sideEffect(effect, placeable)
                        }
                        8 -> {
                            val changeRecorder = applier.root
                            // A root that is a DataEvent tracked by the scope gets onForgotten
                            // before it is added to resolvedNodes and the group is ended.
                            if (changeRecorder is DataEvent && scope.tracker.contains(changeRecorder)) {
                                changeRecorder.onForgotten()
                            }
                            resolvedNodes.add(changeRecorder)
                            applier.endGroup()
                        }
                    }
                } catch (ce: Exception) {
                    // i - 1 is the last opcode slot read before the failure. If a move stored at
                    // index 0 fails, i is 4, so the reported slot is 3, its count argument.
                    throw ApplyException(operands, resolvedNodes, opcodes, i - 1, ce)
                }
            }

            try {
                // A count mismatch means the opcodes consumed a different number of operands than
                // were recorded. It is only reported, not thrown, and both buffers are still
                // cleared.
                if (operandIndex != operands.size) {
                    RuntimeLog.reportError("Applier operation size mismatch")
                }

                operands.clear()
                opcodes.clear()
            } catch (ce: Exception) {
                throw ApplyException(operands, resolvedNodes, opcodes, i - 1, ce)
            }
        } finally {
            // Runs after a successful replay and also when an ApplyException propagates.
            applier.dispose()
        }
    }
}
