package app.network

import androidx.compose.runtime.State

/** Reads [state]'s current value (a progress bar's progress provider). */
class StateValueLambda(private val state: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
