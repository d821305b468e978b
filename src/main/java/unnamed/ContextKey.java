/*
 * Singleton coroutine context key, shared through the static instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
    public static final ContextKey instance = new ContextKey();
}
