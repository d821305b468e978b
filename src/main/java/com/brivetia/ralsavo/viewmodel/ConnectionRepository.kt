package com.brivetia.ralsavo.viewmodel

import android.app.Application
import app.config.AppContainer
import app.config.AppSettingsStore

/**
 * The diagnostics screen's access to the profiles and nodes ([settingsStore]) and the settings ([serviceManager]),
 * which its node line and connection owner checks resolve against.
 */
class ConnectionRepository(
    val application: Application,
    val settingsStore: AppSettingsStore,
    val serviceManager: AppContainer,
)
