package app.network2

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * The app's HTTP clients: all share one connection pool, one dispatcher and the counting interceptor.
 * Timeouts are in seconds (connect, read, write, whole call).
 */
@Suppress("CAST_NEVER_SUCCEEDS")
object NetworkClient {
    private val pool = ConnectionPool()
    private val sharedDispatcher = Dispatcher()

    @JvmField
    val connectionPool: j5.f_2 = pool as j5.f_2

    @JvmField
    val dispatcher: a0.d0_2 = sharedDispatcher as a0.d0_2

    @JvmField
    val countingInterceptor = CountingInterceptor()

    private fun builder(connect: Long, read: Long, write: Long): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectionPool(pool)
            .dispatcher(sharedDispatcher)
            .addInterceptor(countingInterceptor)
            .connectTimeout(connect, TimeUnit.SECONDS)
            .readTimeout(read, TimeUnit.SECONDS)
            .writeTimeout(write, TimeUnit.SECONDS)

    @JvmStatic
    fun buildClient(connect: Long, read: Long, write: Long, call: Long): OkHttpClient =
        builder(connect, read, write).callTimeout(call, TimeUnit.SECONDS).build()

    /** A client with the given timeouts that goes through [proxy] (null: direct). */
    @JvmStatic
    fun buildCustomClient(connect: Long, read: Long, write: Long, proxy: Proxy?): OkHttpClient =
        builder(connect, read, write).proxy(proxy).build()

    /** A client that goes through the core's local HTTP proxy on [port]. */
    @JvmStatic
    fun createProxyClient(port: Int, connect: Long, read: Long, write: Long, call: Long): OkHttpClient =
        builder(connect, read, write)
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port)))
            .callTimeout(call, TimeUnit.SECONDS)
            .build()
}
