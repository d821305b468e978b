package app.ui.nodes;


import kotlin.coroutines.CoroutineContext;
// Key under which the continuation interceptor is stored in a context.
public final class DefaultKey implements CoroutineContext.Key {

    /**
     * Shared instance; NodeComposer kind 1 looks up the interceptor with it.
     */
    public static final DefaultKey INSTANCE = new DefaultKey();
}
