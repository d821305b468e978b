/*
 * The flow that Kotlin's combine(...) { } builds at a call site (R8 put the inlined class here and
 * merged the call sites into one class): it collects every source flow and emits the transform's
 * result for the latest values of all of them. The transform is the call site's suspend lambda,
 * given the values in source order and the continuation.
 */
package q0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

@Suppress("ClassName", "UNCHECKED_CAST")
class h_2(private val flows: Array<out Flow<*>>, private val transform: Function<*>) : Flow<Any?> {

    /** [site] numbers the call site R8 merged into this class; the transform alone decides the result. */
    constructor(flows: Array<out Flow<*>>, @Suppress("UNUSED_PARAMETER") site: Int, transform: Function<*>) :
        this(flows, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.asList() as List<Flow<Any?>>) { values -> apply(values) }.collect(collector)
    }

    private suspend fun apply(values: Array<Any?>): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
        when (values.size) {
            2 -> (transform as (Any?, Any?, Continuation<Any?>) -> Any?)(values[0], values[1], cont)
            3 -> (transform as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(values[0], values[1], values[2], cont)
            4 -> (transform as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(values[0], values[1], values[2], values[3], cont)
            else -> (transform as (Array<Any?>, Continuation<Any?>) -> Any?)(values, cont)
        }
    }
}
