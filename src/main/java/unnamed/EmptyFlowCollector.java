/*
 * Shared stateless collector that casts each emitted value to StateEvent and discards it, so a
 * non-StateEvent emission throws ClassCastException; emit returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlowCollector implements FlowCollector {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        StateEvent event = (StateEvent) obj;
        return Unit.INSTANCE;
    }
}
