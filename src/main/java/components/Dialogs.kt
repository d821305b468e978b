/*
 * The rule sets screen's dialogs as it calls them (NodeSearchStateKt: Dialogs.ConfirmDialog,
 * SelectDialog, NodeSelectDialog). The dialogs are app.ui2.ItemRowHelper's; these names delegate to them.
 */
@file:JvmName("Dialogs")

package components

import androidx.compose.runtime.Composable
import app.ui2.NodeSelectionDialog
import app.ui2.SelectionDialog
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi

@Composable
fun ConfirmDialog(title: String, message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    app.ui2.ConfirmDialog(title, message, confirmText, onConfirm, onDismiss)

@Composable
fun SelectDialog(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit = {}) =
    SelectionDialog(title, options, selectedIndex, onSelect, onDismiss)

/** Picks a node of one of the profiles; a pick reports the node's "sourceProfileId::name" key. */
@Composable
fun NodeSelectDialog(
    title: String,
    nodes: List<NodeUi>,
    profiles: List<ProfileUi>,
    selectedKey: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) = NodeSelectionDialog(title, profiles, nodes, selectedKey, onSelect, onDismiss)
