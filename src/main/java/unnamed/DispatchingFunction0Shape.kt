/*
 * The branch of the R8 group unnamed/DispatchingFunction0.kt that the program builds (the group,
 * library callbacks of Room, OkHttp, navigation and input methods, is left out of the build: see
 * README): [where] 23, LiquidGlassStyles.glassSurface's shape provider, which hands back the
 * captured shape. NetworkWaiter.kt (not compiled yet) builds kind 25, its ConnectivityManager lookup: add it
 * here when that file compiles.
 */
package unnamed

class DispatchingFunction0(val where: Int, val p: Any?) : Function0<Any?> {
    override fun invoke(): Any? = p as androidx.compose.ui.graphics.Shape
}
