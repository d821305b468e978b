/*
 * The screens the nav graph's routes draw (app.ui.nav.ScreenRoute) that had no function of their
 * own. Each resolves its view model when the route passes none, keeps the screen's state and
 * draws the first commit's body for it: the settings tab (SettingsContentLambda's routing, DNS and
 * TUN rows, SettingsSectionsLambda's theme, theme style, language and start-up rows, RuleSetSettingsSection's
 * rule-set, logs and diagnostics rows), the routing and TUN settings (DiagnosticsScreenContent kind 1,
 * ConnectionSettingsContent, their dialogs in SettingsDialogs), the nodes and profiles tabs (NodesScreenContent, ProfilesScreenContent). The rule-set hub and the profile editor are drawn by the bodies that exist
 * under other names (unnamed.AndroidContextUtil's RuleSetHubScreen, ProfileComposables'
 * ProfileEditorScreen).
 *
 * The first commit's bodies take their states under the library aliases (s0.s0_2 = MutableState,
 * s0.z1_2 = State, runtime.MutableState, i4.a0_2 = NavHostController, b9.e_2 = CoroutineScope,
 * generation B's qz1, f31, ...); the casts below only name the same objects by those types.
 */
package screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.journeyapps.barcodescanner.ScanContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.window.Dialog
import app.ui.rules.DragThresholdConnection
import app.ui.rules.NodesScreenContent
import app.ui.rules.ProfilesScreenContent
import app.ui.rules.SwipeStateConnection
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import app.ui.rules.DiagnosticsScreenContent
import app.ui.rules.RuleSetSettingsSection
import app.ui.rules.ScreenContentLambda
import app.ui.rules.ScreenContentLambda2
import app.ui.rules.SettingsContentLambda
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.VpnRouteMode
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import app.ui.rules.ConnectionSettingsContent
import app.ui.rules.SettingChangeHandler
import app.ui.rules.ViewModelActionHandler
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.GhProxyMirror
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.LatencyTestMethod
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.TunStack
import com.brivetia.ralsavo.model.VpnAppMode
import com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel
import unnamed.ComposeBox
import unnamed.ProfileComposables
import unnamed.RuleSetUpdater
import unnamed.SettingsSectionsLambda
import unnamed.ValueHolder

/**
 * As a class: the key of a lazy list's row (ProfileSyncAction's node list: the row's key from its item,
 * key(items[index]), kind 4). Its companion holds the screens and the flag setter.
 */
