/*
 * Composable with two forms: the no-argument one draws nothing, while the Long one draws a
 * centered Box around content kept in remembered state. That state starts null, and the Box shows
 * content only once it holds a lambda.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ComposableLambda private constructor(private val variant: Int) {

    constructor() : this(0)
    /**
     * The Long value is not stored; it only selects variant 1.
     */
    constructor(value: Long) : this(1)

    @Composable
    operator fun invoke(scope: Any?) {
        when (variant) {
            0 -> Unit
            else -> {
                val content = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    content.value?.invoke()
                }
            }
        }
    }

    companion object {
        @JvmField
        val EMPTY = ComposableLambda()
    }
}
