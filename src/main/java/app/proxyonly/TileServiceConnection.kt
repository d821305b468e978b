/*
 * Keeps a tile service's view of the bound proxy service in sync. On connect it resolves the
 * remote interface, registers the tile's callback, records the binding flags and current state,
 * redraws the tile, and replays a tap made before binding. On disconnect it unregisters the
 * callback, clears the flags and redraws the tile.
 */
package app.proxyonly

import com.brivetia.ralsavo.service.ServiceState
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.aidl.RalsaVoService2
import app.aidl.RalsaVoServiceProxy
import com.brivetia.ralsavo.service.VpnTileService

class TileServiceConnection(
    private val service: VpnTileService
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Use the in-process interface when available, otherwise wrap the binder in a proxy
        val resolved = if (binder == null) {
            null
        } else {
            val localInterface =
                binder.queryLocalInterface("com.brivetia.ralsavo.aidl.IRalsaVoService")
            localInterface as? RalsaVoService2
                ?: RalsaVoServiceProxy().apply {
                    remote = binder
                }
        }
        service.remoteService = resolved
        try {
            // Registration errors are swallowed, so a failing remote still leaves the tile marked
            // as bound.
            resolved?.registerCallback(service.remoteCallback)
        } catch (_: Throwable) {
        }
        service.serviceBound = true
        service.bindRequested = true
        // The state int is used as an ordinal; a null or out-of-range value, such as the -1
        // fallback, becomes STOPPED.
        service.lastServiceState =
            ServiceState.values().getOrNull(
                runCatching { resolved?.state }.getOrNull() ?: -1
            ) ?: ServiceState.STOPPED
        service.updateTile(runCatching { resolved?.status }.getOrNull())
        // A tap received before the connection is toggled once here and then cleared.
        if (service.tapPending) {
            service.tapPending = false
            service.toggle()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        try {
            service.remoteService?.unregisterCallback(service.remoteCallback)
        } catch (_: Throwable) {
        }
        service.remoteService = null
        service.serviceBound = false
        service.bindRequested = false
        service.updateTile()
    }
}
