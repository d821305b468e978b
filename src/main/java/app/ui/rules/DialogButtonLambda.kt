/*
 * The rule set inbound picker's Cancel button (NodeSearchStateKt): the picker closes and the edited
 * copy is dropped.
 */
package app.ui.rules

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RuleSet

class DialogButtonLambda(
    private val dialog: MutableState<Boolean>,
    private val selected: MutableState<RuleSet?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = {
            dialog.value = false
            selected.value = null
        }) { Text(stringResource(R.string.common_cancel)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
