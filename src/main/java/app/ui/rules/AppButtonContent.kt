/*
 * The app-rule editor's confirm button text (app.ui2.ScreenLambda 4): "Save"; the button itself is
 * enabled only once an app is picked.
 */
package app.ui.rules

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.InstalledApp

class AppButtonContent(
    @Suppress("UNUSED_PARAMETER") app: InstalledApp?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_save)) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}
