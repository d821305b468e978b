package app.network2

import android.util.Log

/** Whether a core of this app (VPN or proxy-only) runs, as the services last reported it. */
@Volatile
var processVpnActive: Boolean = false
    private set

/** Called by the services when their core comes up ([active]) or goes down. */
fun notifyProcessVpnStateChanged(active: Boolean) {
    processVpnActive = active
    Log.i("KernelHttpClient", "process VPN state changed: active=$active")
}
