/*
 * attachTo marks the instance attached, subscribes it to the lifecycle, and registers the store's
 * provider under name. ON_DESTROY clears the flag and unsubscribes, so attachTo can run again.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * This helper class is used by BundleStore attach functionality to control the lifecycle observer
 * registration and a proper resource disposal that depends on the lifecycle provider.
 */
public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
    /**
     * True from a successful attachTo until ON_DESTROY; guards against a second attach.
     */
    public boolean attached;
    public final String name;
    public final BundleStore store;

    public LifecycleAttachment(String name, BundleStore store) {
        this.name = name;
        this.store = store;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {}

    public final void attachTo(LifecycleHandler lifecycleOwner, StateRegistry registry) {
        if (!attached) {
            attached = true;
            lifecycleOwner.onEnter(this);
            // Anything other than a StateProvider here throws ClassCastException after the
            // observer is already added but before registration.
            StateProvider savedState = (StateProvider) store.holder.provider;
            registry.register(name, savedState);
            return;
        }
        // A second attachTo before ON_DESTROY ends here without registering again.
        ValueDispatcher.throwIllegalState("Already attached to lifecycleOwner");
    }
}
