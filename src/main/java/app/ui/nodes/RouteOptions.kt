package app.ui.nodes

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/** Options for navigating to a route handed to the main screen from outside: one copy on top. */
class RouteOptions(
    @Suppress("UNUSED_PARAMETER") navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
