/*
 * Loads the running config into the view model's states. It sets tunProtectionState to true,
 * generates the config on the IO dispatcher, and reads it together with the app settings. It then
 * writes either a throughput report or an error message to configFailureMessageState. The finally
 * block always resets tunProtectionState and marks sniffOutcomeAvailableState true.
 */
package unnamed

import com.brivetia.ralsavo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunningConfigLoader(val viewModel: DiagnosticsViewModel) {
    suspend fun load() {
        viewModel.tunProtectionState.value = true
        viewModel.configContentState.value = "Running Config (running_config.json)"
        try {
            val result = withContext(Dispatchers.IO) { generateRunningConfig(viewModel) }
            val configPath = result?.path
            // A null result and a blank path both end here. The early return still passes through
            // the finally block, so the states are reset.
            if (configPath.isNullOrBlank()) {
                viewModel.configFailureMessageState.value =
                    viewModel.context.getString(R.string.diagnostics_config_generation_failed)
                return
            }
            val config = withContext(Dispatchers.IO) { readConfig(viewModel, configPath) }
            val settings = withContext(Dispatchers.IO) { loadAppSettings(viewModel) }
            val networkType = viewModel.detectNetworkType()
            val policy = viewModel.resolveTunMtu(settings, networkType)
            val advance = viewModel.resolveTunStack(settings)
            // The report is written to the same state that holds error text, so success and
            // failure share one display field.
            viewModel.configFailureMessageState.value = viewModel.buildThroughputReport(configPath, settings, config, networkType, policy, advance)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions from the IO steps or the resolvers land here. A null message becomes an
            // empty format argument.
            viewModel.configFailureMessageState.value = viewModel.context.getString(R.string.diagnostics_read_runtime_config_failed, e.message.orEmpty())
        } finally {
            viewModel.tunProtectionState.value = false
            viewModel.sniffOutcomeAvailableState.value = true
        }
    }
}
