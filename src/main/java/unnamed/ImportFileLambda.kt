/*
 * Imports data from a file URI and publishes progress through the view model's import state. The
 * state is set to Loading first, then to a success state carrying the node count, profile count
 * and warning flag, or to a failure state. A Failed result keeps its message, and an exception
 * without a message falls back to the localized import-failed string.
 */
package unnamed

import android.net.Uri
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ImportOptions
import com.brivetia.ralsavo.model.ImportResult
import kotlinx.coroutines.CoroutineScope

class ImportFileLambda(
    private val viewModel: RuleSetUpdater,
    private val uri: Uri,
    private val options: ImportOptions
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val importState = viewModel.importState
        importState.value = LoadingState.Loading
        val result = viewModel.dataExportRepository.importFromFile(uri, options)
        val state = result.fold(
            onSuccess = { importResult ->
                when (importResult) {
                    is ImportResult.Success -> ImportResult2(
                        importResult.nodeCount,
                        importResult.profileCount,
                        importResult.hasWarnings
                    )
                    is ImportResult.Failed -> ImportFailedState(importResult.message)
                }
            },
            onFailure = {
                ImportFailedState(
                    it.message ?: viewModel.context.getString(R.string.import_failed)
                )
            }
        )
        // Written only after importFromFile returns, so observers see Loading for the whole
        // import.
        importState.value = state
    }
}
