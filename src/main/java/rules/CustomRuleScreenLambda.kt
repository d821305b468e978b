/*
 * The custom-rule dialog's slots (AppRuleContent.EditRuleDialog): with the rule and onSave, the Save
 * button (the rule with the form's name, type, value and outbound; an edited rule keeps its id and other
 * fields); with the pickers' flags, the form (name and value fields, type and outbound rows that open
 * their pickers).
 */
package rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.OutboundTag
import com.brivetia.ralsavo.model.RuleType

/**
 * The private constructor keeps the body, and each public constructor chooses which slot that body
 * draws.
 */
class CustomRuleScreenLambda private constructor(private val content: @Composable () -> Unit) : (Composer, Int) -> Unit {
    constructor(
        rule: CustomRule?,
        onSave: l8.c_2<Any?, Any?>,
        name: s0.s0_2<Any?>,
        type: s0.s0_2<Any?>,
        value: s0.s0_2<Any?>,
        outbound: s0.s0_2<Any?>,
    ) : this({
        // The name and value are trimmed on every recomposition, so Save's enabled flag follows
        // the typing. For example, a value of "  " trims to "" and disables Save.
        val ruleName = (name.value as String).trim()
        val ruleValue = (value.value as String).trim()
        // The type and outbound are read when Save is tapped. For a new rule, the CustomRule call
        // sets only the name, type and value, so copy is what adds the chosen outbound.
        TextButton(
            onClick = {
                val ruleType = type.value as RuleType
                val tag = outbound.value as OutboundTag
                val base = rule ?: CustomRule(name = ruleName, type = ruleType, value = ruleValue)
                onSave(base.copy(name = ruleName, type = ruleType, value = ruleValue, outbound = tag))
            },
            enabled = ruleName.isNotEmpty() && ruleValue.isNotEmpty(),
        ) {
            Text(stringResource(R.string.common_save))
        }
    })

    /**
     * The parameters come in the order name, value, type, then the pickers' flags. This differs
     * from the Save constructor's order of name, type, value, so callers must match each one
     * positionally.
     */
    constructor(
        name: s0.s0_2<Any?>,
        value: s0.s0_2<Any?>,
        type: s0.s0_2<Any?>,
        typePickerVisible: s0.s0_2<Any?>,
        outbound: s0.s0_2<Any?>,
        outboundPickerVisible: s0.s0_2<Any?>,
    ) : this({
        // The form's rows run top to bottom as name, type, value, outbound.
        Column {
            // Each edit is written straight into the name state, which the Save slot reads and
            // trims.
            OutlinedTextField(
                value = name.value as String,
                onValueChange = { name.value = it },
                label = { Text(stringResource(R.string.custom_rules_name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // A tap only sets the type picker's flag to true. OutboundSelectAction kind 12 sets it
            // back to false.
            ListItem(
                headlineContent = { Text(stringResource(R.string.custom_rules_type)) },
                trailingContent = { Text(stringResource((type.value as RuleType).displayNameRes)) },
                modifier = Modifier.clickable { typePickerVisible.value = true },
            )
            // This field is not singleLine, so the value may wrap. Its bottom padding separates it
            // from the outbound row.
            OutlinedTextField(
                value = value.value as String,
                onValueChange = { value.value = it },
                label = { Text(stringResource(R.string.custom_rules_content)) },
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            )
            // A tap opens the outbound picker, and OutboundSelectAction kind 13 closes it again.
            ListItem(
                headlineContent = { Text(stringResource(R.string.common_outbound)) },
                trailingContent = { Text(stringResource((outbound.value as OutboundTag).displayNameRes)) },
                modifier = Modifier.clickable { outboundPickerVisible.value = true },
            )
        }
    })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
