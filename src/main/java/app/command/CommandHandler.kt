package app.command

import android.util.Log
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.SystemProxyStatus

/**
 * The proxy-only core's command-server handler. The service stops and reloads its core itself
 * (its STOP and START intents), so the core's own stop and reload requests are only logged; the
 * core's debug messages go to the log. No system proxy is managed.
 */
class CommandHandler : CommandServerHandler {
    override fun serviceStop() {
        Log.i(TAG, "serviceStop requested")
    }

    override fun serviceReload() {
        Log.i(TAG, "serviceReload requested")
    }

    override fun writeDebugMessage(message: String?) {
        if (!message.isNullOrBlank()) Log.d(TAG, message)
    }

    override fun getSystemProxyStatus(): SystemProxyStatus? = null

    override fun setSystemProxyEnabled(enabled: Boolean) = Unit

    private companion object {
        const val TAG = "ProxyOnlyService"
    }
}
