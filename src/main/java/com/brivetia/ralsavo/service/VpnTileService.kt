package com.brivetia.ralsavo.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.util.Log
import android.widget.Toast
import app.aidl.RalsaVoService2
import app.aidl.RalsaVoServiceCallbackStub
import app.proxyonly.TileRefreshReceiver
import app.proxyonly.TileServiceConnection
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.manager.VpnServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The quick-settings tile: shows whether the core runs (from the IPC service while bound, else
 * from the saved active state) and toggles it on click through [VpnServiceManager]. A tap made
 * while the IPC binding is still being set up is replayed once it connects.
 */
class VpnTileService : TileService() {
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val connection = TileServiceConnection(this)
    private var refreshReceiver: TileRefreshReceiver? = null

    @Volatile
    var remoteService: RalsaVoService2? = null

    @Volatile
    var serviceBound = false

    @Volatile
    var bindRequested = false

    @Volatile
    var tapPending = false

    @Volatile
    var lastServiceState = ServiceState.STOPPED

    val remoteCallback = object : RalsaVoServiceCallbackStub() {
        override fun onMessage(label: String?, status: String?, state: Int, running: Boolean) {
            lastServiceState = ServiceState.values().getOrNull(state) ?: ServiceState.STOPPED
            mainHandler.post { updateTile(status) }
        }

        override fun onEvent(id: Long, result: Int) = Unit
    }

    override fun onStartListening() {
        super.onStartListening()
        if (refreshReceiver == null) {
            val receiver = TileRefreshReceiver(this)
            val filter = IntentFilter(ACTION_REFRESH_TILE)
            if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(receiver, filter)
            refreshReceiver = receiver
        }
        bindRemote()
        updateTile()
    }

    override fun onStopListening() {
        refreshReceiver?.let { runCatching { unregisterReceiver(it) } }
        refreshReceiver = null
        if (bindRequested) {
            remoteService?.let { runCatching { it.unregisterCallback(remoteCallback) } }
            runCatching { unbindService(connection) }
        }
        remoteService = null
        serviceBound = false
        bindRequested = false
        super.onStopListening()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_REFRESH_TILE) updateTile()
        return START_NOT_STICKY
    }

    private fun bindRemote() {
        if (bindRequested) return
        bindRequested = try {
            bindService(Intent().setComponent(ComponentName(this, IPC_SERVICE)), connection, BIND_AUTO_CREATE)
        } catch (e: RuntimeException) {
            Log.w(TAG, "bind failed: ${e.message}")
            false
        }
    }

    override fun onClick() {
        super.onClick()
        if (bindRequested && !serviceBound) {
            // replayed by the connection once the IPC service is bound
            tapPending = true
            return
        }
        toggle()
    }

    /** Stops the running core, or starts one; the tile shows the pending change at once. */
    fun toggle() {
        val active = isActive()
        savePendingState(this, if (active) "stopping" else "starting")
        VpnServiceManager.toggleVpn(this)
        updateTile()
    }

    private fun isActive(): Boolean =
        lastServiceState == ServiceState.RUNNING || lastServiceState == ServiceState.STARTING ||
            VpnServiceManager.isRunning()

    /** Redraws the tile: active while the core runs or starts, with [status] as subtitle. */
    fun updateTile(status: String? = null) {
        val tile = qsTile ?: return
        val prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        val pending = prefs.getString(KEY_PENDING, "")
        val active = when (pending) {
            "starting" -> true
            "stopping" -> false
            else -> isActive() || (!serviceBound && prefs.getBoolean(KEY_ACTIVE, false))
        }
        tile.state = if (active) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        tile.label = getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= 29) tile.subtitle = status
        tile.updateTile()
    }

    /** Drops a pending start: the tile goes back to inactive. */
    fun revertToInactive() {
        savePendingState(this, "")
        lastServiceState = ServiceState.STOPPED
        updateTile()
    }

    fun handleStartFailure(message: String) {
        Log.e(TAG, message)
        revertToInactive()
        if (message.isNotBlank()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "VpnTileService"
        const val ACTION_REFRESH_TILE = "com.brivetia.ralsavo.REFRESH_TILE"
        private const val IPC_SERVICE = "com.brivetia.ralsavo.ipc.RalsaVoIpcService"
        private const val PREFS = "vpn_state"
        private const val KEY_ACTIVE = "vpn_active"
        private const val KEY_PENDING = "vpn_pending"

        /** Saves whether the core runs, for the tile to show while it is not bound. */
        @JvmStatic
        fun saveActiveState(context: Context, active: Boolean) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ACTIVE, active).commit()
        }

        /** Saves the change under way ("starting", "stopping", or "" when settled). */
        @JvmStatic
        fun savePendingState(context: Context, state: String) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PENDING, state).commit()
        }

        /** Asks the system to redraw the tile, and a listening tile to redraw now. */
        @JvmStatic
        fun refreshTile(context: Context) {
            runCatching { requestListeningState(context, ComponentName(context, VpnTileService::class.java)) }
            context.sendBroadcast(Intent(ACTION_REFRESH_TILE).setPackage(context.packageName))
        }
    }
}
