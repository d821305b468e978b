package com.brivetia.ralsavo.repository

import android.content.Context
import android.util.Log
import app.config.RuleSetRefresh
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.GhProxyMirror
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetConfig
import com.brivetia.ralsavo.model.RuleSetType
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The rule-set files: each remote rule set is downloaded to `rule_sets/<tag>.srs` under filesDir
 * (through the GitHub mirror the settings name), kept as a cache, and given to the core as a local
 * file once it is there. The rule-set list itself lives in the settings ([settingsStore]).
 * The app uses one instance ([getInstance]).
 */
class RuleSetRepository private constructor(val context: Context) {
    val settingsStore: SettingsRepository = SettingsRepository.getInstance(context)

    /** The cached file of the rule set [tag]. */
    fun ruleSetFile(tag: String): File = File(File(context.filesDir, DIR), "$tag.srs")

    /**
     * Copies the copy of [tag] shipped in the app's assets (`rule_sets/<tag>.srs`) to [file];
     * false when the app ships none.
     */
    fun restoreRuleSet(tag: String, file: File): Boolean = try {
        context.assets.open("$DIR/$tag.srs").use { input ->
            file.parentFile?.mkdirs()
            file.outputStream().use { input.copyTo(it) }
        }
        true
    } catch (e: IOException) {
        false
    }

    /**
     * Makes the file of [ruleSet] ready: a local rule set is ready when its file exists; a remote
     * one is downloaded when it has no cache, when [forceUpdate] is set, or (unless
     * [skipBackgroundUpdateCheck]) when the cache is older than the auto-update interval. Without
     * [allowNetwork] only the cache counts. A forced download must succeed; otherwise a cache left
     * after a failed download still counts.
     */
    suspend fun prefetchRuleSet(
        ruleSet: RuleSet,
        forceUpdate: Boolean,
        allowNetwork: Boolean = true,
        skipBackgroundUpdateCheck: Boolean = false,
    ): Boolean {
        if (ruleSet.type == RuleSetType.LOCAL) return File(ruleSet.path).isFile
        val file = ruleSetFile(ruleSet.tag)
        if (!file.exists()) restoreRuleSet(ruleSet.tag, file)
        if (!allowNetwork) return file.exists()
        val settings = settingsStore.settings.value
        val expired = file.exists() && settings.ruleSetAutoUpdateEnabled &&
            System.currentTimeMillis() - file.lastModified() > TimeUnit.MINUTES.toMillis(settings.ruleSetAutoUpdateInterval.toLong())
        if (file.exists() && !forceUpdate && (skipBackgroundUpdateCheck || !expired)) return true
        val downloaded = downloadRuleSet(this, ruleSet, settings)
        return if (forceUpdate) downloaded else downloaded || file.exists()
    }

    /** Downloads [ruleSet] when [force] is set or it has no file yet; true when its file is there. */
    suspend fun downloadRuleSet(ruleSet: RuleSet, force: Boolean): Boolean =
        prefetchRuleSet(ruleSet, force, allowNetwork = true, skipBackgroundUpdateCheck = true)

    /** Brings every enabled remote rule set up to date (see [RuleSetRefresh]); true when all have a file. */
    suspend fun update(allowNetwork: Boolean, forceRefresh: Boolean, logSink: (String) -> Unit): Boolean =
        RuleSetRefresh(this, allowNetwork, forceRefresh, logSink).invoke()

    /** As [update], before a start: the core gets the files that are there. */
    suspend fun ensureRuleSets(allowNetwork: Boolean, forceRefresh: Boolean, logSink: (String) -> Unit): Boolean =
        update(allowNetwork, forceRefresh, logSink)

    companion object {
        private const val TAG = "RuleSetRepository"
        private const val DIR = "rule_sets"
        private val GITHUB_HOSTS = setOf("github.com", "raw.githubusercontent.com", "objects.githubusercontent.com", "gist.githubusercontent.com")

        @Volatile
        private var instance: RuleSetRepository? = null

        @JvmStatic
        fun getInstance(context: Context): RuleSetRepository =
            instance ?: synchronized(this) {
                instance ?: RuleSetRepository(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context): RuleSetRepository = getInstance(context)

        /**
         * Downloads [ruleSet]'s URL to its file (a partial download never replaces the cache);
         * false when the request fails or the body is empty.
         */
        @JvmStatic
        suspend fun downloadRuleSet(repository: RuleSetRepository, ruleSet: RuleSet, settings: AppSettings): Boolean =
            withContext(Dispatchers.IO) {
                val file = repository.ruleSetFile(ruleSet.tag)
                val url = applyMirror(ruleSet.url, settings.ghProxyMirror.mirrorUrl())
                try {
                    val client = OkHttpClient.Builder()
                        .callTimeout(settings.subscriptionTimeout.toLong().coerceAtLeast(1), TimeUnit.SECONDS)
                        .build()
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                        val bytes = response.body?.bytes() ?: ByteArray(0)
                        if (bytes.isEmpty()) throw IOException("Empty rule set")
                        file.parentFile?.mkdirs()
                        val tmp = File(file.parentFile, "${file.name}.tmp")
                        tmp.writeBytes(bytes)
                        if (!tmp.renameTo(file)) {
                            file.writeBytes(bytes)
                            tmp.delete()
                        }
                    }
                    Log.i(TAG, "Downloaded rule set ${ruleSet.tag}")
                    true
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to download rule set ${ruleSet.tag} from $url", e)
                    false
                }
            }

        /** [url] through [mirror] when it is a GitHub address (a mirror already in front is replaced). */
        @JvmStatic
        fun applyMirror(url: String, mirror: String?): String {
            val plain = stripMirror(url)
            if (mirror.isNullOrEmpty()) return plain
            val host = runCatching { java.net.URI(plain).host }.getOrNull() ?: return plain
            return if (host in GITHUB_HOSTS) mirror + plain else plain
        }

        private fun stripMirror(url: String): String {
            for (mirror in GhProxyMirror.entries.mapNotNull { it.mirrorUrl() }) {
                if (url.startsWith(mirror)) return url.removePrefix(mirror)
            }
            return url
        }

        /**
         * The rule set as it is saved: tag, URL and path trimmed, a remote URL through the mirror
         * [fallbackGhProxy] (none: the plain URL), the format taken from the URL or path when blank.
         */
        @JvmStatic
        fun normalizeRuleSetForSave(ruleSet: RuleSet, fallbackGhProxy: String?): RuleSet {
            val url = ruleSet.url.trim()
            val path = ruleSet.path.trim()
            val format = ruleSet.format.trim().ifEmpty {
                if ((if (ruleSet.type == RuleSetType.REMOTE) url else path).endsWith(".json")) "source" else "binary"
            }
            return ruleSet.copy(
                tag = ruleSet.tag.trim(),
                url = if (ruleSet.type == RuleSetType.REMOTE) applyMirror(url, fallbackGhProxy) else url,
                path = path,
                format = format,
            )
        }

        @JvmStatic
        fun adjustRuleSet(ruleSet: RuleSet, fallbackGhProxy: String?): RuleSet = normalizeRuleSetForSave(ruleSet, fallbackGhProxy)

        /** A remote rule set of the config as the local file it was downloaded to, when that file is there. */
        @JvmStatic
        fun forConfig(context: Context, config: RuleSetConfig): RuleSetConfig {
            if (config.type != "remote" || config.tag == null) return config
            val file = getInstance(context).ruleSetFile(config.tag)
            return if (file.isFile) RuleSetConfig(type = "local", tag = config.tag, format = config.format, path = file.absolutePath) else config
        }
    }
}
