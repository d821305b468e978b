/*
 * The coroutine body sets the busy flags and the dialog title. It then generates the config and
 * reads the file off the main thread. selectedFilter ends up holding either the reformatted JSON
 * or an error text. The finally block clears the flags and opens the result dialog, so this
 * happens on success, failure and cancellation alike.
 */
package app.dispatch

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The diagnostics screen's "view configuration" job (kind 8): generates the running config and shows
 * it, pretty-printed, in the result dialog. Busy while showExportDialog (and isLoading) is true.
 */
class DispatchJob(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = target as RuntimeDiagnosticsViewModel
        viewModel.showExportDialog.value = true
        viewModel.isLoading.value = true
        viewModel.searchQuery.value = "Running Config (running_config.json)"
        try {
            // Generation runs on Dispatchers.IO. A null result or a blank path is shown as a
            // generation failure, not thrown.
            val path = withContext(Dispatchers.IO) { viewModel.settingsStore.generateConfig() }?.path
            viewModel.selectedFilter.value = if (path.isNullOrBlank()) {
                viewModel.context.getString(R.string.diagnostics_config_generation_failed)
            } else {
                withContext(Dispatchers.IO) {
                    // Parsing and then re-serialising with pretty printing reflows the file: for
                    // example, {"a":1} becomes an indented, multi-line object. Malformed JSON
                    // throws and ends up in the generic catch.
                    GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(File(path).readText()))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops. The generic catch below
            // would otherwise turn it into an error message.
            throw e
        } catch (e: Exception) {
            viewModel.selectedFilter.value = viewModel.context.getString(R.string.diagnostics_read_runtime_config_failed, e.message.orEmpty())
        } finally {
            viewModel.showExportDialog.value = false
            viewModel.isLoading.value = false
            viewModel.showPackageDialog.value = true
        }
        return Unit
    }
}
