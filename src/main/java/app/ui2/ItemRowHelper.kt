/*
 * The app's shared composables for settings rows, cards and dialogs (compiled Java calls them as
 * app.ui2.ItemRowHelper.<name>(args..., composer, changed[, defaults])). Several names stand for
 * the same piece (the decompiled screens name them differently); those delegate to one body.
 * Icons come in as r1.e_2 (ImageVector's compile-only alias, the same object at run time).
 */
@file:JvmName("ItemRowHelper")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ExportDataSummary
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import com.brivetia.ralsavo.model.UpdateStatus
import java.text.DateFormat
import java.util.Date

/**
 * The cast goes through Any so the compiler accepts a conversion between unrelated declared types.
 * The check happens only at run time, and an object that is not an ImageVector throws
 * ClassCastException wherever an icon parameter here reaches Icon.
 */
internal fun r1.e_2.vector(): ImageVector = (this as Any) as ImageVector

/**
 * This is an unchecked generic cast. With T erased, nothing is checked inside, and a wrong type
 * fails only where the caller uses the result as a concrete type, such as the a1.c_2 fields below.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> alias(value: Any): T = value as T

// A composable lambda literal outside a composable is compiled to a ComposableLambdaImpl (a1.c_2).
private fun buttonContent(content: @Composable RowScope.() -> Unit): a1.c_2 = alias(content)
/**
 * This is the same cast as buttonContent, for lambdas without a RowScope receiver. The text-field
 * placeholders and menu item texts below use it.
 */
private fun textContent(content: @Composable () -> Unit): a1.c_2 = alias(content)

// Button and placeholder contents the screens pass to Material buttons and text fields.
@JvmField val cancelButtonContent: a1.c_2 = buttonContent { Text(stringResource(R.string.common_cancel)) }
/**
 * Each field is created once, when the file's fields are initialized, and all callers share it.
 * Its text is looked up from resources each time the lambda is composed.
 */
@JvmField val confirmButtonContent: a1.c_2 = buttonContent { Text(stringResource(R.string.common_confirm)) }
@JvmField val resetButtonContent: a1.c_2 = buttonContent { Text(stringResource(R.string.common_clear)) }
/**
 * It shows the same cancel text as cancelButtonContent.
 */
@JvmField val secondaryButtonContent: a1.c_2 = buttonContent { Text(stringResource(R.string.common_cancel)) }
/**
 * Despite its name, this field is a button content that shows the close text.
 */
@JvmField val label: a1.c_2 = buttonContent { Text(stringResource(R.string.common_close)) }
/**
 * lambdaPrimary shows the cancel text and lambdaSecondary shows the confirm text.
 */
@JvmField val lambdaPrimary: a1.c_2 = buttonContent { Text(stringResource(R.string.common_cancel)) }
@JvmField val lambdaSecondary: a1.c_2 = buttonContent { Text(stringResource(R.string.common_confirm)) }
/**
 * This is the hint of the node filter's keyword field. renderFilterSection builds the same text
 * inline.
 */
@JvmField val keywordsPlaceholder: a1.c_2 = textContent { Text(stringResource(R.string.node_filter_keywords_hint)) }
// The add-node form's link and new-profile-name hints (ScreenLambda kind 0; NodeComposer 4 and 5 draw the same).
@JvmField val textFieldPlaceholder: a1.c_2 = textContent { Text(stringResource(R.string.nodes_add_hint)) }
@JvmField val extraFieldPlaceholder: a1.c_2 = textContent { Text(stringResource(R.string.nodes_add_new_profile_name_hint)) }

// Texts of a node's menu items (ActionRowLambda).
@JvmField val headerLambda: a1.c_2 = textContent { Text(stringResource(R.string.common_edit)) }
/**
 * The view text is plain. The delete text below takes the error colour from the theme that is
 * current when it is composed.
 */
@JvmField val hintLambda: a1.c_2 = textContent { Text(stringResource(R.string.common_view)) }
@JvmField val errorLambda: a1.c_2 = textContent { Text(stringResource(R.string.common_delete), color = MaterialTheme.colorScheme.error) }

// ---- rows -------------------------------------------------------------------------------------

