package app.ui.nodes;

/**
 * Exposes a context and accepts the outcome through resumeWith.
 */
public interface ContextResumer {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
