/*
 * Runs one of five suspend tasks against ConfigLoader2, chosen by kind: reading the running config
 * from disk, two diagnostics that publish text reports into networkNameState, loading chip data,
 * or taking the first settings value. Both diagnostics follow one pattern: raise a busy flag and
 * set a title, compute on Dispatchers.IO, publish either the report or an error text, then clear
 * the flag.
 */
package unnamed

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.model.RalsaVoConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

class ConnectionDiagnosticsLambda(
    val viewModel: ConfigLoader2,
    continuation: Continuation<Any?>?,
    val kind: Int
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The file is running_config.json in the app's files directory, and the read runs
                // on Dispatchers.IO.
                val filePath = File(viewModel.context.filesDir, "running_config.json").absolutePath
                return withContext(Dispatchers.IO) {
                    viewModel.readRunningConfig(filePath)
                }
            }
            1 -> {
                val resultState = viewModel.networkNameState
                val enableSniffing = viewModel.sniffEnabledState
                val updateViewState = viewModel.tunStateA
                updateViewState.value = true
                viewModel.fileNameState.value = "连通性诊断"
                try {
                    val report = withContext(Dispatchers.IO) {
                        viewModel.buildConnectivityTestReport()
                    }
                    resultState.value = report
                } catch (e: Exception) {
                    resultState.value = "Status: Error\nError: ${e.message}"
                } finally {
                    updateViewState.value = false
                    enableSniffing.value = true
                }
                return Unit
            }
            2 -> {
                val resultState = viewModel.networkNameState
                val enableSniffing = viewModel.sniffEnabledState
                val updateViewState = viewModel.tunStateD
                updateViewState.value = true
                viewModel.fileNameState.value = viewModel.context.getString(R.string.diagnostics_dns_leak_check)
                try {
                    val staticResult = withContext(Dispatchers.IO) {
                        // Reuses kind 0 to read the running config; the nullable cast passes null
                        // through, and a value of another type throws and is reported by the catch
                        // below.
                        ConnectionDiagnosticsLambda(viewModel, null, 0).invoke()
                    }
                    val config = staticResult as RalsaVoConfig?
                    val active = VpnStateStore.getActive()
                    resultState.value = buildThroughputReport(active, config)
                } catch (e: Exception) {
                    // When the exception has no message, the text falls back to "unknown".
                    resultState.value = "DNS 静态风险: 无法判定\n\n原因:\n- 运行配置检查失败: ${e.message ?: "unknown"}"
                } finally {
                    updateViewState.value = false
                    enableSniffing.value = true
                }
                return Unit
            }
            3 -> {
                return viewModel.chipData.load()
            }
            else -> {
                // Suspends until the settings flow emits, then returns that first value.
                return viewModel.settingsRepository.getSettings().first()
            }
        }
    }
}
