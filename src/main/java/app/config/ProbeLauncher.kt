/*
 * Runs one probe step chosen by kind, casting its untyped arguments to the types that step needs.
 * Kinds 0 and 1 run DnsGroupProbe or VpnRestartAndRuleSetTask inside a fresh coroutineScope, with
 * index passed as the concurrency limit. Any other kind runs the source at index and counts down a
 * shared counter.
 */
package app.config

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private class ProbeLauncher(private val kind: Int, private val source: Any, private val shared: Any?, private val index: Int, private val callback: Any) {
    suspend operator fun CoroutineScope.invoke(): Any? =
        when (kind) {
            // coroutineScope returns only after every job the probe launched has completed.
            0 -> coroutineScope {
                with(
                    DnsGroupProbe(
                        shared as List<OutboundNode>,
                        index,
                        source as OutboundRouter,
                        callback as (String, String) -> Unit
                    )
                ) { invoke() }
            }
            1 -> coroutineScope {
                with(
                    VpnRestartAndRuleSetTask(
                        shared as List<OutboundNode>,
                        index,
                        source as OutboundRouter,
                        callback as (String, String) -> Unit
                    )
                ) { invoke() }
            }
            else -> {
                val jobs = source as Array<z8.g_2<*>>
                val counter = shared as AtomicInteger
                val channel = callback as y8.e_2<*>
                // The decrement sits in finally, so a source that throws still counts down and the
                // zero check still fires.
                try {
                    jobs[index].c(a9.o_2(channel, index))
                } finally {
                    // The last finished source releases the channel.
                    if (counter.decrementAndGet() == 0) n0.b_2.l(channel)
                }
                Unit
            }
        }
}
