/*
 * Tracks live connections by source and decides when a burst of connections must be throttled.
 * evaluate passes each ConnectionEvent through processEntry, which maintains the active map, a
 * time-ordered creation history and per-source quarantine deadlines. evaluate then checks the rate
 * and count thresholds and returns a decision from buildResult, or null. applyUpdate removes the
 * connections a decision closes. evaluate, applyUpdate and reset all lock the same instance
 * monitor.
 */
package unnamed

import java.util.ArrayDeque

class ConstraintEntryStore {
    /**
     * Active connections keyed by connection id in insertion order; every full snapshot rebuilds
     * this map from scratch.
     */
    private val sourceById = linkedMapOf<String, TrackedConnection>()
    /**
     * Creation records, oldest first; after pruning, its size is the number of new connections in
     * the 5000 ms window.
     */
    private val history = ArrayDeque<CreationRecord>()
    /**
     * Maps a source key to the epoch ms until which new connections from that source are flagged.
     */
    private val quarantineUntil = linkedMapOf<String, Long>()
    /**
     * Set by the first evaluate; a full snapshot seen while unprimed records no creations, so
     * connections already open at start do not count as a burst.
     */
    private var primed = false

    fun buildResult(
        reason: ThrottleReason,
        source: ConnectionSource?,
        closeAll: Boolean,
        closeIds: Set<String>,
    ): ConnectionStormDecision {
        val snapshot = snapshot()
        // The rate divides the window count by 5 seconds, so 1000 records give 200.0 per second.
        return ConnectionStormDecision(
            reason = reason,
            offender = source,
            activeConnections = snapshot.activeConnections,
            newConnectionsInWindow = history.size,
            creationRatePerSecond = history.size * 1000.0 / 5000.0,
            closeAll = closeAll,
            connectionIds = closeIds,
            outboundCounts = snapshot.outboundCounts,
            chainCounts = snapshot.chainCounts,
            protocolCounts = snapshot.protocolCounts,
        )
    }

    /**
     * Each breakdown keeps only the eight most frequent values and skips connections that lack the
     * field, except source labels, which fall back to uid or unknown.
     */
    fun snapshot(): ConnectionAttributionSnapshot {
        return ConnectionAttributionSnapshot(
            activeConnections = sourceById.size,
            outboundCounts =
                sourceById.values
                    .mapNotNull { it.event.outboundTag ?: it.event.chains.lastOrNull() }
                    .topCounts(),
            chainCounts =
                sourceById.values
                    .mapNotNull { it.event.detourChain.takeIf(List<String>::isNotEmpty)?.joinToString(">") }
                    .topCounts(),
            protocolCounts =
                sourceById.values
                    .mapNotNull { listOfNotNull(it.event.protocol, it.event.metadata).takeIf(List<String>::isNotEmpty)?.joinToString("/") }
                    .topCounts(),
            topSourceLabels =
                sourceById.values
                    .map {
                        it.source.outboundTags.takeIf(List<String>::isNotEmpty)?.joinToString("|")
                            ?: it.source.uid?.toString()?.let { uid -> "uid:$uid" }
                            ?: "unknown"
                    }.topCounts(),
        )
    }

    fun applyUpdate(decision: ConnectionStormDecision) {
        synchronized(this) {
            when {
                // closeAll wipes connections and history but keeps quarantine deadlines, so the
                // blamed source stays flagged for its 60 s.
                decision.closeAll -> { sourceById.clear(); history.clear() }
                else -> {
                    decision.connectionIds.forEach { sourceById.remove(it) }
                    history.removeAll { it.connectionId in decision.connectionIds }
                }
            }
        }
    }

    fun reset() {
        synchronized(this) { sourceById.clear(); history.clear(); quarantineUntil.clear(); primed = false }
    }

