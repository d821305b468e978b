/*
 * Runs up to three rounds of a source probe, and after each successful source probe it runs two
 * follow-up probes concurrently. The results go into three lists, where index i of every list
 * belongs to round i.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

private class RetryRunner {
    // Any failure other than cancellation becomes an unsuccessful result.
    suspend fun retry(block: suspend () -> ProbeResult): ProbeResult {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ProbeResult(false, null)
        }
    }

    // Three rounds 100 ms apart; the two follow-up probes only run after a successful source probe.
    suspend fun runProbes(source: ProbeSource, probe1: Probe, probe2: Probe): ProbeSummary {
        var results1 = ArrayList<ProbeResult>()
        var results2 = ArrayList<ProbeResult>()
        var results3 = ArrayList<ProbeResult>()
        var index = 0
        while (index < 3) {
            var rtt1 = retry(source)
            results1.add(rtt1)
            if (rtt1.success) {
                // coroutineScope only returns once both probes have finished, and since retry
                // catches ordinary exceptions, each await yields a result.
                val (source1, source2) = coroutineScope {
                    val first = async { retry(probe1) }
                    val second = async { retry(probe2) }
                    first.await() to second.await()
                }
                results2.add(source1)
                results3.add(source2)
            } else {
                // These placeholders keep the lists aligned: if the source fails in round two,
                // results2[1] and results3[1] are both failures.
                results2.add(ProbeResult(false, null))
                results3.add(ProbeResult(false, null))
            }
            // The wait only happens between rounds, which adds 200 ms of delay across the three
            // rounds.
            if (index < 2) {
                delay(100L)
            }
            index++
        }
        return ProbeSummary(results1.toList(), results2.toList(), results3.toList())
    }

}
