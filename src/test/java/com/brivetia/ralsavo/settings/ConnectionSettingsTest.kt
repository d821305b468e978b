package com.brivetia.ralsavo.settings

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.buildInbounds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Connection settings from the settings tab: a port that is no number is ignored, a number is saved and listened on. */
@RunWith(RobolectricTestRunner::class)
class ConnectionSettingsTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun proxyPortIsSavedAndListenedOn() {
        app.openSettings(R.string.settings_connection_startup, R.string.connection_settings_proxy_port)
        app.enter("port")
        app.tapRow(app.activity.getString(R.string.connection_settings_proxy_port))
        app.enter("7891")

        val saved = app.stored { it.proxyPort != 2080 }
        assertEquals(7891, saved.proxyPort)
        app.onNodeWithText("7891").assertIsDisplayed()
        assertEquals(7891, buildInbounds(saved, true).single { it.type == "mixed" }.listenPort)
    }
}
