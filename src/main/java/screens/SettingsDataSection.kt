/*
 * The settings tab's data section (generation B draws it as SettingsContentLambda's variant 13 and the connections
 * row as ComposeLambda's kind 11; neither class compiles): traffic statistics (NavigationAction 22), the active
 * connections (route connection_info), and export and import of all the app's data through the system's document
 * pickers, whose results go to ViewModelCallback 14 (export) and 17 (import: the file is checked first). The checked
 * file's preview is shown by SettingsContent kind 0 (cancel, or confirm: the import runs), the import's outcome (the
 * view model's statusState) by ComposableLambdaHolder kind 2 until dismissed (ResetConnectionAction 2: back to ready).
 */
package screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import app.ui.rules.NavigationAction
import app.ui.rules.ResetConnectionAction
import app.ui.rules.ViewModelCallback
import app.ui2.ComposableLambdaHolder
import app.ui2.SettingsContent
import app.ui2.SettingsItems
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.viewmodel.ExportFileCoroutine
import com.brivetia.ralsavo.viewmodel.ImportPreviewState
import com.brivetia.ralsavo.viewmodel.ReadyState
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsDataSection(navController: NavHostController, vm: RuleSetViewModel) {
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri: Uri? ->
        (ViewModelCallback(vm, 14) as Any as (Any?) -> Any?).invoke(uri)
    }
    val import = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        (ViewModelCallback(vm, 17) as Any as (Any?) -> Any?).invoke(uri)
    }
    val status = (vm.statusState as Any as StateFlow<Any>).collectAsState()
    Column {
        SettingsItems.SettingsItem(
            stringResource(R.string.traffic_stats_settings_title), stringResource(R.string.traffic_stats_settings_subtitle),
            onClick = { (NavigationAction(navController as app.navigation.ComposeOwner, 22) as Any as () -> Any?).invoke() },
        )
        SettingsItems.SettingsItem(
            stringResource(R.string.settings_connection_info), stringResource(R.string.settings_connection_info_subtitle),
            onClick = { navController.navigate("connection_info") },
        )
        SettingsItems.SettingsItem(
            stringResource(R.string.settings_export_data), stringResource(R.string.settings_export_data_subtitle),
            onClick = { export.launch("ralsavo_backup.json") },
        )
        SettingsItems.SettingsItem(
            stringResource(R.string.settings_import_data), stringResource(R.string.settings_import_data_subtitle),
            onClick = { import.launch(arrayOf("application/json", "*/*")) },
        )
    }
    val state = status.value
    if (state !is ReadyState) {
        val dismiss = ResetConnectionAction(vm, 2) as Any as () -> Any?
        val body = if (state is ImportPreviewState) {
            val confirm = { w8.c0_2.w(3, null, ExportFileCoroutine(vm, state.uri, null, 2) as Any as Function2<Any?, Any?, Any?>, androidx.lifecycle.o0_2.j(vm)) }
            SettingsContent(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()), state.summary, dismiss, confirm, 0)
        } else {
            ComposableLambdaHolder(state, 2, dismiss)
        }
        Dialog(onDismissRequest = { dismiss() }) {
            Card {
                Column {
                    (body as Any as Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Any?>)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
