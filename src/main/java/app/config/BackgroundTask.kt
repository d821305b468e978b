/*
 * Runs one of eleven numbered suspend actions, or a fallback, chosen by an integer kind. Each
 * action works on the stored target and covers one job: clearing node latencies, resolving a tag,
 * scanning installed apps with progress, toggling the dashboard connection, recovering from
 * stalls, stopping services, closing a VPN descriptor or showing messages. The constructor fixes
 * the kind and target, and invoke dispatches on kind. The argument passed to invoke is never read.
 * A target of the wrong type for its kind fails with a ClassCastException when it is cast.
 */
package app.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.InstalledApp
import com.brivetia.ralsavo.service.VpnTileService
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import com.brivetia.ralsavo.viewmodel.CoreViewModel
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import com.brivetia.ralsavo.viewmodel.StartServiceCoroutine
import app.dns2.ConnectionCache
import app.dns2.IdleConnectionCloser
import app.network.CoreManager
import app.proxyonly.ProxyOnlyServiceHost
import app.proxyonly.RalsaVoServiceHost
import app.ralsavo.remote.ServiceState
import app.tasks.ViewModelTask
import app.vpn.TextBuilder
import app.util.ToastRunnable
import app.vpn.TrafficMonitor
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The target is typed Any? and is only interpreted inside invoke, so each caller must pair a kind
 * with the matching target type, for example kind 2 with an InstalledAppScanner.
 */
