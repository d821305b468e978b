package com.brivetia.ralsavo.viewmodel

/** The data-import status after a failed import: the [message] shown to the user. */
data class FailureState(@JvmField val message: String) : ImportUiState()
