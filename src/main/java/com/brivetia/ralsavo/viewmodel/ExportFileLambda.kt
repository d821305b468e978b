package com.brivetia.ralsavo.viewmodel

import android.net.Uri
import android.util.Log
import com.brivetia.ralsavo.model.ImportOptions
import kotlinx.coroutines.CoroutineScope

/**
 * The data file chosen on the settings screen (ViewModelCallback 14 and 17): variant 0 writes the export of the
 * app's data to [uri], any other imports the export at [uri] (ImportProfileLambda, which reports in statusState).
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
        } else {
            ImportProfileLambda(viewModel, uri, ImportOptions()).invoke(scope)
        }
    }
}
