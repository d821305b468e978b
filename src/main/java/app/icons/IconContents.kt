/*
 * Icon contents of the screens' small buttons (compiled Java passes them as a button's content):
 * each draws the icon its name says.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Text buttons take RowScope content, icon buttons plain content: one helper each.
private fun buttonIcon(icon: ImageVector): a1.c_2 = rowContent { Icon(icon, contentDescription = null) }
private fun iconButtonIcon(icon: ImageVector): a1.c_2 = content { Icon(icon, contentDescription = null) }

@Suppress("UNCHECKED_CAST")
private fun rowContent(block: @Composable RowScope.() -> Unit): a1.c_2 = (block as Any) as a1.c_2

@Suppress("UNCHECKED_CAST")
private fun content(block: @Composable () -> Unit): a1.c_2 = (block as Any) as a1.c_2

object IconContents {
    @JvmField val navigationIcon: a1.c_2 = buttonIcon(Icons.AutoMirrored.Filled.ArrowBack)
    @JvmField val actionIcon: a1.c_2 = buttonIcon(Icons.Filled.Check)
    @JvmField val trailingIcon: a1.c_2 = buttonIcon(Icons.AutoMirrored.Filled.ArrowForward)
    @JvmField val leadingIcon: a1.c_2 = buttonIcon(Icons.Filled.Add)
    @JvmField val toggleIcon: a1.c_2 = iconButtonIcon(Icons.Filled.MoreVert)
    @JvmField val menuIcon: a1.c_2 = buttonIcon(Icons.Filled.Menu)
}
