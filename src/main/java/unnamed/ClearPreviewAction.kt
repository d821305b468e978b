/*
 * Clears a preview when invoked by setting both the image state and the text state to null.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ClearPreviewAction(
    private val imageState: MutableState<Any?>,
    private val textState: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        imageState.value = null
        textState.value = null
    }
}
