/*
 * The dashboard's connection-state effect (AppRulesKt.DashboardScreen): each new connection state is
 * recorded as the previous state the next change is compared against.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConnectionStateEffect(
    private val connectionState: State<Any?>,
    private val previousState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previousState.value = connectionState.value
    }
}
