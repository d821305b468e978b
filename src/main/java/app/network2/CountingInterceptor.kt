package app.network2

import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor
import okhttp3.Response

/** Counts the calls that pass through the shared HTTP clients and the body bytes their responses announce. */
class CountingInterceptor : Interceptor {
    val calls = AtomicLong()
    val bytes = AtomicLong()

    override fun intercept(chain: Interceptor.Chain): Response {
        calls.incrementAndGet()
        val response = chain.proceed(chain.request())
        val length = response.body?.contentLength() ?: -1L
        if (length > 0) bytes.addAndGet(length)
        return response
    }
}
