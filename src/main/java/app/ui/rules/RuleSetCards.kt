package app.ui.rules

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RuleSet

/**
 * The rule sets list's rows (RuleSetDragItem; RuleSetContent restarts one). RuleSetCard is called the way the
 * decompiled bodies call a composable, with the composer and the changed flags.
 */
object RuleSetCards {
    /**
     * One rule set: a card holding its body (RuleSetCard: selection checkbox or enable switch and
     * menu, tag, status, outbound and inbounds, type and source). The menu's items edit it, pick its
     * outbound or its inbounds, or ask whether to delete it; [onDelete] runs once that is confirmed.
     */
    @JvmStatic
    fun RuleSetCard(
        ruleSet: RuleSet,
        selectionMode: Boolean,
        selected: Boolean,
        updating: Boolean,
        onToggle: l8.a_2<*>,
        onEnabledChange: l8.c_2<*, *>,
        onEdit: l8.a_2<*>,
        onDelete: l8.a_2<*>,
        onOutbound: l8.a_2<*>,
        onInbound: l8.a_2<*>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Row(ruleSet, selectionMode, selected, updating, onToggle, onEnabledChange, onEdit, onDelete, onOutbound, onInbound, modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (body as Any as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Row(
        ruleSet: RuleSet,
        selectionMode: Boolean,
        selected: Boolean,
        updating: Boolean,
        onToggle: l8.a_2<*>,
        onEnabledChange: l8.c_2<*, *>,
        onEdit: l8.a_2<*>,
        onDelete: l8.a_2<*>,
        onOutbound: l8.a_2<*>,
        onInbound: l8.a_2<*>,
        modifier: Modifier?,
    ) {
        val menuExpanded = remember { mutableStateOf(false) }
        val confirmDelete = remember { mutableStateOf(false) }
        Card(modifier ?: Modifier.fillMaxWidth()) {
            val body = app.ui.rules.RuleSetCard(
                selectionMode, onToggle, selected, ruleSet, onEnabledChange, updating, menuExpanded.alias(),
                onEdit, onOutbound, onInbound, confirmDelete.alias(),
            )
            @Suppress("UNCHECKED_CAST")
            (body as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
        if (confirmDelete.value) {
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        confirmDelete.value = false
                        onDelete.invoke()
                    }) { Text(stringResource(R.string.common_delete)) }
                },
                dismissButton = {
                    TextButton(onClick = { confirmDelete.value = false }) { Text(stringResource(R.string.common_cancel)) }
                },
                title = { Text(stringResource(R.string.common_delete)) },
                text = { Text(stringResource(R.string.common_delete_confirm, ruleSet.tag)) },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun androidx.compose.runtime.MutableState<Boolean>.alias(): s0.s0_2<Any?> = this as s0.s0_2<Any?>
}
