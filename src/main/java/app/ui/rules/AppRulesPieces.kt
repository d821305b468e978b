/*
 * Pieces of AppRulesKt's static contents that no lambda group of the first commit draws (AppRulesKt's
 * static block takes them from here): the app rules screen's title and tab divider, the progress
 * dialog's action label, the service row's stop button icon and the empty rows of two lists.
 */
package app.ui.rules

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R

object AppRulesPieces {
    // A composable lambda literal outside a composable is compiled to a ComposableLambdaImpl (a1.c_2).
    private fun content(block: @Composable () -> Unit): a1.c_2 = (block as Any) as a1.c_2
    private fun rowContent(block: @Composable RowScope.() -> Unit): a1.c_2 = (block as Any) as a1.c_2
    private fun itemContent(block: @Composable LazyItemScope.() -> Unit): a1.c_2 = (block as Any) as a1.c_2

    @JvmField val topBarTitle: a1.c_2 = content { Text(stringResource(R.string.app_rules_title)) }

    @JvmField val tabDivider: a1.c_2 = content { HorizontalDivider() }

    @JvmField val progressActionLabel: a1.c_2 = rowContent { Text(stringResource(R.string.common_background)) }

    @JvmField val stopIcon: a1.c_2 = content { Icon(Icons.Rounded.Stop, contentDescription = null) }

    @JvmField val emptyListItem: a1.c_2 = itemContent {
        Text(
            stringResource(R.string.common_none),
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
