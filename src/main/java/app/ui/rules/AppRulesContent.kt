/*
 * The app rules screen's body (AppRulesKt.AppRulesScreen): the selected tab's list. Tab 0 lists the
 * app groups (a tap or the edit button edits one, the switch turns it on or off), tab 1 the single-app
 * rules (a tap edits one, a long press or the delete button asks to delete it). An empty list shows
 * its empty row (AppRulesKt.slideInSpec, primaryTextStyle).
 */
package app.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.viewmodel.SettingsViewModel

class AppRulesContent(
    private val settings: State<AppSettings>,
    private val profiles: State<List<ProfileUi>>,
    private val nodes: State<List<NodeUi>>,
    private val viewModel: SettingsViewModel,
    private val selectedTab: State<Int>,
    private val editingGroup: MutableState<AppGroup?>,
    private val groupToDelete: MutableState<AppGroup?>,
    private val editingRule: MutableState<AppRule?>,
    private val ruleToDelete: MutableState<AppRule?>,
) : (PaddingValues, Composer, Int) -> Unit {
    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (selectedTab.value == 0) {
                val groups = settings.value.appGroups
                if (groups.isEmpty()) item { EmptyRow(AppRulesKt.slideInSpec) }
                items(groups, key = { it.id }) { group ->
                    val composer = currentComposer
                    val label = AppRulesKt.getOutboundLabel(
                        group.outboundMode ?: RuleSetOutboundMode.PROXY, group.outboundValue, nodes.value, profiles.value,
                        composer as runtime.Composer,
                    )
                    AppRulesKt.AppGroupCard(
                        group, label, action { editingGroup.value = group }, action { editingGroup.value = group },
                        action { viewModel.toggleAppGroup(group) }, composer, 0,
                    )
                }
            } else {
                val rules = settings.value.appRules
                if (rules.isEmpty()) item { EmptyRow(AppRulesKt.primaryTextStyle) }
                items(rules, key = { it.id }) { rule ->
                    val composer = currentComposer
                    val label = AppRulesKt.getOutboundLabel(
                        rule.outboundMode ?: RuleSetOutboundMode.PROXY, rule.outboundValue, nodes.value, profiles.value,
                        composer as runtime.Composer,
                    )
                    AppRulesKt.AppRuleItem(
                        rule, label, action { editingRule.value = rule }, action { ruleToDelete.value = rule },
                        action { ruleToDelete.value = rule },
                        composer as s0.o_2, 0,
                    )
                }
            }
        }
    }

    /** An empty tab's row: AppRulesKt's lazy item bodies take the item scope as receiver (composable lambdas of three arguments). */
    @Composable
    private fun LazyItemScope.EmptyRow(row: Any) {
        @Suppress("UNCHECKED_CAST")
        if (row is ComposableLambda) row(this, currentComposer, 0) else (row as (Any?, Composer, Int) -> Any?)(this, currentComposer, 0)
    }

    /** A click handler as the Java rows take it (their Function0 aliases). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> action(block: () -> Unit): T = block as T

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda)(padding, composer, changed)
    }
}