    @Synchronized
    fun evaluate(
        nowMs: Long,
        connections: List<ConnectionEvent>,
        fullSnapshot: Boolean,
    ): ConnectionStormDecision? {
        // Captured before the map is cleared; an id in the new snapshot but not in this set is a
        // new connection.
        val presentIds = if (fullSnapshot && primed) sourceById.keys.toSet() else emptySet()
        if (fullSnapshot) {
            sourceById.clear()
            // The first full snapshot starts the creation window empty.
            if (!primed) history.clear()
        }
        pruneExpired(nowMs)

        val quarantinedIds =
            connections.mapNotNullTo(linkedSetOf()) { event ->
                val isNewConnection = !fullSnapshot || (primed && event.connectionId !in presentIds)
                processEntry(event, isNewConnection, nowMs)
            }
        primed = true
        pruneExpired(nowMs)
        // Connections from a quarantined source are closed by id, and more than 32 at once
        // escalate to closing everything.
        if (quarantinedIds.isNotEmpty()) {
            val src = quarantinedIds.firstOrNull()?.let { sourceById[it]?.source }
            return buildResult(ThrottleReason.QUARANTINED_SOURCE, src, closeAll = quarantinedIds.size > 32, closeIds = quarantinedIds)
        }
        // Checks run in fixed priority: per-source creation rate (256 in the window), global
        // creation rate (1024), per-source active count (1024) and global active count (4096). The
        // per-source checks take the first qualifying key in grouping order, while the global
        // checks blame the source with the most entries.
        val rateHot = history.groupingBy { it.source.key }.eachCount().entries.firstOrNull { it.value >= 256 }?.key
        val capHot = sourceById.values.groupingBy { it.source.key }.eachCount().entries.firstOrNull { it.value >= 1024 }?.key
        val offendingId = when {
            rateHot != null -> { val key = rateHot; ThrottleReason.SOURCE_CREATION_RATE to key }
            history.size >= 1024 -> { val key = history.groupingBy { it.source.key }.eachCount().maxByOrNull { it.value }?.key; ThrottleReason.GLOBAL_CREATION_RATE to key }
            capHot != null -> { val key = capHot; ThrottleReason.SOURCE_ACTIVE_LIMIT to key }
            sourceById.size >= 4096 -> { val key = sourceById.values.groupingBy { it.source.key }.eachCount().maxByOrNull { it.value }?.key; ThrottleReason.GLOBAL_ACTIVE_LIMIT to key }
            else -> null
        } ?: return null
        val (reason, key) = offendingId
        // The blamed source is quarantined for 60 s; for example, a source with 300 records in the
        // window gets SOURCE_CREATION_RATE and a deadline of nowMs + 60000. If no key is found,
        // the decision still closes everything, with a null source.
        return findByKey(key)?.also { quarantineUntil[it.key] = nowMs + 60_000L }
            .let { buildResult(reason, it, closeAll = true, closeIds = emptySet()) }
    }

    /**
     * Returns the connection id when the source of the event is quarantined past nowMs, otherwise
     * null; only action 0 can return an id.
     */
    fun processEntry(connection: ConnectionEvent, isNewConnection: Boolean, nowMs: Long): String? {
        when (connection.action) {
            // 0: newly reported connection, tracked below
            0 -> Unit
            // 2: connection closed
            2 -> { sourceById.remove(connection.connectionId); return null }
            else -> {
                // Updates only refresh connections that are already tracked
                val prev = sourceById[connection.connectionId]
                if (prev != null) {
                    // The original source is kept, and the new labels replace the old ones only
                    // when the event has any.
                    val labels = collectLabels(connection).ifEmpty { prev.labels }
                    sourceById[connection.connectionId] = TrackedConnection(prev.source, connection, labels)
                }
                return null
            }
        }
        // Outbound tags are deduplicated and sorted, so tag order in the event does not change the
        // stored list.
        val source = ConnectionSource(
            connection.sourceUid,
            connection.outboundTags.distinct().sorted(),
            connection.processPath,
            connection.packageName,
        )
        val existing = sourceById[connection.connectionId]
        val labels = collectLabels(connection).ifEmpty { existing?.labels ?: emptySet() }
        val previous = sourceById.put(connection.connectionId, TrackedConnection(source, connection, labels))
        // Re-adding an id that is already tracked never adds a second creation record.
        if (isNewConnection && previous == null) history.addLast(CreationRecord(connection.connectionId, source, nowMs))
        val quarantinedUntil = quarantineUntil[source.key]
        return connection.connectionId.takeIf { quarantinedUntil != null && quarantinedUntil > nowMs }
    }

    /**
     * Searches active connections first, then history, so a source whose connections have all
     * closed is still found while its records remain in the window.
     */
    fun findByKey(key: String?): ConnectionSource? =
        key?.let { sourceById.values.firstOrNull { entry -> entry.source.key == it }?.source
            ?: history.firstOrNull { rec -> rec.source.key == it }?.source }

    fun pruneExpired(nowMs: Long) {
        // History is time ordered, so pruning stops at the first record younger than 5000 ms.
        while (history.isNotEmpty() && nowMs - history.first().timestampMs >= 5_000L) history.removeFirst()
        // A deadline equal to nowMs counts as expired, which matches the strict > check in
        // processEntry.
        quarantineUntil.entries.removeAll { it.value <= nowMs }
    }

    companion object {
        /**
         * Sorts by count descending and then by key, and caps at 8 entries; associate keeps that
         * order, so a, b, a, c gives {a=2, b=1, c=1}.
         */
        fun List<String>.topCounts(): Map<String, Int> =
            this
                .groupingBy { it }
                .eachCount()
                .entries
                .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
                .take(8)
                .associate { it.key to it.value }

        // Trimmed, non-blank outbound tag and chain entries of a connection
        fun collectLabels(connection: ConnectionEvent): Set<String> =
            buildSet {
                connection.outboundTag?.trim()?.takeIf { it.isNotBlank() }?.let { add(it) }
                addAll(connection.chains.map { it.trim() }.filter { it.isNotBlank() })
                addAll(connection.detourChain.map { it.trim() }.filter { it.isNotBlank() })
            }
    }
}
