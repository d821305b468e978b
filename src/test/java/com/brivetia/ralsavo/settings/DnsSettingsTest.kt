package com.brivetia.ralsavo.settings

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.buildDnsConfig
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DNS settings from the settings tab: a new remote DNS is saved, shown and used as the generated config's remote server. */
@RunWith(RobolectricTestRunner::class)
class DnsSettingsTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun remoteDnsIsSavedAndUsed() {
        app.openSettings(R.string.settings_dns, R.string.settings_remote_dns)
        app.enter("https://127.0.0.1/dns-query")

        val saved = app.stored { it.remoteDns == "https://127.0.0.1/dns-query" }
        app.onNodeWithText("https://127.0.0.1/dns-query").assertIsDisplayed()
        assertTrue(buildDnsConfig(saved, null).servers!!.first().toString().contains("127.0.0.1"))
    }
}
