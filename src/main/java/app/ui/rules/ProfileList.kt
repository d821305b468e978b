package app.ui.rules

import androidx.compose.runtime.State

/** A float state's value (ProfileItemContent: the row height while a drag shifts the rows). */
fun readFloatState(state: State<*>): Float = (state.value as Number).toFloat()
