/*
 * Drains a channel, starting from a result already held in resultRef, and calls handler for each
 * ChannelValue until a ChannelClosed or ChannelFailed result appears.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ReceiveChannel

internal class ChannelReceiveLoop(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val owner: Controller2,
) {
    suspend fun run(handler: (Any?) -> Unit) {
        while (resultRef.element !is ChannelClosed && resultRef.element !is ChannelFailed) {
            val value = resultRef.element
            if (value !is ChannelValue) {
                // ignore
            } else {
                handler(value)
            }
            // Each result is stored back into the shared resultRef, so the caller can read the
            // final closed or failed value after run returns.
            resultRef.element = owner.receiveChannel?.receive()
        }
    }
}
