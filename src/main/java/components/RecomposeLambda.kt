/*
 * The restart of the custom-rule dialog (rules.AppRuleContent.EditRuleDialog): recomposes it with the same
 * arguments and defaults.
 */
package components

import androidx.compose.runtime.Composer
import com.brivetia.ralsavo.model.CustomRule
import rules.AppRuleContent

class RecomposeLambda(
    private val rule: CustomRule?,
    private val onDismiss: l8.a_2<Any?>,
    private val onSave: l8.c_2<Any?, Any?>,
    private val onDelete: l8.a_2<Any?>?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        AppRuleContent.EditRuleDialog(rule, onDismiss, onSave, onDelete, composer as s0.o_2, s0.d_2.X(changed or 1), defaults)
    }
}
