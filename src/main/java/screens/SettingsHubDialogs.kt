/*
 * The dialogs the settings tab's theme, theme style and language rows open (SettingsSectionsLambda kind 2 sets their
 * flags; the settings screen function that drew them is missing): a choice of the entries, handed to the first
 * commit's handlers, ViewModelActionHandler 25 (the theme mode), SettingsRepository.setAppThemeStyle and
 * ConfigActionLambda's language case (saves the language and says a restart is needed); each closes its dialog. And
 * the About row (ScreenContentLambda3's last kind) with its dialog (ScreenLambda2 kind 3) over the app's and the
 * core's versions (generation B builds this text in
 * RalsavoComposeHelpersKt.AboutSection, the core version as BackgroundTaskContinuation 14 reads it).
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog
import androidx.core.content.pm.PackageInfoCompat
import app.config.ConfigActionLambda
import app.ui.rules.ViewModelActionHandler
import app.ui2.ScreenContentLambda3
import app.ui2.ScreenLambda2
import app.ui2.SelectionDialog
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.AppThemeMode
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import io.nekohasekai.libbox.Libbox
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsHubDialogs(
    vm: RuleSetViewModel,
    settings: AppSettings,
    themeDialog: MutableState<Boolean>,
    languageDialog: MutableState<Boolean>,
    themeStyleDialog: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    if (themeDialog.value) {
        val onSelect = ViewModelActionHandler(vm, themeDialog as s0.s0_2<Any?>, 25) as Any as (Any?) -> Any?
        SelectionDialog(
            stringResource(R.string.settings_app_theme), AppThemeMode.entries.map { stringResource(it.displayNameRes) },
            AppThemeMode.entries.indexOf(settings.appTheme), { onSelect(it) }, { themeDialog.value = false },
        )
    }
    if (languageDialog.value) {
        val onSelect = ConfigActionLambda(vm, LocalContext.current, languageDialog, 11) as Any as (Any?) -> Any?
        SelectionDialog(
            stringResource(R.string.settings_app_language), AppLanguage.entries.map { stringResource(it.displayNameRes) },
            AppLanguage.entries.indexOf(settings.appLanguage), { onSelect(it) }, { languageDialog.value = false },
        )
    }
    if (themeStyleDialog.value) {
        SelectionDialog(
            stringResource(R.string.settings_theme_style), AppThemeStyle.entries.map { stringResource(it.displayNameRes) },
            AppThemeStyle.entries.indexOf(settings.appThemeStyle),
            { scope.launch { vm.settingsRepository.setAppThemeStyle(AppThemeStyle.entries[it]) }; themeStyleDialog.value = false },
            { themeStyleDialog.value = false },
        )
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsAbout() {
    val dialog = remember { mutableStateOf(false) }
    Column { (ScreenContentLambda3(dialog as s0.s0_2<Any?>, 9) as Any as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0) }
    if (!dialog.value) return
    val context = LocalContext.current
    val info = remember { context.packageManager.getPackageInfo(context.packageName, 0) }
    val builtin = stringResource(R.string.about_kernel_builtin)
    val core = remember { Libbox.version().takeUnless { it.isNullOrBlank() || it.equals("unknown", true) } ?: builtin }
    val text = AnnotatedString(
        stringResource(R.string.app_name) + "\n\n" +
            stringResource(R.string.about_version, info.versionName ?: "Unknown", PackageInfoCompat.getLongVersionCode(info)) + "\n" +
            stringResource(R.string.about_kernel_version, core),
    )
    val close = { dialog.value = false }
    Dialog(onDismissRequest = close) {
        (ScreenLambda2(text, context, close, 3) as Any as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
