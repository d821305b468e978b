package com.brivetia.ralsavo.viewmodel

/** The import status while no import has run or its result was dismissed: nothing to show. */
object ReadyState : ImportUiState()
