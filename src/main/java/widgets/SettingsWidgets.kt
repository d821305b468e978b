/*
 * The settings kit as the settings screens call it (SettingsScreenContent: SettingsWidgets.SettingsCard,
 * SettingItem, SwitchSettingItem). The pieces are app.ui2.ItemRowHelper's; these names delegate to them.
 */
@file:JvmName("SettingsWidgets")

package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SettingsCard(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    app.ui2.SettingsCard(modifier, title, content)

@Composable
fun SettingItem(
    title: String,
    subtitle: String? = null,
    icon: r1.e_2? = null,
    value: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = app.ui2.SettingsItem(title, subtitle, icon, value, enabled, onClick, trailing)

@Composable
fun SwitchSettingItem(title: String, subtitle: String? = null, icon: r1.e_2? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    app.ui2.SwitchRow(title, subtitle, icon, checked, onCheckedChange)
