package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Closing sends one Unit through signalChannel, waking a receiver waiting on it.
 */
class UnitSignal(
    val parent: ActionCallback
) : ResourceCloser {
    val signalChannel = Channel<Unit>()

    override fun close() {
        // The channel is the default rendezvous kind, so trySend delivers only if a receiver is
        // already suspended. Otherwise the signal is dropped without blocking.
        signalChannel.trySend(Unit)
    }
}
