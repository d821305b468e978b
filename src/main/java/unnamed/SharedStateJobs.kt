/*
 * The names AppSuspendLambda's bodies stand on. Kind 0 starts a producer and a consumer on one
 * shared state: the producer fills it, the consumer reads it. Kind 1 hands the VPN consent to the
 * main screen's view model (generation A's RecoverNetworkCoroutine does the same on DashboardViewModel).
 */
package unnamed

import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The value one producer writes and one consumer reads. */
class TargetState {
    val value = MutableStateFlow<Any?>(null)
}

fun interface StateProducer {
    suspend fun produce(state: TargetState)
}

fun interface StateConsumer {
    suspend fun consume(state: TargetState)
}

class ProducerLambda(private val state: TargetState, private val producer: StateProducer, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = producer.produce(state)
}

class ConsumerLambda(private val state: TargetState, private val consumer: StateConsumer, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = consumer.consume(state)
}

/** The view model that starts the VPN once the user consented. */
typealias VpnController = DashboardViewModel

fun VpnController.setPermissionGranted(granted: Boolean) = onPermissionResult(granted)
