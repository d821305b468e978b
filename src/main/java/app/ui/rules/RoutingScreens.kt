/*
 * Two routing pieces whose restart lambdas are app.ui2.ScreenLambda2 9 and 13:
 * renderOutboundItem, one outbound of a pick list (a tap selects its tag), and renderRulesetPanel,
 * the rule-set panel (ScreenLambda2 12's top bar over the configured rule sets; a spinner marks each
 * one the view model is downloading).
 */
@file:JvmName("RoutingScreens")

package app.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui2.ScreenLambda2
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import com.brivetia.ralsavo.viewmodel.ServiceViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Both the radio button and a click on the row write the tag. A row shows as selected when the
 * state equals its tag.
 */
@Composable
fun renderOutboundItem(tag: String, outbound: Outbound, state: MutableState<Any?>) {
    // The supporting line joins type and server, skipping nulls. For example, type "ws" with no
    // server shows just "ws".
    ListItem(
        headlineContent = { Text(tag) },
        supportingContent = { Text(listOfNotNull(outbound.type, outbound.server).joinToString(" · ")) },
        leadingContent = { RadioButton(selected = state.value == tag, onClick = { state.value = tag }) },
        modifier = Modifier.clickable { state.value = tag },
    )
}

@Composable
@Suppress("UNCHECKED_CAST")
fun renderRulesetPanel(navController: NavHostController, ruleSetViewModel: RuleSetViewModel, serviceViewModel: ServiceViewModel) {
    // Delegated reads make the panel recompose on each new settings value.
    val settings by (ruleSetViewModel.uiState as StateFlow<AppSettings>).collectAsState()
    // A set of tags: a spinner shows for each rule set whose tag is in it.
    val downloading by (ruleSetViewModel.selectedRuleSetsFlow as StateFlow<Set<String>>).collectAsState()
    val ruleSets = settings.ruleSets
    // Built on every composition, not remembered. The cast lets the top bar slot call it with the
    // current composer and 0.
    val topBar = ScreenLambda2(ruleSets, navController, serviceViewModel, 12) as (Composer, Int) -> Any?
    Scaffold(topBar = { topBar(currentComposer, 0) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // Rows are keyed by id, but the spinner is matched by tag, so rule sets sharing a tag
            // show it together.
            items(ruleSets, key = { it.id }) { ruleSet ->
                ListItem(
                    headlineContent = { Text(ruleSet.tag) },
                    supportingContent = { Text(ruleSet.url.ifEmpty { ruleSet.path }) },
                    leadingContent = {
                        if (ruleSet.tag in downloading) CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
                    },
                )
            }
        }
    }
}
