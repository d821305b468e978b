package screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.brivetia.ralsavo.model.CustomRule
import rules.AppRuleContent

/**
 * A lazy list's items. Kind 7 is the custom-rules screen's list (AppRuleContent.RuleScreen through
 * ComposableLambdaHolder kind 5): one rule card a rule, whose click opens that rule in the edit dialog.
 */
class LazyListContent(
    private val listState: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val selected: Any?,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val rules = (listState as State<List<CustomRule>>).value
        val editingRule = selected as MutableState<CustomRule?>
        scope.items(rules, key = { it.id }) { rule ->
            val onClick: () -> Unit = { editingRule.value = rule }
            AppRuleContent.RuleActionSheet(rule, onClick as l8.a_2<*>, currentComposer as s0.o_2, 0)
        }
    }
}
