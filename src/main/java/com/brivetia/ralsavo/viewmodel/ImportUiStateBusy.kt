package com.brivetia.ralsavo.viewmodel

/** An import state while work runs (ImportLoading): the screen waits rather than acting on a result. */
abstract class ImportUiStateBusy : ImportUiState()
