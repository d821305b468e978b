package app.ui.effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A profile row's appear effect (ProfileItemContent): after a short wait that grows with the
 * row's index, so the first rows come in one after another, the row becomes visible, which starts
 * its fade and slide in.
 */
class ItemAppearEffect(
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val visible: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(30L * index.coerceIn(0, 10))
        visible.value = true
    }
}
