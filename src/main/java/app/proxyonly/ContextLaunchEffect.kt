/*
 * MainScreen's launch effect on the context (kind 3, run once when the main screen starts):
 * schedules the VPN keep-alive worker (VpnKeepaliveScheduler, unique work, so a repeat start keeps
 * the one entry).
 */
package app.proxyonly

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContextLaunchEffect(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VpnKeepaliveScheduler.scheduleKeepalive(context)
    }
}
