/*
 * Imports a profile from a Uri and reports the outcome through viewModel.statusState. It sets the
 * status to IdleState, then maps the Result of importProfile. Success becomes ImportSuccessState
 * with its counts and the importSettings flag, Failed becomes FailureState, and a thrown failure
 * becomes FailureState with the exception message or a fallback string.
 */
package com.brivetia.ralsavo.viewmodel

import android.net.Uri
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ImportOptions
import com.brivetia.ralsavo.model.ImportResult
import kotlinx.coroutines.CoroutineScope

class ImportProfileLambda(private val viewModel: RuleSetViewModel, private val uri: Uri, private val options: ImportOptions) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is ignored.
     */
    constructor(viewModel: RuleSetViewModel, uri: Uri, options: ImportOptions, completion: Any?) : this(viewModel, uri, options)

    override suspend fun invoke(scope: CoroutineScope) {
        // This clears any earlier outcome before the import runs.
        viewModel.statusState.value = IdleState

        val newState = viewModel.dataExportRepository.importProfile(uri, options).fold(
            onSuccess = { result ->
                when (result) {
                    is ImportResult.Success -> ImportSuccessState(result.importedCount, result.nodeCount, options.importSettings)
                    is ImportResult.Failed -> FailureState(result.message)
                }
            },
            onFailure = { e -> FailureState(e.message ?: viewModel.b.getString(R.string.import_failed)) }
        )

        viewModel.statusState.value = newState
    }
}
