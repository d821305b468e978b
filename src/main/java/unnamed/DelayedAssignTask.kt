/*
 * Waits a fixed delay, emits the payload on the event bus, then records it into one shared-state
 * slot.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedAssignTask(
    private val step: EventBus,
    private val payload: Payload,
    private val target: SharedState,
    private val variant: Int
) {
    suspend fun run() {
        delay(Timeouts.delayMillis)
        step.emitEvent(payload)
        // The payload is stored only once the event bus has handled it
        when (variant) {
            // Variant 0 fills the primary slot; any other value fills the secondary slot.
            0 -> target.primaryPayload = payload
            else -> target.secondaryPayload = payload
        }
    }
}
