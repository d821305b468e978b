package app.config

import app.dns.DnsResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * One domain of a batch resolve, as an async block: [domain] resolved through [resolver] (with the profile's
 * [dnsServer]) while holding a permit of the batch's [semaphore]; the domain paired with its result.
 */
class ResolveDomainTask(
    semaphore: e9.h_2,
    private val domain: String,
    private val resolver: DnsResolver,
    private val dnsServer: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    private val semaphore = semaphore as Any as Semaphore

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { semaphore.withPermit { domain to resolver.resolve(domain, dnsServer) } }.startCoroutineUninterceptedOrReturn(completion)
}
