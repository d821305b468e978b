/*
 * Collects the dashboard's traffic numbers while connected (DashboardAction restarts it on
 * resume, DashboardViewModel.onConnected starts it): once a second, the bytes this app's uid moved
 * since the collection started (the core runs in the app's own process) and the speed since the
 * previous sample.
 */
package com.brivetia.ralsavo.viewmodel

import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.ConnectionStats
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StatsCoroutine(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = Process.myUid()
        val startTx = bytes(TrafficStats.getUidTxBytes(uid))
        val startRx = bytes(TrafficStats.getUidRxBytes(uid))
        val startTime = SystemClock.elapsedRealtime()
        var lastTx = startTx
        var lastRx = startRx
        var lastTime = startTime
        while (viewModel.connectionState.value == ConnectionState.Connected) {
            delay(1000L)
            val tx = bytes(TrafficStats.getUidTxBytes(uid))
            val rx = bytes(TrafficStats.getUidRxBytes(uid))
            val now = SystemClock.elapsedRealtime()
            val period = (now - lastTime).coerceAtLeast(1L)
            viewModel.connectionStats.value = ConnectionStats(
                uploadSpeed = (tx - lastTx).coerceAtLeast(0L) * 1000L / period,
                downloadSpeed = (rx - lastRx).coerceAtLeast(0L) * 1000L / period,
                uploadTotal = (tx - startTx).coerceAtLeast(0L),
                downloadTotal = (rx - startRx).coerceAtLeast(0L),
                duration = now - startTime,
            )
            lastTx = tx
            lastRx = rx
            lastTime = now
        }
    }

    /** TrafficStats answers UNSUPPORTED (-1) where the kernel keeps no counts. */
    private fun bytes(value: Long): Long = if (value == TrafficStats.UNSUPPORTED.toLong()) 0L else value
}
