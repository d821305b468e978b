/*
 * The dashboard's routing-mode picker (AppRulesKt.DashboardScreen, kind 1): the picked mode is saved
 * in the settings and the picker closes; when the dashboard was connected as the mode was picked, the
 * running service is restarted on the new config (DashboardViewModel.restartConnection).
 */
package components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoutingModeSelection(
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") ruleSetViewModel: RuleSetViewModel,
    private val dashboard: DashboardViewModel,
    private val connectionState: State<*>,
    private val showDialog: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val mode = RoutingMode.entries[index]
        val connected = connectionState.value == ConnectionState.Connected
        scope.launch {
            dashboard.settings.setRoutingMode(mode)
            if (connected) dashboard.restartConnection()
        }
        showDialog.value = false
    }
}
