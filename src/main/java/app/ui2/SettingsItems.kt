/*
 * The settings screens' kit (compiled Java calls it as app.ui2.SettingsItems.<name>(args..., composer,
 * changed[, defaults])): rows, info lines and the texts of their buttons and menus. The rows are
 * ItemRowHelper's; the names here are the ones these screens use for them.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R

private fun buttonText(id: Int): a1.c_2 = rowContent { Text(stringResource(id)) }
private fun rowContent(content: @Composable RowScope.() -> Unit): a1.c_2 = alias(content)
private fun menuText(id: Int): a1.c_2 = textContent { Text(stringResource(id)) }
private fun textContent(content: @Composable () -> Unit): a1.c_2 = alias(content)
private fun columnContent(content: @Composable ColumnScope.() -> Unit): a1.c_2 = alias(content)

object SettingsItems {

    // Button contents.
    @JvmField val confirmButtonContent: a1.c_2 = buttonText(R.string.common_confirm)
    @JvmField val cancelButtonContent: a1.c_2 = buttonText(R.string.common_cancel)
    @JvmField val buttonContent: a1.c_2 = buttonText(R.string.common_ok)
    @JvmField val actionButtonContent: a1.c_2 = buttonText(R.string.common_refresh)
    @JvmField val nodeListContentButton: a1.c_2 = buttonText(R.string.common_close)
    @JvmField val nodeListPanelButton: a1.c_2 = buttonText(R.string.common_close)
    @JvmField val exportSuccessButtonText: a1.c_2 = buttonText(R.string.common_ok)
    @JvmField val exportFailedButtonText: a1.c_2 = buttonText(R.string.common_close)
    @JvmField val importSuccessButtonText: a1.c_2 = buttonText(R.string.common_ok)
    @JvmField val importFailedButtonText: a1.c_2 = buttonText(R.string.common_close)

    // The import dialog's notice card: overwriting is what an import does.
    @JvmField val importNoticeContent: a1.c_2 = columnContent {
        Text(
            stringResource(R.string.import_overwrite_warning),
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.error,
        )
    }

    // The four items of a rule's menu: inbound, outbound, edit, delete.
    @JvmField val firstItem: a1.c_2 = menuText(R.string.common_inbound)
    @JvmField val secondItem: a1.c_2 = menuText(R.string.common_outbound)
    @JvmField val thirdItem: a1.c_2 = menuText(R.string.common_edit)
    @JvmField val fourthItem: a1.c_2 = menuText(R.string.common_delete)

    /** The setters of two screens' remembered Boolean flags. */
    @JvmStatic
    fun setFlag(state: s0.s0_2<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setFlagOther(state: s0.s0_2<Boolean>, value: Boolean) {
        state.value = value
    }

    // ---- rows ---------------------------------------------------------------------------------------

    @JvmStatic
    @Composable
    fun SettingsItem(
        title: String,
        subtitle: String? = null,
        icon: r1.e_2? = null,
        value: String? = null,
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) = app.ui2.SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

    @JvmStatic
    @Composable
    fun SettingsRow(
        title: String,
        subtitle: String? = null,
        icon: r1.e_2? = null,
        value: String? = null,
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) = app.ui2.SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

    @JvmStatic
    @Composable
    fun settingItem(
        title: String,
        subtitle: String? = null,
        icon: r1.e_2? = null,
        value: String? = null,
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) = app.ui2.SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

    @JvmStatic
    @Composable
    fun SettingSwitchItem(title: String, subtitle: String? = null, icon: r1.e_2? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        SwitchRow(title, subtitle, icon, checked, onCheckedChange)

    @JvmStatic
    @Composable
    fun SettingInputItem(
        title: String,
        value: String,
        onValueChange: (String) -> Unit,
        icon: r1.e_2? = null,
        subtitle: String? = null,
        placeholder: String? = null,
    ) = EditRow(title, value, onValueChange, icon, subtitle, placeholder)

    @JvmStatic
    @Composable
    fun EditableTextItem(title: String, value: String, onValueChange: (String) -> Unit, icon: r1.e_2? = null, subtitle: String? = null) =
        EditRow(title, value, onValueChange, icon, subtitle, null)

    /** A label and its value on one line. */
    @JvmStatic
    @Composable
    fun InfoRow(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Text("$label: ", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
            Text(value, style = MaterialTheme.typography.bodyMedium)
        }
    }

    // ---- bodies the decompiled restart lambdas re-enter with an explicit composer ------------------

    /** The settings entries (re-entered by ComposableContent 0): one row per settings screen, opening it. */
    @JvmStatic
    fun content(navController: NavHostController, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column {
                settingsRoutes.forEach { (route, title) ->
                    SettingsItem(stringResource(title), onClick = { navController.navigate(route) })
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Any as (Composer, Int) -> Unit)(composer, changed)
    }

    /** A selectable row with its radio button (re-entered by InstalledAppLambda 0). */
    @JvmStatic
    fun SelectionRow(changed: Int, modifier: Modifier, onClick: () -> Unit, composer: Composer, selected: Boolean) {
        val body: @Composable () -> Unit = {
            Row(modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick)) {
                RadioButton(selected = selected, onClick = onClick)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Any as (Composer, Int) -> Unit)(composer, changed)
    }

    private val settingsRoutes = listOf(
        "routing_settings" to R.string.settings_routing,
        "dns_settings" to R.string.settings_dns,
        "tun_settings" to R.string.settings_tun_vpn,
        "connection_settings" to R.string.settings_connection_startup,
        "logs" to R.string.settings_logs,
        "diagnostics" to R.string.diagnostics_title,
    )
}
