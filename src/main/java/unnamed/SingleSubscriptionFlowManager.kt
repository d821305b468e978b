/*
 * Records which objects a single subscriber's value was computed from, and re-sends the last value
 * when a global apply touches any of them. subscriptionCallback collects reads into pendingNext.
 * swapPending then publishes pendingValue as lastValue and makes those reads current. The apply
 * observer registered in init tests each changed set against current and pushes lastValue to the
 * subscriber. Only one channel may subscribe, and close unregisters the observer.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

class SingleSubscriptionFlowManager : FlowManagerBase(2) {

    /** Value published by the last [swapPending]. */
    var lastValue: Any? = null

    /** Value waiting to be published. */
    var pendingValue: Any? = null

    /** Objects read while producing [lastValue]. */
    var current: ObjectSet? = null

    /** Objects read while producing [pendingValue]. */
    var pendingNext: ObjectSet? = null

    /** The only subscriber this manager accepts. */
    var subscriber: SendChannel<Any?>? = null

    val subscriptionCallback: (Any) -> Unit = { value ->
        synchronized(lock) {
            // The read set is created lazily on the first read after a swap or clear.
            val reads = pendingNext ?: ObjectSet().also { pendingNext = it }
            reads.add(value)
        }
    }

    val observerHandle: ObserverRegistration

    init {
        val applyObserver: (Set<Any>, Any) -> Unit = { changed, _ ->
            val reads = synchronized(lock) { current }
            if (reads != null && changed.any { reads.contains(it) }) {
                subscriber?.trySend(lastValue)
            }
        }
        SnapshotRegistry.advanceGlobalSnapshot(SnapshotRegistry.noOpObserver)
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + applyObserver
        }
        observerHandle = ObserverRegistration {
            synchronized(SnapshotRegistry.lock) {
                SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - applyObserver
            }
        }
    }

    override fun clearPending(channel: SendChannel<Any?>) {
        pendingValue = null
        pendingNext = null
    }

    /** Publishes the pending value and swaps the read sets, reusing the old one as the next buffer. */
    override fun swapPending() {
        synchronized(lock) {
            lastValue = pendingValue
            // With no reads recorded, current becomes null and no later change triggers a resend.
            // Otherwise the two sets swap roles, so the old current is reused as the next pending
            // buffer.
            if (pendingNext == null) {
                current = null
            } else {
                if (current == null) {
                    current = ObjectSet()
                }
                val previous = current
                current = pendingNext
                pendingNext = previous
            }
        }
    }

    override fun close() {
        observerHandle.dispose()
        pendingValue = null
        pendingNext = null
        synchronized(lock) {
            subscriber = null
            lastValue = null
            current = null
        }
    }

    override fun subscribe(channel: SendChannel<Any?>): (Any) -> Unit {
        val existing = subscriber
        // Subscribing the same channel again is allowed. Only a different channel is rejected.
        if (existing != null && existing != channel) {
            RuntimeErrors.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        subscriber = channel
        return subscriptionCallback
    }

    override fun onChannelReset(channel: Channel<Any?>?) {
        subscriber = null
        pendingValue = null
        pendingNext = null
        // With pendingValue and pendingNext cleared, the swap sets lastValue and current to null.
        swapPending()
    }
}
