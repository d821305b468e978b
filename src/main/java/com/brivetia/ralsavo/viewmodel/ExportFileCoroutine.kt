/*
 * Runs profile export and export-file validation as coroutines in the view model's scope, each
 * setting a busy state before one repository call and a final state after it. Both unwrap the
 * repository's Result, using a localized message when a failure carries none.
 */
package com.brivetia.ralsavo.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ExportDataSummary
import kotlinx.coroutines.launch

/**
 * Exporting is set before the call so observers see progress while the repository writes to the
 * uri.
 */
fun RuleSetViewModel.exportFile(uri: Uri) = viewModelScope.launch {
    _exportState.value = ExportState.Exporting
    settingsRepository.exportProfiles(uri)
        .onSuccess { _exportState.value = ExportState.Success }
        .onFailure { error ->
            _exportState.value = ExportState.Error(error.message ?: context.getString(R.string.export_failed))
        }
}

fun RuleSetViewModel.validateExportFile(uri: Uri) = viewModelScope.launch {
    _importState.value = ImportState.Validating
    settingsRepository.readExportData(uri)
        .onSuccess { data ->
            // Number of proxy outbounds across all profiles
            val allNodeCount = data.profiles.sumOf { profile ->
                profile.config.outbounds?.count {
                    // An outbound counts only when its type is one of these names, so a profile
                    // with vmess, trojan and one other-typed outbound adds 2, and null outbounds
                    // add 0.
                    it.type in listOf(
                        "shadowsocks", "vmess", "vless", "trojan",
                        "hysteria", "hysteria2", "tuic", "wireguard",
                        "shadowtls", "ssh", "anytls"
                    )
                } ?: 0
            }
            val summary = ExportDataSummary(
                version = data.version,
                exportTime = data.exportTime,
                appVersion = data.appVersion,
                profileCount = data.profiles.size,
                nodeCount = allNodeCount,
                hasSettings = true,
                hasPerAppProxy = data.settings.perAppProxyApps.isNotEmpty(),
                hasSettingItems = data.settings.settingItems.isNotEmpty(),
                hasAppRules = data.settings.appRules.isNotEmpty() || data.settings.appRuleGroups.isNotEmpty()
            )
            // Validated keeps the uri and parsed data alongside the summary, so this state alone
            // holds what was read.
            _importState.value = ImportState.Validated(uri, data, summary)
        }
        .onFailure { error ->
            _importState.value = ImportState.Error(
                error.message ?: context.getString(R.string.data_validation_failed)
            )
        }
}
