/*
 * What the nodes and profiles tabs (BooleanStateUtil.NodesScreen / ProfilesScreen) show beside their bodies, each drawn
 * by the first commit's pieces: the node filter dialog (app.ui2.ScreenLambda kind 3, confirmed through UiActionHandler
 * kind 8), the node screen's messages (NodeTestViewModel.eventFlow, which setSearchQuery feeds) and the confirmation
 * of a deep link's subscription import (ConfigImportBus, confirmed by ScreenActionTask kind 5, dismissed by
 * ServiceProvider kind 19) and the subscription editor a row's Edit asks for (ScreenActionTask kind 4).
 */
package screens

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.config.ServiceProvider
import app.config.UiActionHandler
import app.ui2.ConfirmDialog
import app.ui2.ScreenActionTask
import app.ui2.ScreenLambda
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import unnamed.DeepLinkHandler
import unnamed.ProfileEditorDialog

/** The filter dialog: mode (none, include, exclude) and keywords, from the filter the settings hold. */
@Composable
internal fun NodeFilterDialog(vm: NodeTestViewModel, open: MutableState<Boolean>) {
    val filter = vm.settingsRepository.settings.value.nodeFilter
    val mode = remember { mutableStateOf(filter.filterMode) }
    val include = remember { mutableStateOf(filter.includeKeywords.joinToString(", ")) }
    val exclude = remember { mutableStateOf(filter.excludeKeywords.joinToString(", ")) }
    val close = { open.value = false }
    Dialog(onDismissRequest = close) {
        @Suppress("UNCHECKED_CAST")
        (ScreenLambda(mode, include, exclude, close, UiActionHandler(vm, 8, open), 3) as Any as Function2<androidx.compose.runtime.Composer, Int, Any?>)
            .invoke(currentComposer, 0)
    }
}

/** The node screen's messages (a finished test's counts, a filter applied, latencies cleared) as toasts. */
@Composable
internal fun NodeMessages(vm: NodeTestViewModel) {
    val context = LocalContext.current
    LaunchedEffect(vm) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main) { (vm.eventFlow as Any as Flow<String>).collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
    }
}

/** A deep link's subscription waits for confirmation: import imports it, cancel drops it. */
@Composable
internal fun DeepLinkImportDialog(vm: ConnectionViewModel) {
    val context = LocalContext.current
    val request = DeepLinkHandler.pendingImport.collectAsState().value ?: return
    ConfirmDialog(
        stringResource(R.string.profiles_deep_link_import_title),
        stringResource(R.string.profiles_deep_link_import_message, request.name, request.url),
        stringResource(R.string.common_import),
        { ScreenActionTask(vm, request, context, 5).invoke() },
        { ServiceProvider(19).invoke() },
    )
}

/** Edit on a subscription (or imported) profile: the subscription form on its values; save updates the profile. */
@Composable
internal fun SubscriptionEditor(vm: ConnectionViewModel, editing: MutableState<ProfileUi?>) {
    val profile = editing.value ?: return
    ProfileEditorDialog(
        profile.name, profile.url.orEmpty(), profile.autoUpdateInterval, profile.dnsPreResolve, profile.dnsServer, profile.dnsOverride,
        stringResource(R.string.profiles_edit_profile), { editing.value = null },
    ) { name, url, interval, preResolve, server, override ->
        vm.updateProfile(profile.id, name, url, interval, preResolve, server, override)
        editing.value = null
    }
}
