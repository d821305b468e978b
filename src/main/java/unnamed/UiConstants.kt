/*
 * Builds the main connection dashboard in Jetpack Compose and draws a pulsing wireframe outline
 * around the connect button. DashboardContent collects the dashboard, settings and auto-select
 * view model flows and turns them into status text, chips, dialogs, the connect button and the
 * speed and ping panel. Local boolean state flags open one dialog at a time, and each dialog
 * clears its own flag on select or dismiss. CageAnimation is drawn twice, once before and once
 * after the main column, and uses projectIsometric with the precomputed 15° and 35° sine and
 * cosine values to place each square's corners.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.provider.Settings
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.DataPlaneStatus
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.PingDisplayText
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RoutingMode
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.sin

/**
 * The four trig constants are computed once, as Floats, when the file is first loaded, so
 * projectIsometric does not recompute them on every frame; cos 15° ≈ 0.9659, sin 15° ≈ 0.2588, cos
 * 35° ≈ 0.8192, sin 35° ≈ 0.5736.
 */
val COS_15_DEG = cos(Math.toRadians(15.0).toFloat())
val SIN_15_DEG = sin(Math.toRadians(15.0).toFloat())
val COS_35_DEG = cos(Math.toRadians(35.0).toFloat())
val SIN_35_DEG = sin(Math.toRadians(35.0).toFloat())

/**
 * Pulsing wireframe cage drawn behind (isFront = false) or over (isFront = true) the connect button.
 */
