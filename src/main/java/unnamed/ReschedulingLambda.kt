/*
 * A suspend function object whose work depends on type. Type 0 increments an IntCounter and type 1
 * restarts a ServiceRestarter, both only when completed is true. Type 2 launches an update of a
 * ScopedStateHolder with the completed flag. Any other type enables or disables RescheduleReceiver
 * using the call's Boolean argument.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlinx.coroutines.launch

class ReschedulingLambda private constructor(
    val type: Int,
    val completed: Boolean,
    val deferred: Any
) : suspend (Any?) -> Unit {

    /**
     * The secondary constructors fix the type: a holder gives 2 and a context gives 3, while the
     * third passes any type through.
     */
    constructor(holder: ScopedStateHolder, completed: Boolean) : this(2, completed, holder)

    constructor(context: Context) : this(3, false, context)

    constructor(completed: Boolean, deferred: Any, type: Int) : this(type, completed, deferred)

    override suspend fun invoke(argument: Any?) {
        when (type) {
            0 -> {
                if (completed) {
                    val counter = this.deferred as IntCounter
                    counter.setCount(counter.getCount() + 1)
                }
            }

            1 -> {
                if (completed) {
                    ServiceRestarter.restart(this.deferred as ServiceRestarter)
                }
            }

            2 -> {
                val holder = this.deferred as ScopedStateHolder
                val flag = this.completed
                ScopeProvider.scopeOf(holder).launch {
                    holder.update(flag)
                }
            }

            else -> {
                // Here the invocation argument carries the enabled state.
                setComponentEnabled(this.deferred as Context, RescheduleReceiver::class.java, argument as Boolean)
            }
        }
    }
}
