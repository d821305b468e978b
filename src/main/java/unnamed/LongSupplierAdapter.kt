/*
 * Wraps a function returning FallbackValue as a LongProvider that returns its value, with equality
 * and hashing taken from the wrapped function.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class LongSupplierAdapter(
    val worker: () -> FallbackValue
) : LongProvider, FunctionAdapter {
    override fun provide(): Long {
        // Calls worker on every provide, so nothing is cached.
        var base: FallbackValue = worker()
        return base.value
    }

    // Adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, so a plain LongProvider never equals this adapter.
        if (other is LongProvider && other is FunctionAdapter) {
            return worker == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return worker
    }

    override fun hashCode(): Int {
        return worker.hashCode()
    }
}
