package com.brivetia.ralsavo.core

import android.content.Context
import com.brivetia.ralsavo.model.DnsServer
import com.brivetia.ralsavo.model.Outbound

/** The app's handle on the VPN core (one per process). */
class RalsaVoCore private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: RalsaVoCore? = null

        @JvmStatic
        fun getInstance(context: Context): RalsaVoCore =
            instance ?: synchronized(this) {
                instance ?: RalsaVoCore(context.applicationContext ?: context).also { instance = it }
            }

        /** One DNS server for the log: tag, type and address. */
        @JvmStatic
        fun formatDnsServer(server: DnsServer): String =
            "${server.tag}(${server.type}${server.server?.let { " $it" } ?: ""}${server.serverPort?.let { ":$it" } ?: ""})"

        /** One outbound for the log: tag, type and address. */
        @JvmStatic
        fun formatOutbound(outbound: Outbound): String =
            "${outbound.tag}(${outbound.type}${outbound.server?.let { " $it" } ?: ""}${outbound.serverPort?.let { ":$it" } ?: ""})"
    }
}
