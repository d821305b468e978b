/*
 * Starts work for a completer in one of two ways chosen by c. With 0, e, i and j are a coroutine
 * context, a start mode and a block; a y(11, job) listener is registered on completer.c with
 * ao0.INSTANCE, and the q-wrapped block is launched, returning the Job. Any other c first
 * registers an rp1 listener over a shared AtomicBoolean, then runs sp1 on executor e and returns
 * i.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class qp1(
    @JvmField val e: Any?,
    @JvmField val i: Any?,
    @JvmField val j: Function<*>,
    @JvmField val c: Int
) : du {
    override fun b(completer: cu): Any? {
        when (c) {
            0 -> {
                val context = e as CoroutineContext
                val start = i as CoroutineStart
                val block = j as Function2<*, *, *>
                val job = context[Job]
                val cancelListener = y(11, job)
                val executor = ao0.INSTANCE
                completer.c?.a(cancelListener, executor)
                val body = q(block, completer, null, 20)
                return CoroutineScope(context).launch(
                    start = start,
                    block = body as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                val executor = e as Executor
                val result = i as String
                val block = j as Function0<*>
                val cancelled = AtomicBoolean(false)
                val cancelListener = rp1(cancelled, 0)
                val directExecutor = ao0.INSTANCE
                completer.c?.a(cancelListener, directExecutor)

                executor.execute(sp1(cancelled, completer, block, 0))
                return result
            }
        }
    }
}
