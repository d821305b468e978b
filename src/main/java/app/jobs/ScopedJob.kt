/*
 * Runs one of two diagnostics jobs, chosen by kind. Kind 12 generates the config and copies it to
 * a new file under exports. Any other kind runs the connection repository's check. Both follow the
 * same steps: raise a busy flag and set the title, put the result string or a "Failed:" message
 * into selectedFilter, then clear the flag and open the result dialog in finally.
 */
package app.jobs

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Diagnostics screen jobs run in the view model's scope: kind 12 exports the running config to a file
 * (busy flag showExportDialog), kind 13 the node line query (busy flag showImportDialog). Title to
 * searchQuery, result to selectedFilter, then the result dialog opens.
 */
class ScopedJob(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = target as RuntimeDiagnosticsViewModel
        // Any kind other than 12 takes the node-query path, including its busy flag.
        val busy = if (kind == 12) viewModel.showExportDialog else viewModel.showImportDialog
        busy.value = true
        val context = viewModel.context
        viewModel.searchQuery.value = context.getString(
            if (kind == 12) R.string.diagnostics_export_config else R.string.diagnostics_node_line_query,
        )
        try {
            viewModel.selectedFilter.value = if (kind == 12) {
                val path = withContext(Dispatchers.IO) { viewModel.settingsStore.generateConfig() }?.path
                if (path.isNullOrBlank()) {
                    context.getString(R.string.diagnostics_config_generation_failed)
                } else {
                    withContext(Dispatchers.IO) {
                        // getExternalFilesDir can return null, for example when shared storage is
                        // unavailable, so filesDir is the fallback.
                        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "exports").apply { mkdirs() }
                        // The millisecond timestamp in the name gives each export a new file.
                        // overwrite only matters when two exports land in the same millisecond.
                        val out = File(dir, "running_config_${System.currentTimeMillis()}.json")
                        File(path).copyTo(out, overwrite = true)
                        "Exported to:\n${out.absolutePath}"
                    }
                }
            } else {
                viewModel.connectionRepository.check()
            }
        } catch (e: Exception) {
            viewModel.selectedFilter.value = "Failed: ${e.message ?: "unknown"}"
        } finally {
            busy.value = false
            viewModel.showPackageDialog.value = true
        }
        return Unit
    }
}
