package app.ui.nodes;

// Key under which the continuation interceptor is stored in a context.
public final class DefaultKey implements ContextKey {

    /**
     * Shared instance; NodeComposer kind 1 looks up the interceptor with it.
     */
    public static final DefaultKey INSTANCE = new DefaultKey();
}
