package com.brivetia.ralsavo.observe

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.TrafficRepository

/** Settings -> Traffic statistics: the recorded traffic by node, and clearing it. */
@RunWith(RobolectricTestRunner::class)
class TrafficStatsScreenTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun topNodesAreShownAndCleared() {
        val traffic = TrafficRepository.getInstance(app.activity.application)
        traffic.recordTraffic("n1", 100L, 900L, "Tokyo")
        traffic.recordTraffic("n2", 50L, 50L, "Osaka")
        app.openSettingsRow(R.string.traffic_stats_settings_title)
        app.awaitText("Tokyo")
        app.awaitText("Osaka")

        app.onNodeWithText(app.activity.getString(R.string.traffic_stats_period_today)).performClick()
        app.awaitText("Tokyo")

        val clear = app.activity.getString(R.string.traffic_stats_clear_button)
        app.onNode(hasContentDescription(clear)).performClick()
        app.awaitText(app.activity.getString(R.string.traffic_stats_clear_message))
        app.onAllNodes(hasText(clear)).onFirst().performClick()
        app.awaitText(app.activity.getString(R.string.traffic_stats_no_data))
        app.awaitText("Tokyo", shown = false)
    }
}
