/*
 * Dispatches system broadcasts to one handler object chosen by the kind given at construction,
 * casting target to the type that kind expects, so a mismatched pair throws ClassCastException on
 * the first broadcast. Kind 0 only forwards to a callback. Kind 1 turns charging, battery-level or
 * storage broadcasts into a boolean state on a BatteryEventHandler, picked by that handler's own
 * receiverKind. Kind 2 derives an unplugged flag from battery-changed broadcasts, and any other
 * kind tracks screen and doze changes for a ScreenStateManager and its optional power manager.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.PowerManager
import android.util.Log
import kotlinx.coroutines.launch

class SystemEventReceiver(val kind: Int, val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> (target as BroadcastCallback).onBroadcast()
            1 -> {
                val handler = target as BatteryEventHandler
                when (handler.receiverKind) {
                    0 -> {
                        // Broadcasts with no action are ignored, and unlisted actions fall through
                        // with no state change.
                        val action = intent.action ?: return
                        LogManager.getInstance().log(BatteryTrackerTags.TAG, "Received $action")
                        when (action) {
                            Intent.ACTION_POWER_CONNECTED -> handler.updateState(true)
                            Intent.ACTION_POWER_DISCONNECTED -> handler.updateState(false)
                            // Charging and discharging broadcasts give the same true and false
                            // states as power connect and disconnect, so either pair can drive the
                            // tracker.
                            BatteryManager.ACTION_DISCHARGING -> handler.updateState(false)
                            BatteryManager.ACTION_CHARGING -> handler.updateState(true)
                        }
                    }
                    1 -> {
                        val action = intent.action ?: return
                        LogManager.getInstance().log(BatteryLevelTags.TAG, "Received $action")
                        when (action) {
                            // true means the battery is not low: BATTERY_OKAY sets it and
                            // BATTERY_LOW clears it.
                            Intent.ACTION_BATTERY_OKAY -> handler.updateState(true)
                            Intent.ACTION_BATTERY_LOW -> handler.updateState(false)
                        }
                    }
                    else -> {
                        val action = intent.action ?: return
                        LogManager.getInstance().log(StorageNotLowLog.TAG, "Received $action")
                        when (action) {
                            // true means storage is not low: STORAGE_OK sets it and STORAGE_LOW
                            // clears it.
                            Intent.ACTION_DEVICE_STORAGE_OK -> handler.updateState(true)
                            Intent.ACTION_DEVICE_STORAGE_LOW -> handler.updateState(false)
                        }
                    }
                }
            }
            2 -> if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                // EXTRA_PLUGGED is 0 on battery, and the -1 default applies when the extra is
                // absent, so both count as unplugged; any positive plug type, such as 1 for AC,
                // counts as plugged.
                val unplugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0
                val monitor = target as PowerSourceMonitor
                // Posting to mainHandler runs onPowerSourceChanged on that handler's thread, not
                // inside onReceive.
                monitor.mainHandler.post { monitor.onPowerSourceChanged(unplugged) }
            }
            else -> when (intent.action) {
                Intent.ACTION_SCREEN_ON -> {
                    Log.i("ScreenStateManager", "Screen ON detected")
                    val manager = target as ScreenStateManager
                    manager.screenOn = true
                    val powerManager = manager.powerManager
                    // The isScreenOff check skips updatePowerState when the power manager already
                    // holds that screen state, so a repeated SCREEN_ON broadcast does not trigger
                    // it again; screenOn on the manager is set either way.
                    if (powerManager != null && powerManager.isScreenOff) {
                        powerManager.isScreenOff = false
                        powerManager.logInfo("[Screen] Screen turned ON")
                        powerManager.updatePowerState()
                    }
                }
                Intent.ACTION_SCREEN_OFF -> {
                    Log.i("ScreenStateManager", "Screen OFF detected")
                    val manager = target as ScreenStateManager
                    manager.screenOn = false
                    val powerManager = manager.powerManager
                    if (powerManager != null && !powerManager.isScreenOff) {
                        powerManager.isScreenOff = true
                        Log.i("BackgroundPowerManager", "[Screen] Screen turned OFF")
                        powerManager.updatePowerState()
                    }
                }
                Intent.ACTION_USER_PRESENT -> Log.i("ScreenStateManager", "[Unlock] User unlocked device")
                PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED -> {
                    val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                    // A missing PowerManager service counts as not idle, so it takes the exit
                    // branch and launches onDozeExit on the manager's scope.
                    if (powerManager?.isDeviceIdleMode == true) {
                        Log.i("ScreenStateManager", "[Doze Enter] Device entering idle mode")
                    } else {
                        Log.i("ScreenStateManager", "[Doze Exit] Device exiting idle mode")
                        val manager = target as ScreenStateManager
                        manager.scope.launch { manager.onDozeExit() }
                    }
                }
            }
        }
    }
}
