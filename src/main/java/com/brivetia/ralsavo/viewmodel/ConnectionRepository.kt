package com.brivetia.ralsavo.viewmodel

import android.app.Application
import app.config.AppContainer
import app.config.AppSettingsStore
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.InetAddress

/**
 * The diagnostics screen's access to the profiles and nodes ([settingsStore]) and the settings ([serviceManager]),
 * which its node line and connection owner checks resolve against.
 */
class ConnectionRepository(
    val application: Application,
    val settingsStore: AppSettingsStore,
    val serviceManager: AppContainer,
) {
    /** The node line query: the selected node's outbound in the running config, its server and the addresses it resolves to. */
    suspend fun check(): String = withContext(Dispatchers.IO) {
        val tag = settingsStore.selectedNodeTag.value ?: return@withContext "Node: (none selected)"
        val file = File(application.filesDir, "running_config.json")
        val config = Gson().fromJson(file.readText(), RalsaVoConfig::class.java)
        val outbound = config.outbounds.orEmpty().firstOrNull { it.tag == tag }
            ?: return@withContext "Node: $tag\n\nNot found in the running config."
        val server = outbound.server ?: return@withContext "Node: $tag\nType: ${outbound.type}\n\nNo server address."
        val ips = try {
            InetAddress.getAllByName(server).joinToString("\n") { it.hostAddress ?: "(null)" }
        } catch (e: Exception) {
            "resolve failed: ${e.message ?: "unknown"}"
        }
        "Node: $tag\nType: ${outbound.type}\nServer: $server:${outbound.serverPort ?: "-"}\n\nAddresses:\n$ips"
    }
}
