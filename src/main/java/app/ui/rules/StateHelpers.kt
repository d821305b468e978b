package app.ui.rules

import androidx.compose.runtime.MutableState

/** State writes shared by the rules screens' actions. */
object StateHelpers {
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
