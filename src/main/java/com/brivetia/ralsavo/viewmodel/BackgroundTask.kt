/*
 * Scrolls a LazyListState to a stored index and offset when run as a coroutine body, and also
 * provides a two-phase connection-state refresh and the TCP connect timer that TcpPingTest calls.
 * invoke needs the secondary constructor, because the no-argument one leaves listState null and
 * invoke asserts it. refreshState publishes the state right after connecting, then polls the
 * binding every 100 ms and publishes again. tcpPing times only the socket connect and returns -1
 * on failure.
 */
package com.brivetia.ralsavo.viewmodel

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import com.brivetia.ralsavo.model.ConnectionState
import app.network2.DnsResolver2
import java.net.InetSocketAddress
import java.net.Socket
import mapping.ConnectionStateMapper
import service.ServiceState

internal class BackgroundTask() : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * These fields keep their null and zero defaults when the no-argument constructor is used.
     */
    private var listState: LazyListState? = null
    private var index = 0
    private var scrollOffset = 0

    /** Kind 1 (ProfileReorderAction): scrolls the list back to the row and offset it showed before a reorder. */
    @Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER")
    constructor(listState: lazylist.DragState, index: Int, scrollOffset: Int, completion: Any?, kind: Int) : this() {
        this.listState = listState as LazyListState
        this.index = index
        this.scrollOffset = scrollOffset
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scrollToItem(listState!!, index, scrollOffset)

    suspend fun refreshState(viewModel: DashboardViewModel) {
        val application = viewModel.app
        ServiceState.connect(application)
        viewModel.updateConnectionState(
            ConnectionStateMapper.fromServiceState(
                state = ServiceState.state,
                isBound = ServiceState.isBound()
            )
        )
        // The initial state is applied before the binding wait, so the UI gets a state at once
        // rather than after up to 80 polls.
        viewModel.onInitialStateApplied()
        var retries = 0
        val maxRetries = 80 // 最多等 8 秒
        // The loop ends as soon as the binding appears, so retries counts the 100 ms waits
        // actually spent, for example 3 if bound on the fourth check.
        while (!ServiceState.isBound() && retries < maxRetries) {
            kotlinx.coroutines.delay(100)
            retries++
        }
        // The binding is checked again because the loop also ends when retries reaches maxRetries
        // while still unbound.
        if (ServiceState.isBound()) {
            val realState = ServiceState.state
            android.util.Log.i("DashboardViewModel", "refreshState Phase 2: state=$realState, bound=true, retries=$retries")
            viewModel.updateConnectionState(
                ConnectionStateMapper.fromServiceState(
                    state = realState,
                    isBound = true
                )
            )
        } else {
            android.util.Log.w("DashboardViewModel", "refreshState Phase 2: IPC not bound, showing idle until real service state arrives")
            viewModel.updateConnectionState(ConnectionState.Idle)
        }
    }

    suspend fun scrollToItem(listState: LazyListState, index: Int, scrollOffset: Int) {
        listState.scrollToItem(index, scrollOffset)
    }

    /**
     * Returns -1 when the host does not resolve or the connect fails or times out. The timeout is
     * in milliseconds, and the call blocks, so callers run it on Dispatchers.IO.
     */
    suspend fun tcpPing(host: String, port: Int, timeout: Int): Long {
        val ip = DnsResolver2.resolveHost(host) ?: return -1L
        val socket = Socket()
        // The clock starts after DNS resolution, so lookup time is not counted in the result.
        val startTime = System.currentTimeMillis()
        return try {
            socket.connect(InetSocketAddress(ip, port), timeout)
            System.currentTimeMillis() - startTime
        } catch (_: Exception) {
            -1L
        } finally {
            // The socket is closed on both success and failure, and a close error is only logged
            // without changing the returned time.
            try { socket.close() } catch (e: Exception) {
                Log.w("TcpPing", "Failed to close TCP probe socket", e)
            }
        }
    }
}
