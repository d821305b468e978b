/*
 * Declares a callback exposing its coroutine context and accepting a resumption result.
 */
package app.ui.nodes;


import kotlin.coroutines.CoroutineContext;
public interface ContextResumer {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
