/*
 * Passes on one part of each incoming value to delegate, so a flow of settings can feed a
 * collector that wants only that part.
 */
package app.config

import com.brivetia.ralsavo.model.AppSettings
import kotlinx.coroutines.flow.FlowCollector

// Forwards one field of each emitted value to the delegate; caseIndex selects which one.
class SettingsFieldReader(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(obj: Any?) {
        when (caseIndex) {
            0 -> {
                val value2 = (obj as AppSettings).itemList
                delegate.emit(value2)
            }
            1 -> {
                val value = (obj as AppSettings).nodeFilter
                delegate.emit(value)
            }
            2 -> {
                val value3 = (obj as AppSettings).nodeSortType
                delegate.emit(value3)
            }
            3 -> {
                // This case expects plain strings rather than AppSettings and drops blank ones, so
                // "  " is not passed on.
                val value4 = (obj as String)
                if (!value4.isBlank()) {
                    delegate.emit(obj)
                }
            }
            else -> {
                // Any caseIndex outside 0 to 3, negatives included, lands here.
                val value = (obj as AppSettings).toggleValue
                delegate.emit(value)
            }
        }
    }
}
