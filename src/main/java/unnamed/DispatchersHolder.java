/*
 * Reads Dispatchers.getMain() once, when the class is first initialized, and keeps it in
 * mainDispatcher.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DispatchersHolder {
    public static final MainCoroutineDispatcher mainDispatcher;
    static {
        mainDispatcher = Dispatchers.getMain();
    }
}
