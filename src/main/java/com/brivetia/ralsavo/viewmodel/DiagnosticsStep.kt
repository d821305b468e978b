package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.RalsaVoConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.net.InetAddress
import java.net.URI
import kotlin.coroutines.Continuation

/**
 * Domain checks of the diagnostics screen on the host of the latency test URL: kind 0 resolves it
 * with the system resolver (busy flag showRouteDialog), kind 1 finds the outbound the running
 * config's route rules send it to (busy flag showLogDialog). Title to searchQuery, report to
 * selectedFilter, then the result dialog opens.
 */
class DiagnosticsStep(
    private val viewModel: RuntimeDiagnosticsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val busy = if (kind == 0) viewModel.showRouteDialog else viewModel.showLogDialog
        busy.value = true
        viewModel.searchQuery.value = viewModel.context.getString(
            if (kind == 0) R.string.diagnostics_dns_query else R.string.diagnostics_routing_test,
        )
        try {
            val settings = viewModel.serviceManager.settings.first()
            val host = URI(AppSettings.normalizeUrl(settings.latencyTestUrl)).host
                ?: throw IllegalArgumentException("no host in ${settings.latencyTestUrl}")
            viewModel.selectedFilter.value = if (kind == 0) {
                val ips = withContext(Dispatchers.IO) { InetAddress.getAllByName(host) }.map { it.hostAddress ?: "(null)" }
                "Domain: $host\n\nResult:\n${ips.joinToString("\n")}\n\nNote: System DNS only."
            } else {
                val file = File(viewModel.context.filesDir, "running_config.json")
                val config = withContext(Dispatchers.IO) { viewModel.gson.fromJson(file.readText(), RalsaVoConfig::class.java) }
                val route = config.route
                // The first rule whose domain, suffix or keyword matches decides; otherwise the final outbound.
                val rule = route?.rules.orEmpty().firstOrNull { r ->
                    r.domain.orEmpty().any { it.equals(host, true) } ||
                        r.domainSuffix.orEmpty().any { host.equals(it.removePrefix("."), true) || host.endsWith("." + it.removePrefix("."), true) } ||
                        r.domainKeyword.orEmpty().any { host.contains(it, true) }
                }
                if (rule != null) {
                    "Domain: $host\n\nMatched rule -> ${rule.outbound ?: rule.action ?: "(none)"}"
                } else {
                    "Domain: $host\n\nNo domain rule matched -> final: ${route?.finalOutbound ?: "(null)"}"
                }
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
