/*
 * Updates an ObservableStateList's record optimistically. update reads the current list and
 * modification count under LOCK. It then lets the caller change a builder outside the lock.
 * compareAndSetState writes the result back only if the modification count has not moved since
 * that read; otherwise update retries from a fresh read. Structural writes also bump
 * structuralChange, which currentVersion reports.
 */
package unnamed

object AtomicStateOps {
    val LOCK = Any()

    /**
     * Valid indices form the half-open range [0, size), so size 0 rejects every index.
     */
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }

    fun compareAndSetState(
        record: StateListRecord,
        expectedModification: Int,
        newList: FrozenList,
        structural: Boolean
    ): Boolean {
        val updated: Boolean
        // Holding LOCK makes the check and the write of modification one atomic step relative to
        // update's reads.
        synchronized(LOCK) {
            val modification = record.modification
            if (modification == expectedModification) {
                record.list = newList
                updated = true
                if (structural) {
                    record.structuralChange++
                }
                // Every successful write bumps modification, so any writer still holding the old
                // count fails its compare.
                record.modification = modification + 1
            } else {
                updated = false
            }
        }
        return updated
    }

    fun currentState(list: ObservableStateList<*>): StateListRecord {
        return readRecord(list.firstRecord, list) as StateListRecord
    }

    fun currentVersion(list: ObservableStateList<*>): Int {
        return (currentRecord(list.firstRecord) as StateListRecord).structuralChange
    }

    fun update(list: ObservableStateList<*>, function: (FrozenListBuilder) -> Boolean): Boolean {
        while (true) {
            val modification: Int
            val current: FrozenList?
            synchronized(LOCK) {
                val record = currentRecord(list.firstRecord) as StateListRecord
                modification = record.modification
                current = record.list
            }

            // The builder is filled outside the lock, so other writers can commit in the meantime.
            val builder = current!!.builder()
            val result = function(builder)
            val newList = builder.build()

            // When the builder produced an equal list, nothing is written and the callback's
            // result is returned at once.
            if (newList != current) {
                // The snapshot and its writable record are taken under snapshotLock, so the
                // compare-and-set targets the record of that same snapshot.
                val (snapshot, written) = synchronized(snapshotLock) {
                    val snapshot = currentSnapshot()
                    snapshot to compareAndSetState(
                        writableRecord(list.firstRecord, list, snapshot) as StateListRecord,
                        modification,
                        newList,
                        true
                    )
                }
                notifyWrite(snapshot, list)
                // A lost race restarts from a fresh read and calls function again on a new
                // builder, so function may run more than once.
                if (!written) {
                    continue
                }
            }
            return result
        }
    }
}
