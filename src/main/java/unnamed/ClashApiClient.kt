package unnamed

import com.brivetia.ralsavo.model.ClashConnectionsResponse
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/** The core's clash API at [baseUrl] (http://host:port), with [secret] as its bearer token when set. */
class ClashApiClient(private val baseUrl: String, private val secret: String?) {
    private val client = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build()
    private val gson = Gson()

    /** The open connections; null when the API cannot be reached or answers with an error. */
    fun getConnections(): ClashConnectionsResponse? =
        client.newCall(request("/connections").get().build()).execute().use { response ->
            if (!response.isSuccessful) return null
            gson.fromJson(response.body!!.string(), ClashConnectionsResponse::class.java)
        }

    fun closeConnection(id: String): Boolean = delete("/connections/$id")

    fun closeAllConnections(): Boolean = delete("/connections")

    private fun delete(path: String): Boolean =
        client.newCall(request(path).delete().build()).execute().use { it.isSuccessful }

    private fun request(path: String): Request.Builder = Request.Builder().url(baseUrl + path).apply {
        if (!secret.isNullOrEmpty()) header("Authorization", "Bearer $secret")
    }
}
