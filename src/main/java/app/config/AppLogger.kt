package app.config

import android.content.Context
import android.util.Log
import java.io.File
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's log that the logs screen shows: each entry ("LEVEL message", stamped) goes to a bounded in-memory
 * buffer, which is published to [logs] at most every 200 ms, and is appended to the log file (`logs/app.log` under
 * filesDir, once [init] has run), so the service process and the UI process share it. While the logs screen is
 * open ([setUiActive]) the file is polled and [lines] follows it. Entries are dropped while logging is disabled.
 */
class AppLogger private constructor() {
    @JvmField val buffer = ArrayDeque<String>()

    /** The log file's lines, as last read while the screen is open. */
    @JvmField val lines = ArrayDeque<String>()

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val logs = MutableStateFlow<List<String>>(emptyList()) as z8.o0_2<List<String>>

    /** Counts buffer changes; a publish repeats while it moves. */
    @JvmField val version = AtomicLong(0L)
    @JvmField val flushScheduled = AtomicBoolean(false)

    /** How many log screens are open; the file is polled while it is above zero. */
    @JvmField val running = AtomicInteger(0)

    /** Entries written since logging was last enabled. */
    @JvmField val counter = AtomicInteger(0)

    @JvmField @Volatile var enabled = true

    /** The file poll that runs while a log screen is open. */
    @JvmField @Volatile var job: w8.m1_2? = null

    @JvmField @Volatile var lastLength = -1L
    @JvmField @Volatile var lastModified = -1L
    @JvmField val charset: Charset = Charsets.UTF_8

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val stamp = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    fun log(message: String) = log(message, true)

    /** Adds [message] ("LEVEL text"); [logcat] also prints it to Logcat. */
    fun log(message: String, logcat: Boolean) {
        if (logcat) Log.i(TAG, message)
        if (!enabled) return
        val entry = synchronized(stamp) { stamp.format(Date()) } + " " + message
        synchronized(buffer) {
            buffer.addLast(entry)
            while (buffer.size > MAX_ENTRIES) buffer.removeFirst()
        }
        counter.incrementAndGet()
        version.incrementAndGet()
        currentFile()?.let { file ->
            try {
                synchronized(FILE_LOCK) { file.appendText(entry + "\n", charset) }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to write log file", e)
            }
        }
        if (flushScheduled.compareAndSet(false, true)) scope.launch { flush() }
    }

    fun addLog(message: String) = log(message, true)

    fun addLog(message: String, logcat: Boolean) = log(message, logcat)

    fun append(message: String) = log(message, true)

    fun info(message: String) = log(message, true)

    fun error(message: String) {
        Log.e(TAG, message)
        log(message, false)
    }

    /** Publishes the buffer, again while entries keep arriving. */
    private suspend fun flush() {
        var lastSeen = version.get()
        delay(FLUSH_DELAY_MS)
        while (true) {
            val snapshot = synchronized(buffer) { buffer.toList() }
            logs.value = snapshot
            val current = version.get()
            if (current != lastSeen) {
                lastSeen = current
                delay(FLUSH_DELAY_MS)
                continue
            }
            flushScheduled.set(false)
            if (version.get() != current && flushScheduled.compareAndSet(false, true)) {
                lastSeen = version.get()
                delay(FLUSH_DELAY_MS)
                continue
            }
            break
        }
    }

    fun clearBuffer() {
        synchronized(buffer) { buffer.clear() }
        synchronized(lines) { lines.clear() }
        version.incrementAndGet()
        logs.value = emptyList()
        synchronized(FILE_LOCK) { currentFile()?.delete() }
        lastLength = -1L
        lastModified = -1L
    }

    /** Publishes the file's lines to [logs]. */
    fun notifyChanged() {
        logs.value = synchronized(lines) { lines.toList() }
    }

    /** An open log screen starts the file poll; the last one to close stops it. */
    fun setUiActive(active: Boolean) {
        if (active) {
            if (running.incrementAndGet() == 1) {
                job = scope.launch { pollFile() } as w8.m1_2
            }
        } else if (running.decrementAndGet() <= 0) {
            running.set(0)
            (job as kotlinx.coroutines.Job?)?.cancel()
            job = null
        }
    }

    private suspend fun pollFile() {
        while (running.get() > 0) {
            val file = currentFile()
            if (file != null && file.exists()) {
                val length = file.length()
                val modified = file.lastModified()
                if (length != lastLength || modified != lastModified) {
                    lastLength = length
                    lastModified = modified
                    val newLines = readLines(file, charset)
                    val changed = synchronized(lines) {
                        if (lines.toList() == newLines) {
                            false
                        } else {
                            lines.clear()
                            newLines.filterTo(lines) { it.isNotBlank() }
                            version.incrementAndGet()
                            true
                        }
                    }
                    if (changed) notifyChanged()
                }
            }
            delay(POLL_DELAY_MS)
        }
    }

    /** The whole log as text: the file when there is one, else the buffer. */
    fun exportLogs(): String {
        val file = currentFile()
        if (file != null && file.exists()) return synchronized(FILE_LOCK) { file.readText(charset) }
        return synchronized(buffer) { buffer.joinToString("\n") }
    }

    companion object Companion {
        private const val TAG = "AppLogger"
        private const val MAX_ENTRIES = 2000
        private const val FLUSH_DELAY_MS = 200L
        private const val POLL_DELAY_MS = 600L
        private val FILE_LOCK = Any()

        @Volatile
        private var logDir: File? = null

        private val shared by lazy { AppLogger() }

        @JvmStatic
        fun getInstance(): AppLogger = shared

        @JvmStatic
        fun getLogger(): AppLogger = shared

        @JvmField
        val instance: Supplier<AppLogger> = Supplier { shared }

        @JvmField
        val provider: Supplier<AppLogger> = instance

        /** The companion itself, under the name some callers reach it by. */
        @JvmStatic
        val holder: Companion
            get() = this

        /** Points the log file at `logs/app.log` under [context]'s files directory. */
        @JvmStatic
        fun init(context: Context) {
            logDir = File(context.applicationContext.filesDir, "logs").apply { mkdirs() }
        }

        /** The log file, or null before [init]. */
        @JvmStatic
        fun currentFile(): File? = logDir?.let { File(it, "app.log") }

        @JvmStatic
        fun readLines(file: File, charset: Charset): List<String> = file.readLines(charset)
    }
}
