/*
 * The app's branch of the R8 lambda group RecoverNetworkCoroutine.java that its caller constructs
 * (class 3, the dashboard's VPN consent, app/ui/rules/AppRulesKt); RecoverNetworkCoroutine.java stays
 * out of the build (README: its classes 0 and 2 are library bodies). The body is the one of
 * RecoverNetworkCoroutine.java.
 */
package app.ui

import android.content.Context
import android.net.VpnService
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks for the VPN consent while [requested] holds true: the consent screen, or the start when consent is already given. */
class RecoverNetworkCoroutine(
    private val context: Context,
    private val launcher: c.g_2,
    private val viewModel: DashboardViewModel,
    private val requested: s0.z1_2<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (requested.value as Boolean) {
            // VpnService.prepare returns null when consent is already granted, in which case
            // success is reported directly. Otherwise the consent intent goes to the launcher.
            val intent = VpnService.prepare(context)
            if (intent != null) {
                launcher.a(intent)
            } else {
                viewModel.onVpnPermissionResult(true)
            }
        }
    }
}
