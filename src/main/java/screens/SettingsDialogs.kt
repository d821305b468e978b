/*
 * The dialogs of the routing and TUN settings screens. Their rows only set a flag (StateSetterAction,
 * OpenDialogAction, StateResetAction, NodeListFilter); the screen functions that drew a dialog for each
 * flag are missing. Each dialog here confirms through the first commit's handler for it, which stores
 * the value and closes the dialog: ViewModelActionHandler 17 to 22 (latency method, routing mode, default
 * rule, GitHub mirror, latency URL, subscription timeout), 26 to 28 and its default (TUN stack, IP version,
 * MTU, interface name), SettingChangeHandler 0 to 4 (TUN route mode, route CIDRs, per-app mode, allowed
 * and excluded apps).
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.ui.rules.AppRulesKt
import app.ui2.InputDialog
import app.ui2.SingleSelectDialog
import com.brivetia.ralsavo.model.AppInfo
import com.brivetia.ralsavo.model.InstalledApp
import com.brivetia.ralsavo.model.Labeled

internal object SettingsDialogs {
    /** A choice among [entries] (shown by their names), the current one marked; [handler] takes the index. */
    @Composable
    fun Choice(flag: MutableState<Boolean>, title: Int, entries: List<Labeled>, current: Labeled, handler: Any) {
        if (!flag.value) return
        SingleSelectDialog(
            stringResource(title), entries.map { stringResource(it.displayNameRes) }, entries.indexOf(current).coerceAtLeast(0),
            onSelect = { call(handler, it) }, onDismiss = { flag.value = false },
        )
    }

    /** A text setting; [handler] takes the text. */
    @Composable
    fun Text(flag: MutableState<Boolean>, title: Int, value: String, handler: Any, singleLine: Boolean = true) {
        if (!flag.value) return
        InputDialog(stringResource(title), value, singleLine = singleLine, onConfirm = { call(handler, it) }, onDismiss = { flag.value = false })
    }

    /**
     * The installed apps to pick from (AppRulesKt's app picker), the packages of [selected] (one a line or
     * comma-separated) checked; [handler] takes the picked packages.
     */
    @Composable
    fun Apps(flag: MutableState<Boolean>, apps: List<InstalledApp>, selected: String, handler: Any) {
        if (!flag.value) return
        val chosen = selected.split('\n', ',').map { it.trim() }.filter { it.isNotEmpty() }
            .map { pkg -> AppInfo(pkg, apps.firstOrNull { it.packageName == pkg }?.appName ?: pkg) }.toSet()
        val onConfirm: (Set<AppInfo>) -> Unit = { picked -> call(handler, picked.map { it.packageName }) }
        val onDismiss: () -> Unit = { flag.value = false }
        @Suppress("UNCHECKED_CAST")
        AppRulesKt.AppSelectionList(
            apps, chosen, onConfirm as Any as l8.c_2<Any?, Any?>, onDismiss as Any as l8.a_2<Any?>, currentComposer as Any as runtime.Composer, 0,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(handler: Any, value: Any?) {
        (handler as (Any?) -> Any?)(value)
    }
}
