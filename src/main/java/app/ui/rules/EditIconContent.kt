/*
 * The edit buttons' icon on the app rule and app group rows (AppRulesKt.editIcon,
 * AppRulesKt.iconButtonContent).
 */
package app.ui.rules

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R

class EditIconContent : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Icon(Icons.Rounded.Edit, contentDescription = stringResource(R.string.common_edit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