/** A settings row: title, optional subtitle, icon and value; clickable when onClick is given. */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String? = null,
    icon: r1.e_2? = null,
    value: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    // With no onClick the row gets no click handling at all, so enabled then changes only its
    // look. With an onClick, enabled=false stops the row from reacting to taps.
    val clickModifier = if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier
    // trailing wins over value, so a row given both shows only the trailing content. Example:
    // value "Auto" with trailing null shows "Auto" in the primary colour, on one line, cut with an
    // ellipsis. A disabled row is drawn at half opacity, headline, icon and value together.
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.fillMaxWidth().then(clickModifier).alpha(if (enabled) 1f else 0.5f),
        supportingContent = subtitle?.let { { Text(it, style = MaterialTheme.typography.bodySmall) } },
        leadingContent = icon?.let { { Icon(it.vector(), contentDescription = null) } },
        trailingContent = trailing ?: value?.let {
            { Text(it, color = MaterialTheme.colorScheme.primary, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/**
 * This is the same row under another name, and every argument and default passes unchanged to
 * SettingsItem. The same holds for settingsItem, B and ClickableSettingItem below.
 */
@Composable
fun ItemRow(
    title: String,
    subtitle: String? = null,
    icon: r1.e_2? = null,
    value: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

@Composable
fun settingsItem(
    title: String,
    subtitle: String? = null,
    icon: r1.e_2? = null,
    value: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

@Composable
fun B(
    title: String,
    subtitle: String? = null,
    icon: r1.e_2? = null,
    value: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

@Composable
fun ClickableSettingItem(
    title: String,
    subtitle: String? = null,
    icon: r1.e_2? = null,
    value: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

/** A row with a switch; a click anywhere on the row flips it. */
@Composable
fun SwitchRow(
    title: String,
    subtitle: String? = null,
    icon: r1.e_2? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The row's click and the switch both call onCheckedChange with the opposite of checked.
    // Nothing here stores the new value, so the switch moves only when the caller passes the
    // changed value back in. Example: with checked=false, a tap on the title calls
    // onCheckedChange(true).
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) },
        supportingContent = subtitle?.let { { Text(it, style = MaterialTheme.typography.bodySmall) } },
        leadingContent = icon?.let { { Icon(it.vector(), contentDescription = null) } },
        trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange) },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/**
 * C, ItemRowSwitch and SwitchSettingItem all pass their arguments straight to SwitchRow.
 */
@Composable
fun C(title: String, subtitle: String? = null, icon: r1.e_2? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SwitchRow(title, subtitle, icon, checked, onCheckedChange)

@Composable
fun ItemRowSwitch(title: String, subtitle: String? = null, icon: r1.e_2? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SwitchRow(title, subtitle, icon, checked, onCheckedChange)

@Composable
fun SwitchSettingItem(title: String, subtitle: String? = null, icon: r1.e_2? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SwitchRow(title, subtitle, icon, checked, onCheckedChange)

/** A row showing a text value; a click opens an input dialog whose confirmed text goes to onValueChange. */
@Composable
internal fun EditRow(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    icon: r1.e_2?,
    subtitle: String?,
    placeholder: String?,
) {
    // Only whether the dialog is open lives here. remember keeps this flag across recompositions,
    // and the row always shows the value the caller passes.
    var editing by remember { mutableStateOf(false) }
    SettingsItem(title, subtitle, icon, value, onClick = { editing = true })
    // The dialog is composed only while editing. onConfirm closes it before reporting the text. A
    // dismiss closes it without calling onValueChange, so the typed text is dropped.
    if (editing) {
        InputDialog(
            title = title,
            value = value,
            placeholder = placeholder,
            onConfirm = {
                editing = false
                onValueChange(it)
            },
            onDismiss = { editing = false },
        )
    }
}

/**
 * ValueRow, EditableTextItem and ItemRowSlider are this same editable text row with no
 * placeholder. configItem below maps hint to the placeholder and description to the subtitle.
 */
@Composable
fun ValueRow(title: String, value: String, onValueChange: (String) -> Unit, icon: r1.e_2? = null, subtitle: String? = null) =
    EditRow(title, value, onValueChange, icon, subtitle, null)

@Composable
fun EditableTextItem(title: String, value: String, onValueChange: (String) -> Unit, icon: r1.e_2? = null, subtitle: String? = null) =
    EditRow(title, value, onValueChange, icon, subtitle, null)

@Composable
fun ItemRowSlider(title: String, value: String, onValueChange: (String) -> Unit, icon: r1.e_2? = null, subtitle: String? = null) =
    EditRow(title, value, onValueChange, icon, subtitle, null)

@Composable
fun configItem(
    title: String,
    value: String,
    onSave: (String) -> Unit,
    icon: r1.e_2? = null,
    hint: String? = null,
    description: String? = null,
) = EditRow(title, value, onSave, icon, description, hint)

/** An outlined text field with a label and a placeholder. */
@Composable
fun InputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    placeholder: String,
    isError: Boolean,
) {
    // A null modifier is replaced by Modifier before the width and padding are added. The field
    // holds no text of its own; it changes only when the caller passes back what onValueChange
    // reported.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        isError = isError,
    )
}

/**
 * TextInputItem and editableRow pass their arguments straight to InputField.
 */
@Composable
fun TextInputItem(label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier?, placeholder: String, isError: Boolean) =
    InputField(label, value, onValueChange, modifier, placeholder, isError)

@Composable
fun editableRow(label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier?, placeholder: String, isError: Boolean) =
    InputField(label, value, onValueChange, modifier, placeholder, isError)

/** A row with a title and the current value, opening a picker on click. */
@Composable
fun ClickableItem(title: String, value: String, onClick: () -> Unit, modifier: Modifier?) {
    // The value sits under the title in the primary colour, and the chevron is only drawn, not
    // clickable. The whole row takes the click.
    ListItem(
        headlineContent = { Text(title) },
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick),
        supportingContent = { Text(value, color = MaterialTheme.colorScheme.primary) },
        trailingContent = { Icon(Icons.Filled.ChevronRight, contentDescription = null) },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/**
 * itemRow and clickableRow below pass their arguments straight to ClickableItem.
 */
@Composable
fun itemRow(title: String, value: String, onClick: () -> Unit, modifier: Modifier?) = ClickableItem(title, value, onClick, modifier)

@Composable
fun clickableRow(title: String, value: String, onClick: () -> Unit, modifier: Modifier?) = ClickableItem(title, value, onClick, modifier)

// ---- cards ------------------------------------------------------------------------------------

/** A full-width card holding a group of rows, with an optional title above them. */
@Composable
fun SettingsCard(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) {
    // The card adds 16 dp side margins and 6 dp vertical margins outside its background, so
    // stacked cards sit 12 dp apart.
    Card(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        // Without a title, the rows start at the card's top edge. A title gets top and side
        // padding but none below, so the first row sits right under it.
        if (title != null) {
            Text(
                title,
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        // The rows are laid out in the Card's ColumnScope, one under another in call order.
        content()
    }
}

/**
 * SectionCard, sectionCard, SettingsGroupCard, E, card and renderDialogHost all draw this same
 * card. None of them opens a dialog.
 */
@Composable
fun SectionCard(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SettingsCard(modifier, title, content)

@Composable
fun sectionCard(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SettingsCard(modifier, title, content)

@Composable
fun SettingsGroupCard(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SettingsCard(modifier, title, content)

@Composable
fun E(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SettingsCard(modifier, title, content)

@Composable
fun card(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SettingsCard(modifier, title, content)

@Composable
fun renderDialogHost(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SettingsCard(modifier, title, content)

// ---- dialogs ----------------------------------------------------------------------------------

/** Asks for confirmation: confirm runs onConfirm, cancel and outside taps run onDismiss. */
@Composable
fun ConfirmDialog(title: String, message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // onDismiss serves both the cancel button and dismiss requests such as a back press or a tap
    // outside. Nothing here closes the dialog after onConfirm, so the caller has to stop composing
    // it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/**
 * confirmDialog, renderConfirmDialog and g pass their arguments straight to ConfirmDialog.
 */
@Composable
fun confirmDialog(title: String, message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    ConfirmDialog(title, message, confirmText, onConfirm, onDismiss)

@Composable
fun renderConfirmDialog(title: String, message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    ConfirmDialog(title, message, confirmText, onConfirm, onDismiss)

@Composable
fun g(title: String, message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    ConfirmDialog(title, message, confirmText, onConfirm, onDismiss)

/** Picks one of the options; a pick reports its index. */
@Composable
fun SingleChoiceDialog(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit = {}) {
    // The only button is cancel, which calls onDismiss. A pick calls onSelect but does not close
    // the dialog, so callers close it themselves, as OptionListItem does. With the default
    // onDismiss, cancel and outside taps do nothing.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Rows are matched by position, not by text, so -1 or any out-of-range index marks
                // no row, and repeated option texts are still separate picks. Example: with
                // options [A, B, C] and selectedIndex 1, B is marked, and a tap on C calls
                // onSelect(2).
                options.forEachIndexed { index, option ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio button and the whole row report the same index.
                        RadioButton(selected = index == selectedIndex, onClick = { onSelect(index) })
                        Text(option, modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        },
    )
}

/**
 * SingleSelectDialog, SelectionDialog, renderDropdown and D pass their arguments straight to
 * SingleChoiceDialog.
 */
@Composable
fun SingleSelectDialog(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit = {}) =
    SingleChoiceDialog(title, options, selectedIndex, onSelect, onDismiss)

@Composable
fun SelectionDialog(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit = {}) =
    SingleChoiceDialog(title, options, selectedIndex, onSelect, onDismiss)

@Composable
fun renderDropdown(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit = {}) =
    SingleChoiceDialog(title, options, selectedIndex, onSelect, onDismiss)

@Composable
fun D(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit = {}) =
    SingleChoiceDialog(title, options, selectedIndex, onSelect, onDismiss)

/** Asks for one line of text; confirm passes the text to onConfirm. */
@Composable
fun InputDialog(
    title: String,
    value: String,
    label: String? = null,
    placeholder: String? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember(value) keeps the typed text across recompositions but restarts it from value
    // whenever the caller passes a different value. The text goes to onConfirm exactly as typed,
    // untrimmed and possibly empty. maxLines defaults from singleLine, so singleLine=false gives
    // an unbounded field unless maxLines is set.
    var text by remember(value) { mutableStateOf(value) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(text) }) { Text(stringResource(R.string.common_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth(),
                label = label?.let { { Text(it) } },
                placeholder = placeholder?.let { { Text(it) } },
                singleLine = singleLine,
                minLines = minLines,
                maxLines = maxLines,
            )
        },
    )
}

/**
 * Picks a node, grouped by profile (one expandable row a profile; the profile of the selected key
 * starts open). A pick reports the node's "sourceProfileId::name" key.
 */
@Composable
fun NodeSelectionDialog(
    title: String,
    profiles: List<ProfileUi>,
    nodes: List<NodeUi>,
    selectedKey: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The open group starts as the text before the first "::" of selectedKey, so "p1::Tokyo" opens
    // p1. A key without "::" is taken whole, and null opens nothing. remember has no key here, so
    // later changes of selectedKey don't move the open group.
    var expanded by remember { mutableStateOf(selectedKey?.substringBefore("::")) }
    // Nodes are regrouped only when a different nodes list is passed, and groupBy keeps each
    // profile's nodes in list order. Nodes whose sourceProfileId matches no entry in profiles are
    // never shown.
    val byProfile = remember(nodes) { nodes.groupBy { it.sourceProfileId } }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                profiles.forEach { profile ->
                    val profileNodes = byProfile[profile.id].orEmpty()
                    // The value column shows the node count, and a profile with no nodes is dimmed
                    // and cannot be opened. Tapping the open profile closes it and tapping another
                    // one switches to it, so at most one group is open.
                    SettingsItem(
                        profile.name,
                        value = profileNodes.size.toString(),
                        enabled = profileNodes.isNotEmpty(),
                        onClick = { expanded = if (expanded == profile.id) null else profile.id },
                    )
                    if (expanded == profile.id) {
                        profileNodes.forEach { node ->
                            val key = node.sourceProfileId + "::" + node.name
                            // The row and its radio both report the key. Picking does not close
                            // the dialog.
                            Row(
                                Modifier.fillMaxWidth().clickable { onSelect(key) }.padding(start = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(selected = key == selectedKey, onClick = { onSelect(key) })
                                Text(node.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * renderNodePicker passes its arguments straight to the grouped NodeSelectionDialog.
 */
@Composable
fun renderNodePicker(
    title: String,
    profiles: List<ProfileUi>,
    nodes: List<NodeUi>,
    selectedKey: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) = NodeSelectionDialog(title, profiles, nodes, selectedKey, onSelect, onDismiss)

/** Picks the profile a new node is saved into (the node editor's save); a pick reports the profile. */
@Composable
fun ProfilePickerSheet(profiles: List<ProfileUi>, onSelect: (ProfileUi) -> Unit, onDismiss: () -> Unit) {
    // Each profile is a plain SettingsItem whose click reports that ProfileUi, and picking does
    // not close the dialog. With an empty list, only the title and cancel are shown.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(stringResource(R.string.nodes_add_to_profile)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                profiles.forEach { profile -> SettingsItem(profile.name, onClick = { onSelect(profile) }) }
            }
        },
    )
}

/** Picks one node of a list; nodes under test show their progress. A pick reports the node's id. */
@Composable
fun NodeSelectionDialog(
    title: String,
    nodes: List<NodeUi>,
    currentNodeId: String?,
    testing: Set<String>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // This NodeSelectionDialog is an overload told apart by its parameters. It shows a flat list
    // and reports node ids, not grouped keys.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(title) },
        text = {
            if (nodes.isEmpty()) {
                // With no nodes, a fixed message takes the place of the list.
                Text(stringResource(R.string.dashboard_no_nodes_available))
            } else {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Both the selection and the test mark go by id. A null currentNodeId marks no
                    // row, and a node shows progress while its id is in testing.
                    nodes.forEach { node ->
                        NodeChoice(node, node.id == currentNodeId, node.id in testing) { onSelect(node.id) }
                    }
                }
            }
        },
    )
}

/** One row of a node picker: the node's name and protocol, its latency or test progress. */
@Composable
internal fun NodeChoice(node: NodeUi, selected: Boolean, testing: Boolean, onClick: () -> Unit) {
    // The name column takes the remaining width through weight, so a long name is ellipsized
    // rather than pushing the latency out.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Column(Modifier.weight(1f)) {
            Text(node.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(node.protocolDisplay, style = MaterialTheme.typography.bodySmall)
        }
        when {
            // testing is checked first, so a node under test shows the spinner even when it has a
            // latency. With neither, the row ends after the name column. The latency is printed as
            // stored, so -1 shows as "-1 ms".
            testing -> CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            node.latencyMs != null -> Text("${node.latencyMs} ms", style = MaterialTheme.typography.bodySmall)
        }
    }
}

// ---- dashboard --------------------------------------------------------------------------------

/** A chip showing a status or a selection; clickable when onClick is given. */
@Composable
fun InfoChip(text: String, icon: r1.e_2? = null, active: Boolean = false, onClick: (() -> Unit)? = null) {
    // onClick is wrapped, so with a null handler the chip still looks enabled but a tap does
    // nothing. active only drives the selected look.
    FilterChip(
        selected = active,
        onClick = { onClick?.invoke() },
        enabled = true,
        label = { Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        leadingIcon = icon?.let { { Icon(it.vector(), contentDescription = null, Modifier.size(18.dp)) } },
    )
}

/** The routing-mode chip, drawn in the mode's colour (an ARGB colour packed as Compose keeps it). */
@Composable
fun RoutingModeChip(label: String, color: Long, onClick: () -> Unit) {
    // The Long's bits are taken as Compose's packed colour value with no conversion. The label
    // uses that colour at full strength, and the container uses it at 12% alpha.
    val chipColor = Color(color.toULong())
    AssistChip(
        onClick = onClick,
        label = { Text(label, color = chipColor, fontWeight = FontWeight.Medium) },
        colors = AssistChipDefaults.assistChipColors(containerColor = chipColor.copy(alpha = 0.12f)),
    )
}

/** The big connect/disconnect button; active while connected or connecting. */
@Composable
fun ConnectButton(active: Boolean, modifier: Modifier?, onClick: () -> Unit) {
    // A null modifier becomes Modifier. active swaps the container and icon colours together,
    // between the primary and on-primary pair and the surface-variant pair.
    LargeFloatingActionButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        containerColor = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
        contentColor = if (active) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        Icon(Icons.Filled.PowerSettingsNew, contentDescription = null, Modifier.size(36.dp))
    }
}

/** Download and upload speed and the active node's latency; the latency starts a test when onPingClick is given. */
@Composable
fun StatsCard(
    modifier: Modifier?,
    downloadText: String,
    uploadText: String,
    pingText: String,
    pingTesting: Boolean,
    onPingClick: (() -> Unit)?,
) {
    // The three stats share the row's width evenly. While pingTesting, a spinner takes the place
    // of the latency stat, so the latency can't be clicked during a test.
    Card(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Stat(Icons.Filled.ArrowDownward, downloadText, null)
            Stat(Icons.Filled.ArrowUpward, uploadText, null)
            if (pingTesting) {
                CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                Stat(Icons.Filled.Speed, pingText, onPingClick)
            }
        }
    }
}

@Composable
private fun Stat(icon: ImageVector, text: String, onClick: (() -> Unit)?) {
    // A stat is clickable only when given an onClick, and the download and upload stats always
    // pass null.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(clickModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

// ---- profiles and nodes -----------------------------------------------------------------------

/**
 * One profile: name, type, update state, traffic and expiry, with its actions in ProfileItemContent's order: select
 * (ProfileToggleAction 1), update the subscription (2), edit (ScreenActionTask 4), delete (3), enable/disable (4).
 */
@Composable
fun ProfileRow(
    name: String,
    type: String,
    selected: Boolean,
    enabled: Boolean,
    updating: Boolean,
    updateStatus: UpdateStatus,
    updateStage: SubscriptionUpdateStage?,
    expireDate: Long,
    totalTraffic: Long,
    usedTraffic: Long,
    lastUpdated: Long,
    dnsPreResolve: Boolean,
    onToggle: () -> Unit,
    onRefresh: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onEnable: () -> Unit,
    modifier: Modifier?,
) {
    // border only feeds the name's colour. A disabled but selected profile draws its name in
    // primary, a disabled unselected one in the outline colour, and an enabled one in the default
    // colour.
    val border = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent
    // The whole card and the radio button both call onToggle.
    Card(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(onClick = onToggle),
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selected, onClick = onToggle)
                Column(Modifier.weight(1f)) {
                    Text(
                        name,
                        fontWeight = FontWeight.Medium,
                        color = if (enabled) Color.Unspecified else if (selected) border else MaterialTheme.colorScheme.outline,
                    )
                    Text(type, style = MaterialTheme.typography.bodySmall)
                }
                if (updating) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                }
            }
            // The details line collects only the parts that have data, in this order, joined by "
            // · ", and is left out when none do. Example: used 1,572,864 of 2,147,483,648 bytes
            // with no other data gives "1.5 MB / 2.00 GB".
            val details = buildList {
                if (updating && updateStage != null) add(stringResource(updateStage.labelRes))
                // A failed update shows the enum constant's name as it is, not a string resource.
                if (updateStatus == UpdateStatus.Failed) add(updateStatus.name)
                // Traffic is shown only when the total is above 0, and used traffic is shown even
                // if it exceeds the total.
                if (totalTraffic > 0) add("${formatBytes(usedTraffic)} / ${formatBytes(totalTraffic)}")
                // expireDate is taken as seconds and lastUpdated as milliseconds, so expireDate
                // 86400 becomes Date(86400000), one day after the epoch. Both use the default
                // locale and time zone, and 0 or less hides them.
                if (expireDate > 0) add(DateFormat.getDateInstance().format(Date(expireDate * 1000)))
                if (lastUpdated > 0) add(DateFormat.getDateTimeInstance().format(Date(lastUpdated)))
                if (dnsPreResolve) add("DNS")
            }
            if (details.isNotEmpty()) {
                Text(details.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The switch ignores the new checked value and just calls onEnable, so the caller
                // works out the new state from its own data.
                Switch(checked = enabled, onCheckedChange = { onEnable() })
                // Refresh is disabled while an update runs, while edit and delete stay available.
                IconButton(onClick = onRefresh, enabled = !updating) { Icon(Icons.Filled.Refresh, stringResource(R.string.common_refresh)) }
                IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, stringResource(R.string.common_edit)) }
                IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, stringResource(R.string.common_delete)) }
            }
        }
    }
}

/**
 * subscriptionItem passes all its arguments, in order, to ProfileRow.
 */
@Composable
fun subscriptionItem(
    name: String,
    type: String,
    selected: Boolean,
    enabled: Boolean,
    updating: Boolean,
    updateStatus: UpdateStatus,
    updateStage: SubscriptionUpdateStage?,
    expireDate: Long,
    totalTraffic: Long,
    usedTraffic: Long,
    lastUpdated: Long,
    dnsPreResolve: Boolean,
    onToggle: () -> Unit,
    onRefresh: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onEnable: () -> Unit,
    modifier: Modifier?,
) = ProfileRow(
    name, type, selected, enabled, updating, updateStatus, updateStage, expireDate, totalTraffic, usedTraffic,
    lastUpdated, dnsPreResolve, onToggle, onRefresh, onEdit, onDelete, onEnable, modifier,
)

/**
 * Units are binary, so 1 KB is 1024 bytes, and thresholds are checked from the largest down.
 * Examples: 1,572,864 gives "1.5 MB", 1023 gives "1023 B" and 1,073,741,824 gives "1.00 GB".
 * String.format uses the default locale, so the decimal separator may be a comma. Negative values
 * fall through to the bytes form.
 */
internal fun formatBytes(bytes: Long): String = when {
    bytes >= 1L shl 30 -> String.format("%.2f GB", bytes / (1L shl 30).toDouble())
    bytes >= 1L shl 20 -> String.format("%.1f MB", bytes / (1L shl 20).toDouble())
    bytes >= 1L shl 10 -> String.format("%.1f KB", bytes / (1L shl 10).toDouble())
    else -> "$bytes B"
}

/**
 * One node of the node list: name, protocol, latency and traffic, with its actions in NodeListItemContent's order:
 * delete (NodeActionHandler 2), open the detail (NodeNavigateAction), switch to it (NodeUiAction), test its latency
 * marked as under test (NodeActionHandler 1), test it without the mark (NodeActionHandler 0).
 */
@Composable
fun NodeItem(
    name: String,
    protocol: String,
    latencyMs: Long?,
    selected: Boolean,
    testing: Boolean,
    trafficUsed: Long,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onClick: () -> Unit,
    onTest: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onQuietTest: () -> Unit,
    modifier: Modifier,
) {
    // The whole row and its radio call onClick, and the name is bold only when selected. Traffic
    // is appended to the protocol only when above 0, as in "protocol · 1.5 MB".
    ListItem(
        headlineContent = { Text(name, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal) },
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        supportingContent = {
            Text(if (trafficUsed > 0) "$protocol · ${formatBytes(trafficUsed)}" else protocol, style = MaterialTheme.typography.bodySmall)
        },
        leadingContent = { RadioButton(selected = selected, onClick = onClick) },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // testing wins over latency. A known latency is clickable text that calls onTest
                // again, with negative values shown as "-". With no latency yet, a speed icon
                // button starts the first test.
                when {
                    testing -> CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                    latencyMs != null -> Text(if (latencyMs >= 0) "$latencyMs ms" else "-", Modifier.clickable(onClick = onTest))
                    else -> IconButton(onClick = onTest) { Icon(Icons.Filled.Speed, stringResource(R.string.nodes_test_latency)) }
                }
                // Edit and delete stay available in every latency state.
                IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, stringResource(R.string.common_edit)) }
                IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, stringResource(R.string.common_delete)) }
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

// ---- restart targets of first-commit lambda groups --------------------------------------------

/** An option row: a click opens the options; a pick reports the chosen option's index. */
@Composable
fun OptionListItem(title: String, value: String, options: List<String>, onSelect: (Int) -> Unit, icon: r1.e_2?) {
    // open is the only state here. A pick closes the dialog before reporting, and a dismiss closes
    // it without reporting.
    var open by remember { mutableStateOf(false) }
    SettingsItem(title, null, icon, value, onClick = { open = true })
    if (open) {
        // The marked option is found by indexOf(value). The first option equal to value is marked,
        // and a value not in options marks none.
        SingleChoiceDialog(title, options, options.indexOf(value), { open = false; onSelect(it) }, { open = false })
    }
}

/** A message with two actions (the first one the main one). */
@Composable
fun ActionItem(message: String, primaryText: String, secondaryText: String, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    // The secondary action comes first and the filled main button last, at the right end, with 8
    // dp between them.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(message, style = MaterialTheme.typography.bodyMedium)
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onSecondary) { Text(secondaryText) }
            Spacer(Modifier.width(8.dp))
            Button(onClick = onPrimary) { Text(primaryText) }
        }
    }
}

/** The export summary: what a backup holds, with confirm and cancel. */
@Composable
fun renderSummary(summary: ExportDataSummary, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Only the data version, app version and the two counts are shown. Confirm does not close the
    // dialog by itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(stringResource(R.string.import_confirm_title)) },
        text = {
            Column {
                // The data version gets a "v" prefix, so version 3 shows "v3". The app version is
                // shown as stored.
                Text("${stringResource(R.string.import_data_version)}: v${summary.version}")
                Text("${stringResource(R.string.import_app_version)}: ${summary.appVersion}")
                Text("${stringResource(R.string.import_profile_count)}: ${summary.profileCount}")
                Text("${stringResource(R.string.import_node_count)}: ${summary.totalNodeCount}")
            }
        },
    )
}

/** The node filter: none, include or exclude, with the keywords (comma separated). */
@Composable
fun renderFilterSection(filter: NodeFilter, onChange: (NodeFilter) -> Unit, onApply: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.node_filter_title), style = MaterialTheme.typography.titleMedium)
        // The field starts with the keyword list of the active mode. For any other mode it starts
        // empty.
        val keywords = when (filter.filterMode) {
            com.brivetia.ralsavo.model.FilterMode.INCLUDE -> filter.includeKeywords
            com.brivetia.ralsavo.model.FilterMode.EXCLUDE -> filter.excludeKeywords
            else -> emptyList()
        }
        // The text is keyed by the shown list. While the filter's list stays equal, the typed text
        // is kept, commas and spaces included. If the caller feeds back a changed list, the text
        // is rebuilt from it. Example: typing "a, b" after "a" gives [a, b], and once that filter
        // comes back the field shows "a,b".
        var keywordsText by remember(keywords) { mutableStateOf(keywords.joinToString(",")) }
        OutlinedTextField(
            value = keywordsText,
            onValueChange = { text ->
                keywordsText = text
                val list = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                onChange(
                    when (filter.filterMode) {
                        // Exclude mode edits excludeKeywords. Include and any other mode edit
                        // includeKeywords, and the other list is left as it was.
                        com.brivetia.ralsavo.model.FilterMode.EXCLUDE -> filter.copy(excludeKeywords = list)
                        else -> filter.copy(includeKeywords = list)
                    },
                )
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.node_filter_keywords_hint)) },
        )
        // onChange has already reported each edit, so the button only calls onApply and passes no
        // filter.
        Button(onClick = onApply, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.common_confirm))
        }
    }
}

