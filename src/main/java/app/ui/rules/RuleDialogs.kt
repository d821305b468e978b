/*
 * A confirmation dialog shown while [visible] holds: confirm runs [onConfirm], cancel or a tap
 * outside runs [onDismiss] (its restart lambda is app.ui2.InstalledAppLambda's default kind).
 */
@file:JvmName("RuleDialogsKt")

package app.ui.rules

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R

@Composable
fun ConfirmDialog(visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(stringResource(R.string.common_confirm)) },
    )
}
