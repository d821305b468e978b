package unnamed

import android.view.View
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LiquidGlassHost's effect on the hosting View ([kind] 1 of an R8-merged suspend lambda, keyed on the View): the
 * glass surfaces draw what lies behind them, so while the glass style is on the view is redrawn every frame.
 */
class ViewEffectFunction(
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            withFrameNanos { }
            view.invalidate()
        }
    }
}
