package com.brivetia.ralsavo.viewmodel

import android.net.Uri
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ExportDataSummary

/** A checked export file waiting for the user's confirmation (the import's preview: what the file holds). */
data class ImportPreviewState(@JvmField val uri: Uri, @JvmField val summary: ExportDataSummary) : ImportUiState()

/**
 * ExportFileCoroutine.kt's validateExportFile on this view model (that file is written against another version's
 * view model and export data): reads and checks the chosen file, then shows its summary for confirmation, or why it
 * is refused. Only proxy protocols count as nodes.
 */
suspend fun RuleSetViewModel.validateExportFile(uri: Uri) {
    statusState.value = IdleState
    statusState.value = dataExportRepository.validateFile(uri).fold(
        onSuccess = { data ->
            val settings = data.settings!!
            val nodeCount = data.profiles.sumOf { profile ->
                profile.config.outbounds?.count {
                    it.type in listOf(
                        "shadowsocks", "vmess", "vless", "trojan",
                        "hysteria", "hysteria2", "tuic", "wireguard",
                        "shadowtls", "ssh", "anytls"
                    )
                } ?: 0
            }
            ImportPreviewState(
                uri,
                ExportDataSummary(
                    data.version, data.exportTime, data.appVersion, data.profiles.size, nodeCount, hasSettings = true,
                    hasAppRules = settings.appRules.isNotEmpty() || settings.appGroups.isNotEmpty(),
                    hasCustomRules = settings.customRules.isNotEmpty(), hasRuleSets = settings.ruleSets.isNotEmpty(),
                ),
            )
        },
        onFailure = { FailureState(it.message ?: dataExportRepository.context.getString(R.string.data_validation_failed)) },
    )
}
