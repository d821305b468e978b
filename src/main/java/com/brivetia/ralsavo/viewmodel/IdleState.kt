package com.brivetia.ralsavo.viewmodel

/** The data-import status while an import runs: the earlier result is cleared, nothing to show yet. */
object IdleState : ImportUiState()
