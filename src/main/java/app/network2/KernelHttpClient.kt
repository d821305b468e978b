package app.network2

import android.content.Context
import android.util.Log

import app.config.AppLogger
import com.brivetia.ralsavo.repository.SettingsRepository
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 内核 HTTP 客户端单例
 *
 * 保存代理端口，并提供统一日志（Logcat + AppLogger）
 */
object KernelHttpClient {
    /** 代理端口（从设置动态加载，默认 2080） */
    @Volatile
    var proxyPort: Int = 2080

    /**
     * 从设置中加载代理端口配置
     */
    suspend fun loadProxyPort(context: android.content.Context) {
        // If loading fails, the port keeps its previous value, and the error is only written to
        // Logcat.
        try {
            val repository = SettingsRepository.getInstance(context)
            // first() suspends until the settings flow emits, then uses only that single value.
            val settings = repository.settings.first()
            proxyPort = settings.proxyPort
            android.util.Log.d("KernelHttpClient", "Proxy port loaded from settings: $proxyPort")
        } catch (e: Exception) {
            android.util.Log.e("KernelHttpClient", "Failed to load proxy port from settings: ${e.message}")
        }
    }

    /**
     * 记录日志（使用 LogCategory 枚举）
     * INFO 及以上级别同时写入 AppLogger
     */
    fun log(
        category: LogCategory,
        component: String,
        message: String,
        level: Int = Log.INFO,
        exception: Exception? = null,
    ) {
        val tag = category.tag
        val fullTag = "$tag/$component"
        // A level outside these five, such as Log.ASSERT, writes nothing to Logcat, but it still
        // reaches AppLogger because it is above INFO.
        when (level) {
            Log.DEBUG -> Log.d(fullTag, message, exception)
            Log.INFO -> Log.i(fullTag, message, exception)
            Log.WARN -> Log.w(fullTag, message, exception)
            Log.ERROR -> Log.e(fullTag, message, exception)
            Log.VERBOSE -> Log.v(fullTag, message, exception)
        }
        if (level >= Log.INFO) {
            val icon = category.icon
            val levelStr = when (level) {
                Log.ERROR -> "E"
                Log.WARN -> "W"
                Log.INFO -> "I"
                Log.DEBUG -> "D"
                else -> "V"
            }
            // For example, a WARN with an IOException produces "<icon> [tag][W] comp: msg |
            // IOException: <message>".
            val fullMsg =
                buildString {
                    append("$icon ")
                    append("[${category.tag}]")
                    append("[$levelStr] ")
                    append("$component: $message")
                    if (exception != null) append(" | ${exception.javaClass.simpleName}: ${exception.message ?: "no message"}")
                }
            AppLogger.Companion.getInstance().addLog(fullMsg)
        }
    }

    /** After the proxy-only core started: the client takes the port it listens on. */
    suspend fun onProxyStarted(context: Context) = loadProxyPort(context)

    /**
     * The time in ms of one GET of [testUrl] through the core's proxy port (the settings' latency
     * timeout applies); -1 when the request fails.
     */
    suspend fun testStandaloneProxyDelay(testUrl: String, context: Context): Int =
        withContext(Dispatchers.IO) {
            // The port is reloaded first, so the proxy address follows the current settings.
            loadProxyPort(context)
            // latencyTimeout is read as milliseconds and bounds the whole call, including
            // connecting and reading the reply.
            val timeout = SettingsRepository.getInstance(context).settings.value.latencyTimeout.toLong()
            val client = OkHttpClient.Builder()
                .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", proxyPort)))
                .callTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
            try {
                val start = System.nanoTime()
                // A 5xx reply returns -1, while any other code, including 4xx, counts as
                // reachable. The elapsed time is converted from nanoseconds, so 250,000,000 ns
                // gives 250 ms.
                client.newCall(Request.Builder().url(testUrl).build()).execute().use { response ->
                    if (response.code >= 500) return@withContext -1
                }
                ((System.nanoTime() - start) / 1_000_000).toInt()
            } catch (e: Exception) {
                // Failures, including timeouts, are logged as WARN with the exception and return
                // -1.
                log(LogCategory.CONNECTION, "ProxyDelay", "Test of $testUrl failed", Log.WARN, e)
                -1
            }
        }

    /**
     * Prefixes ✅ and logs at INFO under CONNECTION, so the message also reaches AppLogger.
     */
    fun logSuccess(
        component: String,
        message: String,
    ) {
        log(LogCategory.CONNECTION, component, "✅ $message", Log.INFO)
    }

    fun logStep(
        step: Int,
        message: String,
    ) {
        // The step total is fixed at 2, so logStep(1, "x") logs "[Step 1/2] x" under the component
        // HotSwitch.
        log(LogCategory.CONNECTION, "HotSwitch", "[Step $step/2] $message", Log.INFO)
    }
}
