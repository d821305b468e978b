/*
 * Holds ready-made composable lambdas typed as a1.c_2 for callers that take that type, and one
 * dialog composable. The fields are built once, when the object is first used, and each draws a
 * fixed label or icon; title builds both header lambdas from a string id. GroupedNodeList keeps no
 * state of its own: it marks the row matching selectedKey and reports taps through onSelect. The
 * chosen key and whether the dialog is open stay with the caller.
 */
package app.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi

/** The rules screens' top-bar titles, the app list's add button and the node editor's pieces (composable lambdas handed to Material, and the detour picker). */
object AppRuleContent {
    /** Custom rules (HeaderContent kind 0). */
    @JvmField
    val headerTitle: a1.c_2 = title(R.string.custom_rules_title)

    /** Domain rules (HeaderContent kind 1). */
    @JvmField
    val alternateHeaderTitle: a1.c_2 = title(R.string.domain_rules_title)

    /** The app list's add button (RuleSetScreenContent). */
    @JvmField
    val addButtonContent: a1.c_2 = run {
        val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_add)) }
        content as a1.c_2
    }

    /** The node editor's body while its outbound is not loaded yet (ProbeStrategy 2). */
    @JvmField
    val emptyNodeContent: a1.c_2 = run {
        // Drawn in the ColumnScope of the editor body, padded so the loading text does not touch
        // the edges.
        val content: @Composable ColumnScope.() -> Unit = {
            Text(stringResource(R.string.common_loading), Modifier.padding(16.dp))
        }
        content as a1.c_2
    }

    /** The button of the rule-set grid's error state (ProbeStrategy 3), which stops the service: a stop icon. */
    @JvmField
    val errorActionContent: a1.c_2 = run {
        val content: @Composable RowScope.() -> Unit = { Icon(Icons.Rounded.Stop, contentDescription = null) }
        content as a1.c_2
    }

    /** The detour picker (ProbeStrategy 1): the nodes grouped by profile; a pick is confirmed or dismissed. */
    @JvmStatic
    @Composable
    fun GroupedNodeList(
        profiles: List<ProfileUi>,
        nodes: List<NodeUi>,
        selectedKey: String?,
        onSelect: (String) -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Nodes are grouped by sourceProfileId once per composition. A node whose profile id is
        // missing from profiles is never shown.
        val byProfile = nodes.groupBy { it.sourceProfileId }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_confirm)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
            title = { Text(stringResource(R.string.node_detail_select_detour_node)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Sections follow the order of the profiles list, not the order of the nodes.
                    profiles.forEach { profile ->
                        val profileNodes = byProfile[profile.id].orEmpty()
                        // A profile with no nodes gets no heading and takes no space.
                        if (profileNodes.isNotEmpty()) {
                            Text(profile.name, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(vertical = 4.dp))
                        }
                        profileNodes.forEach { node ->
                            val key = node.sourceProfileId + "::" + node.name
                            // Tapping the whole row or its radio button selects the node. The key
                            // is "profileId::name", the same form NodeKeySelector kind 10 builds,
                            // so a key from that picker marks the matching row here.
                            Row(
                                Modifier.fillMaxWidth().clickable { onSelect(key) },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A row is checked only when its key equals selectedKey, so a null
                                // selectedKey checks no row.
                                RadioButton(selected = key == selectedKey, onClick = { onSelect(key) })
                                Text(node.displayName)
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Shared by both header titles. The string is resolved when the lambda composes, so it follows
     * the configuration current at that time.
     */
    private fun title(id: Int): a1.c_2 {
        val content: @Composable () -> Unit = { Text(stringResource(id)) }
        return content as a1.c_2
    }
}
