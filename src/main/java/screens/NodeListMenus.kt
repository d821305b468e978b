/*
 * What the nodes tab opens beside its body, each around the first commit's pieces: the sort menu its header's Sort
 * button opens (NodesScreenContent's `expanded`; a pick is ConfigActionLambda kind 7, which sets the view model's sort
 * type and closes the menu) and the "Add node" form its panel's Add row opens (app.ui2.ScreenLambda kind 0: the
 * pasted link, the profile to add to or a new profile's name), whose confirm adds the parsed node through
 * SubscriptionRepository.createNode.
 */
package screens

import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.config.ConfigActionLambda
import app.ui2.ScreenLambda
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import node.parser.DefaultProxyParser

private val sortLabels = mapOf(
    NodeSortType.DEFAULT to R.string.nodes_sort_default, NodeSortType.LATENCY to R.string.nodes_sort_latency,
    NodeSortType.NAME to R.string.nodes_sort_name, NodeSortType.REGION to R.string.nodes_sort_region,
    NodeSortType.CUSTOM to R.string.nodes_sort_custom,
)

/** The sort menu: one item a sort type, as (label, type) pairs; a pick goes to ConfigActionLambda 7. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun NodeSortMenu(vm: NodeTestViewModel, open: MutableState<Boolean>) {
    val options = NodeSortType.entries.map { Pair(stringResource(sortLabels.getValue(it)), it) }
    val pick = ConfigActionLambda(vm, options, open, 7) as (Int) -> Unit
    DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
        options.forEachIndexed { index, option -> DropdownMenuItem(text = { Text(option.first) }, onClick = { pick(index) }) }
    }
}

/** "Add node": a link the parser cannot read keeps the form open with a message. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AddNodeDialog(vm: NodeTestViewModel, open: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val link = remember { mutableStateOf("") }
    val newProfile = remember { mutableStateOf(false) }
    val profileId = remember { mutableStateOf<String?>(null) }
    val newName = remember { mutableStateOf("") }
    val profiles = vm.repository.profiles.collectAsState().value
    val form = ScreenLambda(link.alias(), profiles, newProfile.alias(), profileId.alias(), newName.alias()) as Any as (Composer, Int) -> Any?
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(stringResource(R.string.nodes_add)) },
        text = { form(currentComposer, 0) },
        confirmButton = {
            TextButton(onClick = {
                val outbound = DefaultProxyParser().parseLink(link.value)
                if (outbound == null) {
                    Toast.makeText(context, R.string.profiles_parse_failed, Toast.LENGTH_SHORT).show()
                } else {
                    open.value = false
                    val id = if (newProfile.value) null else profileId.value
                    val name = if (newProfile.value) newName.value.trim().ifEmpty { null } else null
                    scope.launch(Dispatchers.IO) { vm.repository.createNode(outbound, id, name) }
                }
            }) { Text(stringResource(R.string.common_add)) }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text(stringResource(R.string.common_cancel)) } },
        // AlertDialog's own width (280 to 560 dp): with the platform's default width, the window's size never
        // settles around the link field's line-bounded height under Robolectric.
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.alias(): s0.s0_2<Any?> = this as s0.s0_2<Any?>
