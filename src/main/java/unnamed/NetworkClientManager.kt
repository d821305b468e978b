/*
 * Keeps one shared connection pool and one settings object for the whole process, lazily builds a
 * default client from them, and builds every other client from a fresh builder filled with the
 * default client's fields. Each factory method then overrides only timeouts, protocols, ping
 * interval and, for the proxied variant, the proxy. execute runs a call inside a cancellable
 * suspension and hands the response to a callback. updateVpnState evicts idle pooled connections
 * only when the flag actually flips.
 */
package unnamed

import android.util.Log

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

// 网络客户端管理器：使用克隆创建客户端实例
object NetworkClientManager {
    /**
     * Created once with the object; closeIdleConnections walks this same instance.
     */
    private val connectionPool = vi0(10, 5L, TimeUnit.MINUTES)

    /**
     * Field a is set to 10 under the object's own lock, with go0.g called just before and just
     * after that change.
     */
    private val settings = go0().also { dispatcher ->
        synchronized(dispatcher) { }
        go0.g(dispatcher, null, null, null, 7)
        synchronized(dispatcher) {
            dispatcher.a = 10
        }
        go0.g(dispatcher, null, null, null, 7)
    }

    /**
     * Starts false, so the first updateVpnState(true) counts as a change and triggers eviction.
     */
    private val vpnActive = AtomicBoolean(false)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers of newClientBuilder still
     * get a single default client.
     */
    private val defaultClient = lazy {
        val builder = f92()
        builder.a = settings
        builder.b = connectionPool
        g92(builder)
    }

    fun closeIdleConnections() {
        val pool = connectionPool.e as ar2
        val iterator = pool.e.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next()
            // 仅移除没有活动调用的连接
            val socket: Socket? = synchronized(connection) {
                if (connection.p.isEmpty()) {
                    // Removing through the iterator keeps the loop valid while it changes the list
                    // it walks.
                    iterator.remove()
                    connection.j = true
                    connection.e
                } else {
                    null
                }
            }
            // The socket is handled after the connection's lock is released, so that lock is never
            // held during g84.c.
            if (socket != null) {
                g84.c(socket)
            }
        }
        // This also runs when nothing was removed but the list was already empty.
        if (pool.e.isEmpty()) {
            pool.c.a()
        }
    }

    fun createProxiedClient(
        port: Int,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        pingInterval: Long?
    ): g92 {
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))
        val builder = newClientBuilder()

        // D is cleared only when the proxy differs from the builder's current m; reusing the same
        // proxy keeps it.
        if (proxy != builder.m) {
            builder.D = null
        }
        builder.m = proxy
        val unit = TimeUnit.SECONDS
        builder.a(connectTimeout, unit)
        builder.z = g84.b(readTimeout, unit)
        builder.A = g84.b(writeTimeout, unit)
        // HTTP/1.1 is the only protocol allowed over the local proxy.
        builder.b(listOf(po2.HTTP_1_1))
        builder.f = false
        builder.i = true
        builder.j = true
        // A null ping interval becomes 0 here, replacing the copied default.
        builder.x = g84.b(pingInterval ?: 0L, unit)

        return g92(builder)
    }

    fun createClient(
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        pingInterval: Long?
    ): g92 {
        val builder = newClientBuilder()
        val unit = TimeUnit.SECONDS
        builder.a(connectTimeout, unit)
        builder.z = g84.b(readTimeout, unit)
        builder.A = g84.b(writeTimeout, unit)
        // Unlike the other factories, a null ping interval keeps the value copied from the default
        // client.
        if (pingInterval != null) {
            builder.x = g84.b(pingInterval, unit)
        }
        return g92(builder)
    }

    fun createHttp2Client(
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        pingInterval: Long?
    ): g92 {
        val builder = newClientBuilder()
        val unit = TimeUnit.SECONDS
        builder.a(connectTimeout, unit)
        builder.z = g84.b(readTimeout, unit)
        builder.A = g84.b(writeTimeout, unit)
        builder.b(listOf(po2.HTTP_2, po2.HTTP_1_1))
        builder.f = false
        builder.i = true
        builder.j = true
        builder.x = g84.b(pingInterval ?: 0L, unit)
        return g92(builder)
    }

    suspend fun <T> execute(
        client: g92,
        request: qs2,
        onResponse: (ut2) -> T
    ): T {
        // Each execute creates its own call, so a cancellation handler only affects this request.
        val call = xq2(client, request)

        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation(CancelHandler(call, 1))

            try {
                val response = call.e()
                // use closes the response even when onResponse throws.
                val result = response.use(onResponse)
                // After cancellation the continuation is no longer active, so the late result is
                // dropped rather than resumed twice.
                if (cont.isActive) {
                    cont.resume(result)
                }
            } catch (e: IOException) {
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }
    }

    /**
     * The builder gets new lists (c, d) filled with addAll, so later changes to one client's
     * builder never touch the default client's lists.
     */
    private fun newClientBuilder(): f92 {
        val client = defaultClient.value
        val builder = f92()
        builder.a = client.a
        builder.b = client.E
        builder.c.addAll(client.b)
        builder.d.addAll(client.c)
        builder.e = client.d
        builder.f = client.e
        builder.g = client.f
        builder.h = client.g
        builder.i = client.h
        builder.j = client.i
        builder.k = client.j
        builder.l = client.k
        builder.m = client.l
        builder.n = client.m
        builder.o = client.n
        builder.p = client.o
        builder.q = client.p
        builder.r = client.q
        builder.s = client.r
        builder.t = client.s
        builder.u = client.t
        builder.v = client.u
        builder.w = client.v
        builder.x = client.w
        builder.y = client.x
        builder.z = client.y
        builder.A = client.z
        builder.B = client.A
        builder.C = client.B
        builder.D = client.C
        builder.E = client.D
        return builder
    }

    fun updateVpnState(active: Boolean) {
        // getAndSet reads and writes in one atomic step, so when two callers pass the same new
        // value, only one sees a change and evicts.
        val previous = vpnActive.getAndSet(active)
        if (previous != active) {
            Log.i("NetworkClient", "VPN state changed: $previous -> $active, clearing connection pool")
            closeIdleConnections()
        }
    }
}
