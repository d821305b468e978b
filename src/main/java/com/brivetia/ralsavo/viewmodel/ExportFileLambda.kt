package com.brivetia.ralsavo.viewmodel

import android.net.Uri
import android.util.Log
import com.brivetia.ralsavo.model.ImportOptions
import kotlinx.coroutines.CoroutineScope

/**
 * The data file chosen on the settings screen (ViewModelCallback 14 and 17): variant 0 writes the export of the
 * app's data to [uri], variant 1 checks the export at [uri] for the import's preview ([validateExportFile]), any
 * other imports it once confirmed (ImportProfileLambda). Both report in statusState.
 */
class ExportFileCoroutine(
    private val viewModel: RuleSetViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            viewModel.dataExportRepository.exportToFile(uri).onFailure { Log.e("RuleSetViewModel", "Export failed", it) }
        } else if (variant == 1) {
            viewModel.validateExportFile(uri)
        } else {
            ImportProfileLambda(viewModel, uri, ImportOptions()).invoke(scope)
        }
    }
}
