package app.proxyonly

import android.net.VpnService
import app.proxyonly.performHotReloadSync as hotReloadSync
import kotlinx.coroutines.runBlocking
import unnamed.CommandManager
import unnamed.CoreManager

/**
 * The VPN service as the hot reload (HotReloadCoroutine) and the IPC binder see it: its core and
 * command clients, and the notification and remote-state updates that follow a reload.
 */
abstract class ServiceHost : VpnService() {
    abstract val coreManager: CoreManager
    abstract val commandManager: CommandManager

    /** Redraws the notification; unless [force], not more often than it allows. */
    abstract fun requestNotificationUpdate(force: Boolean)

    /** Publishes the current state to the app again. */
    abstract fun requestRemoteStateUpdate(force: Boolean)

    /** A reload that did not go through: the error is reported to the app, the running core stays. */
    abstract fun handleHotReloadFailure(message: String)

    /** Whether a stop is under way (a restart waits for it to end before starting again). */
    abstract val isStopping: Boolean

    /** Stops the VPN; with [stopSelf] false the service stays, for a restart. */
    abstract fun stopVpn(stopSelf: Boolean)

    /** Starts the VPN on the config file at [configPath]. */
    abstract fun startVpn(configPath: String)

    /** The IPC's hot reload (a binder thread waits for it): true when the core took [config]. */
    fun performHotReloadSync(config: String): Boolean = runBlocking { hotReloadSync(config) }
}
