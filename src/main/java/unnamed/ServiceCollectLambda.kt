/*
 * Emits an event on the bus chosen by $id. Id 0 wraps the payload in EventWrapper first, and any
 * other id emits the payload as is.
 */
package unnamed

class ServiceCollectLambda(
    val `$this_collect`: EventBus,
    val `$evt`: Payload,
    val `$id`: Int
) {
    suspend operator fun invoke() {
        when(`$id`) {
            0 -> `$this_collect`.emitEvent(EventWrapper(`$evt`))
            1 -> `$this_collect`.emitEvent(`$evt`)
            else -> `$this_collect`.emitEvent(`$evt`)
        }
    }
}
