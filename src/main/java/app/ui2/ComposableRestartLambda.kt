/*
 * The restart of AppRulesKt.PackageIcon: recomposes the app's icon for the same package name.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.ui.rules.AppRulesKt

class ComposableRestartLambda(
    private val packageName: String,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        AppRulesKt.PackageIcon(packageName, composer as s0.o_2, s0.d_2.X(changed or 1))
    }
}
