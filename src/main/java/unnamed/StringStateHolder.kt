package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * The profile editor's state (ProfileComposables.ProfileEditorScreen gets it from the view-model store, keyed by
 * the profile id): the id whose config was loaded, the config text being edited, and the loading and saving
 * flags the editor and its save button read.
 */
class StringStateHolder : ViewModel() {
    /** The profile whose config text was loaded (null: none yet, or the load failed). */
    @JvmField var loadedId: String? = null
    @JvmField val text: MutableState<Any?> = mutableStateOf("")
    @JvmField val loadingState: MutableState<Any?> = mutableStateOf(false)
    @JvmField val savingState: MutableState<Any?> = mutableStateOf(false)
}
