package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService

/** The rule-set screens' hold on the running service: their stop button (ServiceStopAction) ends it. */
class ServiceViewModel(application: Application) : AndroidViewModel(application) {

    /** Sends STOP to the service of the mode the settings run in. */
    fun stopService() {
        val app = getApplication<Application>()
        val vpn = SettingsRepository.getInstance(app).settings.value.vpnEnabled
        val service = if (vpn) RalsaVoService::class.java else ProxyOnlyService::class.java
        try {
            app.startService(Intent(app, service).setAction("com.brivetia.ralsavo.STOP"))
        } catch (e: RuntimeException) {
            Log.w("ServiceViewModel", "Failed to send stop to the service", e)
        }
    }
}
