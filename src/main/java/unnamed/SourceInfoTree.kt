/*
 * This class records a path of ComposeStackTraceFrame entries in sourceInfo by searching a tree of
 * SourceHandle nodes for a target SlotEntry. collectPathTo searches depth-first and adds a frame
 * at each level on the way back up, so the deepest frame is added first.
 */
package unnamed

public abstract class SourceInfoTree {

    public val sourceInfo: ArrayList<Any?> = ArrayList()

    public fun collectPathTo(index: Int, sourceHandle: SourceHandle, target: Any?): Boolean {
        val entries = sourceHandle.entries
        // A handle with no entries counts as a match and adds a frame with the given index; frames
        // added at ancestor levels and for a matched slot use index 0.
        if (entries == null) {
            addEntry(index, sourceHandle, null)
            return true
        }
        val size = entries.size
        for (position in 0 until size) {
            val child = entries[position]
            if (child is SlotEntry) {
                if (child == target) {
                    addEntry(0, sourceHandle, child)
                    return true
                }
            } else {
                // Any child that is neither a slot nor a handle stops the search with an
                // illegal-state error.
                if (child !is SourceHandle) {
                    CoroutineErrors.illegalStateWith(child, "Unexpected child source info ")
                    return false
                }
                if (collectPathTo(index, child, target)) {
                    addEntry(0, sourceHandle, child)
                    return true
                }
            }
        }
        return false
    }

    public fun addEntry(index: Int, sourceHandle: SourceHandle, obj: Any?) {
        val frame = ComposeStackTraceFrame(index, null, null)
        sourceInfo.add(frame)
    }

    public fun addIfEquals(index: Int, obj: Any?, sourceHandle: SourceHandle, extra: Any?) {
        // A frame is added only when obj is the sentinel empty value; any other value adds
        // nothing.
        if (obj != SentinelHolder.empty) {
            return
        }
        addEntry(index, sourceHandle, null)
    }
}
