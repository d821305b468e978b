/*
 * Splits the item list into chunks of at most 50 and passes each chunk in order to the resolver's
 * resolveChunk. Every chunk gets the same group, maxChunkSize, DNS config, callback and settings
 * read once beforehand.
 */
package app.dns2

import app.config.AppContainer
import app.config.ComposeLambda
import com.brivetia.ralsavo.model.DnsConfig
import kotlinx.coroutines.flow.first

class ChunkedDnsResolve(
    private val resolver: DnsRuleResolver,
    private val items: ArrayList<Any?>,
    private val group: String,
    private val maxChunkSize: Int,
    private val config: DnsConfig,
    private val callback: ComposeLambda,
) {
    suspend fun resolveAll() {
        val container = AppContainer.getInstance(resolver.context)
        val settings = container.settings.first()
        val subnet = settings.subnet
        val chunkSize = 50
        if (chunkSize <= 0) {
            val message = "size ${chunkSize} must be greater than zero."
            throw IllegalArgumentException(message)
        }
        val total = items.size
        // This is ceiling division: 120 items give 2 + 1 = 3 chunks, covering items 0–49, 50–99
        // and 100–119. An empty list gives zero chunks, so resolveChunk is never called.
        val chunkCount = (total / chunkSize) + (if (total % chunkSize == 0) 0 else 1)
        val chunks = ArrayList<List<Any?>>(chunkCount)
        var start = 0
        while (start in 0 until total) {
            val end = minOf(start + chunkSize, total)
            val chunk = ArrayList<Any?>(end - start)
            for (i in start until end) {
                chunk.add(items[i])
            }
            chunks.add(chunk)
            start += chunkSize
        }
        // Each call is awaited before the next chunk starts.
        for (item in chunks) {
            resolver.resolveChunk(item, group, maxChunkSize, subnet, settings, config, callback)
        }
    }
}
