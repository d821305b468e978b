package unnamed

import androidx.navigation.NavHostController

/** The profile editor's back action ([kind] 13 of an R8-merged Function0): back one destination on the navigator. */
class ObjectActionLambda(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as NavHostController).popBackStack()
    }
}
