/*
 * Two static adapters let plain Java reach androidx.lifecycle's Compose APIs: one reads the
 * composition's current ViewModelStoreOwner, the other registers a callback for one lifecycle
 * event.
 */
package libmap;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Bridges for androidx.lifecycle names (libmap/lifecycle.map). */
public final class LifecycleBridges {
    private LifecycleBridges() {}

    /** f4.b_2.a: LocalViewModelStoreOwner.current. */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        // The 6 is a fixed $changed word passed for the singleton receiver.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }

    /** a.a_2.b: LifecycleEventEffect(event, owner, onEvent); a null owner takes the default (LocalLifecycleOwner). */
    @SuppressWarnings("unchecked")
    public static void lifecycleEventEffect(Lifecycle.Event event, LifecycleOwner owner, Function0 onEvent, Composer composer, int changed) {
        // The last argument is the $default mask. A null owner gives 2, which sets bit 1, the
        // owner slot, so the callee uses its default owner. Any other owner gives 0, and that
        // owner is used.
        LifecycleEffectKt.LifecycleEventEffect(event, owner, (Function0<Unit>) onEvent, composer, changed, owner == null ? 2 : 0);
    }
}
