/*
 * Builds the profiles screen: it collects the store's flows as Compose state, owns every dialog
 * flag and drag-reorder holder, and hands the list rendering to ProfilesContent. Each import path
 * (file picker, QR scan, clipboard, subscription form, picking nodes) ends in a store call. The
 * outcome comes back through importState: Loading shows a cancellable dialog, and Success or Error
 * shows a toast and is then reset. Deep-link requests arrive through DeepLinkHandler and need
 * confirmation before importing. buildQrScanOptions configures the scanner, and
 * calculateDragOffset turns a pointer position near a viewport edge into a signed auto-scroll
 * speed.
 */
package unnamed

import android.Manifest
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Profiles screen with import dialogs and a floating import button
 */
@Composable
fun ProfileImportScreen(
    navController: NavController,
    store: ProfileStore = viewModel(),
    scale: Float
) {
    // Each flow is collected as State, so any store emission recomposes the parts of this screen
    // that read its value.
    val profiles = store.profiles.collectAsState()
    val nodes = store.nodes.collectAsState()
    val activeProfileId = store.activeProfileId.collectAsState()
    val updateStatus = store.updateStatus.collectAsState()
    val importState = store.importState.collectAsState()
    val pendingNodes = store.pendingNodes.collectAsState()
    // This is null when there is no back stack entry. It gates the node picker below so the picker
    // only shows while the destination route is "profiles".
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route

    val showSearchDialog = remember { mutableStateOf(false) }
    val showImportSheet = remember { mutableStateOf(false) }
    val showSubscriptionDialog = remember { mutableStateOf(false) }
    val showClipboardDialog = remember { mutableStateOf(false) }
    // Only the node picker flag, its name and its selection use rememberSaveable, so they survive
    // activity recreation. The other dialog flags use plain remember and reset.
    val showNodePicker = rememberSaveable { mutableStateOf(false) }
    val customProfileName = rememberSaveable { mutableStateOf("") }
    val selectedNodeIds = rememberSaveable { mutableStateOf(emptyList<String>()) }
    val editingProfile = remember { mutableStateOf<ProfileUi?>(null) }
    val profileToDelete = remember { mutableStateOf<ProfileUi?>(null) }

    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val loadingText = stringResource(R.string.common_loading)
    val contentTooLargeText = stringResource(R.string.profiles_import_content_too_large)
    val fileImportName = stringResource(R.string.profiles_file_import)
    val fileEmptyText = stringResource(R.string.profiles_file_empty)
    // Passing "%s" as the argument leaves a placeholder in the resolved text. The catch block,
    // which runs outside composition where stringResource can't be called, then fills it with
    // String.format.
    val readFileFailedText = stringResource(R.string.profiles_read_file_failed, "%s")
    val qrImportName = stringResource(R.string.profiles_qrcode_import)
    val qrSubscriptionName = stringResource(R.string.profiles_qrcode_subscription)
    val cameraPermissionText = stringResource(R.string.profiles_camera_permission_required)
    val clipboardEmptyText = stringResource(R.string.profiles_clipboard_empty)

    // This is a local, mutable copy of the store's list so drag reordering can move items without
    // waiting for the store.
    val displayedProfiles = remember { mutableStateListOf<ProfileUi>() }
    val isDragging = remember { mutableStateOf(false) }
    // The effect is keyed on the list value. If an emission arrives mid-drag it is skipped, and
    // the copy only resyncs when profiles changes again.
    LaunchedEffect(profiles.value) {
        // Keep the local order in sync unless a drag is in progress
        if (!isDragging.value) {
            displayedProfiles.clear()
            displayedProfiles.addAll(profiles.value)
        }
    }
    // These drag holders are passed to ProfilesContent as State objects rather than values, so it
    // can both read and write them while they live here across recompositions.
    val draggedProfileId = remember { mutableStateOf<String?>(null) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val dropTargetIndex = remember { mutableStateOf<Int?>(null) }
    val dragStartY = remember { mutableFloatStateOf(0f) }
    val autoScrollSpeed = remember { mutableFloatStateOf(0f) }
    val viewportTop = remember { mutableFloatStateOf(0f) }
    val viewportBottom = remember { mutableFloatStateOf(0f) }
    val draggedItemTop = remember { mutableStateOf<Float?>(null) }
    val density = LocalDensity.current
    val hapticFeedback = LocalHapticFeedback.current

    // The Unit key runs initialize once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        store.initialize(context)
    }

    val pendingDeepLink = DeepLinkHandler.pendingImport.collectAsState()

    // profileToDelete is set through the holder handed to ProfilesContent. Both confirm and
    // dismiss clear it, which removes the dialog.
    profileToDelete.value?.let { profile ->
        ConfirmDialog(
            title = stringResource(R.string.common_delete),
            message = stringResource(R.string.common_delete_confirm, profile.name),
            confirmText = stringResource(R.string.common_delete),
            isDestructive = true,
            onConfirm = {
                store.deleteProfile(profile.id)
                profileToDelete.value = null
            },
            onDismiss = { profileToDelete.value = null }
        )
    }

    // Confirm and dismiss both call DeepLinkHandler.clear(), so the request becomes null and the
    // dialog is not shown again.
    pendingDeepLink.value?.let { request ->
        ConfirmDialog(
            title = stringResource(R.string.profiles_deep_link_import_title),
            message = stringResource(R.string.profiles_deep_link_import_message, request.name, request.url),
            confirmText = stringResource(R.string.common_import),
            onConfirm = {
                store.importSubscription(request.name, request.url)
                Toast.makeText(context, loadingText, Toast.LENGTH_SHORT).show()
                DeepLinkHandler.clear()
            },
            onDismiss = { DeepLinkHandler.clear() }
        )
    }

    // Both messages are resolved here during composition because stringResource is composable and
    // the LaunchedEffect block below is not.
    val successMessage = (importState.value as? ImportState.Success)?.let {
        stringResource(R.string.profiles_import_success, it.profile.name)
    }
    val errorMessage = (importState.value as? ImportState.Error)?.let {
        stringResource(R.string.profiles_import_failed, it.message)
    }
    // Keyed on the state value, this runs once per new state. resetImportState follows each toast
    // so a Success or Error is reported once.
    LaunchedEffect(importState.value) {
        when (importState.value) {
            is ImportState.Success -> {
                Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
                store.resetImportState()
            }
            is ImportState.Error -> {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                store.resetImportState()
            }
            else -> {}
        }
    }
    // Copying to a local val lets the smart cast to Loading work, because importState.value is a
    // getter and can't be smart-cast.
    val currentImportState = importState.value
    if (currentImportState is ImportState.Loading) {
        // Dismissing the loading dialog calls cancelImport on the store.
        ImportLoadingDialog(currentImportState.message, { store.cancelImport() })
    }

    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val fabVisible = remember { mutableStateOf(true) }
    // It is remembered so the list keeps one connection instance. It returns Offset.Zero,
    // consuming nothing, so the list still receives the whole scroll.
    val fabScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Hide the button while scrolling down, show it again when scrolling up
                if (available.y < 0f) {
                    fabVisible.value = false
                } else if (available.y > 0f) {
                    fabVisible.value = true
                }
                return Offset.Zero
            }
        }
    }
    val scrollOffset = remember { mutableFloatStateOf(0f) }

    // GetContent returns null when the user backs out of the picker, and then nothing happens.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        scope.launch {
            try {
                val content = withContext(Dispatchers.IO) {
                    // The whole file is read into one string on the IO dispatcher. A null stream
                    // gives null content, which falls into the empty-file toast.
                    context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
                }
                if (content.isNullOrBlank()) {
                    Toast.makeText(context, fileEmptyText, Toast.LENGTH_SHORT).show()
                } else {
                    store.importFromContent(fileImportName, content)
                }
            } catch (e: OutOfMemoryError) {
                Toast.makeText(context, contentTooLargeText, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                // If the exception has no message, String.format inserts the text "null".
                Toast.makeText(context, String.format(readFileFailedText, e.message), Toast.LENGTH_LONG).show()
            }
        }
    }
    val scanLauncher = rememberLauncherForActivityResult(ScanContract()) { result ->
        val contents = result.contents ?: return@rememberLauncherForActivityResult
        if (contents.startsWith("http://") || contents.startsWith("https://")) {
            store.importSubscription(qrSubscriptionName, contents)
        } else {
            store.importFromContent(qrImportName, contents)
        }
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // This runs only after the user grants the runtime request, then starts the same scan
            // as the already-granted path.
            scanLauncher.launch(buildQrScanOptions())
        } else {
            Toast.makeText(context, cameraPermissionText, Toast.LENGTH_SHORT).show()
        }
    }

    if (showImportSheet.value) {
        ImportMethodsSheet(
            { showImportSheet.value = false },
            { method ->
                showImportSheet.value = false
                when (method) {
                    ImportMethod.File -> fileLauncher.launch("*/*")
                    ImportMethod.QrCode -> {
                        // When the permission is already granted, the system prompt is skipped and
                        // the scan opens directly.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            scanLauncher.launch(buildQrScanOptions())
                        } else {
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                    ImportMethod.Clipboard -> showClipboardDialog.value = true
                    ImportMethod.Subscription -> showSubscriptionDialog.value = true
                    ImportMethod.Nodes -> {
                        // Nodes are reloaded, and the name and selection are cleared, so the
                        // picker never opens with choices from an earlier session.
                        store.loadNodes()
                        customProfileName.value = ""
                        selectedNodeIds.value = emptyList()
                        showNodePicker.value = true
                    }
                }
            }
        )
    }

    if (showSubscriptionDialog.value) {
        ProfileEditorDialog(
            onDismiss = { showSubscriptionDialog.value = false },
            onConfirm = { name, url, autoUpdateInterval, dnsPreResolve, dnsServer, dnsOverride ->
                store.importSubscription(name, url, autoUpdateInterval, dnsPreResolve, dnsServer, dnsOverride)
                showSubscriptionDialog.value = false
            }
        )
    }

    if (showClipboardDialog.value) {
        // These strings are resolved only while the dialog is shown.
        val emptyText = stringResource(R.string.profiles_clipboard_empty)
        val nameInvalidText = stringResource(R.string.profiles_name_invalid)
        val clipboardImportName = stringResource(R.string.profiles_clipboard_import)
        val title = stringResource(R.string.profiles_import_clipboard)
        val hint = stringResource(R.string.profiles_import_clipboard_hint)
        val confirmText = stringResource(R.string.common_import)
        InputDialog(
            title = title,
            initialValue = "",
            placeholder = hint,
            confirmText = confirmText,
            onConfirm = { name ->
                val text = clipboardManager.getText()?.text
                if (text.isNullOrBlank()) {
                    Toast.makeText(context, emptyText, Toast.LENGTH_SHORT).show()
                } else if (name.isNotEmpty() && name.isBlank()) {
                    Toast.makeText(context, nameInvalidText, Toast.LENGTH_SHORT).show()
                } else {
                    store.importFromContent(name.ifBlank { clipboardImportName }, text)
                    showClipboardDialog.value = false
                }
            },
            onDismiss = { showClipboardDialog.value = false }
        )
    }

    // Navigating to another route removes the picker from composition, and the DisposableEffect's
    // onDispose stops any running node test. The flag stays true, so returning to "profiles" shows
    // the picker again.
    if (showNodePicker.value && currentRoute == "profiles") {
        DisposableEffect(Unit) {
            onDispose { store.stopNodeTest() }
        }
        // Subscription profile id -> name
        val subscriptionNames = remember(profiles.value) {
            profiles.value
                .filter { it.type == ProfileType.Subscription }
                .associate { it.id to it.name }
        }
        // Nodes whose source isn't a subscription are dropped. The rest are sorted by subscription
        // name, then node name. For example, (B, n1), (A, z), (A, a) becomes (A, a), (A, z), (B,
        // n1).
        val candidateNodes = remember(nodes.value, subscriptionNames) {
            nodes.value
                .filter { subscriptionNames.containsKey(it.sourceProfileId) }
                .sortedWith(compareBy<NodeUi>({ subscriptionNames[it.sourceProfileId] }, { it.name }))
        }
        CreateProfileFromNodesSheet(
            candidateNodes,
            subscriptionNames,
            pendingNodes.value,
            customProfileName.value,
            selectedNodeIds.value,
            { customProfileName.value = it },
            { selectedNodeIds.value = it },
            {
                // The platform ClipboardManager is used here, and coerceToText turns a non-text
                // first item, such as a URI, into text. Only item 0 is read.
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                val clip = clipboard?.primaryClip
                val text = if (clip != null && clip.itemCount > 0) {
                    clip.getItemAt(0).coerceToText(context)?.toString()
                } else {
                    null
                }
                if (text.isNullOrBlank()) {
                    Toast.makeText(context, clipboardEmptyText, Toast.LENGTH_SHORT).show()
                } else {
                    store.addNodesFromText(text)
                }
            },
            { navController.navigateUp() },
            store::testNode,
            {
                // Cancelling stops any node test before clearing the name and selection and
                // closing, so the sheet doesn't leave a test running.
                store.stopNodeTest()
                customProfileName.value = ""
                selectedNodeIds.value = emptyList()
                showNodePicker.value = false
            },
            { name, nodeIds ->
                store.createProfileFromNodes(name, nodeIds)
                customProfileName.value = ""
                selectedNodeIds.value = emptyList()
                showNodePicker.value = false
            }
        )
    }

    if (showSearchDialog.value) {
        InputDialog(
            title = stringResource(R.string.profiles_search),
            placeholder = stringResource(R.string.profiles_search_hint),
            confirmText = stringResource(R.string.common_search),
            onConfirm = { showSearchDialog.value = false },
            onDismiss = { showSearchDialog.value = false }
        )
    }

    if (editingProfile.value != null) {
        // The value is read again after the null check. checkNotNull gives a non-null ProfileUi
        // for the rest of the block.
        val profile = checkNotNull(editingProfile.value)
        ProfileEditorDialog(
            profile.name,
            profile.url ?: "",
            profile.autoUpdateInterval,
            profile.dnsPreResolve,
            profile.dnsServer,
            profile.dnsOverride,
            stringResource(R.string.profiles_edit_profile),
            { editingProfile.value = null },
            { name, url, autoUpdateInterval, dnsPreResolve, dnsServer, dnsOverride ->
                store.updateProfile(profile.id, name, url, autoUpdateInterval, dnsPreResolve, dnsServer, dnsOverride)
                editingProfile.value = null
            }
        )
    }

    // The Box lets the floating button draw over the Scaffold and align to its bottom-end corner.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            containerColor = animatedThemeColor(MaterialTheme.colorScheme.background),
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { paddingValues ->
            ProfilesContent(
                paddingValues,
                fabScrollConnection,
                scrollOffset,
                fabVisible,
                showSearchDialog,
                scale,
                listState,
                density,
                store,
                hapticFeedback,
                scope,
                activeProfileId,
                updateStatus,
                navController,
                viewportTop,
                viewportBottom,
                displayedProfiles,
                isDragging,
                draggedProfileId,
                dragStartY,
                dragOffset,
                draggedItemTop,
                dropTargetIndex,
                autoScrollSpeed,
                editingProfile,
                profileToDelete
            )
        }
        // Alpha fades over 300 ms each time fabVisible flips.
        val fabAlpha = animateFloatAsState(
            targetValue = if (fabVisible.value) 1f else 0f,
            animationSpec = tween(300),
            label = "fabAlpha"
        )
        // The button leaves composition only once alpha reaches 0, so it can't be tapped while
        // invisible. During the fade-out it is still clickable.
        if (fabAlpha.value > 0f) {
            FloatingActionButton(
                onClick = { showImportSheet.value = true },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = (16f + scale).dp)
                    .graphicsLayer { alpha = fabAlpha.value },
                containerColor = if (isSystemInDarkTheme()) Color.White else MaterialTheme.colorScheme.primary,
                contentColor = animatedContentColor(MaterialTheme.colorScheme.onPrimary)
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/**
 * Scanner options for importing profiles from a QR code.
 */
fun buildQrScanOptions(): ScanOptions {
    val options = ScanOptions()
    // Only QR codes are decoded, and other barcode types are ignored.
    options.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
    options.setPrompt("")
    options.setCameraId(0)
    options.setBeepEnabled(true)
    // The scanned image is not saved, so only the decoded text comes back to scanLauncher.
    options.setBarcodeImageEnabled(false)
    options.setOrientationLocked(false)
    // The library's default capture screen is replaced with QrScannerActivity.
    options.setCaptureActivity(QrScannerActivity::class.java)
    return options
}

/**
 * Auto-scroll amount while dragging near an edge: negative near the top edge,
 * positive near the bottom edge, zero elsewhere or when the bounds are invalid.
 */
fun calculateDragOffset(y: Float, top: Float, bottom: Float, threshold: Float, maxSpeed: Float): Float {
    // A non-positive threshold would divide by zero or flip the sign below. Bounds where bottom is
    // at or above top mean no valid viewport, so both return 0.
    if (threshold <= 0f || bottom <= top) {
        return 0f
    }
    // This is 1 at or above top, 0 at or below top + threshold, and linear in between. With top 0,
    // threshold 100 and y 25, it gives 0.75.
    val topProximity = ((top + threshold - y) / threshold).coerceIn(0f, 1f)
    // The top zone is checked first, so when a short viewport makes the zones overlap, the pointer
    // scrolls up.
    val speed = if (topProximity > 0f) {
        -maxSpeed * topProximity
    } else {
        ((y - bottom + threshold) / threshold).coerceIn(0f, 1f) * maxSpeed
    }
    // Every result is scaled by 0.7, so the magnitude never exceeds 0.7 × maxSpeed. For example,
    // the top case above with maxSpeed 20 gives -15 × 0.7 = -10.5.
    return speed * 0.7f
}
