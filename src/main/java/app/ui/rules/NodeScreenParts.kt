/*
 * Screens and rows whose recompose blocks are in ScreenLambda3 (kinds 9, 11, 12, 13, 15, 16) and whose
 * bodies no file declares: the node latency test, the profile made from picked nodes, the node route,
 * the name prompt, the labelled action row, the rule-set download progress. The callbacks are the first
 * commit's (ScreenLambda3 10 starts a test, 14 creates the profile).
 */
package app.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ui2.OutboundSelectAction
import app.ui2.ScreenLambda3
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.ErrorState
import com.brivetia.ralsavo.viewmodel.LoadingState
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState
import com.brivetia.ralsavo.viewmodel.SuccessState
import kotlinx.coroutines.flow.StateFlow

abstract class NodeScreenParts {
    /**
     * The casts of the view models' flows to typed StateFlows below are unchecked, because generic
     * types are erased at run time; a flow holding another element type fails only where a value
     * is read.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        /** The latency test: progress of the running test, and one row a node that tests that node. */
        @JvmStatic
        @Composable
        fun NodeTestScreen(navController: NavHostController, viewModel: NodeTestViewModel?) {
            // A view model passed in wins. With null, viewModel() returns the one scoped to the
            // current owner, so recompositions get the same instance.
            val vm = viewModel ?: viewModel()
            val nodes = (vm.nodes as StateFlow<List<NodeUi>>).collectAsState().value
            val testing = (vm.testingFlagView as StateFlow<Boolean>).collectAsState().value
            // The progress pair is nullable and is read as first done, second total.
            val progress = (vm.resultStateView as StateFlow<Pair<Int, Int>?>).collectAsState().value
            // Starts false and survives recomposition. It is only handed to ScreenLambda3, and
            // nothing in this function reads it.
            val picking = remember { mutableStateOf(false) }
            // Keyed on vm: recompositions reuse the same callback, and a new view model builds a
            // new one. The cast lets the row call it with two arguments.
            val startTest = remember(vm) { ScreenLambda3(vm, 10, picking) as (Any?, Any?) -> Any? }
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                LabeledActionRow(stringResource(R.string.common_back)) { navController.popBackStack() }
                Text(stringResource(R.string.nodes_test_latency), style = MaterialTheme.typography.titleLarge)
                // The progress text and bar show only while the testing flag is true. Otherwise
                // the node list stands alone under the title.
                if (testing) {
                    Text(stringResource(R.string.nodes_testing_progress))
                    // The total must be above zero before the division runs. For example, (3, 12)
                    // draws a bar at 0.25, while (0, 0) or a null pair draws no bar.
                    if (progress != null && progress.second > 0) {
                        LinearProgressIndicator(
                            progress = { progress.first.toFloat() / progress.second },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Rows are keyed by node id, so they keep their identity when the list
                    // reorders. Ids must be unique in the list, because LazyColumn rejects
                    // duplicate keys.
                    items(nodes, key = { it.id }) { node ->
                        val latency = node.latencyMs?.let { " · $it ms" }.orEmpty()
                        // Each tap passes the tag "node" and the node's id, wrapped in
                        // OutboundSelectAction, to the test callback. For example, a latency of
                        // 120 gives the label "Name · 120 ms", and a node with no latency shows
                        // only its name.
                        LabeledActionRow(node.displayName + latency) { startTest("node", OutboundSelectAction(node.id)) }
                    }
                }
            }
        }

        /** The node a route names (its id): the node screen for that id. */
        @JvmStatic
        @Composable
        fun NodeRouteScreen(navController: NavHostController, nodeId: String) {
            // Hands the route's id to NodeScreens.CreatedNodeScreen with an empty third argument
            // and the current composer, so this screen adds no layout of its own.
            NodeScreens.CreatedNodeScreen(navController as i4.a0_2, nodeId, "", currentComposer as s0.o_2, 0, 4)
        }

        /** Asks for a name; confirm passes the text on. */
        @JvmStatic
        @Composable
        fun InputDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
            // The dialog always opens with an empty value. Its title is the profile name hint, and
            // confirm forwards the entered text unchanged.
            app.ui2.InputDialog(
                title = stringResource(R.string.nodes_add_new_profile_name_hint),
                value = "",
                onConfirm = { onConfirm(it) },
                onDismiss = onDismiss,
            )
        }

