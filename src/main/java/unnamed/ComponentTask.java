/*
 * Deferred task that acts on a ServiceBinder for one ComponentName, chosen by kind. Kind 0 calls
 * updateState with -1 for the component. Any other kind removes the component from the binder's
 * pendingComponents.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentTask implements Runnable {
    public final int kind;
    public final ServiceBinder owner;
    public final ComponentName component;

    public ComponentTask(ServiceBinder serviceBinder, ComponentName componentName, int kind) {
        this.kind = kind;
        this.owner = serviceBinder;
        this.component = componentName;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ComponentName componentName = this.component;
        ServiceBinder serviceBinder = this.owner;
        switch (kind) {
            case 0:
                componentName.getClassName();
                serviceBinder.updateState(-1, componentName);
                return;
            default:
                serviceBinder.pendingComponents.remove(componentName);
                return;
        }
    }
}
