/*
 * Wraps the given content in a top-start Box that writes its measured size into stateHolder and
 * renders the content through ProvideContentStyle with the layout key and scroll state.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

internal class ProfileListItemContent(
    private val stateHolder: ValueHolder<Any?>,
    private val layoutKey: Long,
    private val scrollState: DimensSpec,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        // Remembered per holder, so the same size callback is reused across recompositions.
        val onSize = remember(stateHolder) {
            { size: IntSize -> stateHolder.value = size }
        }
        Box(
            modifier = modifier.onSizeChanged(onSize),
            contentAlignment = Alignment.TopStart,
            content = { ProvideContentStyle(layoutKey, scrollState, content) }
        )
    }

}
