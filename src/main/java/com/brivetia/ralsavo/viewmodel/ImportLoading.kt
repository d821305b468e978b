package com.brivetia.ralsavo.viewmodel

/** Import state while a profile import runs; [message] is shown meanwhile. */
data class ImportLoading(val message: String) : ImportUiStateBusy()
