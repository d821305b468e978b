/*
 * Renders the per-app routing rule screen from app settings, node lists, profiles and the
 * installed-app list held by several view models. It works out which installed packages the VPN
 * routes under the per-app policy and shows app groups limited to those packages. Adding, editing
 * and toggling a group go through confirmGroupAction before the settings view model is changed,
 * and deleting goes through its own confirm dialog. Icons for every group package are fetched in
 * one batch whenever that package list changes. Editing keeps installed out-of-scope apps out of
 * the dialog and merges them back in on confirm.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.PerAppVpnPolicy
import com.brivetia.ralsavo.model.PerAppVpnScope
import com.brivetia.ralsavo.model.PerAppVpnScopeResolver
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.model.VpnAppMode
import androidx.navigation.NavController

/**
 * 应用分流规则屏幕
 * 管理按应用分流的规则设置
 */
@Composable
fun AppRulesScreen(
    navController: NavController,
    settingsViewModel: SettingsViewModel = viewModel(),
    autoSelectViewModel: AutoSelectViewModel = viewModel(),
    profileStore: ProfileStore = viewModel(),
    appListViewModel: AppListViewModel = viewModel()
) {
    val appSettings by settingsViewModel.profileStore.collectAsState()
    val captureMode = appSettings.resolvedTrafficCaptureMode()
    // Any capture mode other than PROXY_ONLY counts as VPN capture. Only in that case is the add
    // button enabled; otherwise an info card is shown at the top of the list.
    val isVpnCaptureMode = captureMode != TrafficCaptureMode.PROXY_ONLY
    val context = LocalContext.current
    val requestConfirm = rememberConfirmRequest()

    var showAddGroupDialog by remember { mutableStateOf(false) }
    var editingGroup by remember { mutableStateOf<AppGroup?>(null) }
    var groupToDelete by remember { mutableStateOf<AppGroup?>(null) }

    val nodes by autoSelectViewModel.nodes.collectAsState()
    val nodeGroups by autoSelectViewModel.nodeGroups.collectAsState()
    val profiles by profileStore.profiles.collectAsState()

    // The node source is marked active only while this screen is in composition, and is marked
    // inactive again when the screen leaves.
    DisposableEffect(Unit) {
        autoSelectViewModel.setActive(true)
        onDispose { autoSelectViewModel.setActive(false) }
    }
    // The app list is loaded once each time the screen enters composition. The app flows collected
    // below stay empty until that load fills them.
    LaunchedEffect(Unit) {
        appListViewModel.loadApps()
    }

    val installedApps by appListViewModel.installedApps.collectAsState()
    val installedPackageNames by appListViewModel.installedPackageNames.collectAsState()
    val loadState by appListViewModel.loadState.collectAsState()
    // Scope filtering is used only once packages are known or loading has finished. Before that,
    // group apps are shown unfiltered rather than being hidden against a scope that is still
    // empty.
    val canFilterByScope = installedPackageNames.isNotEmpty() || loadState is AppLoadState.Loaded

    val selfPkg = context.packageName
    // Packages that are routed through the VPN under the current per-app policy
    val perAppScope = remember(appSettings, installedApps, selfPkg) {
        // The scope is recomputed only when the settings, the app list or the own package name
        // change. Apps are indexed by package name and also by UID, and apps with a negative UID
        // are left out of the UID index.
        val policy = PerAppVpnPolicy.from(appSettings)
        val appsByPackage = installedApps.associateBy { it.packageName }
        val packagesByUid = installedApps.asSequence()
            .filter { it.uid >= 0 }
            .groupBy({ it.uid }, { it.packageName })
            .mapValues { it.value.toSet() }
        // This is null when the own package is missing from the list or has a negative UID; the
        // BLOCKLIST branch then adds no extra shared-UID packages.
        val selfUid = appsByPackage[selfPkg]?.uid?.takeIf { it >= 0 }
        val otherPackages = appsByPackage.keys - selfPkg
        val resolvedScope = when (policy.mode) {
            // In ALL mode every installed package except this app is routed. This app is both
            // bypassed and disallowed.
            VpnAppMode.ALL -> PerAppVpnScope(otherPackages, setOf(selfPkg), emptySet(), setOf(selfPkg))
            VpnAppMode.ALLOWLIST -> {
                // Allowlisted names are widened to every package that shares their UID, and then
                // this app is removed. For example, allowlist {a} with a and b sharing one UID
                // gives routed {a, b}, and every other package is bypassed. Only allowlisted names
                // that are actually installed are kept in the allowed set, in allowlist order.
                val routed = PerAppVpnScopeResolver.expandBySharedUid(appsByPackage, packagesByUid, policy.allowlist) - selfPkg
                val bypassed = otherPackages - routed
                val allowed = policy.allowlist.filterTo(LinkedHashSet()) { appsByPackage.containsKey(it) }
                PerAppVpnScope(routed, bypassed, allowed, emptySet())
            }
            VpnAppMode.BLOCKLIST -> {
                // Blocked names are widened by shared UID, and this app is added to them. Example:
                // installed {self, s2, x, y}, where self and s2 share a UID, with blocklist {x}.
                // This gives bypassed {x, self, s2} and routed {y}.
                val blocked = PerAppVpnScopeResolver.expandBySharedUid(appsByPackage, packagesByUid, policy.blocklist) + selfPkg
                // Apps sharing this app's UID cannot be routed separately from it
                val selfUidPackages = selfUid?.let { packagesByUid[it] } ?: emptySet()
                val bypassed = blocked + selfUidPackages
                val routed = otherPackages - bypassed
                val disallowed = policy.blocklist.filterTo(LinkedHashSet()) { appsByPackage.containsKey(it) } + selfPkg
                PerAppVpnScope(routed, bypassed, emptySet(), disallowed)
            }
        }
        // Only the routed package set leaves this block; the other sets of the scope are not read
        // on this screen.
        resolvedScope.routedPackages
    }
    // Only routed apps are offered for picking in the add and edit dialogs.
    val scopedApps = remember(installedApps, perAppScope) {
        installedApps.filter { it.packageName in perAppScope }
    }
    // These method references are passed to the dialogs so that every icon is loaded through the
    // same view model.
    val getIcon = appListViewModel::loadIcon
    val fetchIcons = appListViewModel::loadIcons

    val appGroups = appSettings.appGroups
    // This is the union of all groups' package names, without duplicates and in first-seen order,
    // narrowed to the routed scope when filtering is possible. It is the key for the icon batch
    // below.
    val groupPackageNames = remember(appGroups, canFilterByScope, perAppScope) {
        appGroups.asSequence()
            .flatMap { group ->
                if (canFilterByScope) {
                    group.apps.asSequence().filter { it.packageName in perAppScope }
                } else {
                    group.apps.asSequence()
                }
            }
            .map { it.packageName }
            .distinct()
            .toList()
    }
    // The map starts empty, so group cards first render without icons until the batch returns.
    var groupIcons by remember { mutableStateOf<Map<String, ImageBitmap?>>(emptyMap()) }
    // A new package list restarts this effect, which cancels any fetch still running for the old
    // list.
    LaunchedEffect(groupPackageNames, fetchIcons) {
        groupIcons = fetchIcons(groupPackageNames)
    }

    // On confirm, the new group's fields are passed to addAppGroup, possibly after a confirmation.
    // The dialog closes at once either way.
    if (showAddGroupDialog) {
        AppRuleSetDialog(
            apps = scopedApps,
            nodes = nodes,
            nodeGroups = nodeGroups,
            profiles = profiles,
            getIcon = getIcon,
            fetchIcons = fetchIcons,
            onDismiss = { showAddGroupDialog = false },
            onConfirm = { newGroup ->
                confirmGroupAction(requestConfirm, newGroup) {
                    settingsViewModel.addAppGroup(
                        name = newGroup.name,
                        description = newGroup.description,
                        ruleSetTags = newGroup.ruleSetTags,
                        apps = newGroup.apps,
                        outboundTag = newGroup.outboundTag,
                        outboundMode = newGroup.outboundMode,
                        nodeId = newGroup.nodeId,
                        nodeName = newGroup.nodeName
                    )
                }
                showAddGroupDialog = false
            }
        )
    }

    // Edit Dialog
    if (editingGroup != null) {
        // The delegated state cannot be smart-cast, so it is read once here as a non-null value.
        val group = requireNotNull(editingGroup)
        // Installed apps of the group that lie outside the current scope are kept aside while editing
        val hiddenApps = if (canFilterByScope) {
            // Example: group {a, b, c}, where a is routed, b is installed but not routed, and c is
            // not installed. This gives visible {a} and hidden {b}, so the dialog only sees a.
            group.apps.filter { it.packageName in installedPackageNames && it.packageName !in perAppScope }
        } else {
            emptyList()
        }
        val visibleApps = if (canFilterByScope) {
            group.apps.filter { it.packageName in perAppScope }
        } else {
            group.apps
        }
        // The dialog edits a copy that holds only the visible apps, while the pick list is limited
        // to the scoped apps.
        AppRuleSetDialog(
            group = group.copy(apps = visibleApps),
            apps = scopedApps,
            nodes = nodes,
            nodeGroups = nodeGroups,
            profiles = profiles,
            getIcon = getIcon,
            fetchIcons = fetchIcons,
            onDismiss = { editingGroup = null },
            onConfirm = { updatedGroup ->
                val mergedGroup = updatedGroup.copy(apps = updatedGroup.apps + hiddenApps)
                confirmGroupAction(requestConfirm, mergedGroup) {
                    // The stored group is the edited selection plus the hidden apps. In the
                    // example above, picking {a, d} saves {a, d, b}.
                    settingsViewModel.updateAppGroup(mergedGroup)
                }
                editingGroup = null
            }
        )
    }

    // Delete Confirmation Dialog
    groupToDelete?.let { group ->
        RuleDeleteConfirmDialog(
            title = stringResource(R.string.app_groups_delete_title),
            message = stringResource(R.string.app_groups_delete_confirm, group.name, group.apps.size),
            confirmText = stringResource(R.string.common_delete),
            onConfirm = {
                settingsViewModel.removeAppGroup(group.id)
                groupToDelete = null
            },
            onDismiss = { groupToDelete = null }
        )
    }

    // The back action pops the navigation stack. The add action opens the add dialog, but only in
    // VPN capture mode.
    SubPageScaffold(
        title = stringResource(R.string.app_rules_title),
        onBack = { navController.popBackStack() },
        actions = {
            IconButton(
                onClick = { showAddGroupDialog = true },
                enabled = isVpnCaptureMode
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentPadding = innerPadding,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This card shows only when traffic is not captured by the VPN, as a reminder that app
            // rules then have no effect.
            if (!isVpnCaptureMode) {
                item {
                    ExpressiveCard(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(14.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Info,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Spacer(Modifier.width(10.dp))
                            Text(
                                text = stringResource(R.string.app_rules_apply_on_vpn_mode),
                                fontSize = 13.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
            }

            // Groups List
            if (appGroups.isEmpty()) {
                // This hint is shown in place of the list when no group exists at all, whatever
                // the capture mode.
                item {
                    EmptyAppRulesHint(
                        icon = Icons.Default.GridView,
                        title = stringResource(R.string.app_rules_empty),
                        subtitle = stringResource(R.string.app_rules_empty_desc)
                    )
                }
            } else {
                // Equal duplicate groups are dropped because item keys must be unique within the
                // list. A null visiblePackages means the scope is not known yet, so the card
                // filters nothing.
                items(appGroups.distinct(), key = { it.id }) { group ->
                    AppGroupCard(
                        group = group,
                        nodes = nodes,
                        profiles = profiles,
                        icons = groupIcons,
                        visiblePackages = if (canFilterByScope) perAppScope else null,
                        onEdit = { editingGroup = group },
                        onDelete = { groupToDelete = group },
                        onToggle = {
                            val toggledGroup = group.copy(isEnabled = !group.isEnabled)
                            confirmGroupAction(requestConfirm, toggledGroup) {
                                // The toggle saves a copy with isEnabled flipped, and goes through
                                // the same confirmation check as add and edit.
                                settingsViewModel.updateAppGroup(toggledGroup)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Runs [action] directly, or hands it to [requestConfirm] when settings holding only [group] need confirmation.
 */
fun confirmGroupAction(
    requestConfirm: (() -> Unit) -> Unit,
    group: AppGroup,
    action: () -> Unit
) {
    // A settings object with custom rules off and only this group lets needsConfirmation judge the
    // group on its own. When confirmation is needed, the action is handed to requestConfirm
    // instead of running here.
    if (needsConfirmation(AppSettings(customRulesEnabled = false, appGroups = listOf(group)))) {
        requestConfirm(action)
        return
    }
    action()
}

/**
 * Shows a centered placeholder in a full-width, padded box styled by emptyStateStyle: a 48 dp
 * icon, then the title, then the subtitle at 12 sp.
 */
@Composable
fun EmptyAppRulesHint(icon: ImageVector, title: String, subtitle: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .emptyStateStyle()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 12.sp
            )
        }
    }
}
