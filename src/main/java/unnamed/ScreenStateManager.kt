package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.PowerManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the screen (on, off, unlock) and doze for the VPN service through a [SystemEventReceiver]
 * of kind 3, which hands screen changes to the service's [powerManager].
 */
class ScreenStateManager(
    val context: Context,
    val scope: CoroutineScope,
) {
    var receiver: SystemEventReceiver? = null

    @Volatile
    var screenOn = true

    var powerManager: BackgroundPowerManager? = null

    fun register() {
        if (receiver != null) return
        val filter = IntentFilter().apply {
            addAction(android.content.Intent.ACTION_SCREEN_ON)
            addAction(android.content.Intent.ACTION_SCREEN_OFF)
            addAction(android.content.Intent.ACTION_USER_PRESENT)
            addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
        }
        val systemReceiver = SystemEventReceiver(3, this)
        ContextCompat.registerReceiver(context, systemReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        receiver = systemReceiver
        Log.i(TAG, "Screen state receiver registered")
    }

    /** After doze the core's connections may be stale: the running core is woken. */
    fun onDozeExit() {
        if (!RalsaVoService.isRunning) return
        powerManager?.let { it.host.service.coreManager.commandServer?.wake() }
        Log.i(TAG, "[Doze Exit] core woken")
    }

    private companion object {
        const val TAG = "ScreenStateManager"
    }
}
