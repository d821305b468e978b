/*
 * Runs one of three service actions chosen by kind. Kinds 0 and 1 call ServiceActions.perform with
 * ServiceCallback 11 or 14 and stop the service only when that call returns true. Any other kind
 * hands off to ServiceHelper.handle.
 */
package unnamed

import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies acting on [service]; [kind] selects which one runs.
 */
class ServiceStopLambda(
    @JvmField val service: RalsaVoService,
    @JvmField val runtime: ServiceRuntime,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                if (ServiceActions.perform(service, runtime, ServiceCallback(11))) {
                    service.stopSelf()
                }
            }
            1 -> {
                if (ServiceActions.perform(service, runtime, ServiceCallback(14))) {
                    service.stopSelf()
                }
            }
            else -> ServiceHelper.handle(service, true, runtime, 10)
        }
    }
}
