/*
 * Runs one diagnostics check as a suspend block and publishes its outcome through the view model's
 * state flows. Kind 0 generates the config on the IO dispatcher, reads the written file back with
 * Gson, and feeds it with the current settings and network type into the report builder. Kind 1
 * formats the owner-lookup counters held in VpnRuntimeState. The busy flag is raised before any
 * work and lowered in the finally block, so the result dialog opens on every exit path.
 */
package com.brivetia.ralsavo.viewmodel

import app.network.VpnRuntimeState
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RalsaVoConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Diagnostics checks of the diagnostics screen: kind 0 the app routing report of the running config
 * (busy flag showResetDialog), kind 1 the connection owner lookup statistics (busy flag showDeleteDialog).
 * Each writes its title to searchQuery and its report to selectedFilter, then opens the result dialog.
 */
class DiagnosticsJob(
    private val viewModel: RuntimeDiagnosticsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind other than 0 uses showDeleteDialog.
        val busy = if (kind == 0) viewModel.showResetDialog else viewModel.showDeleteDialog
        busy.value = true
        try {
            if (kind == 0) {
                viewModel.searchQuery.value = viewModel.context.getString(R.string.diagnostics_app_routing)
                // A null result or a blank path stops here with the generation-failed message
                // instead of reading a file.
                val result = withContext(Dispatchers.IO) { viewModel.settingsStore.generateConfig() }
                val path = result?.path
                if (path.isNullOrBlank()) {
                    viewModel.selectedFilter.value = viewModel.context.getString(R.string.diagnostics_config_generation_failed)
                    // Returning inside try still runs finally, so the busy flag is cleared and the
                    // dialog shows the failure text.
                    return Unit
                }
                // The report is based on the file as written to disk; a read or parse error lands
                // in the generic Exception catch.
                val config = withContext(Dispatchers.IO) { viewModel.gson.fromJson(File(path).readText(), RalsaVoConfig::class.java) }
                // first() takes the settings flow's current value, suspending until it emits one.
                val settings = viewModel.serviceManager.settings.first()
                val networkType = RuntimeDiagnosticsViewModel.getActiveNetworkType(viewModel)
                // The MTU and stack label come from the same settings and network type, so all
                // values in the report describe one snapshot.
                viewModel.selectedFilter.value = RuntimeDiagnosticsViewModel.buildDiagnosticsReport(
                    viewModel, path, settings, config, networkType,
                    RuntimeDiagnosticsViewModel.computeTunMtu(viewModel, settings, networkType),
                    RuntimeDiagnosticsViewModel.getTunStackLabel(viewModel, settings),
                )
            } else {
                viewModel.searchQuery.value = "Connection Owner Stats"
                val calls = VpnRuntimeState.ownerLookupCalls.get()
                // A zero call count gives 0.0 instead of dividing by zero; for example, 6,000,000
                // ns over 3 calls gives 2.00 ms.
                val avgMs = if (calls > 0) VpnRuntimeState.ownerLookupNanos.get() / calls / 1_000_000.0 else 0.0
                viewModel.selectedFilter.value = buildString {
                    append("Lookup active: ${VpnRuntimeState.ownerLookupActive}\n")
                    append("Calls: $calls\n")
                    append("Hits: ${VpnRuntimeState.ownerLookupHits.get()}\n")
                    append("Misses: ${VpnRuntimeState.ownerLookupMisses.get()}\n")
                    append("Errors: ${VpnRuntimeState.ownerLookupErrors.get()}\n")
                    append("Average: ${"%.2f".format(avgMs)}ms\n")
                    append("Last owner: uid=${VpnRuntimeState.lastOwnerUid} package=${VpnRuntimeState.lastOwnerPackage.ifEmpty { "(none)" }}")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a failed read; finally still runs.
            throw e
        } catch (e: Exception) {
            // An exception without a message is formatted with an empty string.
            viewModel.selectedFilter.value = viewModel.context.getString(R.string.diagnostics_read_runtime_config_failed, e.message.orEmpty())
        } finally {
            // This runs after success, an early return, a failure or a cancellation alike.
            busy.value = false
            viewModel.showPackageDialog.value = true
        }
        return Unit
    }
}
