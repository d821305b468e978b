/*
 * The custom-rule dialog's field states (AppRuleContent.EditRuleDialog): each starts from the edited rule's
 * field, or from the new rule's default. Selector 0 is the type, 1 the value, 2 the outbound, 3 the name.
 */
package rules

import androidx.compose.runtime.mutableStateOf
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.OutboundTag
import com.brivetia.ralsavo.model.RuleType

class ConnectionHolder(private val rule: CustomRule?, private val selector: Int) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> mutableStateOf(rule?.type ?: RuleType.DOMAIN_SUFFIX)
        1 -> mutableStateOf(rule?.value ?: "")
        2 -> mutableStateOf(rule?.outbound ?: OutboundTag.PROXY)
        else -> mutableStateOf(rule?.name ?: "")
    }
}
