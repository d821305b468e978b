package com.brivetia.ralsavo.viewmodel

/** An import the user cancelled (ProfileImportCoroutine). */
object CancelledState : UiState()
