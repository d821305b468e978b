/*
 * A top bar's navigation icon (the app-rules screen, ScreenLambda 8): the back arrow, which pops the screen.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/**
 * Only navController is kept. kind and marker are accepted and ignored.
 */
class BackNavigationIcon(
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : (Composer, Int) -> Unit {
    /**
     * A tap pops one entry from navController's back stack.
     */
    private val content: @Composable () -> Unit = {
        IconButton(onClick = { navController.popBackStack() }) {
            // The arrow carries no content description.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }

    /**
     * The call works only if content is also a (Composer, Int) -> Unit at runtime. Otherwise it
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
