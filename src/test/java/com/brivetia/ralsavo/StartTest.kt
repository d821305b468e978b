package com.brivetia.ralsavo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ui.main.MainIntentEvent
import app.ui.main.SharedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The start: MainActivity, as Android launches it, and what its first screen shows. Run alone (README, "Start"):
 * `mvn -B test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false` prints the texts of the semantics tree.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun mainActivityStartsOnItsComposeScreen() {
        val controller = start()
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(content is ComposeView)
        val texts = textsOf((content as ViewGroup).getChildAt(0) as ViewRootForTest)
        println("First screen texts (${texts.size}):")
        texts.forEach { println("  $it") }

        // The launching intent is published to the app's observers, and the IPC service is asked for a binding.
        val event = SharedState.defaultState.value as MainIntentEvent
        assertEquals(activity.intent, event.intent)
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(shadowOf(app).boundServiceConnections.isNotEmpty())
    }

    @Test
    fun aNewIntentIsPublishedUnderTheNextId() {
        val controller = start()
        val first = SharedState.defaultState.value as MainIntentEvent
        val again = Intent(controller.get(), controller.get().javaClass).putExtra("again", true)
        controller.newIntent(again)
        val next = SharedState.defaultState.value as MainIntentEvent
        assertEquals(again, next.intent)
        assertEquals(first.eventId + 1, next.eventId)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(): ActivityController<Activity> {
        // Kotlin reads MainActivity's supertype from its metadata, where the library name is still the source's alias.
        val mainActivity = Class.forName("com.brivetia.ralsavo.MainActivity") as Class<Activity>
        val controller = Robolectric.buildActivity(mainActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun textsOf(root: ViewRootForTest): List<String> = textsOf(root.semanticsOwner.unmergedRootSemanticsNode)

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { textsOf(it) }
}
