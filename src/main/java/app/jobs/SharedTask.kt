package app.jobs

import app.perf.DnsPrewarmer
import app.perf.DomainStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A coroutine block of the background jobs; [kind] picks the job. Kind 19: the DNS prewarm's lookups, every domain
 * of [domains] at once; the counters count the domains resolved, found fresh in the cache, and failed.
 */
class SharedTask(
    private val domains: Collection<*>,
    private val resolved: m8.s_2,
    private val cached: m8.s_2,
    private val failed: m8.s_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        when (kind) {
            19 -> coroutineScope {
                for (domain in domains) {
                    launch(Dispatchers.IO) {
                        val status = DnsPrewarmer.resolve(domain as String)
                        // Counted as each lookup ends, so a prewarm cut short by its timeout still reports those done.
                        synchronized(this@SharedTask) {
                            when (status) {
                                DomainStatus.RESOLVED -> resolved.d++
                                DomainStatus.CACHED -> cached.d++
                                DomainStatus.FAILED -> failed.d++
                            }
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("SharedTask kind $kind")
        }
    }
}
