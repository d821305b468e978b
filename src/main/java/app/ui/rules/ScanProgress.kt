package app.ui.rules

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A profile text being imported (ViewModelAction2 case 2): its content and whether it is being saved. */
class ScanProgress {
    val content: MutableState<String> = mutableStateOf("")
    private val saving: MutableState<Boolean> = mutableStateOf(false)

    fun updateSaving(value: Boolean) {
        saving.value = value
    }
}
