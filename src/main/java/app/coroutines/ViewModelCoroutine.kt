/*
 * Takes a value picked in a settings dialog and stores it through the setter that matches its
 * runtime type. invoke reads the view model's settings repository and makes exactly one setter
 * call for a listed type, or none at all.
 */
package app.coroutines

import com.brivetia.ralsavo.model.AppThemeMode
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.GhProxyMirror
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.LatencyTestMethod
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.TunStack
import com.brivetia.ralsavo.model.VpnAppMode
import com.brivetia.ralsavo.model.VpnRouteMode
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one choice setting picked in a settings dialog; the setting follows the value's type
 * (the callers' variants 19 to 28 each pass one type).
 */
class ViewModelCoroutine(
    private val viewModel: RuleSetViewModel,
    private val value: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.settingsRepository
        // The value's runtime type picks the setter: for example, a TunStack goes to setTunStack.
        // A value of a type that is not listed matches no branch, so nothing is stored. A new
        // setting type therefore needs its own branch here.
        when (value) {
            is AppThemeMode -> repository.setAppTheme(value)
            is BackgroundPowerSavingDelay -> repository.setBackgroundPowerSavingDelay(value)
            is DefaultRule -> repository.setDefaultRule(value)
            is GhProxyMirror -> repository.setGhProxyMirror(value)
            is IpVersionMode -> repository.setIpVersionMode(value)
            is LatencyTestMethod -> repository.setLatencyTestMethod(value)
            is RoutingMode -> repository.setRoutingMode(value)
            is TunStack -> repository.setTunStack(value)
            is VpnAppMode -> repository.setVpnAppMode(value)
            is VpnRouteMode -> repository.setVpnRouteMode(value)
        }
    }
}
