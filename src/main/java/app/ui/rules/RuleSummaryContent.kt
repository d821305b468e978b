/*
 * A custom rule's card (AppRulesKt.RuleSummary): the rule's name, what it matches and where its
 * traffic goes; a tap runs onClick.
 */
package app.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.model.CustomRule

/**
 * Supplies a column's content that draws a clickable, padded, full-width column with the rule's
 * name, the rule's value and the given location text, in that order. A tap anywhere in it runs
 * onClick.
 */
class RuleSummaryContent(
    private val onClick: () -> Unit,
    private val rule: CustomRule,
    private val location: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    private val content: @Composable ColumnScope.() -> Unit = {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
            Text(rule.name, style = MaterialTheme.typography.titleMedium)
            Text(rule.value, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(location, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
        }
    }

    /**
     * The content lambda is cast to ComposableLambda, and scope, composer and changed flags are
     * passed through as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}