        /** A full-width row with a label; a click runs the action. */
        @JvmStatic
        @Composable
        fun LabeledActionRow(label: String, onClick: () -> Unit) {
            // clickable comes before padding, so the whole padded row takes the tap, not only the
            // text's own bounds.
            Text(
                label,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        /** A new profile from picked nodes: the nodes to tick, then the name prompt that creates it. */
        @JvmStatic
        @Composable
        fun ConnectionScreen(navController: NavHostController, viewModel: ConnectionViewModel?) =
            CustomProfileForm(viewModel ?: viewModel()) { navController.popBackStack() }

        /** ConnectionScreen's form, also the profiles tab's custom profile (ImportSource.Custom): back, or the profile created, runs [onBack]. */
        @JvmStatic
        @Composable
        fun CustomProfileForm(vm: ConnectionViewModel, onBack: () -> Unit) {
            val nodes = vm.nodes.collectAsState().value
            // The state is read as Any?, and its real type is tested in the when below and in the
            // success check.
            val state = (vm.uiState as StateFlow<Any?>).collectAsState().value
            // Holds node ids rather than nodes. Each checkbox change builds a new set, which is
            // what makes the state write trigger recomposition: for example, {"a"} plus "b" gives
            // {"a", "b"}.
            val picked = remember { mutableStateOf(setOf<String>()) }
            val naming = remember { mutableStateOf(false) }
            // Set only when a create is issued, so a SuccessState already present when the form
            // opens does not close it at once.
            val created = remember { mutableStateOf(false) }
            // The effect is keyed on the state, so onBack runs once for each distinct success
            // state seen after a create.
            if (created.value && state is SuccessState) LaunchedEffect(state) { onBack() }
            val create = remember(vm) { ScreenLambda3(vm, 14, naming) as (Any?, Any?) -> Any? }
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                LabeledActionRow(stringResource(R.string.common_back)) { onBack() }
                Text(stringResource(R.string.nodes_add_create_new_profile), style = MaterialTheme.typography.titleLarge)
                // Only loading and error get a line. Any other state shows nothing here.
                when (state) {
                    is LoadingState -> Text(stringResource(R.string.common_loading))
                    is ErrorState -> Text(state.message, color = MaterialTheme.colorScheme.error)
                }
                // weight(1f) gives the list the height left over, which keeps the button at the
                // bottom of the column.
                LazyColumn(Modifier.weight(1f)) {
                    items(nodes, key = { it.id }) { node ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(
                                checked = node.id in picked.value,
                                onCheckedChange = { on -> picked.value = if (on) picked.value + node.id else picked.value - node.id },
                            )
                            Text(node.displayName)
                        }
                    }
                }
                // The name prompt opens even with nothing picked, and the create call then gets an
                // empty id list.
                Button(onClick = { naming.value = true }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.nodes_add_to_profile))
                }
            }
            // The prompt is drawn after the column, so it appears over the form.
            if (naming.value) {
                // Confirm sets created before calling create. The ids sent follow the order of the
                // current node list, so a picked id no longer in that list is not sent.
                InputDialog(
                    onDismiss = { naming.value = false },
                    onConfirm = { name -> created.value = true; create(name, nodes.filter { it.id in picked.value }.map { it.id }) },
                )
            }
        }

        /** A rule-set download run: completed of total and the tag at work, with the cancel action. */
        @JvmStatic
        @Composable
        fun DownloadStateRow(state: RuleSetDownloadState, onCancel: () -> Unit) {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // For example, completed 3, total 10 and tag "geoip" give "3/10 geoip"; with no
                // tag the text is just "3/10".
                Text("${state.completed}/${state.total}" + (state.currentTag?.let { " $it" } ?: ""))
                // No bar is drawn for a zero total, which keeps the division from running with a
                // zero divisor.
                if (state.total > 0) {
                    LinearProgressIndicator(progress = { state.completed.toFloat() / state.total }, modifier = Modifier.fillMaxWidth())
                }
                // Cancel is offered only while the run is active.
                if (state.isActive) {
                    TextButton(onClick = onCancel) { Text(stringResource(R.string.common_cancel)) }
                }
            }
        }
    }
}
