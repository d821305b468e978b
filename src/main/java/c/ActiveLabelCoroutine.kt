package c

import android.content.Intent
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import com.brivetia.ralsavo.viewmodel.ServiceReadyCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A node picked on the dashboard (DashboardActions kind 2, after the pick is stored): while the service runs, the
 * config is generated again with the new node and the running service takes it (the VPN reloads its config file, the
 * proxy-only service restarts its core on the new file).
 */
class ActiveLabelCoroutine(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") label: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!RalsaVoRemote.isRunning.value) return
        val application = viewModel.application
        val config = withContext(Dispatchers.IO) { viewModel.ServiceReadyCoroutine(application) } ?: return
        val intent = if (viewModel.settings.settings.value.vpnEnabled) {
            Intent(application, RalsaVoService::class.java).setAction(RalsaVoService.ACTION_UPDATE_SETTING)
        } else {
            Intent(application, ProxyOnlyService::class.java).setAction(ProxyOnlyService.ACTION_START)
                .putExtra(ProxyOnlyService.EXTRA_CONFIG_PATH, config.path)
        }
        application.startService(intent)
    }
}
