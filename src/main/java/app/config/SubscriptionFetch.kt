package app.config

import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.SubscriptionParser

/** The traffic and expiry a subscription server reports in its subscription-userinfo header (bytes, epoch seconds). */
data class SubscriptionUserInfo(val upload: Long, val download: Long, val total: Long, val expireTime: Long) {
    companion object {
        /** "upload=1; download=2; total=3; expire=4"; missing fields count as 0, no header gives null. */
        fun parse(header: String?): SubscriptionUserInfo? {
            if (header.isNullOrBlank()) return null
            val fields = header.split(';').associate {
                it.substringBefore('=').trim().lowercase() to (it.substringAfter('=', "").trim().toLongOrNull() ?: 0L)
            }
            return SubscriptionUserInfo(
                upload = fields["upload"] ?: 0L,
                download = fields["download"] ?: 0L,
                total = fields["total"] ?: 0L,
                expireTime = fields["expire"] ?: 0L,
            )
        }
    }
}

/** One subscription download: the config its body holds and the user info its headers report. */
data class FetchedSubscription(val config: RalsaVoConfig, val userInfo: SubscriptionUserInfo?)

/** Downloads subscriptions over [client] and reads them with [parser] (the repository's converter chain). */
class SubscriptionFetcher(private val client: OkHttpClient, private val parser: SubscriptionParser) {

    /**
     * GETs [url] with [userAgent]; null when the server answers with an error or the body holds no node it can read.
     * Network failures are thrown to the caller.
     */
    suspend fun fetch(
        url: String,
        userAgent: String,
        onLog: (String) -> Unit,
        onStage: (SubscriptionUpdateStage) -> Unit,
    ): FetchedSubscription? = withContext(Dispatchers.IO) {
        onStage(SubscriptionUpdateStage.Requesting)
        val request = Request.Builder().url(url).header("User-Agent", userAgent).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                onLog("Subscription request failed: HTTP ${response.code}")
                return@withContext null
            }
            val body = response.body?.string().orEmpty()
            val config = parser.parse(body.trim())
            if (config == null) {
                onLog("Subscription content has no node that can be read")
                return@withContext null
            }
            FetchedSubscription(config, SubscriptionUserInfo.parse(response.header("subscription-userinfo")))
        }
    }
}
