/*
 * Lets a single object act as both a MutableState and a CoroutineScope: value reads and writes go
 * straight to the delegate, and the coroutine context is returned exactly as given.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * Wraps a {@link MutableState} together with a {@link CoroutineContext},
 * exposing both through a single object.
 */
public final class ContextualState implements MutableState, CoroutineScope {

    /** The underlying mutable state holder. */
    public final MutableState delegate;

    /** The coroutine context associated with this state. */
    public final CoroutineContext context;

    public ContextualState(MutableState delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        // No value is cached here, so changes made directly through the delegate are seen at once.
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object v) {
        this.delegate.setValue(v);
    }
}
