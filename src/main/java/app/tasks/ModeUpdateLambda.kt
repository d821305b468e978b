package app.tasks

import app.coroutines.ViewModelCoroutine
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The TUN screen's route mode and per-app mode picks (SettingChangeHandler 0 and 2, variants 28 and 27):
 * stores the chosen VpnRouteMode or VpnAppMode, as ViewModelCoroutine stores the other choice settings.
 */
class ModeUpdateLambda(viewModel: RuleSetViewModel, value: Any, completion: Any?, variant: Int) : suspend (CoroutineScope) -> Unit {
    private val store = ViewModelCoroutine(viewModel, value, completion, variant)

    override suspend fun invoke(scope: CoroutineScope) = store(scope)
}
