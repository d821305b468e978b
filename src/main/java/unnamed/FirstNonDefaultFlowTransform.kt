/*
 * Emits exactly one value per call, stopping at the first holder unequal to FlowDefaults.value.
 * For [default, a, b] it emits a; for an empty array it emits the default.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits the first holder that differs from the default one, or the default. */
internal suspend fun FirstNonDefaultFlowTransform(
    collector: FlowCollector<FlowHolder>,
    holders: Array<FlowHolder>,
) {
    val default = FlowDefaults.value
    var result: FlowHolder? = null
    var i = 0
    while (i < holders.size) {
        if (holders[i] != default) {
            result = holders[i]
            break
        }
        i++
    }
    collector.emit(result ?: default)
}
