/*
 * The subscription form in a dialog (ProfileImportScreen adds and edits subscriptions with it): name, URL, auto update
 * with its interval in minutes, DNS pre-resolve with its server, DNS override. Save checks the name and the interval
 * and hands the values to onConfirm. The first commit's form body, ProfileFormContent, waits for library names not
 * mapped yet, so the form is drawn here in plain Material3.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.brivetia.ralsavo.R

/**
 * Each field's state is created inside remember with no key, so it is seeded from the parameters
 * only on first composition; later recompositions with different arguments keep what the user has
 * typed.
 */
@Composable
fun ProfileEditorDialog(
    name: String = "",
    url: String = "",
    autoUpdateInterval: Int = 0,
    dnsPreResolve: Boolean = false,
    dnsServer: String? = null,
    dnsOverride: String? = null,
    title: String = stringResource(R.string.profiles_add_subscription),
    onDismiss: () -> Unit,
    onConfirm: (name: String, url: String, autoUpdateInterval: Int, dnsPreResolve: Boolean, dnsServer: String?, dnsOverride: String?) -> Unit,
) {
    val context = LocalContext.current
    val nameState = remember { mutableStateOf(name) }
    val urlState = remember { mutableStateOf(url) }
    // Auto update starts on only for an interval above zero, and the interval text starts empty
    // when it is off: 0 gives the switch off and an empty field, 30 gives it on with "30".
    val autoUpdate = remember { mutableStateOf(autoUpdateInterval > 0) }
    val interval = remember { mutableStateOf(if (autoUpdateInterval > 0) autoUpdateInterval.toString() else "") }
    val preResolve = remember { mutableStateOf(dnsPreResolve) }
    val server = remember { mutableStateOf(dnsServer.orEmpty()) }
    // The override switch starts on only when dnsOverride has non-blank text, so null, "" and "  "
    // all start it off.
    val override = remember { mutableStateOf(!dnsOverride.isNullOrBlank()) }
    val overrideText = remember { mutableStateOf(dnsOverride.orEmpty()) }
    // Both toast texts are read here during composition because stringResource is composable and
    // cannot be called inside the onClick lambda.
    val nameInvalid = stringResource(R.string.profiles_name_invalid)
    val intervalMin = stringResource(R.string.settings_update_interval_min)
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(Modifier.padding(24.dp).verticalScroll(rememberScrollState())) {
                Text(title)
                EditorField(nameState, stringResource(R.string.profiles_name_label))
                EditorField(urlState, stringResource(R.string.profiles_url_label))
                EditorToggle(autoUpdate, stringResource(R.string.profiles_auto_update))
                // Turning a switch off only hides its field; the typed text stays in state, and
                // Save ignores it while the switch is off.
                if (autoUpdate.value) EditorField(interval, stringResource(R.string.profiles_auto_update_interval))
                EditorToggle(preResolve, stringResource(R.string.profiles_dns_preresolve))
                if (preResolve.value) EditorField(server, stringResource(R.string.profiles_dns_server))
                EditorToggle(override, stringResource(R.string.profiles_dns_override))
                if (override.value) EditorField(overrideText, stringResource(R.string.profiles_dns_override_hint))
                // The checks run in order and show at most one toast per click. With auto update
                // on, " 15 " passes as 15, while "0" or "abc" is rejected. The minutes!! below
                // cannot meet null, because the second branch already rejects null while auto
                // update is on. The server and override text are trimmed, and each is passed only
                // if its switch is on and the text is non-empty, otherwise null. preResolve itself
                // is passed as is, so on with a blank server gives true and null.
                Button(onClick = {
                    val minutes = interval.value.trim().toIntOrNull()
                    when {
                        nameState.value.isBlank() -> Toast.makeText(context, nameInvalid, Toast.LENGTH_SHORT).show()
                        autoUpdate.value && (minutes == null || minutes <= 0) -> Toast.makeText(context, intervalMin, Toast.LENGTH_SHORT).show()
                        else -> onConfirm(
                            nameState.value.trim(),
                            urlState.value.trim(),
                            if (autoUpdate.value) minutes!! else 0,
                            preResolve.value,
                            server.value.trim().takeIf { preResolve.value && it.isNotEmpty() },
                            overrideText.value.trim().takeIf { override.value && it.isNotEmpty() },
                        )
                    }
                }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(R.string.common_save)) }
                // Save never calls onDismiss, so closing the dialog after a successful save is up
                // to the caller of onConfirm.
                OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_cancel)) }
            }
        }
    }
}

/**
 * A single-line field that writes every edit straight into the caller's state, so the dialog reads
 * the latest text when Save is pressed.
 */
@Composable
private fun EditorField(state: MutableState<String>, label: String) =
    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp), label = { Text(label) }, singleLine = true)

/**
 * Label on the left and switch on the right (SpaceBetween), both vertically centred; flipping the
 * switch writes the state directly.
 */
@Composable
private fun EditorToggle(state: MutableState<Boolean>, label: String) =
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(label)
        Switch(state.value, { state.value = it })
    }
