package com.brivetia.ralsavo.viewmodel

import android.app.Application
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlinx.coroutines.flow.StateFlow

/** The app rules screen's view model: the settings it edits (the app groups and app rules). */
class SettingsViewModel(application: Application) : androidx.lifecycle.a_2(application) {
    @JvmField
    val settings: StateFlow<AppSettings> = SettingsRepository.getInstance(application).settings
}
