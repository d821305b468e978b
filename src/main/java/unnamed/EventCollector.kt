/*
 * Coroutine body passing every event from source to a ListCollector built with a fresh list,
 * config and mode; it suspends while the flow runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EventCollector(
    private val mode: Int,
    private val source: EventSource2,
    private val config: StateHolder<Any>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val  collector = ArrayList<Any>()
        source.events.collect(
            ListCollector(
                collector,
                config,
                mode
            )
        )
    }
}
