package mapping

import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.service.ServiceState
import n9.CoroutineUtils

/** The dashboard's reading of the service state (see [CoroutineUtils.toConnectionState]). */
object ConnectionStateMapper {
    @JvmStatic
    fun fromServiceState(state: ServiceState, isBound: Boolean): ConnectionState = CoroutineUtils.toConnectionState(state, isBound)
}
