/*
 * Holds a shared mutex and a tick counter that is exposed read-only as a state flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

object RefreshSync {
    val mutex = Mutex()
    val tick = MutableStateFlow(0L)
    val tickFlow = tick.asStateFlow()
}
