/*
 * Every state change is forwarded to the tile service by launching TileRefreshTask on the main
 * dispatcher in the service's scope. The state arguments themselves are not read, and delay
 * results are ignored.
 */
package unnamed

import com.brivetia.ralsavo.service.VpnTileService
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Dispatchers

class VpnTileCallback(val tileService: VpnTileService) : BaseCallback() {

    override fun onStateChanged(state: Int, activeLabel: String?, lastError: String?, manuallyStopped: Boolean, timestamp: Long) {
        val service = tileService
        BuildersKt.`launch$default`(service.serviceScope, Dispatchers.Main, null, TileRefreshTask(service, null), 2, null)
    }

    override fun onUrlTestNodeDelayResult(requestId: Long, delayMs: Int) {
        /* empty */
    }
}
