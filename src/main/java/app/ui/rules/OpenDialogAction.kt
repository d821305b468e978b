/*
 * A settings row's click (SettingsScreenContent: theme, language, TUN and traffic rows; ShowDialogAction:
 * the DNS rows): the row's dialog opens.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState

open class OpenDialogAction(
    private val dialog: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.value = true
    }
}

class ShowDialogAction(dialog: MutableState<Boolean>, kind: Int) : OpenDialogAction(dialog, kind)
