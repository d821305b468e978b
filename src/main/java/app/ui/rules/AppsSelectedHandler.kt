/*
 * The app-group editor's app picker result (AppRulesKt.AppGroupSection): the chosen apps become the
 * group's app keys ("package\tname", AppRulesKt.formatAppInfoList) and the picker closes.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.AppInfo

class AppsSelectedHandler(
    private val appsState: MutableState<Any?>,
    private val showSelector: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Set<AppInfo>) -> Unit {
    override fun invoke(apps: Set<AppInfo>) {
        appsState.value = AppRulesKt.formatAppInfoList(apps)
        showSelector.value = false
    }
}
