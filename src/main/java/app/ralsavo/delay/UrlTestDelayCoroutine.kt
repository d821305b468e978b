package app.ralsavo.delay

import app.network2.KernelHttpClient
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.RalsaVoIpcService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The IPC's URL test (RalsaVoIpcStub, code 9): times one request of [testUrl] through the running
 * core's proxy port and answers request [requestId] with the delay in ms (-1 when it failed).
 */
class UrlTestDelayCoroutine(
    private val requestId: Long,
    private val service: RalsaVoIpcService,
    private val testUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val delay = KernelHttpClient.testStandaloneProxyDelay(testUrl, service)
        RalsaVoIpcHub.reportResult(requestId, delay)
    }
}
