package com.brivetia.ralsavo

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity starts on its main screen: the bottom bar shows the four tabs' labels. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Ignore("until RootContent draws MainScreenKt.MainScreen (MainScreenKt is still in build/not-compiled.txt)")
    @Test
    fun theMainScreenShowsTheBottomBarTabs() {
        @Suppress("UNCHECKED_CAST")
        val mainActivity = Class.forName("com.brivetia.ralsavo.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(mainActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val texts = textsOf((content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        for (label in listOf(R.string.tab_dashboard, R.string.tab_nodes, R.string.tab_profiles, R.string.tab_settings)) {
            val text = activity.getString(label)
            assertTrue("tab \"$text\" not shown; texts: $texts", text in texts)
        }
    }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { textsOf(it) }
}
