/*
 * Redraws the tile when the refresh broadcast action arrives; any other action or a null intent is
 * ignored.
 */
package app.proxyonly

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivetia.ralsavo.service.VpnTileService

class TileRefreshReceiver(
    private val service: VpnTileService
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.brivetia.ralsavo.REFRESH_TILE") {
            service.updateTile()
        }
    }
}
