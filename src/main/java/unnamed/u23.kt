package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.HubRuleSet
import com.brivetia.ralsavo.repository.SettingsRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The rule-set hub's view model (RuleSetHubScreen): the catalog of rule sets offered for download,
 * read from the newest release of the release list at [catalogUrl] (each `.srs` asset is a set in
 * binary form, a `.json` asset of the same name its source form). The screen reads [d] (the
 * settings, for the sets already added), [f] (the catalog), [h] (loading) and [j] (the error of
 * the last load, else null).
 */
class u23(application: Application) : AndroidViewModel(application) {
    val d: StateFlow<AppSettings> = SettingsRepository.getInstance(application).settings
    private val catalog = MutableStateFlow<List<HubRuleSet>>(emptyList())
    val f: StateFlow<List<HubRuleSet>> = catalog.asStateFlow()
    private val loading = MutableStateFlow(false)
    val h: StateFlow<Boolean> = loading.asStateFlow()
    private val error = MutableStateFlow<String?>(null)
    val j: StateFlow<String?> = error.asStateFlow()

    init {
        refresh()
    }

    /** Reads the catalog again; the old one stays shown when the read fails. */
    fun refresh() {
        viewModelScope.launch {
            loading.value = true
            error.value = null
            try {
                catalog.value = withContext(Dispatchers.IO) { fetchCatalog(catalogUrl, d.value.subscriptionTimeout.toLong()) }
            } catch (e: Exception) {
                error.value = e.message ?: e.javaClass.simpleName
            } finally {
                loading.value = false
            }
        }
    }

    companion object {
        /** The release list the hub reads (GitHub's releases API form). */
        @JvmField
        @Volatile
        var catalogUrl: String = "https://api.github.com/repos/SagerNet/sing-geosite/releases?per_page=1"

        private fun fetchCatalog(url: String, timeoutSeconds: Long): List<HubRuleSet> {
            val client = OkHttpClient.Builder().callTimeout(timeoutSeconds.coerceAtLeast(1), TimeUnit.SECONDS).build()
            val body = client.newCall(Request.Builder().url(url).header("Accept", "application/vnd.github+json").build()).execute().use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                it.body?.string().orEmpty()
            }
            return parseCatalog(body)
        }

        /** The sets of the newest release in [json] (a release list), by name. */
        private fun parseCatalog(json: String): List<HubRuleSet> {
            val release = JsonParser.parseString(json).asJsonArray.firstOrNull() ?: return emptyList()
            val latest = Gson().fromJson(release, GitHubRelease::class.java)
            val urls = latest.assets.orEmpty().filterIsInstance<Map<*, *>>()
                .mapNotNull { asset -> (asset["name"] as? String)?.let { it to (asset["browser_download_url"] as? String).orEmpty() } }
                .toMap()
            return urls.keys.filter { it.endsWith(".srs") }.sorted().map { file ->
                val name = file.removeSuffix(".srs")
                HubRuleSet(
                    name = name,
                    tags = listOf(name.substringBefore('-')),
                    sourceUrl = urls["$name.json"].orEmpty(),
                    binaryUrl = urls.getValue(file),
                )
            }
        }
    }
}
