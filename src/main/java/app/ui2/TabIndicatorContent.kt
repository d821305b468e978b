/*
 * The app-rules tabs' indicator (ScreenLambda 8): under the tab that selectedTab names.
 */
package app.ui2

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Draws the tab row's indicator under the tab whose index selectedTab holds; kind is taken but
 * never stored.
 */
class TabIndicatorContent(
    private val selectedTab: s0.s0_2<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (List<TabPosition>, Composer, Int) -> Unit {
    /**
     * selectedTab must hold an Int within positions' range; with three tabs and value 1 the
     * indicator sits at positions[1], and a value of 3 throws.
     */
    private val content: @Composable (List<TabPosition>) -> Unit = { positions ->
        TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[selectedTab.value as Int]))
    }

    /**
     * The positions, the Composer and the changed flags go straight to content, called as a
     * ComposableLambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(positions: List<TabPosition>, composer: Composer, changed: Int) {
        (content as ComposableLambda)(positions, composer, changed)
    }
}
