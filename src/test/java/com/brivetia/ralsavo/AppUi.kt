package com.brivetia.ralsavo

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.rules.ActivityScenarioRule

/**
 * Test helper: starts MainActivity the way Android launches it, for tests that use the app as a user does (tap a tab,
 * a row, a button) through Compose's test rule. Kotlin reads MainActivity's supertype from its metadata, where the
 * library name is still the source's alias, so the class is looked up by name.
 */
@Suppress("UNCHECKED_CAST")
fun mainActivityRule(): AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
    createAndroidComposeRule(Class.forName("com.brivetia.ralsavo.MainActivity") as Class<ComponentActivity>)
