/*
 * The app rules screen's top-bar action (app.ui2.ScreenLambda 8): the add button opens the add-group
 * dialog on the groups tab and the add-rule dialog on the single-apps tab.
 */
package app.ui.rules

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R

/**
 * The three states arrive untyped and are cast once, when the object is built. kind is accepted
 * and ignored.
 */
@Suppress("UNCHECKED_CAST")
class TopBarActions(
    selectedTabState: Any,
    showAddGroupState: Any,
    showAddRuleState: Any,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    /**
     * These casts check only that each argument is a MutableState. The value types are not
     * checked, so a state holding another type fails only where its value is used.
     */
    private val selectedTab = selectedTabState as MutableState<Int>
    private val showAddGroup = showAddGroupState as MutableState<Boolean>
    private val showAddRule = showAddRuleState as MutableState<Boolean>

    /**
     * Tab index 0 opens the add-group dialog, and every other index, not just 1, opens the
     * add-rule dialog. The button only sets a flag to true; nothing here sets it back.
     */
    private val content: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {
            if (selectedTab.value == 0) showAddGroup.value = true else showAddRule.value = true
        }) {
            // The icon's content description is the common_add string.
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.common_add))
        }
    }

    /**
     * content must be a ComposableLambda at runtime. The scope, composer and flags are passed
     * through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}
