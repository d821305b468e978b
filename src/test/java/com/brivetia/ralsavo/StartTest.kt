package com.brivetia.ralsavo

import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ApplicationProvider
import app.ui.main.MainIntentEvent
import app.ui.main.SharedState
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: MainActivity, as Android launches it, and what its first screen shows. Run alone (README, "Start"):
 * `mvn -B test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false` prints the texts of the semantics tree.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = mainActivityRule()

    /** The IPC client is static: an earlier test's activity left it bound; a new process starts unbound. */
    private val unbound = object : ExternalResource() {
        override fun before() = RalsaVoRemote.release()
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(unbound).around(app)

    @Test
    fun mainActivityStartsOnItsComposeScreen() {
        val texts = textsOf(app.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("First screen texts (${texts.size}):")
        texts.forEach { println("  $it") }

        // The launching intent is published to the app's observers, and the IPC service is asked for a binding.
        val event = SharedState.defaultState.value as MainIntentEvent
        assertEquals(app.activity.intent, event.intent)
        val application = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(shadowOf(application).boundServiceConnections.isNotEmpty())
    }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { textsOf(it) }
}
