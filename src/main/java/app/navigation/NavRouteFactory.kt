/*
 * The bottom bar's navigation options for a tab (ScreenActionTask case 0): back to the dashboard, keeping
 * the left tab's state, one copy of the tab on top, its saved state restored.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.ui.nav.TopLevelRoute

class NavRouteFactory(
    @Suppress("UNUSED_PARAMETER") route: TopLevelRoute,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(TopLevelRoute.DASHBOARD.route) { saveState = true }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
