package app.dns

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** A DNS-over-HTTPS client (RFC 8484, GET with the query in wire format). */
class DnsResolver3(private val client: OkHttpClient = sharedClient) {

    /** Resolves [host]'s IPv4 address through the DoH endpoint [server] (a URL). */
    fun query(host: String, server: String): DnsResolveResult = try {
        val url = server.toHttpUrl().newBuilder()
            .addQueryParameter("dns", Base64.encodeToString(message(host), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            .build()
        val request = Request.Builder().url(url).header("Accept", "application/dns-message").build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.bytes()
            when {
                !response.isSuccessful -> DnsResolveResult(null, "doh", "HTTP ${response.code}")
                body == null || body.isEmpty() -> DnsResolveResult(null, "doh", "Empty response")
                else -> ServiceConstants.parse(body)?.let { DnsResolveResult(it, "doh", null) }
                    ?: DnsResolveResult(null, "doh", "No A/AAAA record found")
            }
        }
    } catch (e: Exception) {
        DnsResolveResult(null, "doh", e.message ?: e.javaClass.simpleName)
    }

    private fun message(host: String): ByteArray {
        val out = ByteArrayOutputStream()
        // id 0 (RFC 8484 asks for it), recursion desired, one question
        out.write(byteArrayOf(0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        for (label in host.trimEnd('.').split('.')) {
            val bytes = label.toByteArray(Charsets.US_ASCII)
            out.write(bytes.size)
            out.write(bytes)
        }
        // end of name, type A, class IN
        out.write(byteArrayOf(0, 0, 1, 0, 1))
        return out.toByteArray()
    }

    companion object {
        private val sharedClient = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build()

        /** An IPv4 literal. */
        @JvmField
        val pattern: u8.h_2 = Regex("^(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}$") as u8.h_2

        /** True for an IPv4 or IPv6 literal, which needs no lookup. */
        @JvmStatic
        fun isIpLiteral(host: String): Boolean = (pattern as Regex).matches(host) || (host.contains(':') && host.all { it.isLetterOrDigit() || it == ':' || it == '.' })
    }
}
