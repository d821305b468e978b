/*
 * The custom-rule editor's outbound-mode pick (AppRulesKt.RuleEditorForm): the picked mode becomes
 * the rule's mode; another mode than the rule's clears the outbound value, the rule's own restores
 * it. NODE then opens the node picker, PROFILE the profile picker (one option per profile: name, id).
 */
package app.ui.rules

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSetOutboundMode

class RuleEditorLambda(
    private val rule: CustomRule?,
    private val context: Context,
    private val profiles: List<ProfileUi>,
    private val outboundMode: MutableState<RuleSetOutboundMode?>,
    private val outboundValue: MutableState<String?>,
    private val showModePicker: MutableState<Boolean>,
    private val showNodePicker: MutableState<Boolean>,
    private val optionTitle: MutableState<String>,
    private val options: MutableState<List<Pair<String, String>>>,
    private val showOptionPicker: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val mode = RuleSetOutboundMode.entries[index]
        outboundMode.value = mode
        outboundValue.value = if (mode == rule?.outboundMode) rule.outboundValue else null
        showModePicker.value = false
        when (mode) {
            RuleSetOutboundMode.NODE -> showNodePicker.value = true
            RuleSetOutboundMode.PROFILE -> {
                optionTitle.value = context.getString(R.string.rulesets_select_profile)
                options.value = profiles.map { it.name to it.id }
                showOptionPicker.value = true
            }
            else -> Unit
        }
    }
}
