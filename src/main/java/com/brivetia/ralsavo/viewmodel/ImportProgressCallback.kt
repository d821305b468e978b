package com.brivetia.ralsavo.viewmodel

/** The steps of a profile import shown as the view model's loading state. */
class ImportProgressCallback(
    private val viewModel: ProfilesViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.importState.value = ImportLoading(message)
    }
}