@Composable
fun CageAnimation(isActive: Boolean, isFront: Boolean, color: Color, strokeWidth: Float) {
    // Both branches yield a pair of State<Float>, so the Canvas reads scale.value and alpha.value
    // the same way whether or not the pulse is running.
    val (scale, alpha) = if (isActive) {
        // The label differs between the front and back copies, so the two transitions can be told
        // apart in animation tooling.
        val infiniteTransition = rememberInfiniteTransition(
            label = if (isFront) "CageFrontAnimation" else "CageBackAnimation"
        )
        // Scale grows from 1 to 1.05 over 1500 ms and then restarts from 1, so the square swells
        // by up to 5% and snaps back each cycle.
        val scaleValue = infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.05f,
            animationSpec = infiniteRepeatable(
                animation = tween(1500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "PulseScale"
        )
        // Alpha rises from 0.3 to 0.6 over the same 1500 ms, so it stays in step with the scale
        // pulse.
        val alphaValue = infiniteTransition.animateFloat(
            initialValue = 0.3f,
            targetValue = 0.6f,
            animationSpec = infiniteRepeatable(
                animation = tween(1500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "PulseAlpha"
        )
        scaleValue to alphaValue
    } else {
        // When idle, the outline is frozen at the animation's starting values, scale 1 and alpha
        // 0.3, so starting and stopping does not change the resting look.
        remember { mutableFloatStateOf(1f) } to remember { mutableFloatStateOf(0.3f) }
    }

    // One Path is kept across recompositions and redraws; it is reset before each draw.
    val path = remember { Path() }

    Canvas(modifier = Modifier.fillMaxSize()) {
        val center = Offset(size.width / 2f, size.height / 2f)
        // The half-size is a quarter of the shorter side times the pulse scale; on a 400×800
        // canvas that is 100 at rest and 105 at peak.
        val half = size.minDimension / 4f * scale.value
        // The front square sits at +half on the projection's x axis and the back square at -half,
        // so the two copies are shifted in opposite horizontal directions by half·cos 35°.
        val depth = if (isFront) half else -half
        // The corners are the four (±half, ±half) combinations in the y/z plane, listed in order
        // around the square so that joining them in sequence never crosses itself.
        val corners = listOf(
            projectIsometric(center, depth, -half, -half),
            projectIsometric(center, depth, -half, half),
            projectIsometric(center, depth, half, half),
            projectIsometric(center, depth, half, -half),
        )
        // Without the reset, each frame would append another square to the reused path.
        path.reset()
        path.moveTo(corners[0].x, corners[0].y)
        for (corner in corners.drop(1)) {
            path.lineTo(corner.x, corner.y)
        }
        path.close()
        // The stroke width arrives in dp and is converted to pixels here, so the line looks
        // equally thick on every screen density.
        drawPath(
            path = path,
            color = color.copy(alpha = alpha.value),
            style = Stroke(width = strokeWidth.dp.toPx())
        )
    }
}

/**
 * Reads the selected node, the auto-selection flag, the node groups, the node list and the nodes
 * under test, then forwards them to ProfileSectionContent. Node choice and the auto-selection
 * toggle are sent back to the dashboard view model. The selected node and auto-selection flag come
 * from the dashboard view model, while groups, nodes and testing ids come from the auto-select
 * view model.
 */
@Composable
fun NodeSelectionSection(
    viewModel: DashboardViewModel,
    autoSelect: AutoSelectViewModel,
    profiles: List<ProfileUi>,
    autoSelectionStatus: String,
    onDismiss: () -> Unit
) {
    val activeNodeId by viewModel.activeNodeId.collectAsState()
    val autoSelectionEnabled by viewModel.autoSelectionEnabled.collectAsState()
    val groups by autoSelect.groups.collectAsState()
    val nodes by autoSelect.nodes.collectAsState()
    val testingNodeIds by autoSelect.testingNodeIds.collectAsState()
    val title = stringResource(R.string.dashboard_select_node)

    ProfileSectionContent(
        title,
        profiles,
        nodes,
        groups,
        activeNodeId,
        testingNodeIds,
        autoSelectionEnabled,
        autoSelectionStatus,
        viewModel::enableAutoSelection,
        onNodeSelect = { viewModel.selectNode(it) },
        onDismiss = onDismiss
    )
}

/**
 * Dashboard screen. It collects all view model state, resolves the display strings, shows
 * whichever dialog's flag is set, and lays out the header, status chips, connect button, stats and
 * quick actions between the two cage layers. Every string needed inside click lambdas is resolved
 * first in composition, because stringResource cannot be called from a callback.
 */
@Composable
fun DashboardContent(
    navController: NavController,
    dashboardViewModel: DashboardViewModel,
    settingsViewModel: SettingsViewModel = viewModel(),
    autoSelect: AutoSelectViewModel = viewModel(),
    bottomPadding: Dp,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val connectionState by dashboardViewModel.connectionState.collectAsState()
    val readiness by dashboardViewModel.dataPlaneReadiness.collectAsState()
    val stats by dashboardViewModel.connectionStats.collectAsState()
    val profiles by dashboardViewModel.profiles.collectAsState()
    val activeProfileId by dashboardViewModel.activeProfileId.collectAsState()
    val activeNodeId by dashboardViewModel.activeNodeId.collectAsState()
    val autoSelectionEnabled by dashboardViewModel.autoSelectionEnabled.collectAsState()
    val currentNodeLatency by dashboardViewModel.currentNodeLatency.collectAsState()
    val isLatencyTesting by dashboardViewModel.isLatencyTesting.collectAsState()
    val nodes by dashboardViewModel.nodes.collectAsState()
    val settings by settingsViewModel.settings.collectAsState()
    val activeLabel by RalsaVoRemote.activeLabel.collectAsState()

    // Recomputed only when the profile list or active id changes. It is null when no profile
    // matches, and the chip then shows the "no profile" text.
    val profileName = remember(profiles, activeProfileId) {
        profiles.find { it.id == activeProfileId }?.name
    }

    // Keyed on node id, node list, connection state and the remote active label, so the name is
    // resolved again whenever any of them changes. It is a var only so the auto-selection branch
    // below can wrap the cached value for this composition.
    var nodeName: String? = remember(activeNodeId, nodes, connectionState, activeLabel) {
        dashboardViewModel.resolveActiveNodeName()
    }

    // Precedence: disabled wins, then a non-blank active label, then "selecting" while connecting,
    // and otherwise "unavailable".
    val autoSelectionStatus = if (!autoSelectionEnabled) {
        stringResource(R.string.nodes_auto_selection_disabled)
    } else if (activeLabel.isNotBlank()) {
        stringResource(R.string.nodes_auto_selection_current, activeLabel)
    } else if (connectionState == ConnectionState.Connecting) {
        stringResource(R.string.nodes_auto_selection_selecting)
    } else {
        stringResource(R.string.nodes_auto_selection_unavailable)
    }

    // With auto-selection on, the node chip shows the auto-selection label format around the
    // resolved name, or around the "selecting" text when no name resolved yet.
    if (autoSelectionEnabled) {
        nodeName = stringResource(
            R.string.nodes_auto_selection_label,
            nodeName ?: stringResource(R.string.nodes_auto_selection_selecting)
        )
    }

    var showRoutingModeDialog by remember { mutableStateOf(false) }
    val routingModeLabel = stringResource(settings.routingMode.displayNameRes)
    var showUpdateDialog by remember { mutableStateOf(false) }
    var showLatencyDialog by remember { mutableStateOf(false) }
    var showProfileDialog by remember { mutableStateOf(false) }
    var showNodeDialog by remember { mutableStateOf(false) }
    var previousConnectionState by remember { mutableStateOf<ConnectionState?>(null) }

    val needsVpnPermission by dashboardViewModel.vpnPermissionRequired.collectAsState()
    val startVpn = rememberVpnStarter()
    // The launcher passes true to onVpnPermissionResult only when the system consent screen
    // returns RESULT_OK; any other result code counts as refusal.
    val vpnPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        dashboardViewModel.onVpnPermissionResult(result.resultCode == Activity.RESULT_OK)
    }

    // Ask for the VPN permission whenever the view model requests it
    LaunchedEffect(needsVpnPermission) {
        // VpnService.prepare returns an Intent only when user consent is still needed and null
        // when it is already granted, so the consent screen is launched only in the first case.
        // Because the effect is keyed on the flag, it runs again only when the flag changes value.
        if (needsVpnPermission) {
            VpnService.prepare(context)?.let { vpnPermissionLauncher.launch(it) }
        }
    }

    LaunchedEffect(connectionState) {
        previousConnectionState = connectionState
    }

    // Keyed on the view model instance, so the collector lives as long as this composition and
    // restarts only if a different view model is supplied.
    LaunchedEffect(dashboardViewModel) {
        dashboardViewModel.toastEvents.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    if (showRoutingModeDialog) {
        // Dialog options follow RoutingMode.entries order, so the selected index maps straight
        // back to an entry.
        val routingModeNames = RoutingMode.entries.map { stringResource(it.displayNameRes) }
        SingleSelectDialog(
            title = stringResource(R.string.dashboard_routing_mode),
            options = routingModeNames,
            selectedIndex = RoutingMode.entries.indexOf(settings.routingMode).coerceAtLeast(0),
            onSelect = { index ->
                scope.launch {
                    // The new mode is stored before the restart, so a running connection comes
                    // back up with it. The restart happens only if the state captured at this
                    // composition was Connected.
                    settingsViewModel.setRoutingMode(RoutingMode.entries[index])
                    if (connectionState == ConnectionState.Connected) {
                        dashboardViewModel.restartConnection()
                    }
                }
                showRoutingModeDialog = false
            },
            onDismiss = { showRoutingModeDialog = false }
        )
    }

    if (showUpdateDialog) {
        ConfirmDialog(
            title = stringResource(R.string.dashboard_update_subscription),
            message = stringResource(R.string.dashboard_update_subscription_confirm),
            confirmText = stringResource(R.string.common_update),
            onConfirm = {
                dashboardViewModel.updateAllSubscriptions()
                showUpdateDialog = false
            },
            onDismiss = { showUpdateDialog = false }
        )
    }

    if (showLatencyDialog) {
        ConfirmDialog(
            title = stringResource(R.string.dashboard_latency_test),
            message = stringResource(R.string.dashboard_latency_test_confirm),
            confirmText = stringResource(R.string.dashboard_start_test),
            onConfirm = {
                dashboardViewModel.testAllNodesLatency()
                showLatencyDialog = false
            },
            onDismiss = { showLatencyDialog = false }
        )
    }

    if (showProfileDialog) {
        val profileNames = profiles.map { it.name }
        val title = stringResource(R.string.dashboard_select_profile)
        // The highlighted index is -1 when there are no profiles and falls back to 0 when the
        // active id is not in the list. getOrNull in onSelect ignores an out-of-range index.
        var selectedProfileIndex = profiles.indexOfFirst { it.id == activeProfileId }
        if (profileNames.isEmpty()) {
            selectedProfileIndex = -1
        } else if (selectedProfileIndex < 0) {
            selectedProfileIndex = 0
        }
        SingleSelectDialog(
            title = title,
            options = profileNames,
            selectedIndex = selectedProfileIndex,
            onSelect = { index ->
                profiles.getOrNull(index)?.let { dashboardViewModel.setActiveProfile(it.id) }
                showProfileDialog = false
            },
            onDismiss = { showProfileDialog = false }
        )
    }

    if (showNodeDialog) {
        NodeSelectionSection(
            dashboardViewModel,
            autoSelect,
            profiles,
            autoSelectionStatus,
            onDismiss = { showNodeDialog = false }
        )
    }

    val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
    val isActive = connectionState == ConnectionState.Connected || connectionState == ConnectionState.Connecting

    var cageColor = MaterialTheme.colorScheme.onSurface
    val accentTheme = isAppInDarkTheme()
    // A background luminance below 0.5 counts as dark; this only chooses between the two thicker
    // stroke widths.
    val darkBackground = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val primaryColor = MaterialTheme.colorScheme.primary
    // When isAppInDarkTheme() is true, the cage uses the primary color and a 1.5 or 1.6 dp stroke.
    // Otherwise it uses onSurface at 1 dp.
    if (accentTheme) {
        cageColor = primaryColor
    }
    val cageStrokeWidth = if (!accentTheme) 1f else if (darkBackground) 1.5f else 1.6f

    Box(modifier = Modifier.fillMaxSize()) {
        // The back cage comes first in the Box, so it is painted beneath the column. The front
        // cage is the last child and is painted over it.
        CageAnimation(isActive, false, cageColor, cageStrokeWidth)

        // Padding is applied in layers: status-bar inset at the top, then 24 dp on every side,
        // then the caller's bottom padding. SpaceBetween pins the header to the top and the stats
        // to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = statusBarPadding.calculateTopPadding())
                .padding(24.dp)
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // getApplicationIcon returns a platform Drawable, so it is shown through an
                    // ImageView inside AndroidView. The factory runs once, when the view is first
                    // created.
                    AndroidView(
                        factory = { viewContext ->
                            ImageView(viewContext).apply {
                                setImageDrawable(viewContext.packageManager.getApplicationIcon(viewContext.packageName))
                            }
                        },
                        modifier = Modifier
                            .size(40.dp)
                            .padding(end = 12.dp)
                    )
                    Text(
                        text = "KunBox",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp
                        )
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Readiness status is combined with the connection state: BLOCKING or
                    // RECOVERING apply only while Connecting, FAILED_BLOCKED or FAILED_UNPROTECTED
                    // only in Error, and every other mix falls back to the connection state's own
                    // label.
                    val statusText = if (readiness.status == DataPlaneStatus.BLOCKING &&
                        connectionState == ConnectionState.Connecting
                    ) {
                        stringResource(R.string.dashboard_status_protecting)
                    } else if (readiness.status == DataPlaneStatus.RECOVERING &&
                        connectionState == ConnectionState.Connecting
                    ) {
                        stringResource(R.string.dashboard_status_recovering)
                    } else if (readiness.status == DataPlaneStatus.FAILED_BLOCKED &&
                        connectionState == ConnectionState.Error
                    ) {
                        stringResource(R.string.dashboard_status_blocked)
                    } else if (readiness.status == DataPlaneStatus.FAILED_UNPROTECTED &&
                        connectionState == ConnectionState.Error
                    ) {
                        stringResource(R.string.vpn_status_failed_unprotected)
                    } else {
                        stringResource(connectionState.displayNameRes)
                    }
                    StatusChip(
                        text = statusText,
                        isHighlighted = connectionState == ConnectionState.Connected
                    )

                    // The routing chip is tinted by connection state: fixed colors for Connected
                    // and Error, and the theme-aware gray for everything else.
                    val statusColor = when (connectionState) {
                        ConnectionState.Connected -> Color(0xFF4CAF50)
                        ConnectionState.Error -> Color(0xFFF44336)
                        else -> themeAwareColor(Color.Gray)
                    }
                    RoutingModeChip(routingModeLabel, statusColor, onClick = { showRoutingModeDialog = true })
                }

                // The browser warning relies on readiness.routingScope containing the literal text
                // "browser=excluded" while Connected.
                val browserNotCovered = connectionState == ConnectionState.Connected &&
                    readiness.routingScope.contains("browser=excluded")
                val failedUnprotected = connectionState == ConnectionState.Error &&
                    readiness.status == DataPlaneStatus.FAILED_UNPROTECTED
                // When both flags could hold, the browser warning wins. When neither holds, no
                // warning row is composed.
                val warningText = if (browserNotCovered) {
                    stringResource(R.string.vpn_browser_not_covered)
                } else if (failedUnprotected) {
                    stringResource(R.string.vpn_status_failed_unprotected)
                } else {
                    null
                }
                if (warningText != null) {
                    val warningStyle = MaterialTheme.typography.labelMedium
                    val warningColor = if (!browserNotCovered && !failedUnprotected) {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    } else {
                        MaterialTheme.colorScheme.error
                    }
                    Text(
                        text = warningText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { context.startActivity(Intent(Settings.ACTION_VPN_SETTINGS)) },
                        color = warningColor,
                        style = warningStyle
                    )
                }

                // Resolved here because the toast is shown from an onClick lambda, where
                // stringResource cannot be called.
                val noNodesMessage = stringResource(R.string.dashboard_no_nodes_available)
                Row(modifier = Modifier.fillMaxWidth()) {
                    StatusChip(
                        text = profileName ?: stringResource(R.string.dashboard_no_profile_selected),
                        onClick = {
                            if (profiles.isEmpty()) {
                                // With no profiles at all, the chip sends the user to the
                                // "profiles" route instead of opening an empty dialog.
                                navController.navigate("profiles")
                            } else {
                                showProfileDialog = true
                            }
                        }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    StatusChip(
                        text = nodeName ?: stringResource(R.string.dashboard_no_node_selected),
                        onClick = {
                            if (profiles.isEmpty()) {
                                navController.navigate("profiles")
                            } else if (nodes.isEmpty()) {
                                Toast.makeText(context, noNodesMessage, Toast.LENGTH_SHORT).show()
                            } else {
                                showNodeDialog = true
                            }
                        }
                    )
                }
            }

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Connecting counts as running, so a tap during connection setup stops it instead
                // of starting a second start.
                val isRunning = connectionState == ConnectionState.Connected ||
                    connectionState == ConnectionState.Connecting
                val stopConnection = { dashboardViewModel.stopConnection() }
                ConnectButton(
                    isActive = isRunning,
                    onClick = {
                        if (isRunning) {
                            stopConnection()
                        } else {
                            // Starting goes through the starter from rememberVpnStarter with the
                            // current settings.
                            startVpn(settings)
                        }
                    }
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val isConnected = connectionState == ConnectionState.Connected
                val latency = currentNodeLatency
                val isPingLoading = isConnected && isLatencyTesting
                val timeoutText = stringResource(R.string.common_timeout)
                val unavailableText = stringResource(R.string.common_unavailable)
                val ipv6OnlyText = stringResource(R.string.common_ipv6_only)
                // The ping text is built by PingDisplayText.format from the connection flag, the
                // latency value and the three localized fallback strings.
                val pingText = PingDisplayText.format(isConnected, latency, timeoutText, unavailableText, ipv6OnlyText)

                // Both speeds show "-/s" unless Connected. When Connected, the byte counts are
                // formatted with Formatter.formatFileSize, which is locale-aware, and "/s" is
                // appended.
                var downloadSpeed = "-/s"
                val uploadSpeed = if (isConnected) {
                    Formatter.formatFileSize(context, stats.uploadSpeed) + "/s"
                } else {
                    "-/s"
                }
                if (isConnected) {
                    downloadSpeed = Formatter.formatFileSize(context, stats.downloadSpeed) + "/s"
                }

                // The ping action is null, not an empty lambda, when disconnected, so StatsPanel
                // receives no handler at all. When connected, a tap tests only the current node.
                val onPingClick: (() -> Unit)? = if (isConnected) {
                    { dashboardViewModel.testCurrentNodeLatency() }
                } else {
                    null
                }

                StatsPanel(null, uploadSpeed, downloadSpeed, pingText, isPingLoading, onPingClick)

                Spacer(modifier = Modifier.height(16.dp))

                // Updating subscriptions and testing all latencies go through confirm dialogs
                // first, while the profile action navigates at once.
                QuickActionsCard(modifier = Modifier.fillMaxWidth()) {
                    SectionCard(
                        Icons.Default.Refresh,
                        stringResource(R.string.dashboard_update_subscription)
                    ) { showUpdateDialog = true }
                    SectionCard(
                        Icons.Default.PlayArrow,
                        stringResource(R.string.dashboard_latency_test)
                    ) { showLatencyDialog = true }
                    SectionCard(
                        Icons.Default.List,
                        stringResource(R.string.dashboard_select_profile)
                    ) { navController.navigate("profiles") }
                }
            }
        }

        CageAnimation(isActive, true, cageColor, cageStrokeWidth)
    }
}

/**
 * Shows a tonal icon button that scales on press, with a small label below it. The title is also
 * the icon's content description, and the label switches from onSurfaceVariant to onSurface when
 * isAppInDarkTheme() is true.
 */
@Composable
fun SectionCard(
    icon: ImageVector,
    title: String,
    onClick: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        FilledTonalIconButton(
            onClick = onClick,
            modifier = Modifier.scaleOnPress()
        ) {
            Icon(imageVector = icon, contentDescription = title)
        }
        Spacer(modifier = Modifier.height(8.dp))
        val labelStyle = MaterialTheme.typography.labelSmall
        var labelColor = MaterialTheme.colorScheme.onSurfaceVariant
        if (isAppInDarkTheme()) {
            labelColor = MaterialTheme.colorScheme.onSurface
        }
        Text(text = title, color = labelColor, style = labelStyle)
    }
}

/**
 * Projects the point (x, y, z) onto the screen plane, relative to [origin].
 */
fun projectIsometric(origin: Offset, x: Float, y: Float, z: Float): Offset {
    val cos15 = COS_15_DEG
    val sin15 = SIN_15_DEG
    val depth = x * COS_35_DEG
    val dx = (z * cos15 + y * sin15) * SIN_35_DEG + depth
    val projectedX = origin.x + dx
    val projectedY = origin.y + (y * cos15 - z * sin15)
    return Offset(projectedX, projectedY)
}
