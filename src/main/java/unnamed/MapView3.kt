/*
 * Exposes a SnapshotMap as a mutable collection whose elements are map entries when mode is 0 and
 * values for any other mode. Adding always throws through Globals.unsupported. Single removals go
 * through map.remove. Bulk removals by value and both retainAll branches follow another path: they
 * read the current record under Globals.sync and build a new FrozenMap from it. They then publish
 * it under Snapshots.lock with SnapshotMap.attemptUpdate, call Snapshots.notifyWrite after each
 * attempt, and loop until an attempt succeeds.
 */
package unnamed

/**
 * mode 0 gives entry semantics in every method, and every other value gives value semantics.
 */
class MapView3(
    map: SnapshotMap<Any?, Any?>,
    val mode: Int,
) : MapViewBase<Any?>(map) {

    /**
     * Both branches call Globals.unsupported, so the mode makes no difference to adding.
     */
    override fun add(element: Any?): Boolean {
        return when (mode) {
            0 -> Globals.unsupported()
            else -> Globals.unsupported()
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return when (mode) {
            0 -> Globals.unsupported()
            else -> Globals.unsupported()
        }
    }

    /**
     * For mode 0 each element must be a Map.Entry, or the cast throws. An entry survives only if
     * its key appears in the argument with an equal value. For example, retaining {a=1} against
     * {a=1, b=2} removes b, while retaining {a=2} removes a.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        var changed = false
        when (mode) {
            0 -> {
                // If several argument entries share a key, associate keeps the last value seen for
                // it.
                val destination = elements.associate {
                    val element = it as Map.Entry<*, *>
                    element.key to element.value
                }
                // Rebuild from the current record and retry until the snapshot write succeeds.
                do {
                    // The map and its modification count are read together under Globals.sync so
                    // they match. attemptUpdate later checks that count, so a write made in
                    // between fails the attempt and repeats the loop.
                    val oldMap: FrozenMap<Any?, Any?>
                    val modification: Int
                    synchronized(Globals.sync) {
                        val record = Snapshots.current(map.record) as MapRecord<Any?, Any?>
                        oldMap = record.map
                        modification = record.modification
                    }
                    val builder = oldMap.builder()
                    for (entry in map.entries) {
                        if (destination.containsKey(entry.key) && destination[entry.key] == entry.value) {
                            continue
                        }
                        builder.remove(entry.key)
                        changed = true
                    }
                    val newMap = builder.build()
                    // When nothing was removed there is nothing to write, so the method returns
                    // without touching the snapshot or sending a notification.
                    if (newMap == oldMap) {
                        return changed
                    }
                    val snapshot: StateSnapshot
                    val updated: Boolean
                    // Under Snapshots.lock the record writable in the current snapshot is
                    // obtained. attemptUpdate then installs newMap only if the modification count
                    // still matches the value read earlier.
                    synchronized(Snapshots.lock) {
                        snapshot = Snapshots.currentSnapshot()
                        updated = SnapshotMap.attemptUpdate(
                            map,
                            Snapshots.writable(map.record, map, snapshot) as MapRecord<Any?, Any?>,
                            modification,
                            newMap,
                        )
                    }
                    // This runs outside the lock and after every attempt, whether or not that
                    // attempt succeeded.
                    Snapshots.notifyWrite(snapshot, map)
                } while (!updated)
                return changed
            }
            else -> {
                // Values are matched through a set, so duplicates in the argument change nothing.
                val elementSet = elements.toSet()
                // Rebuild from the current record and retry until the snapshot write succeeds.
                do {
                    val oldMap: FrozenMap<Any?, Any?>
                    val modification: Int
                    synchronized(Globals.sync) {
                        val record = Snapshots.current(map.record) as MapRecord<Any?, Any?>
                        oldMap = record.map
                        modification = record.modification
                    }
                    val builder = oldMap.builder()
                    for (entry in map.entries) {
                        // Every entry whose value is absent from the argument is dropped, so
                        // retaining [1] in {a=1, b=1, c=2} removes only c.
                        if (!elementSet.contains(entry.value)) {
                            builder.remove(entry.key)
                            changed = true
                        }
                    }
                    val newMap = builder.build()
                    if (newMap == oldMap) {
                        return changed
                    }
                    val snapshot: StateSnapshot
                    val updated: Boolean
                    synchronized(Snapshots.lock) {
                        snapshot = Snapshots.currentSnapshot()
                        updated = SnapshotMap.attemptUpdate(
                            map,
                            Snapshots.writable(map.record, map, snapshot) as MapRecord<Any?, Any?>,
                            modification,
                            newMap,
                        )
                    }
                    Snapshots.notifyWrite(snapshot, map)
                } while (!updated)
                return changed
            }
        }
    }

    /**
     * Mode 0 removes by the entry's key alone and returns true only if map.remove gave back a
     * non-null value. Other modes remove just the first entry, in map.entries order, whose value
     * equals element.
     */
    override fun remove(element: Any?): Boolean {
        return when (mode) {
            0 -> element is MutableMap.MutableEntry<*, *> && map.remove(element.key) != null
            else -> {
                val entry = map.entries.firstOrNull { it.value == element }
                if (entry != null) {
                    map.remove(entry.key)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Each element is cast to Map.Entry and removed by key in its own map.remove call. The result
     * is true if any of those calls returned a non-null value.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        when (mode) {
            0 -> {
                val iterator = elements.iterator()
                var retain = false
                while (iterator.hasNext()) {
                    val element = iterator.next() as Map.Entry<*, *>
                    retain = map.remove(element.key) != null || retain
                }

                return retain
            }
            else -> {
                val elementSet = elements.toSet()
                var changed = false
                // Rebuild from the current record and retry until the snapshot write succeeds.
                do {
                    val oldMap: FrozenMap<Any?, Any?>
                    val modification: Int
                    synchronized(Globals.sync) {
                        val record = Snapshots.current(map.record) as MapRecord<Any?, Any?>
                        oldMap = record.map
                        modification = record.modification
                    }
                    val builder = oldMap.builder()
                    for (entry in map.entries) {
                        // Unlike remove, this drops every entry holding a listed value, so
                        // removing [1] from {a=1, b=1} empties the map.
                        if (elementSet.contains(entry.value)) {
                            builder.remove(entry.key)
                            changed = true
                        }
                    }
                    val newMap = builder.build()
                    if (newMap == oldMap) {
                        return changed
                    }
                    val snapshot: StateSnapshot
                    val updated: Boolean
                    synchronized(Snapshots.lock) {
                        snapshot = Snapshots.currentSnapshot()
                        updated = SnapshotMap.attemptUpdate(
                            map,
                            Snapshots.writable(map.record, map, snapshot) as MapRecord<Any?, Any?>,
                            modification,
                            newMap,
                        )
                    }
                    Snapshots.notifyWrite(snapshot, map)
                } while (!updated)
                return changed
            }
        }
    }

    /**
     * Both iterators walk the entries of the record that is current when iterator() is called; the
     * modes differ only in the final argument, 0 or 2.
     */
    override fun iterator(): MutableIterator<Any?> {
        return when (mode) {
            0 -> MapViewIterator(
                map,
                map.currentRecord().map.entries.iterator(),
                0
            )
            else -> MapViewIterator(
                map,
                map.currentRecord().map.entries.iterator(),
                2
            )
        }
    }

    /**
     * The loop returns at the first missing element, so an empty argument yields true. Mode 0
     * relies on contains, so any element that is not an entry makes the result false.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        when (mode) {
            0 -> {
                for (element in elements) {
                    val exists = contains(element)
                    if (!exists) {
                        return false
                    }
                }

                return true
            }
            else -> {
                for (element in elements) {
                    if (!map.containsValue(element)) {
                        return false
                    }
                }

                return true
            }
        }
    }

    override fun contains(element: Any?): Boolean {
        return when (mode) {
            0 -> {
                // An element that is not a MutableEntry is never contained. An entry matches when
                // its key is present and the map's value for it equals the entry's value, so a=1
                // is in {a=1} but not in {a=2}.
                val entry = element as? MutableMap.MutableEntry<*, *>
                if (entry == null) return false
                val value = map.get(entry.key)
                return value == entry.value && (value != null || map.containsKey(entry.key))
            }
            else -> map.containsValue(element)
        }
    }
}
