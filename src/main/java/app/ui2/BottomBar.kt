/*
 * The main screen's bottom bar: the four tabs, shown while a tab's own screen is open. The items
 * themselves are ComposableLambdaHolder's kind 0 (one NavigationBarItem a tab, clicks through
 * ScreenActionTask); each item's icon slot is NavigationItemIcon.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import app.ui.nav.TopLevelRoute
import com.brivetia.ralsavo.R

/**
 * This order is the order in which ComposableLambdaHolder's kind 0 emits the items, from first to
 * last.
 */
private val tabs = listOf(TopLevelRoute.DASHBOARD, TopLevelRoute.NODES, TopLevelRoute.PROFILES, TopLevelRoute.SETTINGS)

@Composable
fun BottomBar(navController: NavHostController, visible: Boolean) {
    // The holder is remembered under navController. The same holder serves every recomposition and
    // is rebuilt only when a different controller is passed. The tab list itself never changes.
    val items = remember(navController) { ComposableLambdaHolder(navController, 0, tabs) }
    // Changing visible animates the bar rather than removing it at once: it expands vertically on
    // the way in and shrinks vertically on the way out.
    AnimatedVisibility(visible = visible, enter = expandVertically(), exit = shrinkVertically()) {
        NavigationBar {
            // The NavigationBar's row scope goes to the holder with changed 0. This leaves the
            // scope's flag undetermined, so kind 0 works it out itself.
            items.invoke(this, currentComposer, 0)
        }
    }
}

@Composable
fun TabIcon(route: TopLevelRoute, selected: Boolean) {
    // DASHBOARD and any route not listed fall to the dashboard icon and label.
    val (icon, label) = when (route) {
        TopLevelRoute.NODES -> Icons.Filled.Dns to R.string.tab_nodes
        TopLevelRoute.PROFILES -> Icons.Filled.Folder to R.string.tab_profiles
        TopLevelRoute.SETTINGS -> Icons.Filled.Settings to R.string.tab_settings
        else -> Icons.Filled.Dashboard to R.string.tab_dashboard
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon has no content description because the label text below it names the tab.
        Icon(icon, contentDescription = null)
        // Here only the label's weight marks the selected tab: bold when selected, normal
        // otherwise.
        Text(
            stringResource(label),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
