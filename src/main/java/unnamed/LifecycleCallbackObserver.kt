/*
 * One lifecycle observer with two behaviours chosen by switchingField. The three untyped
 * constructor values are cast differently per branch, so callers must pass the types that branch
 * expects. Branch 0 creates a value on ON_START and disposes it on ON_STOP, keeping it in a shared
 * ObjectRef between events. Any other value tracks whether the owner has reached a target state:
 * it adds or removes the observer in host.observers and runs host.runnable after each change.
 */
package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import kotlin.jvm.internal.Ref

class LifecycleCallbackObserver(
    val any: Any,
    val any2: Serializable,
    val any3: Any,
    val switchingField: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (switchingField) {
            0 -> {
                val ownerScope = any as ScopeOwner
                @Suppress("UNCHECKED_CAST")
                val objectRef = any2 as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val any: (ScopeOwner) -> Any? = any3 as (ScopeOwner) -> Any?
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // The result is stored in the shared ref so that a later ON_STOP can
                        // dispose it.
                        objectRef.element = any(ownerScope)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // The value stored on ON_START must be a Disposable or null.
                        val objectRef2Element = objectRef.element as Disposable?
                        if (objectRef2Element != null) {
                            objectRef2Element.dispose()
                        }
                        // Clearing the ref makes a repeated ON_STOP without a new ON_START do
                        // nothing.
                        objectRef.element = null
                    }

                    else -> {}
                }
            }

            else -> {
                val host = any as ObserverHost
                val state = any2 as Lifecycle.State
                val observer = any3 as HostObserver
                val handler = host.runnable
                val list = host.observers
                // Event that brings the owner up to the target state
                val targetEvent = when (state.ordinal) {
                    // With the standard State ordinals, CREATED (2) maps to ON_CREATE, STARTED (3)
                    // to ON_START and RESUMED (4) to ON_RESUME. DESTROYED and INITIALIZED give
                    // null, which no event equals.
                    2 -> Lifecycle.Event.ON_CREATE
                    3 -> Lifecycle.Event.ON_START
                    4 -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                // Reaching the target state adds the observer, then runs the handler so it sees
                // the updated list.
                if (event == targetEvent) {
                    list.add(observer)
                    handler.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Destruction detaches through the host instead of just editing the list.
                    host.removeObserver(observer)
                } else if (event == LifecycleStateMapper.downEventFor(state)) {
                    list.remove(observer)
                    handler.run()
                }
            }
        }
    }
}