class BooleanStateUtil(
    private val key: (Any?) -> Any,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])

    @OptIn(ExperimentalMaterial3Api::class)
    companion object {

        /** The settings tab: the settings groups, each opening its own screen or dialog. */
        @JvmStatic
        @Composable
        fun SettingsScreen(navController: NavHostController, viewModel: RuleSetViewModel?) {
            val vm = viewModel ?: viewModel()
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val settings = vm.settingsFlow().collectAsState()
            val themeDialog = remember { mutableStateOf(false) }
            val themeStyleDialog = remember { mutableStateOf(false) }
            val languageDialog = remember { mutableStateOf(false) }
            val updater: RuleSetUpdater = viewModel()
            val ruleSetsUpdating = remember { mutableStateOf(false) }
            val ruleSetsStatus = remember { mutableStateOf("") }
            val nav = navController as i4.a0_2
            val updating = stringResource(R.string.settings_updating)
            val updated = stringResource(R.string.settings_update_rulesets_done)
            val failed = stringResource(R.string.settings_update_failed)
            Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.tab_settings)) }) }) { padding ->
                SettingsColumn(Modifier.padding(padding)) {
                    Card { Section(SettingsContentLambda(nav, 0)) }
                    Card {
                        // Generation A's app section (SettingsSectionsLambda kind 2): generation B's (SettingsScreenContent
                        // kind 2) has the same rows less the theme style.
                        Section(
                            SettingsSectionsLambda(
                                scope, updater, navController as ComposeBox, ValueHolder { settings.value },
                                themeDialog.boxed(), themeStyleDialog.boxed(), languageDialog.boxed(),
                            )
                        )
                    }
                    Card {
                        Section(
                            RuleSetSettingsSection(
                                updating, scope as b9.e_2, context, updated, failed, updated, failed,
                                vm, nav, ruleSetsUpdating.alias(), ruleSetsStatus.alias(), settings.alias(),
                            )
                        )
                    }
                    Card { SettingsDataSection(navController, vm) }
                    Card { SettingsAbout() }
                }
            }
            SettingsHubDialogs(vm, settings.value, themeDialog, languageDialog, themeStyleDialog)
        }

        /** Routing settings: mode, default rule, latency test method, URL and timeout, rule-set mirror. */
        @JvmStatic
        @Composable
        fun RoutingSettingsScreen(navController: NavHostController, viewModel: RuleSetViewModel?) {
            val vm = viewModel ?: viewModel()
            val settings = vm.settingsFlow().collectAsState()
            val modeDialog = remember { mutableStateOf(false) }
            val defaultRuleDialog = remember { mutableStateOf(false) }
            val latencyMethodDialog = remember { mutableStateOf(false) }
            val latencyUrlDialog = remember { mutableStateOf(false) }
            val mirrorDialog = remember { mutableStateOf(false) }
            val timeoutDialog = remember { mutableStateOf(false) }
            val scroll = rememberScrollState()
            // The first commit's body: the routing rows, the QUIC/LAN/ICMP switches and the rule links.
            SubScaffold(navController, title = ScreenContentLambda(11), backIcon = ScreenContentLambda(12)) { padding ->
                Body(
                    DiagnosticsScreenContent(
                        scroll as t.i1_2, settings.alias(), modeDialog.alias(), defaultRuleDialog.alias(), latencyMethodDialog.alias(),
                        latencyUrlDialog.alias(), mirrorDialog.alias(), timeoutDialog.alias(), vm, navController as i4.a0_2, 1,
                    ),
                    padding,
                )
            }
            val current = settings.value
            SettingsDialogs.Choice(modeDialog, R.string.routing_settings_mode, RoutingMode.entries, current.routingMode, ViewModelActionHandler(vm, modeDialog.alias(), 18))
            SettingsDialogs.Choice(defaultRuleDialog, R.string.routing_settings_default_rule, DefaultRule.entries, current.defaultRule, ViewModelActionHandler(vm, defaultRuleDialog.alias(), 19))
            SettingsDialogs.Choice(latencyMethodDialog, R.string.routing_settings_latency_test_method, LatencyTestMethod.entries, current.latencyTestMethod, ViewModelActionHandler(vm, latencyMethodDialog.alias(), 17))
            SettingsDialogs.Text(latencyUrlDialog, R.string.routing_settings_latency_test_url, current.latencyTestUrl, ViewModelActionHandler(vm, latencyUrlDialog.alias(), 21))
            SettingsDialogs.Choice(mirrorDialog, R.string.routing_settings_github_mirror, GhProxyMirror.entries, current.githubMirror, ViewModelActionHandler(vm, mirrorDialog.alias(), 20))
            SettingsDialogs.Text(timeoutDialog, R.string.routing_settings_subscription_timeout, current.subscriptionTimeout.toString(), ViewModelActionHandler(vm, timeoutDialog.alias(), 22))
        }

        /**
         * TUN settings: the first commit's body (ConnectionSettingsContent: the TUN switches, stack, IP version, MTU,
         * interface name, route mode and CIDRs, per-app mode with its allow and block lists, counted among the
         * installed apps) and the dialogs its rows open.
         */
        @JvmStatic
        @Composable
        fun TunSettingsScreen(navController: NavHostController, viewModel: RuleSetViewModel?) {
            val vm = viewModel ?: viewModel()
            val appsModel: InstalledAppsViewModel = viewModel()
            LaunchedEffect(appsModel) { appsModel.loadApps() }
            val apps = appsModel.installedApps.collectAsState()
            val settings = vm.settingsFlow().collectAsState()
            val stackDialog = remember { mutableStateOf(false) }
            val ipVersionDialog = remember { mutableStateOf(false) }
            val mtuDialog = remember { mutableStateOf(false) }
            val interfaceDialog = remember { mutableStateOf(false) }
            val routeModeDialog = remember { mutableStateOf(false) }
            val cidrsDialog = remember { mutableStateOf(false) }
            val appModeDialog = remember { mutableStateOf(false) }
            val allowlistDialog = remember { mutableStateOf(false) }
            val blocklistDialog = remember { mutableStateOf(false) }
            val scroll = rememberScrollState()
            SubScaffold(navController, title = ScreenContentLambda2(2), backIcon = ScreenContentLambda2(3)) { padding ->
                Body(
                    ConnectionSettingsContent(
                        scroll as t.i1_2, vm, settings.read(), stackDialog.alias(), ipVersionDialog.alias(), mtuDialog.alias(),
                        interfaceDialog.alias(), apps.value.map { it.packageName }.toSet(), routeModeDialog.alias(), cidrsDialog.alias(),
                        appModeDialog.alias(), allowlistDialog.alias(), blocklistDialog.alias(),
                    ),
                    padding,
                )
            }
            val current = settings.value
            SettingsDialogs.Choice(stackDialog, R.string.tun_settings_stack, TunStack.entries, current.tunStack, ViewModelActionHandler(vm, stackDialog.alias(), 26))
            SettingsDialogs.Choice(ipVersionDialog, R.string.tun_settings_ip_version_mode, IpVersionMode.entries, current.ipVersionMode, ViewModelActionHandler(vm, ipVersionDialog.alias(), 27))
            SettingsDialogs.Text(mtuDialog, R.string.tun_settings_mtu, current.tunMtu.toString(), ViewModelActionHandler(vm, mtuDialog.alias(), 28))
            SettingsDialogs.Text(interfaceDialog, R.string.tun_settings_interface_name, current.tunInterfaceName, ViewModelActionHandler(vm, interfaceDialog.alias(), 29))
            SettingsDialogs.Choice(routeModeDialog, R.string.tun_settings_route_mode, VpnRouteMode.entries, current.vpnRouteMode, SettingChangeHandler(vm, routeModeDialog.alias(), 0))
            SettingsDialogs.Text(cidrsDialog, R.string.tun_settings_route_cidrs, current.routeCidrs, SettingChangeHandler(vm, cidrsDialog.alias(), 1), singleLine = false)
            SettingsDialogs.Choice(appModeDialog, R.string.tun_settings_app_mode, VpnAppMode.entries, current.vpnAppMode, SettingChangeHandler(vm, appModeDialog.alias(), 2))
            SettingsDialogs.Apps(allowlistDialog, apps.value, current.vpnAllowlist, SettingChangeHandler(vm, allowlistDialog.alias(), 3))
            SettingsDialogs.Apps(blocklistDialog, apps.value, current.vpnBlocklist, SettingChangeHandler(vm, blocklistDialog.alias(), 4))
        }

        /*
         * The settings screens under the names their restart lambda calls them (ToolbarActionsLambda
         * kinds 3, 4, 5; nothing builds those kinds, the screens above restart themselves), in the
         * order the screens are declared here: the settings tab, routing, TUN.
         */
        @JvmStatic
        @Composable
        fun RuleSetScreen(navController: i4.a0_2, viewModel: RuleSetViewModel) = SettingsScreen(navController.host(), viewModel)

        @JvmStatic
        @Composable
        fun RuleSetDetailScreen(navController: i4.a0_2, viewModel: RuleSetViewModel) = RoutingSettingsScreen(navController.host(), viewModel)

        @JvmStatic
        @Composable
        fun RuleSetEditScreen(navController: i4.a0_2, viewModel: RuleSetViewModel) = TunSettingsScreen(navController.host(), viewModel)

        private fun i4.a0_2.host(): NavHostController = (this as Any) as NavHostController

        /**
         * The nodes tab: NodesScreenContent over the shown (filtered, sorted) nodes, with the filter
         * dialog its filter button opens and the sort menu its sort button opens. The list's drags and
         * scrolls keep the drag direction.
         */
        @JvmStatic
        @Composable
        fun NodesScreen(navController: NavHostController, viewModel: NodeTestViewModel?) {
            val vm = viewModel ?: viewModel()
            val scope = rememberCoroutineScope()
            val lastPosition = remember { mutableStateOf(0f) }
            val dragIntent = remember { mutableStateOf<Boolean?>(true) }
            val connection = remember { SwipeStateConnection(dragIntent.alias()) }
            val filterDialog = remember { mutableStateOf(false) }
            val menu = remember { mutableStateOf(false) }
            val sortMenu = remember { mutableStateOf(false) }
            val query = remember { mutableStateOf("") }
            val searching = remember { mutableStateOf(false) }
            val rowMenu = remember { mutableStateOf(false) }
            val settings = vm.settingsRepository.settings.collectAsState()
            val filter = remember { derivedStateOf { settings.value.nodeFilter } }
            val nodes = (vm.nodes as StateFlow<List<NodeUi>>).collectAsState()
            val shown = (vm.filteredNodes as StateFlow<List<NodeUi>>).collectAsState()
            val selectedId = vm.repository.activeNodeId.collectAsState()
            val progress = (vm.resultStateView as StateFlow<Any?>).collectAsState()
            val testing = (vm.testingNodes as StateFlow<Set<String>>).collectAsState()
            val listState = rememberLazyListState()
            // The search keeps the shown nodes whose name holds the query (NodeListFilter's query branch).
            val searched = remember { derivedStateOf(app.ui.rules.NodeListFilter(query.alias(), shown.alias()) as Any as () -> List<NodeUi>) }
            NodeMessages(vm)
            Scaffold(floatingActionButton = { NodesActionPanel(vm, navController, dragIntent.value != false, menu) }) { padding ->
                Body(
                    NodesScreenContent(
                        connection, lastPosition.alias(), dragIntent.alias(), filterDialog.alias(), filter.read(),
                        sortMenu.alias(), query.alias(), searching.alias(), nodes.read(), searched.read(), selectedId.read(),
                        progress.read(), listState as z.r_2, testing.read(), vm, navController as i4.a0_2,
                        scope as b9.e_2, rowMenu.alias(),
                    ),
                    padding,
                )
            }
            if (filterDialog.value) NodeFilterDialog(vm, filterDialog)
            NodeSortMenu(vm, sortMenu)
        }

        /**
         * The profiles tab: ProfilesScreenContent over the profiles (kept in a list the rows reorder
         * by dragging), the active profile marked.
         */
        @JvmStatic
        @Composable
        fun ProfilesScreen(navController: NavHostController, viewModel: ConnectionViewModel?) {
            val vm = viewModel ?: viewModel()
            val scope = rememberCoroutineScope()
            val profiles = vm.connections.collectAsState()
            val rows = remember { mutableStateListOf<ProfileUi>() }
            LaunchedEffect(profiles.value) {
                rows.clear()
                rows.addAll(profiles.value)
            }
            val activeId = vm.settings.activeProfileId.collectAsState()
            val lastPosition = remember { mutableStateOf(0f) }
            val dragIntent = remember { mutableStateOf<Boolean?>(true) }
            val connection = remember { DragThresholdConnection(dragIntent.alias()) }
            val listState = rememberLazyListState()
            val adding = remember { mutableStateOf(false) }
            val dragging = remember { mutableStateOf(false) }
            val draggedIndex = remember { mutableStateOf<Int?>(null) }
            val draggedId = remember { mutableStateOf<String?>(null) }
            val itemHeight = remember { mutableStateOf(0f) }
            val dragOffset = remember { mutableStateOf(0f) }
            val pendingIndex = remember { mutableStateOf<Int?>(null) }
            val reordering = remember { mutableStateOf(false) }
            val subscription = remember { mutableStateOf<ProfileUi?>(null) }
            ImportSheet(vm, adding)
            DeepLinkImportDialog(vm)
            SubscriptionEditor(vm, subscription)
            Scaffold { padding ->
                Body(
                    ProfilesScreenContent(
                        connection, lastPosition.alias(), dragIntent.alias(), listState as z.r_2,
                        LocalDensity.current as y2.b_2, vm, LocalHapticFeedback.current as t1.a_2, scope as w8.b0_2,
                        activeId.alias(), navController as i4.a0_2, adding.alias(), rows as c1.u_2<ProfileUi>,
                        dragging.alias(), draggedIndex.alias(), draggedId.alias(), itemHeight.alias(), dragOffset.alias(),
                        pendingIndex.alias(), reordering.alias(), subscription.alias(),
                    ),
                    padding,
                )
            }
        }

        /**
         * The add button's sheet (ContentClickHandler 4's import options) and what each option opens through
         * ImportSourceSelector: the subscription link dialog, the file picker (LaunchTask 26), the clipboard dialog, the
         * QR scanner (its contents imported as a link or as content), the custom profile of picked nodes (CustomProfileForm).
         */
        @Composable
        private fun ImportSheet(vm: ConnectionViewModel, adding: MutableState<Boolean>) {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val busy = remember { mutableStateOf(false) }
            val urlDialog = remember { mutableStateOf(false) }
            val clipboardDialog = remember { mutableStateOf(false) }
            val customDialog = remember { mutableStateOf(false) }
            val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                if (uri != null) scope.launch { app.tasks.LaunchTask(context, uri, vm, null, 26).invoke(this) }
            }
            // The scan's result and the camera permission's answer go to UiActionHandler kinds 10 and 11.
            val scanLauncher = rememberLauncherForActivityResult(ScanContract()) { (app.config.UiActionHandler(vm, 10, context) as (Any?) -> Any?)(it) }
            val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
                (app.config.UiActionHandler(scanLauncher, 11, context) as (Any?) -> Any?)(it)
            }
            val selector = app.ui.rules.ImportSourceSelector(
                fileLauncher as Any as c.g_2, context, scanLauncher as Any as c.g_2, permissionLauncher as Any as c.g_2,
                busy.alias(), urlDialog.alias(), clipboardDialog.alias(), customDialog.alias(),
            )
            if (adding.value) {
                val pick = { source: Any? -> adding.value = false; (selector as Any as (Any?) -> Any?)(source) }
                Dialog(onDismissRequest = { adding.value = false }) {
                    Card { Column(Modifier.padding(16.dp)) { drawLambda(ImportOptions.rows(pick) as Function2<*, *, *>) } }
                }
            }
            if (urlDialog.value) ImportDialog(vm, stringResource(R.string.profiles_add_subscription), true) { urlDialog.value = false }
            if (clipboardDialog.value) ImportDialog(vm, stringResource(R.string.profiles_clipboard_import), false) { clipboardDialog.value = false }
            if (customDialog.value) Dialog(onDismissRequest = { customDialog.value = false }) {
                Card { app.ui.rules.NodeScreenParts.CustomProfileForm(vm) { customDialog.value = false } }
            }
        }

        /**
         * A name and a subscription link ([link]), or a name for the clipboard's content: Import starts the view model's
         * import; the dialog closes when it succeeds and shows the error the import reports.
         */
        @Composable
        private fun ImportDialog(vm: ConnectionViewModel, title: String, link: Boolean, onClose: () -> Unit) {
            val clipboard = androidx.compose.ui.platform.LocalClipboardManager.current
            val name = remember { mutableStateOf("") }
            val url = remember { mutableStateOf("") }
            val started = remember { mutableStateOf(false) }
            val state = vm.importState.collectAsState()
            val result = state.value
            if (started.value && result is com.brivetia.ralsavo.viewmodel.SuccessState) LaunchedEffect(result) { onClose() }
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onClose,
                title = { Text(title) },
                text = {
                    Column {
                        androidx.compose.material3.OutlinedTextField(name.value, { name.value = it }, label = { Text(stringResource(R.string.profiles_name_label)) })
                        if (link) androidx.compose.material3.OutlinedTextField(url.value, { url.value = it }, label = { Text(stringResource(R.string.profiles_url_label)) })
                        if (started.value && result is com.brivetia.ralsavo.viewmodel.ErrorState) Text(result.message)
                    }
                },
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = {
                        started.value = true
                        if (link) vm.importSubscription(name.value, url.value.trim(), 0, false, null, null)
                        else vm.applyProfile(name.value, clipboard.getText()?.text.orEmpty())
                    }) { Text(stringResource(R.string.common_import)) }
                },
                dismissButton = { androidx.compose.material3.TextButton(onClick = onClose) { Text(stringResource(R.string.common_cancel)) } },
            )
        }

        /** Draws a first-commit screen body written as a scaffold content lambda (padding, composer, changed). */
        @Composable
        private fun Body(body: Function3<*, *, *, *>, padding: PaddingValues) {
            @Suppress("UNCHECKED_CAST")
            (body as Function3<PaddingValues, androidx.compose.runtime.Composer, Int, Any?>).invoke(padding, currentComposer, 0)
        }

        /** The rule-set hub: its body is unnamed.AndroidContextUtil's RuleSetHubScreen. */
        @JvmStatic
        @Composable
        fun RuleSetHubScreen(navController: NavHostController, settingsViewModel: Any?, hubViewModel: Any?) {
            unnamed.RuleSetHubScreen(
                navController as unnamed.qz1, settingsViewModel as unnamed.ec3?, hubViewModel as unnamed.u23?, currentComposer as unnamed.f31, 0,
            )
        }

        /** The profile editor for one profile: its body is unnamed.ProfileComposables.ProfileEditorScreen. */
        @JvmStatic
        @Composable
        fun ProfileEditorScreen(navController: NavHostController, profileId: String) {
            ProfileComposables.ProfileEditorScreen(navController as unnamed.ComposeBox, profileId, currentComposer as unnamed.f31, 0)
        }

        /** A screen below a tab: a top bar with the screen's title and a back button, then its content. */
        @Composable
        private fun SubScreen(
            navController: NavHostController,
            title: Function2<*, *, *>,
            backIcon: Function2<*, *, *>,
            content: @Composable ColumnScope.() -> Unit,
        ) = SubScaffold(navController, title, backIcon) { padding -> SettingsColumn(Modifier.padding(padding), content) }

        @Composable
        private fun SubScaffold(
            navController: NavHostController,
            title: Function2<*, *, *>,
            backIcon: Function2<*, *, *>,
            content: @Composable (PaddingValues) -> Unit,
        ) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { drawLambda(title) },
                        navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { drawLambda(backIcon) } },
                    )
                },
                content = content,
            )
        }

        @Composable
        private fun SettingsColumn(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
            Column(
                modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = content,
            )
        }

        /** Draws a first-commit body written as a ColumnScope content lambda. */
        @Composable
        private fun ColumnScope.Section(body: Function3<*, *, *, *>) {
            @Suppress("UNCHECKED_CAST")
            (body as Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }

        /** Draws a first-commit composable lambda (composer, changed). */
        @Composable
        private fun drawLambda(body: Function2<*, *, *>) {
            @Suppress("UNCHECKED_CAST")
            (body as Function2<androidx.compose.runtime.Composer, Int, Any?>).invoke(currentComposer, 0)
        }

        /** The view model's settings (RuleSetViewModel.uiState, the settings as a StateFlow). */
        @Suppress("UNCHECKED_CAST")
        private fun RuleSetViewModel.settingsFlow(): StateFlow<AppSettings> = (uiState as Any) as StateFlow<AppSettings>

        /** Writes [value] into a flag state (a dialog's or a menu's visibility). */
        @JvmStatic
        fun setBoolean(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> MutableState<T>.alias(): s0.s0_2<T> = this as s0.s0_2<T>

        /** A state under generation A's alias (unnamed.MutableState). */
        @Suppress("UNCHECKED_CAST")
        private fun <T> MutableState<T>.boxed(): unnamed.MutableState<T> = this as unnamed.MutableState<T>

        @Suppress("UNCHECKED_CAST")
        private fun <T> State<T>.alias(): s0.s0_2<T> = this as s0.s0_2<T>

        /** A state the body only reads, under its alias (s0.z1_2 = State). */
        private fun <T> State<T>.read(): s0.z1_2<T> = this as s0.z1_2<T>
    }
}
