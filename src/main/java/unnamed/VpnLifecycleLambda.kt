/*
 * Groups suspend extension helpers for the core manager, the network monitor and the tile service.
 * hotReload reports success only when the generation is still current both before and after the
 * reload call. updateNetwork passes its arguments to handleNetwork, and settleStopVpnUi cancels
 * notifications and then logs the elapsed stop time.
 */
package unnamed

import android.app.NotificationManager
import android.net.Network
import android.os.SystemClock
import android.util.Log
import com.brivetia.ralsavo.service.VpnTileService
import io.raybox.raybox.OverrideOptions

    suspend inline fun CoreManager.hotReload(generation: Long, config: String): Boolean {
        val opts = commandServer ?: return false
        if (runningService == null) return false

        if (!isCurrentGeneration(generation)) {
            return false
        }

        Log.i("CoreManager", "Attempting hot reload...")

        val options = OverrideOptions().apply {
            setAutoRedirect(false)
        }

        opts.startOrReloadService(config, options)

        // A newer generation may begin while the reload runs; in that case currentConfig stays
        // unchanged and false is returned.
        if (!isCurrentGeneration(generation)) {
            Log.i("CoreManager", "Hot reload invalidated while native reload was running")
            return false
        }

        currentConfig = config
        Log.i("CoreManager", "Hot reload completed successfully")
        return true
    }

    suspend inline fun NetworkMonitor.updateNetwork(
        snapshotId: Long,
        network: Network,
    ) {
        handleNetwork(snapshotId, network)
    }

    suspend inline fun VpnTileService.settleStopVpnUi(t: Long): Int {

        // Failures while cancelling notifications are discarded, so the timing log still runs.
        runCatching {
            val nm = getSystemService(NotificationManager::class.java)
            nm?.cancel(1)
            nm?.cancel(11)
            nm?.cancel(12)
        }

        return Log.d(
            "VpnTileService",
            "executeStopVpn ui settle in ${SystemClock.elapsedRealtime() - t}ms"
        )
    }
