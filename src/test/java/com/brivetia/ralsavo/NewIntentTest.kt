package com.brivetia.ralsavo

import android.app.Activity
import android.content.Intent
import app.ui.main.MainIntentEvent
import app.ui.main.SharedState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An intent that reaches the running MainActivity is published to the app's observers under the next id. */
@RunWith(RobolectricTestRunner::class)
class NewIntentTest {

    @Test
    fun aNewIntentIsPublishedUnderTheNextId() {
        // Kotlin reads MainActivity's supertype from its metadata, where the library name is still the source's alias.
        @Suppress("UNCHECKED_CAST")
        val mainActivity = Class.forName("com.brivetia.ralsavo.MainActivity") as Class<Activity>
        // Created and resumed, not made visible: publishing needs no drawn screen.
        val controller = Robolectric.buildActivity(mainActivity).create().start().resume()
        val first = SharedState.defaultState.value as MainIntentEvent
        val again = Intent(controller.get(), mainActivity).putExtra("again", true)
        controller.newIntent(again)
        val next = SharedState.defaultState.value as MainIntentEvent
        assertEquals(again, next.intent)
        assertEquals(first.eventId + 1, next.eventId)
    }
}
