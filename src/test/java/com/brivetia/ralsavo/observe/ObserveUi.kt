package com.brivetia.ralsavo.observe

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.brivetia.ralsavo.R

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>

/** From the dashboard: the settings tab, then the row titled [row]. */
fun AppRule.openSettingsRow(row: Int) {
    onNodeWithText(activity.getString(R.string.tab_settings)).performClick()
    waitForIdle()
    onNodeWithText(activity.getString(row)).performScrollTo().performClick()
    waitForIdle()
}

/** Waits (up to 10 s) until a node with [text] is, or with [shown] false is no longer, in the tree. */
fun AppRule.awaitText(text: String, shown: Boolean = true, substring: Boolean = true) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() == shown }
