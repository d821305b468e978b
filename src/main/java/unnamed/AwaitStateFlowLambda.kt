/*
 * Creates the keyed flow with null if absent, then suspends until StateSinceFlow emits the
 * expected value, storing every value seen in lastSeen.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

internal suspend fun StateFlowRegistry.awaitState(
    key: String,
    since: Long,
    lastSeen: Ref.ObjectRef<Any?>,
    expected: String
): Any? {
    val flow = map.computeIfAbsent(key) { MutableStateFlow(null) }
    return StateSinceFlow(flow, since)
        .onEach { lastSeen.element = it }
        .first { it == expected }
}
