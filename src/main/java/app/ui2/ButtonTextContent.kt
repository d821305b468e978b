/*
 * A button's label: the given text (compiled Java builds it with the text and a kind, and passes it
 * as the button's content).
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ButtonTextContent(text: String, @Suppress("UNUSED_PARAMETER") kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    private val content = (@Composable { _: RowScope -> Text(text) } as Any) as ComposableLambda

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content(scope, composer, changed)
    }
}
