/*
 * Supplies saved state to a registry under a fixed key, combining previously restored bundles with
 * the current handles held in an r0_2. b() restores only once, merging any existing bundle with
 * the state consumed from the registry. a() builds the bundle to save from that data plus each
 * handle's non-empty saved bundle, then clears the restored flag so that the next b() restores
 * again.
 */
package androidx.lifecycle;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

public final class q0_2 implements savedstate.StateProvider {
    public final savedstate.StateRegistry a;
    public final runtime.ServiceLock d;
    /**
     * Set once restoration has run; a() clears it.
     */
    public boolean b;
    public Bundle c;

    public q0_2(savedstate.StateRegistry registry, b1_2 owner) {
        registry.getClass();
        this.a = registry;
        this.d = new runtime.ServiceLock(new p0_2(owner, 0));
    }

    public final void b() {
        if (!this.b) {
            Bundle savedBundle = this.a.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = new Bundle();
            Bundle previous = this.c;
            if (previous != null) {
                bundle.putAll(previous);
            }
            if (savedBundle != null) {
                bundle.putAll(savedBundle);
            }
            this.c = bundle;
            this.b = true;
            r0_2 handles = (r0_2) this.d.getValue();
        }
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        Bundle previous = this.c;
        if (previous != null) {
            bundle.putAll(previous);
        }
        Iterator it = ((r0_2) this.d.getValue()).b.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                this.b = false;
                return bundle;
            }
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Bundle savedBundle = ((l0) entry.getValue()).e.a();
            // Empty bundles are not written, so a handle with nothing saved adds no key.
            if (!internal.Intrinsics.areEqual(savedBundle, Bundle.EMPTY)) {
                bundle.putBundle(key, savedBundle);
            }
        }
    }
}