class BackgroundTask(
    private val kind: Int,
    continuation: Continuation<*>?,
    private val target: Any?
) : suspend (Any?) -> Any? {

    /**
     * Returns Unit for every kind except 1, which returns the resolver's result, or null when the
     * tag is unset.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Drop all latency results and clear them from every node list
                val store = target as NodeListStore
                store.latencies.clear()
                store.nodes.update { list -> list.map { it.copy(latencyMs = null) } }
                // A group key whose list is null is rewritten to an empty list rather than kept as
                // null.
                for (key in store.nodesByGroup.keys) {
                    val list = store.nodesByGroup[key]
                    store.nodesByGroup[key] = list?.map { it.copy(latencyMs = null) } ?: emptyList()
                }
                store.displayNodes.update { list -> list.map { it.copy(latencyMs = null) } }
                return Unit
            }
            1 -> {
                val resolver = target as NodeResolver
                val value = resolver.tag.value
                // When the tag's value is null, resolve is not called and invoke returns null.
                return if (value != null) resolver.resolve(value) else null
            }
            2 -> {
                val scanner = target as InstalledAppScanner
                val progress = scanner.progress
                val context = scanner.context
                val packageManager = context.packageManager
                val installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                // The app's own package is excluded, so size counts only other apps.
                val others = installedApplications.filter { it.packageName != context.packageName }
                val size = others.size
                val apps = ArrayList<InstalledApp>()
                // With no other apps, size is 0. This initial progress is published, the loop is
                // skipped, and no division by zero happens.
                progress.value = ScanProgress(0.0f, 0, size)
                others.forEachIndexed { index, info ->
                    val scanned = index + 1
                    // A label that fails to load falls back to the package name, so the app still
                    // appears in the list.
                    val label = try {
                        info.loadLabel(packageManager).toString()
                    } catch (e: Exception) {
                        info.packageName
                    }
                    apps.add(InstalledApp(info.packageName, label, (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0))
                    // Publish progress every 20 apps and after the last one
                    if (scanned % 20 == 0 || index == size - 1) {
                        // Example: with 45 apps, updates are published at 20 (0.444), 40 (0.889)
                        // and 45 (1.0).
                        progress.value = ScanProgress(scanned.toFloat() / size, scanned, size)
                    }
                }
                // The sorted list is published before ScanComplete, so observers reacting to
                // completion already see the final app list.
                scanner.apps.value = apps.sortedWith(InstalledAppComparator(0))
                progress.value = ScanComplete
                return Unit
            }
            3 -> {
                val viewModel = target as DashboardViewModel
                val state = viewModel.state
                when (state.value) {
                    ConnectionState.Idle, ConnectionState.Error -> {
                        // Starting from Idle or Error sets a deadline 800 ms ahead on the
                        // elapsed-realtime clock. It then moves to Connecting and launches the
                        // start coroutine in the view model's scope.
                        viewModel.pendingDeadline = SystemClock.elapsedRealtime() + 800L
                        state.value = ConnectionState.Connecting
                        viewModel.viewModelScope.launch(block = StartServiceCoroutine(viewModel))
                    }
                    // Pressing while Connecting ends the attempt exactly as a connected session is
                    // ended: the deadline is cleared, the state becomes Disconnecting and stop
                    // runs.
                    ConnectionState.Connecting -> {
                        viewModel.pendingDeadline = null
                        state.value = ConnectionState.Disconnecting
                        DashboardViewModel.stop(viewModel)
                    }
                    ConnectionState.Connected, ConnectionState.Disconnecting -> {
                        viewModel.pendingDeadline = null
                        state.value = ConnectionState.Disconnecting
                        DashboardViewModel.stop(viewModel)
                    }
                }
                return Unit
            }
            4 -> {
                // Any failure while closing is logged and swallowed, so the stall counters below
                // are reset in every case.
                try {
                    val closed = IdleConnectionCloser.close()
                    if (closed > 0) {
                        Log.i("RalsaVoService", "Closed " + closed + " idle connections after stall")
                    }
                } catch (e: Exception) {
                    Log.w("RalsaVoService", "Failed to close idle connections after stall", e)
                }
                val trafficMonitor: TrafficMonitor = (target as RalsaVoServiceHost).trafficMonitor
                trafficMonitor.stallCount = 0
                trafficMonitor.stallSince = 0L
                return Unit
            }
            5 -> {
                (target as ProxyOnlyServiceHost).stopVpn(true)
                return Unit
            }
            6 -> {
                val service = target as VpnTileService
                VpnTileService.savePendingState(service, "")
                // The pending state is stored before updateTile is called, so the refresh runs
                // after the new value is saved.
                service.updateTile()
                return Unit
            }
            7 -> {
                // Connection tracking and the cache are cleared before the server is closed. A
                // null server skips closeService, but instance is still set to null.
                IdleConnectionCloser.reset()
                ConnectionCache.clear()
                val coreManager = target as CoreManager
                coreManager.server?.closeService()
                coreManager.instance = null
                Log.i("CoreManager", "Service stopped")
                return Unit
            }
            8 -> {
                // A null descriptor is allowed and skipped. A failure to close is only logged.
                val parcelFileDescriptor = target as ParcelFileDescriptor?
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close()
                    } catch (e: Exception) {
                        Log.w("ShutdownManager", "Failed to close VPN interface", e)
                    }
                }
                return Unit
            }
            9 -> {
                val qrScannerActivity = target as QrScannerActivity
                val string = qrScannerActivity.getString(R.string.qr_scanner_cannot_read_image)
                // A blank message shows no toast. Otherwise the toast is posted to the main
                // looper, so it runs on the main thread whatever thread invoke runs on.
                if (!string.isBlank()) {
                    Handler(Looper.getMainLooper()).post(ToastRunnable(qrScannerActivity, string, Toast.LENGTH_LONG))
                }
                return Unit
            }
            10 -> {
                val viewModel = target as CoreViewModel
                // Work is handed off only when the repository state is a ConnectedState. Otherwise
                // nothing happens.
                if (viewModel.repository.state.value is ConnectedState) {
                    w8.c0_2.w(3, null, ViewModelTask(3, null, viewModel), viewModel.viewModelScope)
                }
                return Unit
            }
            else -> {
                // Either setting changed while running: tell the user a restart is needed
                if (ServiceState.state.flow.value || ServiceState.other.flow.value) {
                    // The cast to Context happens only when a restart hint is needed, so with both
                    // flags false the target's type is never checked.
                    val context = target as Context
                    val string2 = context.getString(R.string.settings_restart_needed)
                    if (!string2.isBlank()) {
                        TextBuilder.show(context, string2, 1, Handler(Looper.getMainLooper()))
                    }
                }
                return Unit
            }
        }
    }
}
