package app.network2

import android.util.Log

import app.config.AppLogger

import kotlinx.coroutines.flow.first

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
        // A failed read is only logged; proxyPort keeps its current value, which is 2080 until a
        // load succeeds.
        try {
            val repository = com.brivetia.ralsavo.repository.SettingsRepository.getInstance(context)
            // first() takes a single snapshot, so later settings changes apply only when this is
            // called again.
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
        when (level) {
            Log.DEBUG -> Log.d(fullTag, message, exception)
            Log.INFO -> Log.i(fullTag, message, exception)
            Log.WARN -> Log.w(fullTag, message, exception)
            Log.ERROR -> Log.e(fullTag, message, exception)
            Log.VERBOSE -> Log.v(fullTag, message, exception)
        }
        // Log levels rise with severity (VERBOSE 2 … ERROR 6), so only INFO, WARN and ERROR reach
        // AppLogger, while DEBUG and VERBOSE stay in Logcat.
        if (level >= Log.INFO) {
            val icon = category.icon
            val levelStr = when (level) {
                Log.ERROR -> "E"
                Log.WARN -> "W"
                Log.INFO -> "I"
                Log.DEBUG -> "D"
                else -> "V"
            }
            // e.g. "<icon> [<tag>][W] Sync: retry | IOException: reset"; a null exception message
            // prints as "no message".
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
        // The total is fixed at 2 whatever step is passed.
        log(LogCategory.CONNECTION, "HotSwitch", "[Step $step/2] $message", Log.INFO)
    }
}
