package app.config

import app.background2.startResultCall
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.importProfileContent
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Resolves imported addresses and content into profiles. */
class NodeResolver {
    /** The host name to resolve (BackgroundTask kind 1 resolves it when one is set). */
    val tag = MutableStateFlow<String?>(null)

    /** The addresses of [host], looked up on the IO pool. */
    suspend fun resolve(host: String): List<String> = withContext(Dispatchers.IO) {
        InetAddress.getAllByName(host).mapNotNull { it.hostAddress }
    }

    companion object {
        private val client by lazy { OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build() }

        /** The content served at [url] (a scanned subscription address), as text; a failure when the download fails. */
        @JvmStatic
        fun resolveSuspend(repository: ConfigRepository, url: String, completion: Continuation<*>): Any? =
            startResultCall(completion) { runCatching { download(url) } }

        /** Imports [content] as a new profile [name] (see importProfileContent): the profile, or the failure. */
        @JvmStatic
        fun saveProfileSuspend(repository: ConfigRepository, name: String, content: String, completion: Continuation<*>): Any? =
            startResultCall(completion) { importProfileContent(repository, content, name, ProfileType.Imported) }

        private suspend fun download(url: String): String = withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url.trim()).header("User-Agent", ConfigGenerator.USER_AGENT).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
        }
    }
}
