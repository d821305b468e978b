/*
 * Runs one diagnostic step, chosen by caseIndex, as a suspend function over a CoroutineScope,
 * using state held by RuntimeDiagnosticsViewModel. Cases 4 and 5 drive the UI. Each sets a busy
 * flag and a title, then runs case 3 or case 2 on the IO dispatcher through a fresh
 * DiagnosticsTask. It stores the resulting text in selectedFilter and, in finally, clears the flag
 * and sets showPackageDialog. Case 3 builds a plain-text connectivity report by timing requests
 * with measureUrl. The other cases hand their work to the view model's stores.
 */
package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.RalsaVoConfig
import app.config.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import app.ralsavo.remote.PreferenceStore
import report.ComposeLazyHelper
import java.io.File
import kotlin.coroutines.Continuation

class DiagnosticsTask(private val viewModel: RuntimeDiagnosticsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {

    companion object {
        // Runs the request with the client from callFactory and returns the status line and the time it took
        @JvmStatic
        fun measureUrl(request: Request, label: String, callFactory: () -> Any?): Pair<String, Long> {
            // Start time in wall-clock milliseconds, shared by the success and exception paths so
            // a failure still reports how long it took.
            val startNs = System.currentTimeMillis()
            return try {
                // callFactory runs inside the try, so a failing factory or a ClassCastException is
                // reported as an ERROR line, like a network failure.
                val client = callFactory() as OkHttpClient
                // use closes the response once the status is read, releasing the connection.
                client.newCall(request).execute().use { response ->
                    val code = response.code
                    // For example, 200 or 204 gives "SUCCESS (200)" or "SUCCESS (204)", while 503
                    // gives "FAILED (503)".
                    val status = if (response.isSuccessful || code == 204) {
                        "SUCCESS ($code)"
                    } else {
                        "FAILED ($code)"
                    }
                    val costMs = System.currentTimeMillis() - startNs
                    "$label: $status" to costMs
                }
            } catch (e: Exception) {
                // Any exception, such as a timeout or an unknown host, becomes "<label>: ERROR
                // (<simple class name>: <message>)".
                val costMs = System.currentTimeMillis() - startNs
                "$label: ERROR (${e.javaClass.simpleName}: ${e.message})" to costMs
            }
        }
    }

    /**
     * Every branch returns Any?, so callers cast: case 4 expects a String from case 3 and case 5
     * expects a RalsaVoConfig from case 2.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            // Cases 0 and 1 both return generateConfig's result unchanged.
            0 -> {
                viewModel.settingsStore.generateConfig()
            }
            1 -> {
                viewModel.settingsStore.generateConfig()
            }
            2 -> {
                // Passes the path of running_config.json to a task on the IO dispatcher
                val file = File(viewModel.context.filesDir, "running_config.json")
                // Reads and parses the file as the running config.
                withContext(Dispatchers.IO) { viewModel.gson.fromJson(file.readText(), RalsaVoConfig::class.java) }
            }
            3 -> {
                // first() suspends until the settings flow emits, then takes that single value.
                val settings = viewModel.serviceManager.settings.first() as AppSettings
                // Core state is read once, before the requests, and only changes the report text.
                val coreActive = PreferenceStore.isCoreActive()

                val url = "https://www.google.com/generate_204"
                val directReq = Request.Builder().url(url).build()

                val directResult = measureUrl(directReq, "DIRECT", ServiceProvider(4)::invoke)

                val proxyPort = settings.proxyPort
                // A port of zero or below skips the proxy probe with a 0L duration, so no Duration
                // line is printed for it.
                val proxyResult = if (proxyPort <= 0) {
                    "PROXY: SKIPPED (proxyPort<=0)" to 0L
                } else {
                    // The same request is sent again and only the client factory differs.
                    measureUrl(directReq, "PROXY 127.0.0.1:$proxyPort", ProbeIntervalSupplier(proxyPort, 0)::invoke)
                }

                buildString {
                    append("Target: www.google.com/generate_204\n")
                    append("Core active: ${coreActive}\n")
                    append("\n")
                    append(directResult.first)
                    append("\n")
                    append("Duration: ${directResult.second}ms")
                    append("\n")
                    append("\n")
                    append(proxyResult.first)
                    append("\n")
                    // Duration appears only when it is positive, so the skipped case prints none
                    // and a measured 0 ms is also left out.
                    if (proxyResult.second > 0) {
                        append("Duration: ${proxyResult.second}ms")
                        append("\n")
                    }
                    append("\n")
                    append("Note:\n")
                    append("- DIRECT checks local network (app bypasses TUN in VPN mode)\n")
                    append("- PROXY checks sing-box outbound via local proxy\n")
                    if (!coreActive) {
                        append("- If Core active=false, PROXY may fail (proxy not listening)\n")
                    }
                }
            }
            4 -> {
                // The report text goes into selectedFilter and the result dialog is driven by
                // showPackageDialog.
                val resultText = viewModel.selectedFilter
                val dialogShown = viewModel.showPackageDialog
                val isConnectivityRunning = viewModel.isConnectivityRunning
                // The busy flag is set before switching threads, and finally clears it whether the
                // probe succeeds or throws.
                isConnectivityRunning.value = true
                viewModel.searchQuery.value = "连通性诊断"
                try {
                    val httpResult = withContext(Dispatchers.IO) {
                        DiagnosticsTask(viewModel, null, 3).invoke(this)
                    }
                    // A non-String result throws ClassCastException, which the catch turns into an
                    // error text.
                    resultText.value = httpResult as String
                } catch (e: Exception) {
                    resultText.value = "Target: www.google.com\nStatus: Error\nError: ${e.message}"
                } finally {
                    isConnectivityRunning.value = false
                    // The dialog opens after both success and failure.
                    dialogShown.value = true
                }
                Unit
            }
            5 -> {
                val resultText = viewModel.selectedFilter
                val dialogShown = viewModel.showPackageDialog
                val showDnsDialog = viewModel.showDnsDialog
                // Here showDnsDialog serves as the busy flag, set now and cleared in finally.
                showDnsDialog.value = true
                viewModel.searchQuery.value = viewModel.context.getString(R.string.diagnostics_dns_leak_check)
                try {
                    val config = withContext(Dispatchers.IO) {
                        // A missing or unparsable running_config.json throws out of case 2 and
                        // lands in the catch below.
                        DiagnosticsTask(viewModel, null, 2).invoke(this)
                    }

                    resultText.value = ComposeLazyHelper.buildDnsLeakReport(
                        PreferenceStore.isCoreActive(),
                        config as RalsaVoConfig,
                    )
                } catch (e: Exception) {
                    // When the exception has no message, "unknown" is used.
                    resultText.value = "DNS 泄露: 是\n\n原因:\n- DNS 泄露检测失败: ${e.message ?: "unknown"}"
                } finally {
                    showDnsDialog.value = false
                    dialogShown.value = true
                }
                Unit
            }
            6 -> {
                viewModel.connectionRepository.check()
            }
            else -> {
                // Any other index returns the first settings value.
                viewModel.serviceManager.settings.first()
            }
        }
    }
}
