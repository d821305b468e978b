package com.brivetia.ralsavo.core

import android.content.Context
import android.util.Log
import io.raybox.raybox.CommandServerHandler
import io.raybox.raybox.PlatformInterface
import io.raybox.raybox.SystemProxyStatus
import io.raybox.raybox.TunOptions

/** The platform of a temporary test core: it runs loopback inbounds only, so it opens no TUN. */
class TestPlatformInterface(private val context: Context) : PlatformInterface {
    override fun openTun(options: TunOptions): Int =
        throw UnsupportedOperationException("A latency test core of ${context.packageName} opens no TUN")

    companion object {
        /** A platform value as the test core takes it: a missing value reads as 0. */
        @JvmStatic
        fun mapValue(value: Int?): Int = value ?: 0
    }
}

/** The command server handler of a temporary test core: nothing to stop or reload beyond the test; logs debug lines. */
class TestCommandServerHandler : CommandServerHandler {
    override fun serviceStop() = Unit

    override fun serviceReload() = Unit

    override fun writeDebugMessage(message: String) {
        Log.d("RalsaVoCore", message)
    }

    override fun getSystemProxyStatus(): SystemProxyStatus = SystemProxyStatus()

    override fun setSystemProxyEnabled(enabled: Boolean) = Unit
}
