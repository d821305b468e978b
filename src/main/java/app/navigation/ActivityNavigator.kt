package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Navigator registered as "activity"; it can finish the hosting [Activity],
 * but refuses to navigate to a destination without an Intent.
 */
@NavigatorName("activity")
class ActivityNavigator(context: Context) : Navigator() {
    /**
     * Retrieve the hosting [Activity] used by this Navigator.
     */
    val activity: Activity? =
        // Find the Activity in the Context hierarchy
        generateSequence(context) { if (it is ContextWrapper) it.baseContext else null }
            .firstOrNull { it is Activity } as Activity?

    override fun createDestination(): NavDestination {
        // Every destination created here is tied to this navigator.
        return ActivityDestination(this)
    }

    override fun navigate(
        destination: NavDestination
    ): NavDestination? {
        // Always throws, so navigate never returns a destination.
        throw IllegalStateException(
            "Destination " + (destination as ActivityDestination).id + " does not have an Intent set."
        )
    }

    override fun popBackStack(): Boolean {
        // Null when no Activity was found in the wrapper chain. Then nothing is finished and false
        // tells the caller the pop did not happen.
        if (activity != null) {
            activity.finish()
            return true
        }
        return false
    }
}
