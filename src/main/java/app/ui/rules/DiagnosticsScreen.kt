/*
 * The diagnostics screen (route "diagnostics", AppRulesKt.AlertDialogHost): a top bar with the
 * screen's title and back button (app.ui2.ComposableContent 5) over the first commit's list of
 * diagnostics actions (DiagnosticsScreenContent kind 0), each of which runs through the view model
 * and shows its result in a dialog (the job's title in searchQuery, its text in selectedFilter, shown
 * while showPackageDialog; closing it is ViewModelAction 0). The view model's own flags mark the
 * config and connectivity checks as running; the other actions keep their running flag here. The list
 * scrolls, as the first commit's ScreenContent 0 draws it in a scrolling column.
 */
package app.ui.rules

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ui2.ComposableContent
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiagnosticsScreen(navController: NavHostController, viewModel: RuntimeDiagnosticsViewModel?) {
    val vm = viewModel ?: viewModel()
    val configLoading = vm.isLoading.collectAsState()
    val connectivityLoading = vm.isConnectivityRunning.collectAsState()
    val appRoutingLoading = remember { mutableStateOf(false) }
    val connOwnerLoading = remember { mutableStateOf(false) }
    val nodeLineLoading = remember { mutableStateOf(false) }
    val pingTestLoading = remember { mutableStateOf(false) }
    val dnsQueryLoading = remember { mutableStateOf(false) }
    val dnsLeakLoading = remember { mutableStateOf(false) }
    val routingTestLoading = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val topBar = ComposableContent(navController as app.navigation.ComposeOwner, 5, 0.toByte()) as Function2<androidx.compose.runtime.Composer, Int, Any?>
    Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            @Suppress("UNCHECKED_CAST")
            (
                DiagnosticsScreenContent(
                    vm, configLoading.alias(), appRoutingLoading.alias(), connOwnerLoading.alias(), nodeLineLoading.alias(),
                    connectivityLoading.alias(), pingTestLoading.alias(), dnsQueryLoading.alias(), dnsLeakLoading.alias(),
                    routingTestLoading.alias(), 0,
                ) as Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Any?>
                ).invoke(this, currentComposer, 0)
        }
    }
    @Suppress("UNCHECKED_CAST")
    if ((vm.showPackageDialog as Any as StateFlow<Boolean>).collectAsState().value) {
        val close = ViewModelAction(vm, 0) as Any as () -> Any?
        AlertDialog(
            onDismissRequest = { close() },
            title = { Text((vm.searchQuery as Any as StateFlow<String>).collectAsState().value) },
            text = { Text((vm.selectedFilter as Any as StateFlow<String>).collectAsState().value, Modifier.verticalScroll(rememberScrollState())) },
            confirmButton = { TextButton(onClick = { close() }) { Text(stringResource(R.string.common_close)) } },
        )
    }
}

@Suppress("UNCHECKED_CAST")
private fun State<Boolean>.alias(): s0.z1_2<Boolean> = this as s0.z1_2<Boolean>
