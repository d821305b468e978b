/*
 * Switches the capture settings, presses the stop action, and checks which service intent
 * Robolectric recorded each time. Proxy-only mode with TUN off must stop ProxyOnlyService with
 * ACTION_STOP. With TUN enabled, the intent must target RalsaVoService.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.rules.ServiceStopAction
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rule-set screens' stop button (ServiceStopAction) stops the service of the mode the settings run in. */
@RunWith(RobolectricTestRunner::class)
class ServiceStopTest {
    @Test
    fun stopButtonStopsTheRunningMode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val settings = SettingsRepository.getInstance(app)
        val vm = ServiceViewModel(app)

        // The settings write finishes before the stop action runs, so the action sees proxy-only
        // mode.
        runBlocking { settings.updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.PROXY_ONLY, tunEnabled = false) } }
        ServiceStopAction(vm, 0).invoke()
        // Robolectric records the intent instead of starting the service, and nextStartedService
        // takes it off the queue, so the second check reads only the later intent.
        val proxyStop = shadowOf(app).nextStartedService
        assertEquals(ProxyOnlyService::class.java.name, proxyStop.component?.className)
        assertEquals(ProxyOnlyService.ACTION_STOP, proxyStop.action)

        runBlocking { settings.updateSettings { it.copy(tunEnabled = true) } }
        ServiceStopAction(vm, 1).invoke()
        // Only the service class is checked here, not the action.
        assertEquals(RalsaVoService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
