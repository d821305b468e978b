package com.brivetia.ralsavo

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity starts on its main screen: the dashboard with the bottom bar's four tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun theMainScreenShowsTheBottomBarTabs() {
        for (label in listOf(R.string.tab_dashboard, R.string.tab_nodes, R.string.tab_profiles, R.string.tab_settings)) {
            app.onNodeWithText(app.activity.getString(label)).assertIsDisplayed()
        }
    }
}
