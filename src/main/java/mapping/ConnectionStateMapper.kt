package mapping

import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.service.ServiceState
import n9.CoroutineUtils

/** The dashboard's connection state for a service state: idle while unbound (CoroutineUtils.toConnectionState). */
object ConnectionStateMapper {
    fun fromServiceState(state: ServiceState, isBound: Boolean): ConnectionState = CoroutineUtils.toConnectionState(state, isBound)
}
