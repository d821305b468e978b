/*
 * pollFlow emits false every 1.5 seconds until cancelled. pollScope keeps awaiting the next item
 * from the located channel while its scope stays active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal suspend fun FlowCollector<Boolean>.pollFlow() {
    while (true) {
        emit(false)
        delay(1500)
    }
}

internal suspend fun CoroutineScope.pollScope() {
    while (this.isActive) {
        ChannelLocator.locate(currentCoroutineContext()).awaitNext(Callback3(6))
    }
}
