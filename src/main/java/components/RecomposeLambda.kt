/*
 * The custom rule editor dialog's restart (rules.AppRuleContent.EditRuleDialog, kind 1): the dialog
 * is composed again with the same rule, callbacks and defaults.
 */
package components

import androidx.compose.runtime.Composer
import com.brivetia.ralsavo.model.CustomRule

class RecomposeLambda(
    private val rule: CustomRule?,
    private val onDismiss: l8.a_2<*>?,
    private val onSave: l8.c_2<*, *>?,
    private val onDelete: l8.a_2<*>?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedNow: Int) {
        rules.AppRuleContent.EditRuleDialog(rule, onDismiss, onSave, onDelete, (composer as Any) as s0.o_2, s0.d_2.X(changed or 1), defaults)
    }
}
