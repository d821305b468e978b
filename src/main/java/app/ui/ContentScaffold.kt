/*
 * The navigation shell: the nav host the main screen's content slot draws (through AppThemeContent),
 * and the route helpers the transitions (RouteFactory) and the bottom bar (ScreenActionTask) use.
 */
package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ui.nav.AppNavGraph
import app.ui.nav.RouteFactory
import app.ui.nav.TopLevelRoute
import com.brivetia.ralsavo.viewmodel.DashboardViewModel

object ContentScaffold {
    private val topLevelRoutes = setOf("dashboard", "nodes", "profiles", "settings")
    private val secondLevelRoutes = setOf("rule_sets", "custom_rules", "domain_rules", "app_rules")

    /** The route without its arguments: "node_detail/{nodeId}" and "node_detail/abc" are both "node_detail". */
    @JvmStatic
    fun baseRoute(route: String?): String = route.orEmpty().substringBefore('/').substringBefore('?')

    /** How deep a route sits: 0 for the tabs, 1 for the screens they open, 2 and 3 for the routing screens below. */
    @JvmStatic
    fun routeLevel(route: String?): Int = when (val base = baseRoute(route)) {
        in topLevelRoutes -> 0
        in secondLevelRoutes -> 2
        "rule_set_hub" -> 3
        else -> if (base.isEmpty()) 0 else 1
    }

    /** Draws the nav host with every destination AppNavGraph registers, starting on the dashboard. */
    @JvmStatic
    @Composable
    fun Content(navController: NavHostController, viewModel: DashboardViewModel) {
        val graph = remember(navController, viewModel) {
            val slide = tween<IntOffset>(durationMillis = 300) as s.r1_2
            AppNavGraph(
                RouteFactory(slide, 4), RouteFactory(slide, 3), RouteFactory(slide, 4),
                RouteFactory(slide, 2), RouteFactory(slide, 3), RouteFactory(slide, 0), RouteFactory(slide, 1),
                navController, viewModel, 0,
            )
        }
        @Suppress("UNCHECKED_CAST")
        NavHost(
            navController = navController,
            startDestination = TopLevelRoute.DASHBOARD.route,
            builder = graph as NavGraphBuilder.() -> Unit,
        )
    }
}