/** A list of items; a click reports the item and its index. */
@Composable
fun renderItemList(items: List<*>, onItemClick: (Any?, Int) -> Unit, onClose: () -> Unit) {
    // The list is capped at 480 dp tall and scrolls. Each item's toString() is its title, so a
    // null item shows "null". A click reports the item itself with its position.
    Column(Modifier.fillMaxWidth().heightIn(max = 480.dp).verticalScroll(rememberScrollState())) {
        items.forEachIndexed { index, item -> SettingsItem(item.toString(), onClick = { onItemClick(item, index) }) }
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.common_close)) }
    }
}

/** A group of named items; a click reports the item's name. */
@Composable
fun renderItemGroup(items: List<*>, onSelect: (String) -> Unit, onClose: () -> Unit) {
    // Unlike renderItemList, this column has no height cap and no scrolling. A click reports only
    // the toString() name, so two items with the same text report the same value.
    Column(Modifier.fillMaxWidth()) {
        items.forEach { item ->
            val name = item.toString()
            SettingsItem(name, onClick = { onSelect(name) })
        }
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.common_close)) }
    }
}

/** The confirm button of a dialog. */
@Composable
fun actionButton(onClick: () -> Unit) {
    // It draws only the confirm text and its click handler; the caller places it and closes any
    // dialog.
    TextButton(onClick = onClick) { Text(stringResource(R.string.common_confirm)) }
}
