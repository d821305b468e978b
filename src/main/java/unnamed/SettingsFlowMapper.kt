/*
 * Collector that forwards to downstream by mode: 0 passes only CountResult values, and 1 the
 * settings' node column count.
 */
package unnamed

import com.brivetia.ralsavo.model.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> if (value is CountResult) downstream.emit(value)
            // Modes other than 0 cast the value, so a non-AppSettings value throws.
            1 -> downstream.emit((value as AppSettings).nodeColumnCount)
            else -> downstream.emit((value as AppSettings).showNotificationSpeed)
        }
    }
}
