package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.ProfileUi

/** Import state after a profile import: the [profile] it created. */
data class ImportSuccess(val profile: ProfileUi) : ImportUiState()
