/*
 * The profile editor's body ([kind] 2 of an R8-merged composable lambda; ProfileComposables.ProfileEditorScreen
 * hands it to the screen scaffold as its content): ContentEditor over the holder's config text, showing the
 * loading indicator while the text loads and locked while it is being saved; edits go back into the holder.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

class ActionsContentLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val viewModel: StringStateHolder,
) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        ProfileComposables.ContentEditor(
            viewModel.text.value as? String ?: "",
            viewModel.loadingState.value == true,
            viewModel.savingState.value == true,
            { text: String -> viewModel.text.value = text },
            0.0f,
            Modifier.fillMaxSize() as aw1,
            composer as f31,
            0,
        )
    }
}
