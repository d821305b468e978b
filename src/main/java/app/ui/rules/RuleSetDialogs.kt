/*
 * The rule sets screen's dialogs (NodeSearchStateKt): the rule set editor (a new rule set when none
 * is given; Delete, asked again, when onDelete is given) and the download progress of the rule sets.
 */
@file:JvmName("RuleSetDialogs")

package app.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.ConfirmDialog
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState

/**
 * Edits a copy of the given rule set, or of a default RuleSet() when none is given. Save builds
 * the result with original.copy, so every property the form does not show, such as the id, comes
 * from the original unchanged.
 */
@Composable
fun RuleSetEditDialog(
    ruleSet: RuleSet? = null,
    onDismiss: () -> Unit,
    onConfirm: (RuleSet) -> Unit,
    onDelete: (() -> Unit)? = null,
) {
    val original = ruleSet ?: RuleSet()
    // The drafts are remembered with ruleSet as the key, so passing a different rule set resets
    // them to its values. The delete-confirmation flag is not keyed and keeps its value.
    var tag by remember(ruleSet) { mutableStateOf(original.tag) }
    var type by remember(ruleSet) { mutableStateOf(original.type) }
    var format by remember(ruleSet) { mutableStateOf(original.format) }
    var url by remember(ruleSet) { mutableStateOf(original.url) }
    var path by remember(ruleSet) { mutableStateOf(original.path) }
    var confirmDelete by remember { mutableStateOf(false) }
    // Save is enabled only when the tag and the type's location field are both non-blank: REMOTE
    // needs a url, and any other type needs a path. For example, tag "ads" with type REMOTE and
    // url "  " leaves Save disabled.
    val complete = tag.isNotBlank() && (if (type == RuleSetType.REMOTE) url.isNotBlank() else path.isNotBlank())
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(if (ruleSet == null) R.string.rulesets_add else R.string.rulesets_edit)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(tag, { tag = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.rulesets_rule_set_tag)) }, singleLine = true)
                Text(stringResource(R.string.rulesets_type), style = MaterialTheme.typography.labelMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // There is one chip per RuleSetType entry, and the chip equal to the current
                    // type shows as selected. Picking another chip only changes the type draft.
                    RuleSetType.entries.forEach { option ->
                        FilterChip(selected = type == option, onClick = { type = option }, label = { Text(stringResource(option.displayNameRes)) })
                    }
                }
                OutlinedTextField(format, { format = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.rulesets_format)) }, singleLine = true)
                // Only the field for the current type is shown, but Save copies both url and path.
                // A value typed before switching type is therefore still saved.
                if (type == RuleSetType.REMOTE) {
                    OutlinedTextField(url, { url = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.rulesets_url)) }, singleLine = true)
                } else {
                    OutlinedTextField(path, { path = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.rulesets_local_path)) }, singleLine = true)
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onConfirm(original.copy(tag = tag, type = type, format = format, url = url, path = path)) },
                enabled = complete,
            ) { Text(stringResource(R.string.common_save)) }
        },
        dismissButton = {
            Row {
                // Delete appears only when an existing rule set is being edited and the caller
                // gave onDelete. It opens a confirmation instead of deleting right away.
                if (ruleSet != null && onDelete != null) {
                    TextButton(onClick = { confirmDelete = true }) {
                        Text(stringResource(R.string.common_delete), color = MaterialTheme.colorScheme.error)
                    }
                }
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) }
            }
        },
    )
    // The confirmation is drawn over the editor. Confirming clears the flag before it calls
    // onDelete, and dismissing closes only the confirmation, so the editor stays open.
    if (confirmDelete && onDelete != null) {
        ConfirmDialog(
            stringResource(R.string.rulesets_delete_title),
            original.tag,
            stringResource(R.string.common_delete),
            onConfirm = {
                confirmDelete = false
                onDelete()
            },
            onDismiss = { confirmDelete = false },
        )
    }
}

/** The rule sets' download: how many are done of how many, the one in work; Cancel stops the run. */
@Composable
fun RuleSetDownloadDialog(state: RuleSetDownloadState, onCancel: () -> Unit) {
    // The dismiss request does nothing, so a tap outside or the back action leaves the dialog
    // open. Only the Cancel button calls onCancel.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.common_update)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A total of 0 gives 0f instead of dividing 0 by 0. Otherwise the fraction is
                // completed over total, so 3 of 12 gives 0.25.
                LinearProgressIndicator(
                    progress = { if (state.total > 0) state.completed.toFloat() / state.total else 0f },
                    modifier = Modifier.fillMaxWidth(),
                )
                Text("${state.completed} / ${state.total}")
                // The tag line appears only while currentTag is non-null.
                state.currentTag?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.common_cancel)) } },
    )
}
