/*
 * The nodes under an expanded ruleset card (RulesetItemContent): one row per node; a click selects the
 * node and closes the picker. (RulesetItemContent named it NodeListContent, a name that class already
 * holds for the picker sheet itself.)
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.model.NodeUi

class RulesetNodeList(
    private val nodes: List<*>,
    @Suppress("UNUSED_PARAMETER") profileName: String?,
    private val onSelect: (Any?) -> Any?,
    private val onClose: () -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(start = 12.dp)) {
            nodes.forEach { node ->
                Text(
                    (node as? NodeUi)?.name ?: node.toString(),
                    Modifier.fillMaxWidth().clickable {
                        onSelect(node)
                        onClose()
                    }.padding(vertical = 8.dp),
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
