/*
 * The app rules screen's start effect (AppRulesKt.AppRulesScreen, kind 10): loads the installed apps
 * into the picker's view model.
 */
package common

import com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EffectBlock(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: InstalledAppsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadApps()
    }
}
