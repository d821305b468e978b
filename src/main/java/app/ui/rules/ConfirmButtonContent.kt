/*
 * The app-group editor's Save button (AppRulesKt.AppGroupSection): saves the group with the name,
 * apps and outbound the form holds; an edited group keeps its id and enabled flag.
 */
package app.ui.rules

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppInfo
import com.brivetia.ralsavo.model.RuleSetOutboundMode

class ConfirmButtonContent(
    private val apps: List<AppInfo>,
    private val group: AppGroup?,
    private val name: State<String>,
    private val outboundMode: State<RuleSetOutboundMode?>,
    private val outboundValue: State<String?>,
    private val onSave: (AppGroup) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Button(onClick = { onSave(edited()) }) {
            Text(stringResource(R.string.common_save))
        }
    }

    private fun edited(): AppGroup {
        val base = group ?: AppGroup(name = name.value)
        return base.copy(
            name = name.value,
            apps = apps.toList(),
            outboundMode = outboundMode.value,
            outboundValue = outboundValue.value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
