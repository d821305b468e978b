/*
 * Builds the one-line label for a custom rule: its mode name, then the outbound target. A node
 * target is resolved against the node and profile lists, and a profile target against the profile
 * list. Clicks go to a handler that is remembered per rule.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.ui.rules.AppRulesKt
import app.ui.rules.CustomRuleSelectAction
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.OutboundTag
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSetOutboundMode

@Composable
fun RuleOutboundRow(
    index: Int,
    rules: List<CustomRule>,
    nodesState: State<List<NodeUi>>,
    profilesState: State<List<ProfileUi>>,
    onEdit: MutableState<CustomRule?>
) {
    val rule = rules[index]
    // Rules without an explicit outboundMode take their mode from the outbound tag. This fallback
    // only yields DIRECT, BLOCK or PROXY.
    val mode = rule.outboundMode ?: when (rule.outbound) {
        OutboundTag.DIRECT -> RuleSetOutboundMode.DIRECT
        OutboundTag.BLOCK -> RuleSetOutboundMode.BLOCK
        OutboundTag.PROXY -> RuleSetOutboundMode.PROXY
    }
    val v = rule.outboundValue
    val nodes = nodesState.value
    val profiles = profilesState.value
    val target = when (mode) {
        RuleSetOutboundMode.DIRECT -> stringResource(R.string.outbound_tag_direct)
        RuleSetOutboundMode.BLOCK -> stringResource(R.string.outbound_tag_block)
        RuleSetOutboundMode.PROXY -> stringResource(R.string.outbound_tag_proxy)
        RuleSetOutboundMode.NODE -> {
            if (v.isNullOrBlank()) {
                stringResource(R.string.app_rules_not_selected)
            }else{
                // "profileId::nodeName", split at most once
                val parts = v.split("::", limit = 2)
                // With two parts, for example "p1::Tokyo", the node must come from profile p1 and
                // be named Tokyo. Otherwise the whole value is tried as a node id, then as a node
                // name.
                val p = if (parts.size == 2) {
                    nodes.find { node -> node.sourceProfileId == parts[0] && node.name == parts[1] }
                }else{
                    nodes.firstOrNull { it.id == v } ?: nodes.firstOrNull { it.name == v }
                }
                // The label needs both the node and its source profile. If either is missing, it
                // falls back to the not-selected text.
                val profileName = profiles.find { it.id == p?.sourceProfileId }?.name
                if (p !=null && profileName !=null){"${p.name} ($profileName)"} else stringResource(R.string.app_rules_not_selected)
            }
        }
        RuleSetOutboundMode.PROFILE -> {
            val profile = profiles.find { it.id == v }
            (profile ?: null)?.name ?: stringResource(R.string.app_rules_unknown_profile)
        }
    }
    val text = StringUtils.concat(stringResource(mode.displayNameRes), " - ", target)
    // Keyed on rule, so a new handler is made only when the rule object changes.
    val onClick = remember(rule) {
        CustomRuleSelectAction(rule, onEdit as state.MutableState<*>, 1)
    }
    AppRulesKt.RuleSummary(rule, text, onClick, currentComposer as s0.o_2, 0)
}
