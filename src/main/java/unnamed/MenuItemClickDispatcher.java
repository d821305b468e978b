/*
 * Click listener with two modes set by the constructor used. In mode 0, target must hold a
 * reflected Method and listener its receiver. The method is called with the item, and it returns
 * its own result when its return type is primitive boolean, otherwise true. Any exception it
 * throws is rethrown wrapped in RuntimeException. Mode 1 wraps the item through the Controller and
 * forwards it to the listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    /**
     * A parameter list of one MenuItem, matching the single argument that mode 0 passes to invoke.
     */
    public static final Class<?>[] PARAMETER_TYPES = {MenuItem.class};
    public Object listener;
    public Object target;
    public final int mode;

    public MenuItemClickDispatcher() {
        // This constructor leaves listener and target null, so both must be assigned before a
        // click arrives.
        this.mode = 0;
    }

    public MenuItemClickDispatcher(Controller target, MenuItem.OnMenuItemClickListener listener) {
        this.mode = 1;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.mode) {
            case 0:
                Object obj = this.listener;
                Method method = (Method) this.target;
                try {
                    boolean handled;
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = (Boolean) method.invoke(obj, item);
                    } else {
                        method.invoke(obj, item);
                        handled = true;
                    }
                    return handled;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.listener).onMenuItemClick(((Controller) this.target).wrapMenuItem(item));
        }
    }
}
